package repository

import adevents.AdEventTracker
import app.fetch.fetchFlow
import app.model.AdEcpmModel
import app.model.AdPriorityRequestModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.RemoteDataSource

/**
 * Config and ad repository (kind 1): each call is a flow of LoadingState, then SuccessState or
 * ErrorState. Also the ad event tracker of the launcher's and interstitial ads (trackX(network,
 * ad code id, placement)), reporting to the server without waiting.
 */
class AdRepository(private val dataSource: RemoteDataSource, val kind: Int) : AdEventTracker(dataSource) {

    /**
     * The flow builder is cold, so each collection makes a new server call.
     */
    fun getAppConfig(): Flow<Any> = flow { fetchFlow { dataSource.getAppConfig() } }

    /**
     * Collecting twice reports the eCPM twice.
     */
    fun reportEcpm(ecpm: AdEcpmModel): Flow<Any> = flow { fetchFlow { dataSource.reportEcpm(ecpm) } }

    /** The ad platforms' order for an ad type (an AdPriorityResponseModel). */
    fun getAdPriority(request: AdPriorityRequestModel): Flow<Any> = flow { fetchFlow { dataSource.getAdPriority(request) } }
}
