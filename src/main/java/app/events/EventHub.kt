package app.events

import app.ads.model.AdProvider

/** The ad event reporter; `format` is the serialization format of the Retrofit converter. */
open class EventHub(val format: Any? = null) {
    open fun reportExposed(provider: AdProvider, placementId: String, type: String) {}
    open fun reportEcpm(provider: AdProvider, placementId: String, type: String, ecpm: String, impressionId: String) {}
    open fun reportLoaded(provider: AdProvider, placementId: String, type: String) {}
    open fun reportClick(provider: AdProvider, placementId: String, type: String) {}
    open fun reportClose(provider: AdProvider, placementId: String, type: String) {}
}
