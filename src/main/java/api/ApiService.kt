package api

import app.model.AdEcpmModel
import app.model.AdPriorityRequestModel
import app.model.AdPriorityResponseModel
import app.model.AppConfigModel
import app.model.BaseModel
import app.model.ConfigModel
import app.model.MemberInfoModel
import app.model.OrderQueryModel
import app.model.PayResponseModel
import app.model.ProductsModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's backend. Every call carries the signed request header (HeaderInterceptor).
 */
interface ApiService {

    /** Startup config: ad config and member info. */
    @POST("app/config")
    suspend fun getAppConfig(): BaseModel<AppConfigModel>

    /** App verification; the verdict is an AppVerifierModel. */
    @POST("app/verify")
    suspend fun verifyApp(): BaseModel<ConfigModel>

    /**
     * The request is form-encoded, so every entry of event goes into the body and also into the
     * signature, which HeaderInterceptor builds from form fields.
     */
    @FormUrlEncoded
    @POST("ad/event")
    suspend fun logAdEvent(@FieldMap event: Map<String, String>): BaseModel<String>

    /**
     * The body is JSON, so its fields do not enter the signature; only header, query and form
     * fields do.
     */
    @POST("ad/ecpm")
    suspend fun reportEcpm(@Body ecpm: AdEcpmModel): BaseModel<String>

    /** The ad platforms' order for an ad type. */
    @POST("ad/priority")
    suspend fun getAdPriority(@Body request: AdPriorityRequestModel): BaseModel<AdPriorityResponseModel>

    @POST("pay/products")
    suspend fun getProducts(): BaseModel<List<ProductsModel>>

    @FormUrlEncoded
    @POST("pay/pay")
    suspend fun pay(@Field("productId") productId: Int): BaseModel<PayResponseModel>

    @FormUrlEncoded
    @POST("pay/query")
    suspend fun queryOrder(@Field("orderSn") orderSn: String): BaseModel<OrderQueryModel>

    /**
     * code is a form field, so it is signed along with the header.
     */
    @FormUrlEncoded
    @POST("member/restore")
    suspend fun restore(@Field("code") code: String): BaseModel<MemberInfoModel>
}
