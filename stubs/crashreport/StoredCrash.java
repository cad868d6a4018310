// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): a crash file read back for sending.
package crashreport;

import org.json.JSONObject;

public final class StoredCrash {
    public JSONObject body;
    /** Where the record goes and how; the stand-in uploader keeps every record, so both stay unset. */
    public String target;
    public Object options;
}
