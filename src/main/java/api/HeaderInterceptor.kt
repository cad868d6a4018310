/*
 * Adds a signed HeaderModel to every outgoing request. intercept calls createHeader, which fills
 * the model from build info, the package and stored identity values, then calls sign. The
 * signature is SHA-256 over the header's fields, the request's query and form parameters, and the
 * API key. SESSION is made once per process.
 */
package api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.model.HeaderModel
import app.model.HeaderModelSerializer
import app.util.getNetworkTypeName
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.util.buildQueryString
import app.util.getSigningCertSha256
import storage.PreferenceStorage
import java.security.MessageDigest
import java.util.UUID

/**
 * Adds the request header (HeaderModel as JSON, header name "header") to every call.
 */
class HeaderInterceptor(
    private val context: Context,
    private val storage: PreferenceStorage,
    private val apiKey: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val header = Json.encodeToString(HeaderModelSerializer, createHeader(request))
        // The header is built from the original request so the signature covers its query and form
        // body; header() replaces any existing header of that name.
        return chain.proceed(request.newBuilder().header(HEADER_NAME, header).build())
    }

    @Suppress("DEPRECATION")
    fun createHeader(request: Request): HeaderModel {
        val packageManager = context.packageManager
        val packageName = context.packageName
        val header = HeaderModel(
            channelId = ApiSettings.CHANNEL_ID,
            osVersionCode = Build.VERSION.SDK_INT,
            appVersionCode = packageManager.getPackageInfo(packageName, 0).versionCode,
            manufacturer = Build.MANUFACTURER,
            brand = Build.BRAND,
            appId = ApiSettings.APP_ID,
            timestamp = System.currentTimeMillis(),
            uuid = storage.uuid,
            session = SESSION,
            adVersion = ApiSettings.AD_VERSION,
            model = Build.MODEL,
            signVersion = ApiSettings.SIGN_VERSION,
            isVPN = isVpn(),
            networkType = getNetworkTypeName(context),
            oaid = storage.oaid,
            packageName = packageName,
            sha256 = getSigningCertSha256(packageManager, packageName),
            randomMark = storage.randomMark,
        )
        // sign must run after all other fields are set; it signs a copy with sign cleared, so the
        // stored value never feeds into itself.
        header.sign = sign(header, request, apiKey)
        return header
    }

    private fun isVpn(): Boolean {
        // A missing service or no capabilities for the active network counts as no VPN.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    companion object {
        const val HEADER_NAME = "header"

        /** One per process. */
        val SESSION: String = UUID.randomUUID().toString()

        private val json = Json { encodeDefaults = true }

        /**
         * SHA-256 (lowercase hex) of the sorted query string of the header's fields (sign left
         * out), the request's query and form fields, and key = apiKey.
         */
        fun sign(header: HeaderModel, request: Request, apiKey: String): String {
            val params = HashMap<String, String>()
            // Only non-null primitive fields enter the map, under their serial names;
            // encodeDefaults keeps fields that hold default values.
            json.encodeToJsonElement(HeaderModelSerializer, header.copy(sign = null)).jsonObject.forEach { (name, value) ->
                if (value is JsonPrimitive && value !is JsonNull) params[name] = value.content
            }
            val url = request.url
            for (name in url.queryParameterNames) {
                // A query name without a value signs as an empty string; a query value replaces a
                // header field of the same name.
                params[name] = url.queryParameter(name) ?: ""
            }
            val body = request.body
            if (body is FormBody) {
                // Only form bodies add fields; JSON bodies such as reportEcpm's add nothing here.
                for (i in 0 until body.size) params[body.name(i)] = body.value(i)
            }
            // Set last, so no request field named key can replace the API key.
            params["key"] = apiKey
            val digest = MessageDigest.getInstance("SHA-256").digest(buildQueryString(params).toByteArray())
            // Each byte becomes two lowercase hex digits, so byte -1 gives ff and the 32-byte
            // digest gives 64 characters.
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
