package video;

import android.content.Context;

import com.bytedance.adsdk.ugeno.hh.b;

public abstract class VideoEventComponent extends b {

    public VideoEventComponent(Context context) {
        super(context);
    }

    @Override
    public void aq(String str, String str2) {
        super.aq(str, str2);
        // After base handling, only these five video events are also passed to hh; any other event
        // gets base handling only.
        switch (str) {
            case "onVideoProgress":
            case "onVideoFinish":
            case "onVideoPlay":
            case "onVideoResume":
            case "onVideoPause":
                hh(str, str2);
                break;
        }
    }
}
