// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash body, called members only.
package crash;

import org.json.JSONObject;

public class CrashRecord {
    public JSONObject json = new JSONObject();
}
