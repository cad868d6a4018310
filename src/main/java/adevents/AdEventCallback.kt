package adevents

import adtypes.AdNetwork
import analytics.AnalyticsEvent
import app.fetch.fetchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progression.IntProgressionUtils

/**
 * App verification and ad event repository; also the reward ads' event tracker (trackX(network,
 * ad code id, placement)), reporting to the server without waiting.
 */
class AdEventCallback(private val dataSource: IntProgressionUtils) {

    fun verifyApp(): Flow<Any> = flow { fetchFlow { dataSource.verifyApp() } }

    fun logAdEvent(event: Map<String, String>): Flow<Any> = flow { fetchFlow { dataSource.logAdEvent(event) } }

    fun trackLoad(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.LOAD, network, adId, placement)

    fun trackShow(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.SHOW, network, adId, placement)

    fun trackVideoBarClick(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.CLICK, network, adId, placement)

    fun trackClose(network: AdNetwork, adId: String?, placement: String?) = dataSource.trackAdEvent(AnalyticsEvent.CLOSE, network, adId, placement)

    fun trackShowEcpm(network: AdNetwork, adId: String?, placement: String?, ecpm: String?, requestId: String?) =
        dataSource.trackEcpm(network, adId, placement, ecpm, requestId)
}
