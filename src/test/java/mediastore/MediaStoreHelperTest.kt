/*
 * Checks MediaStoreHelper's delete and rename requests through a ContentProvider registered under
 * MediaStore's authority. RequestProvider answers each call with a PendingIntent and records
 * method names and updates. confirmed builds an activity, lets the helper register with it before
 * start, runs the request eagerly, and answers the recorded intent-sender request with RESULT_OK.
 * The request's Boolean result is then awaited for up to five seconds.
 */
package mediastore

import android.app.Activity
import android.app.PendingIntent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaStoreHelperTest {

    /** The test's MediaStore: answers delete/write requests and records updates. */
    class RequestProvider : ContentProvider() {
        /**
         * Method names of every call, in order; the delete test expects exactly one.
         */
        val calls = mutableListOf<String>()
        val updates = mutableListOf<Pair<Uri, ContentValues?>>()
        override fun onCreate() = true
        /**
         * Every method gets the same answer, a PendingIntent under "result", whose sender the
         * handler then launches for confirmation.
         */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            calls.add(method)
            // An immutability flag must be given when creating a PendingIntent on recent API
            // levels.
            val intent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
            return Bundle().apply { putParcelable("result", intent) }
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        /**
         * Reports one row changed, so the helper's rename can see success.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            updates.add(uri to values)
            return 1
        }
    }

    private val video = Uri.parse("content://media/external/video/media/7")

    /** Runs [request] through the handler and answers the system's confirmation with OK. */
    private fun confirmed(request: suspend (MediaRequestHandler) -> Boolean): Boolean {
        // Only create is run here, because activity result launchers must be registered before the
        // activity reaches STARTED.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val handler: MediaRequestHandler = MediaStoreHelper(controller.get())
        handler.initialize(controller.get())
        val activity = controller.start().resume().get()
        // The Unconfined dispatcher runs the request at once, up to its suspension on the
        // confirmation, so the sender request already exists on the next line.
        val result = CoroutineScope(Dispatchers.Unconfined).async { request(handler) }
        val sent = shadowOf(activity).lastIntentSenderRequest
        // Dispatching OK under the recorded request code resumes the suspended request.
        activity.activityResultRegistry.dispatchResult(sent.requestCode, Activity.RESULT_OK, null)
        return runBlocking { withTimeout(5_000) { result.await() } }
    }

    @Test
    fun deleteAsksTheMediaStoreAndReportsConfirmation() {
        // The provider replaces MediaStore's authority, so the helper's requests reach it.
        val provider = Robolectric.setupContentProvider(RequestProvider::class.java, MediaStore.AUTHORITY)
        assertTrue(confirmed { it.deleteMedia(listOf(video)) })
        assertEquals(listOf("create_delete_request"), provider.calls)
    }

    @Test
    fun renameWritesTheNewDisplayName() {
        val provider = Robolectric.setupContentProvider(RequestProvider::class.java, MediaStore.AUTHORITY)
        assertTrue(confirmed { it.renameMedia(video, "new.mp4") })
        // After confirmation, the rename must reach the provider as exactly one update carrying
        // the new display name.
        assertEquals("new.mp4", provider.updates.single().second!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }
}
