package app.events

import adtypes.AdNetwork

/** The ad event reporter; `format` is the serialization format of the Retrofit converter. */
open class EventHub(val format: Any? = null) {
    /**
     * Each report is a no-op unless a subclass overrides it, so the base class drops every event.
     */
    open fun reportExposed(provider: AdNetwork, placementId: String, type: String) {}
    open fun reportEcpm(provider: AdNetwork, placementId: String, type: String, ecpm: String, impressionId: String) {}
    open fun reportLoaded(provider: AdNetwork, placementId: String, type: String) {}
    open fun reportClick(provider: AdNetwork, placementId: String, type: String) {}
    open fun reportClose(provider: AdNetwork, placementId: String, type: String) {}
}
