// Stand-in for the app's backend server (startup config, app verification, ad events and eCPM
// reports, ad priority, products, pay, order query, restore by purchase code). It keeps its own state, listens
// on loopback only and answers with the JSON the app's models serialize, in the BaseModel envelope.
package backend

import app.model.AdConfigModel
import app.model.AdEcpmModel
import app.model.AdEcpmModelSerializer
import app.model.AdPriorityRequestModel
import app.model.AdPriorityResponseModel
import app.model.AdPriorityResponseModelSerializer
import app.model.AppConfigModel
import app.model.AppVerifierModelSerializer
import app.model.BaseModel
import app.model.ConfigModel
import app.model.HeaderModel
import app.model.HeaderModelSerializer
import app.model.InterstitialAdModel
import app.model.MemberInfoModel
import app.model.MemberInfoModelSerializer
import app.model.OrderQueryModel
import app.model.PayResponseModel
import app.model.ProductsModel
import app.model.RewardVideoAdModel
import app.model.SplashAdModel
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class StandInBackend private constructor(private val server: HttpServer) {

    /** Device uuids (from the request header) that are members. */
    val members: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Purchase codes that restore a membership. */
    val restoreCodes: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** orderSn -> device uuid of every order made; paid ones are in paidOrders. */
    val orders: MutableMap<String, String> = ConcurrentHashMap()
    val paidOrders: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Recorded ad events (their form fields) and eCPM reports. */
    val adEvents: MutableList<Map<String, String>> = CopyOnWriteArrayList()
    val ecpmReports: MutableList<AdEcpmModel> = CopyOnWriteArrayList()

    /** Request headers received, newest last. */
    val headers: MutableList<HeaderModel> = CopyOnWriteArrayList()

    /** The ad config the startup config carries: ads on, every network with its own ids. */
    @Volatile
    var adConfig: AdConfigModel = AdConfigModel(
        isEnable = true,
        csjAppId = "5000000",
        gdtAppId = "1100000000",
        baiduAppId = "b0000000",
        splashAd = SplashAdModel(true, "887000001", "gdt-splash-1", "baidu-splash-1"),
        interstitialAd = InterstitialAdModel(true, "947000001", "gdt-interstitial-1", true, "baidu-interstitial-1", false),
        rewardVideoAd = RewardVideoAdModel("948000001", "gdt-reward-1", "baidu-reward-1", true),
    )

    private val orderCounter = AtomicInteger()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Marks an order paid; its device becomes a member. */
    fun markPaid(orderSn: String) {
        paidOrders.add(orderSn)
        orders[orderSn]?.let { members.add(it) }
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val header = exchange.requestHeaders.getFirst("header")?.let { json.decodeFromString(HeaderModelSerializer, it) }
        header?.let { headers.add(it) }
        val uuid = header?.uuid ?: ""
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val form = parseForm(body)
        val reply: String? = when (exchange.requestURI.path) {
            "/app/config" -> ok(AppConfigModel.serializer(), AppConfigModel(adConfig, memberInfo(uuid)))
            // Plays the licence server: this build is never verified.
            "/app/verify" -> ok(AppVerifierModelSerializer, ConfigModel(127, false, header?.packageName ?: "", "提示", "应用校验未通过", true, false, false))
            "/ad/event" -> {
                adEvents.add(form)
                ok(String.serializer(), "")
            }
            "/ad/ecpm" -> {
                ecpmReports.add(json.decodeFromString(AdEcpmModelSerializer, body))
                ok(String.serializer(), "")
            }
            // The platforms in the order the request lists them.
            "/ad/priority" -> {
                val request = json.decodeFromString(AdPriorityRequestModel.serializer(), body)
                ok(AdPriorityResponseModelSerializer, AdPriorityResponseModel(request.adType, request.platforms?.map { it.name }))
            }
            "/pay/products" -> ok(ListSerializer(ProductsModel.serializer()), PRODUCTS)
            "/pay/pay" -> {
                val orderSn = "SN" + orderCounter.incrementAndGet()
                orders[orderSn] = uuid
                val payInfo = buildJsonObject {
                    put("url", baseUrl + "pay/h5?orderSn=" + orderSn)
                    put("referer", baseUrl)
                    put("deeplinkPrefix", "weixin://")
                }.toString()
                ok(PayResponseModel.serializer(), PayResponseModel(payInfo, orderSn, "wechatpay_h5"))
            }
            "/pay/query" -> {
                val orderSn = form["orderSn"] ?: ""
                val paid = orderSn in paidOrders
                ok(OrderQueryModel.serializer(), OrderQueryModel(orderSn, if (paid) "T$orderSn" else "", paid, 0L, PRODUCTS[0].price, uuid, memberInfo(uuid)))
            }
            "/member/restore" -> {
                if ((form["code"] ?: "") in restoreCodes) {
                    members.add(uuid)
                    ok(MemberInfoModelSerializer, memberInfo(uuid))
                } else {
                    error(CODE_UNKNOWN_RESTORE_CODE, "兑换码无效")
                }
            }
            else -> null
        }
        val bytes = (reply ?: "").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun memberInfo(uuid: String): MemberInfoModel {
        val isMember = uuid in members
        return MemberInfoModel(31, isMember, 0L, isMember, 0L, true)
    }

    private fun <T> ok(serializer: KSerializer<T>, data: T): String =
        json.encodeToString(BaseModel.serializer(serializer), BaseModel(200, "success", data))

    private fun error(code: Int, message: String): String =
        json.encodeToString(BaseModel.serializer(String.serializer()), BaseModel(code, message, null))

    private fun parseForm(body: String): Map<String, String> {
        if (body.isEmpty() || body.startsWith("{")) return Collections.emptyMap()
        return body.split('&').associate {
            val name = it.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
    }

    companion object {
        const val DEFAULT_PORT = 18808
        const val CODE_UNKNOWN_RESTORE_CODE = 40001

        private val json = Json { ignoreUnknownKeys = true }

        private val PRODUCTS = listOf(ProductsModel(1, 18.0, "永久会员", "永久免广告"))

        /** Starts the server on 127.0.0.1; port 0 picks a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = DEFAULT_PORT): StandInBackend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = StandInBackend(server)
            server.createContext("/") { exchange ->
                try {
                    backend.handle(exchange)
                } catch (e: Exception) {
                    e.printStackTrace()
                    exchange.sendResponseHeaders(500, -1)
                    exchange.close()
                }
            }
            server.start()
            return backend
        }
    }
}
