package adevents

import app.fetch.fetchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import progression.IntProgressionUtils

/**
 * App verification and ad event repository.
 */
class AdEventCallback(private val dataSource: IntProgressionUtils) {

    fun verifyApp(): Flow<Any> = flow { fetchFlow { dataSource.verifyApp() } }

    fun logAdEvent(event: Map<String, String>): Flow<Any> = flow { fetchFlow { dataSource.logAdEvent(event) } }
}
