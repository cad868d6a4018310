package adevents

import adnet.AdSource
import adtypes.AdNetwork
import analytics.AnalyticsEvent
import app.fetch.fetchFlow
import app.model.AdEcpmModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import api.RemoteDataSource
import java.util.UUID

/** The ad SDKs' listeners report from their own threads; the reports go out from here. */
private val trackingScope = CoroutineScope(Dispatchers.IO)

/** An ad event as the server's form fields; null values are left out. */
fun adEventFields(
    source: AdSource,
    event: AnalyticsEvent,
    code: Int,
    message: String?,
    adId: String?,
    requestId: String,
    platform: String,
    placement: String? = null
): Map<String, String> = buildMap {
    put("source", source.name)
    put("event", event.name)
    put("code", code.toString())
    message?.let { put("message", it) }
    adId?.let { put("adId", it) }
    placement?.let { put("placement", it) }
    // requestId and platform are always present. buildMap keeps insertion order, so the fields
    // follow the order of these puts.
    put("requestId", requestId)
    put("platform", platform)
}

/** Sends one event of a network's ad (code id adId, shown at placement) without waiting. */
fun RemoteDataSource.trackAdEvent(event: AnalyticsEvent, network: AdNetwork, adId: String?, placement: String?) {
    // code is always 0 and message null here. Every event gets a new random requestId, so events
    // of one ad share none.
    val fields = adEventFields(AdSource.AD, event, 0, null, adId, UUID.randomUUID().toString(), network.name, placement)
    // The caller returns at once; the report is made when the launched coroutine collects the flow
    // on the IO dispatcher.
    trackingScope.launch { flow<Any> { fetchFlow { logAdEvent(fields) } }.collect() }
}

/** Sends the eCPM of a shown ad without waiting. */
fun RemoteDataSource.trackEcpm(network: AdNetwork, adId: String?, placement: String?, ecpm: String?, requestId: String?) {
    // Unlike trackAdEvent, the caller's requestId is passed through, and a separate fresh UUID
    // fills the last field.
    val model = AdEcpmModel(network.name, adId, ecpm, 0, requestId, placement, UUID.randomUUID().toString())
    trackingScope.launch { flow<Any> { fetchFlow { reportEcpm(model) } }.collect() }
}

/** The ad event tracker of both ad repositories: trackX(network, ad code id, placement), reported without waiting. */
open class AdEventTracker(private val dataSource: RemoteDataSource) {
    /**
     * Each tracker method sends one fixed AnalyticsEvent; FAIL has no method here.
     */
    fun trackLoad(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.LOAD, network, adId, placement)

    fun trackShow(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.SHOW, network, adId, placement)

    /**
     * A video bar click is reported as a plain CLICK event.
     */
    fun trackVideoBarClick(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.CLICK, network, adId, placement)

    fun trackClose(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.CLOSE, network, adId, placement)

    fun trackShowEcpm(network: AdNetwork, adId: String?, placement: String?, ecpm: String?, requestId: String?) =
        dataSource.trackEcpm(network, adId, placement, ecpm, requestId)
}
