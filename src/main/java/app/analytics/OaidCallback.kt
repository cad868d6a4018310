/*
 * Stores the OAID handed to this listener in the app's PreferenceStorage, reached through the
 * application's component, so later requests can read it from there; a null oaid is written as
 * given.
 */
package app.analytics

import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.launcher.LauncherActivity
import com.umeng.commonsdk.listener.OnGetOaidListener
import storage.PreferenceStorage

/** Keeps the device's advertising id (OAID) for the request header. */
class OaidCallback(private val activity: LauncherActivity, private val kind: Int) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) {
        val storage = (activity.application as NextPlayerApplication).appComponent.preferenceStorage.get() as PreferenceStorage
        storage.oaid = oaid
    }
}
