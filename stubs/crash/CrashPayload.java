// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the custom data of a crash, called members only.
package crash;

import org.json.JSONObject;

public class CrashPayload {
    public JSONObject json = new JSONObject();
}
