/*
 * Creates a new Retrofit ApiService on each call: an OkHttp client with a HeaderInterceptor for
 * the signed header, a JSON converter, and the base URL read from ApiSettings at that moment.
 */
package api

import android.content.Context
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import storage.PreferenceStorage

/**
 * Builds the ApiService over ApiSettings.baseUrl.
 */
object ApiClient {

    /**
     * Unknown keys in server JSON are skipped instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun create(context: Context, storage: PreferenceStorage, apiKey: String): ApiService {
        // The interceptor gets the application context rather than the caller's.
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(context.applicationContext, storage, apiKey))
            .build()
        return Retrofit.Builder()
            .baseUrl(ApiSettings.baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json; charset=UTF-8".toMediaType()))
            .build()
            .create(ApiService::class.java)
    }
}
