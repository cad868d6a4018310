// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash body, called members only.
package crashreport;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashRecord {
    public final JSONObject json = new JSONObject();

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
