// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): its global state, called members only.
package crashcore;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportContext {
    public static final Callbacks callbacks = new Callbacks();
    public static Context appContext;
    public static final Storage storage = new Storage();

    public static final class Callbacks {
        public CrashFilter filter;
        public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    }

    public static final class Storage {
        // Nothing to prepare: the crash folder is made when a file is written.
        public void prepare() {
        }
    }
}
