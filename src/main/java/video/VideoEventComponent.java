/*
 * Every event goes to the base aq first; only the five video playback events are then also passed
 * to hh with their value.
 */
package video;

import android.content.Context;

import com.bytedance.adsdk.ugeno.hh.b;

public abstract class VideoEventComponent extends b {

    public VideoEventComponent(Context context) {
        super(context);
    }

    @Override
    public void aq(String event, String value) {
        super.aq(event, value);
        // A null event makes this String switch throw NullPointerException.
        switch (event) {
            case "onVideoProgress":
            case "onVideoFinish":
            case "onVideoPlay":
            case "onVideoResume":
            case "onVideoPause":
                hh(event, value);
                break;
        }
    }
}
