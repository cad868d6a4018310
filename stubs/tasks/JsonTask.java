// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): sends a custom report.
package tasks;

import org.json.JSONObject;

import upload.Uploader;

public final class JsonTask implements Runnable {
    private final JSONObject json;
    private final int type;

    public JsonTask(JSONObject json, int type) {
        this.json = json;
        this.type = type;
    }

    @Override
    public void run() {
        Uploader.upload(null, json.toString(), type);
    }
}
