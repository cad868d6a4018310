package adprovider

import android.app.Activity
import repository.AdRepository

/**
 * placement is reported with the ad's events, and statistics go to statsListener.
 */
interface InterstitialAdProvider {
    /** Loads and shows the ad; done runs when the load is through (loaded or failed). */
    fun loadAd(activity: Activity, placement: String, statsListener: AdRepository, done: AdLoadCallback)
}
