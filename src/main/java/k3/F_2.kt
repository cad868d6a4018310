package k3

import app.model.SplashAdModel

/** The launcher's splash switch from the last startup config (AdViewModel.loadAppConfig). */
object F_2 {
    @JvmField
    var c: SplashAdModel? = null
}
