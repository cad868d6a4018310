package adevents

import app.fetch.fetchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.RemoteDataSource

/**
 * App verification and ad event repository; also the reward ads' event tracker (trackX(network,
 * ad code id, placement)), reporting to the server without waiting.
 */
class AdEventCallback(private val dataSource: RemoteDataSource) : AdEventTracker(dataSource) {

    /**
     * Each method returns a cold flow, so its body runs on every collection and never at call
     * time.
     */
    fun verifyApp(): Flow<Any> = flow { fetchFlow { dataSource.verifyApp() } }

    fun logAdEvent(event: Map<String, String>): Flow<Any> = flow { fetchFlow { dataSource.logAdEvent(event) } }
}
