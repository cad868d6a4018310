package launcher

import app.model.SplashAdModel

/** The launcher's splash switch from the last startup config (AdViewModel.loadAppConfig). */
object SplashAdConfig {
    /**
     * Starts null, so every reader must handle no config yet.
     */
    @JvmField
    var splashAd: SplashAdModel? = null
}
