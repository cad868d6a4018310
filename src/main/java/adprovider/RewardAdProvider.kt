package adprovider

import adevents.AdEventCallback
import android.app.Activity

/**
 * The reward ad's events are reported through the AdEventCallback passed in as callback.
 */
interface RewardAdProvider {
    /** Loads and shows the ad; onError gets a load or playback error. */
    fun loadAd(activity: Activity, placement: String, callback: AdEventCallback, onError: (Int, String?) -> Unit)
}
