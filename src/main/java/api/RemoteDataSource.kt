package api

import app.model.AdEcpmModel
import app.model.AdPriorityRequestModel

/**
 * Remote data source over ApiService. kind tells which repository it serves: 0 config and ads,
 * 1 verification and ad events, 2 pay.
 */
class RemoteDataSource(private val api: ApiService, val kind: Int) {

    /**
     * Each method forwards to the ApiService call of the same name with the same arguments.
     */
    suspend fun getAppConfig() = api.getAppConfig()

    suspend fun reportEcpm(ecpm: AdEcpmModel) = api.reportEcpm(ecpm)

    suspend fun getAdPriority(request: AdPriorityRequestModel) = api.getAdPriority(request)

    suspend fun verifyApp() = api.verifyApp()

    suspend fun logAdEvent(event: Map<String, String>) = api.logAdEvent(event)

    suspend fun getProducts() = api.getProducts()

    suspend fun pay(productId: Int) = api.pay(productId)

    suspend fun queryOrder(orderSn: String) = api.queryOrder(orderSn)

    suspend fun restore(code: String) = api.restore(code)
}
