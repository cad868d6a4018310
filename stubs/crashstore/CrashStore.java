// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash file store, called members only.
package crashstore;

import android.content.Context;

public final class CrashStore {
    private static final CrashStore INSTANCE = new CrashStore();
    public Context context;

    public static CrashStore getInstance() {
        return INSTANCE;
    }
}
