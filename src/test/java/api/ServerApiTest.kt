/*
 * Robolectric tests that run the API client against a local backend. setUp starts the backend,
 * points ApiSettings.baseUrl at it, and keeps the application context and a PreferenceStorage;
 * api() then builds a client with a fixed key. The tests cover the startup-config and verification
 * use cases and the signed request header. They also check how server error replies, an
 * unreachable server, a reply without data and a failing collector turn into flow states.
 */
package api

import adevents.AdEventCallback
import adevents.AdEventWrapper
import android.app.Application
import android.content.Context
import repository.AdRepository
import app.fetch.fetchFlow
import app.model.AppConfigModel
import app.model.BaseModel
import app.model.ConfigModel
import app.model.HeaderModelSerializer
import backend.StandInBackend
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import api.RemoteDataSource
import requests.RequestFactory
import responses.ResponseFactory
import result.ApiError
import result.ErrorState
import result.LoadingState
import result.SuccessState
import app.util.buildQueryString
import storage.PreferenceStorage
import dispatch.UseCaseDispatcherFactory
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerApiTest {

    private lateinit var backend: StandInBackend
    private lateinit var context: Context
    private lateinit var storage: PreferenceStorage

    @Before
    fun setUp() {
        backend = StandInBackend.start(0)
        // Each test builds its client through api(), after this line has pointed the base URL at
        // the backend started just above.
        ApiSettings.baseUrl = backend.baseUrl
        context = RuntimeEnvironment.getApplication()
        storage = PreferenceStorage(context)
    }

    @After
    fun tearDown() = backend.stop()

    private fun api() = ApiClient.create(context, storage, KEY)

    @Test
    fun startupConfigComesFromTheServer() = runBlocking {
        val useCase = RequestFactory(AdRepository(RemoteDataSource(api(), 0), 1), UseCaseDispatcherFactory.create(), 0)
        val states = useCase.asFlow(Unit).toList()
        // The flow emits LoadingState first, then a SuccessState that wraps an AppConfigModel with
        // ads enabled and no membership.
        assertEquals(LoadingState, states[0])
        val config = (states[1] as SuccessState<*>).value as AppConfigModel
        assertTrue(config.adConfig!!.isEnable)
        assertFalse(config.memberInfo!!.isMember)
    }

    @Test
    fun verificationIsRefused() = runBlocking {
        val useCase = ResponseFactory(AdEventCallback(RemoteDataSource(api(), 1)), UseCaseDispatcherFactory.create(), 0)
        // Only the last state is checked: the verification config comes back disabled and titled
        // with the app's package name.
        val verdict = (useCase.asFlow(Unit).toList().last() as SuccessState<*>).value as ConfigModel
        assertFalse(verdict.enabled)
        assertEquals(context.packageName, verdict.title)
    }

    @Test
    fun headerIsSignedFromTheRequest() {
        // The query gives b before a, and a form body adds orderSn; the expected signature is
        // rebuilt independently below.
        val request = Request.Builder().url(backend.baseUrl + "pay/query?b=2&a=1")
            .post(FormBody.Builder().add("orderSn", "SN1").build()).build()
        val header = HeaderInterceptor(context, storage, KEY).createHeader(request)

        // The expected signature collects every non-null header field except sign, plus the query
        // and form parameters and the key. These are joined with buildQueryString, hashed with
        // SHA-256 and written as lowercase hex, so a byte 0x0a becomes "0a".
        val params = HashMap<String, String>()
        // With encodeDefaults set, fields left at their default values are encoded too.
        // contentOrNull drops JSON nulls, so null fields stay out of params.
        Json { encodeDefaults = true }.encodeToJsonElement(HeaderModelSerializer, header.copy(sign = null)).jsonObject
            .forEach { (name, value) -> (value as JsonPrimitive).contentOrNull?.let { params[name] = it } }
        params += mapOf("a" to "1", "b" to "2", "orderSn" to "SN1", "key" to KEY)
        val expected = MessageDigest.getInstance("SHA-256").digest(buildQueryString(params).toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(expected, header.sign)

        // The same URL with orderSn SN2 instead of SN1 must give a different sign, which shows the
        // form body takes part in signing.
        val other = request.newBuilder().post(FormBody.Builder().add("orderSn", "SN2").build()).build()
        assertNotEquals(header.sign, HeaderInterceptor.sign(header, other, KEY))
    }

    @Test
    fun serverErrorReplyBecomesErrorState() = runBlocking {
        val states = AdEventWrapper(RemoteDataSource(api(), 2), 1).restore("unknown").toList()
        // The backend's error code and message for an unknown restore code arrive as an ErrorState
        // right after LoadingState.
        assertEquals(listOf(LoadingState, ErrorState(ApiError(StandInBackend.CODE_UNKNOWN_RESTORE_CODE, "兑换码无效"))), states)
    }

    @Test
    fun unreachableServerBecomesErrorState() = runBlocking {
        // With the backend stopped, the request cannot connect, and the last state's error code is
        // 80001.
        backend.stop()
        val states = AdEventWrapper(RemoteDataSource(api(), 2), 1).getProducts().toList()
        assertEquals(80001, (states.last() as ErrorState).error.code)
    }

    @Test
    fun replyWithoutDataAndCollectorFailureAreNotMasked() = runBlocking {
        // A reply with code 200 and null data still becomes an ErrorState carrying that reply's
        // code and message.
        val states = flow<Any> { fetchFlow { BaseModel(200, "success", null) } }.toList()
        assertEquals(listOf(LoadingState, ErrorState(ApiError(200, "success"))), states)

        // The collector's own failure reaches the caller as it is, with no error state sent after it.
        val failure = runCatching {
            AdEventWrapper(RemoteDataSource(api(), 2), 1).getProducts().collect { throw IllegalStateException("collector failed") }
        }.exceptionOrNull()
        assertEquals("collector failed", failure?.message)
    }

    private companion object {
        /**
         * The signing key shared by the client under test and by the expected-signature
         * computation.
         */
        const val KEY = "test-key"
    }
}
