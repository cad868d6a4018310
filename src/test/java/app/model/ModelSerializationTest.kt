/*
 * Checks how the JSON models decode by serializing sample server documents with each model's
 * serializer and asserting on the resulting fields. Each test feeds one document literal and then
 * reads the values back, including defaults for absent keys. Some tests also re-encode a model, or
 * check that a document missing a required key is refused.
 */
package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelSerializationTest {
    /**
     * The default Json instance fails on unknown keys, so each sample document may hold only
     * fields the models declare.
     */
    private val json = Json

    @Test
    fun startupConfigCarriesAdConfigAndMemberInfo() {
        val config = json.decodeFromString(
            AppConfigModelSerializer,
            """{"adConfig":{"isEnable":true,"csjAppId":"5001","splashAd":{"isEnable":true,"csjAdId":"887"},
               "bannerAd":[{"size":"320x50"}],"splashPriority":["csj","gdt"]},
               "memberInfo":{"isMember":true,"expireTime":1700000000}}""",
        )
        val ad = config.adConfig!!
        assertTrue(ad.isEnable)
        assertEquals("5001", ad.csjAppId)
        assertEquals("887", ad.splashAd!!.csjAdId)
        assertNull(ad.interstitialAd)
        // The banner entry carries only size, so the test expects carouselInterval to fall back to
        // 15_000.
        assertEquals(15_000, ad.bannerAd!!.single().carouselInterval)
        assertEquals(listOf("csj", "gdt"), ad.splashPriority)
        val member = config.memberInfo!!
        assertTrue(member.isMember)
        assertEquals(1700000000L, member.expireTime)
        // isPermanentMember is absent from the document, so it must default to false.
        assertFalse(member.isPermanentMember)
        // Encoding and then decoding must give an equal model, so no field may be lost or renamed
        // on the way out.
        assertEquals(config, json.decodeFromString(AppConfigModelSerializer, json.encodeToString(AppConfigModelSerializer, config)))
    }

    @Test
    fun appVerifierAnswerFillsTheVerifierModel() {
        val refused = json.decodeFromString(
            AppVerifierModelSerializer,
            """{"isSuccess":false,"packageName":"com.bradelin.goplayer","messageTitle":"t","message":"m","isFinish":true}""",
        )
        // The verifier answer's keys map onto differently named fields: isSuccess to enabled,
        // packageName to title, messageTitle to subtitle and message to path.
        assertFalse(refused.enabled)
        assertEquals("com.bradelin.goplayer", refused.title)
        assertEquals("t", refused.subtitle)
        assertEquals("m", refused.path)
        assertFalse(refused.autoPlay)
        assertFalse(refused.loop)
        assertTrue(refused.shuffle)
        // With isSuccess absent, enabled must default to true, so an empty answer does not refuse
        // the app.
        assertTrue(json.decodeFromString(AppVerifierModelSerializer, "{}").enabled)
    }

    @Test
    fun payResponseAndOrderQuery() {
        // payInfo is itself JSON held in a string, and it must come back verbatim rather than
        // parsed.
        val pay = json.decodeFromString(PayResponseModelSerializer, """{"payInfo":"{\"url\":\"u\"}","orderSn":"A1","payMethod":"wechat_h5"}""")
        assertEquals(PayResponseModel("""{"url":"u"}""", "A1", "wechat_h5"), pay)
        val order = json.decodeFromString(
            OrderQueryModelSerializer,
            """{"orderSn":"A1","transactionSn":"T1","isPaySuccess":true,"payTime":5,"price":9.9,"deviceId":"d",
               "memberInfo":{"isMember":true,"isPermanentMember":true}}""",
        )
        assertTrue(order.isPaySuccess)
        // A delta of 0.0 demands the exact double parsed from 9.9.
        assertEquals(9.9, order.price, 0.0)
        assertTrue(order.memberInfo!!.isPermanentMember)
    }

    @Test
    fun answerLackingARequiredFieldIsRefused() {
        // Unlike the previous order document, this one omits deviceId and memberInfo, so decoding
        // must throw rather than fill them in.
        assertThrows(MissingFieldException::class.java) {
            json.decodeFromString(OrderQueryModelSerializer, """{"orderSn":"A1","transactionSn":"T1","isPaySuccess":false,"payTime":0,"price":1.0}""")
        }
    }
}
