package adprovider

import android.app.Activity
import android.view.ViewGroup
import repository.AdRepository

/**
 * container may be null. The ad's statistics go to the AdRepository passed in as statsListener.
 */
interface FullScreenAdProvider {
    /** Loads the splash ad and shows it in container; onClose runs when it closes, onFail when it can't be had. */
    fun loadAd(activity: Activity, container: ViewGroup?, statsListener: AdRepository, onClose: AdLoadCallback, onFail: AdLoadCallback)
}
