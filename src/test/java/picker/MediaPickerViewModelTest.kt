/*
 * Robolectric tests for the media picker and folder view models, run against an in-memory Room
 * database, a file-backed preferences DataStore and a MediaStoreHelper. fill seeds folders /m/A
 * and /m/B with three videos, and only v2 has a last-played time; the view models read these rows
 * through MediaRepository and AppHelper, which are built on the same DAOs. await drives the view
 * models' StateFlows by pumping the main looper. The screen tests render Compose content in an
 * activity and poll the shown texts through Screen. The delete test builds its view model through
 * MainActivity's own factory, with a recording media-store provider and a local backend in place.
 */
package picker

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import api.ApiSettings
import app.db.upsert.MediaDatabase
import app.media.MediaInfoSynchronizer
import app.media.AppHelper
import app.permission.StoragePermissions
import app.picker.model.CombinedSuccess
import app.picker.model.Success
import app.picker.ui.FabClickAction
import backend.StandInBackend
import com.bradelin.goplayer.MainActivity
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.R
import com.bradelin.goplayer.Screen
import com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerViewModel
import com.bradelin.goplayer.feature.videopicker.screens.mediaFolder.MediaPickerFolderViewModel
import datastore.PreferencesDataSource
import entities.DirectoryEntity
import entities.MediumEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mediastore.MediaRequestHandler
import mediastore.MediaStoreHelper
import mediastore.MediaStoreHelperTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.ActionHolder
import preferences.SettingsRepository
import repository.MediaRepository
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaPickerViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test method, so every test starts with its own empty
     * in-memory database.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MediaDatabase::class.java).build()
    /**
     * The SupervisorJob keeps a failing child from cancelling the scope, which the DataStore and
     * AppHelper share for the whole test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val settings = SettingsRepository(
        PreferencesDataSource(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "p.preferences_pb") })
    )
    /**
     * The AppHelper uses the same DAOs that fill writes to, so the view models see the seeded
     * rows.
     */
    private val helper = AppHelper(db.mediaDao(), db.directoryDao(), scope)

    /** The app's media store service; only the delete test goes through it, as MainActivity sets it up. */
    private val handler: MediaRequestHandler = MediaStoreHelper(context)

    private fun video(id: Int, folder: String, played: Long? = null) = MediumEntity(
        "content://media/external/video/media/$id", "$folder/v$id.mp4", "v$id.mp4", folder, 0, 1, 1, 1, 1000, id.toLong(),
        lastPlayedTime = played,
    )

    /**
     * Seeds /m/A with v1 and v2, and /m/B with v3. The folder test therefore expects A with 2
     * entries and B with 1, and v2 is the only played video.
     */
    private fun fill() = runBlocking {
        db.directoryDao().upsertAll(listOf(DirectoryEntity("/m/A", "A", 0), DirectoryEntity("/m/B", "B", 0)))
        db.mediaDao().upsertAll(listOf(video(1, "/m/A"), video(2, "/m/A", played = 50), video(3, "/m/B")))
    }

    /**
     * The two repositories differ only in their last argument, 1 and 0. The folder view models get
     * the one built with 1.
     */
    private fun pickerViewModel() = MediaPickerViewModel(
        MediaRepository(helper, settings, Dispatchers.IO, 1), MediaRepository(helper, settings, Dispatchers.IO, 0),
        handler, helper, settings, MediaInfoSynchronizer(db.mediaDao(), context),
    )

    /** Subscribes to [flow] and runs the main looper until [done] holds. */
    private fun <T> androidx.lifecycle.ViewModel.await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        // viewModelScope runs on the main dispatcher, which is the Robolectric main looper here.
        // The empty collector keeps a subscriber on the flow, and its work only runs when the
        // looper is idled.
        viewModelScope.launch { flow.collect {} }
        // Up to 500 rounds with a 10 ms sleep wait about five seconds. The sleep lets
        // IO-dispatcher work such as Room queries finish between idles.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(10)
        }
        // On timeout, the failure message shows the last value the flow held.
        error("timed out at ${flow.value}")
    }

    @Test
    fun foldersComeFromDatabaseRows() {
        fill()
        // Each folder is reduced to its name and entry count, so grouping and counting are checked
        // together.
        val folders = pickerViewModel().run { await(videosFoldersContentFlow) { it is CombinedSuccess } } as CombinedSuccess
        assertEquals(listOf("A" to 2, "B" to 1), folders.data.map { it.directory.filename to it.entries.size })
    }

    @Test
    fun folderOpensItsVideos() {
        fill()
        // The folder path is URI-encoded, so "/m/A" reaches the view model as "%2Fm%2FA".
        val viewModel = MediaPickerFolderViewModel(
            MediaRepository(helper, settings, Dispatchers.IO, 1), SavedStateHandle(mapOf("folderId" to Uri.encode("/m/A"))),
            handler, settings, MediaInfoSynchronizer(db.mediaDao(), context),
        )
        val videos = viewModel.await(viewModel.folderContentFlow) { it is Success } as Success
        assertEquals(listOf("v1.mp4", "v2.mp4"), videos.data.map { it.medium.filename })
    }

    @Test
    fun playButtonPicksRecentlyPlayedVideo() {
        fill()
        val viewModel = pickerViewModel()
        val folders = viewModel.await(viewModel.videosFoldersContentFlow) { it is CombinedSuccess }
        val videos = viewModel.await(viewModel.videosContentFlow) { it is Success }
        var played: Uri? = null
        // v2 is the only video with a last-played time, so each layout is expected to pick it.
        FabClickAction(ActionHolder(), folders, videos) { played = it }.invoke()
        assertEquals(Uri.parse("content://media/external/video/media/2"), played)
        // The reset keeps the second assertion from passing on the first call's value.
        played = null
        FabClickAction(ActionHolder(useListLayout = false), folders, videos) { played = it }.invoke()
        assertEquals(Uri.parse("content://media/external/video/media/2"), played)
    }

    @Test
    @Config(application = NextPlayerApplication::class)
    fun deleteFromAFolderAsksTheMediaStoreThroughMainActivity() {
        // Registers the recording provider under the MediaStore authority, so media-store calls
        // from the app land in it and are listed in calls.
        val provider = Robolectric.setupContentProvider(MediaStoreHelperTest.RequestProvider::class.java, MediaStore.AUTHORITY)
        // Port 0 picks a free port. The app's API base URL points at this server before
        // MainActivity is built.
        val backend = StandInBackend.start(0)
        ApiSettings.baseUrl = backend.baseUrl
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Passing folderId as DEFAULT_ARGS_KEY lets the activity's default factory build the
            // SavedStateHandle. The view model then gets the handler from MainActivity's setup.
            val extras = MutableCreationExtras(main.defaultViewModelCreationExtras)
            extras[DEFAULT_ARGS_KEY] = bundleOf("folderId" to Uri.encode("/m/A"))
            val viewModel = ViewModelProvider.create(main.viewModelStore, main.defaultViewModelProviderFactory, extras)[MediaPickerFolderViewModel::class]
            // Launched rather than called directly, so the test thread can answer the delete
            // request while the job is still open.
            val deleted = viewModel.viewModelScope.launch { viewModel.deleteVideos(listOf("content://media/external/video/media/1")) }
            assertTrue(Screen.settleUntil { shadowOf(main).lastIntentSenderRequest != null })
            assertEquals(listOf("create_delete_request"), provider.calls)
            // Answers the recorded request with RESULT_OK under its own request code, as if the
            // user accepted the deletion. The job is then expected to complete.
            main.activityResultRegistry.dispatchResult(shadowOf(main).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
            assertTrue(Screen.settleUntil { deleted.isCompleted })
        } finally {
            // Stopping the server in finally releases its port even when an assertion fails.
            backend.stop()
        }
    }

    @Test
    fun deleteDialogNamesItsVideo() {
        fill()
        val viewModel = MediaPickerFolderViewModel(
            MediaRepository(helper, settings, Dispatchers.IO, 1), SavedStateHandle(mapOf("folderId" to Uri.encode("/m/A"))),
            handler, settings, MediaInfoSynchronizer(db.mediaDao(), context),
        )
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MediaPickerScreens.folderScreen(viewModel, {}, {}) }
        assertTrue(Screen.settleUntil { "v2.mp4" in Screen.texts() })
        Screen.click(context.getString(R.string.delete))
        assertTrue(Screen.settleUntil { context.getString(R.string.delete_file) in Screen.texts() })
        // Two v2.mp4 texts and one v1.mp4 text mean the dialog names v2.mp4 alone, beside the
        // list's own row for each video.
        assertEquals(2, Screen.texts().count { it == "v2.mp4" })
        assertEquals(1, Screen.texts().count { it == "v1.mp4" })
    }

    @Test
    fun moreOpensTheOptionsSheet() {
        // No fill here: the options sheet is expected without any media rows.
        val viewModel = pickerViewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            .setContent { MediaPickerScreens.mediaPickerScreen(viewModel, {}, {}, {}, {}) }
        Screen.settle()
        Screen.click("More")
        assertTrue(Screen.settleUntil { context.getString(R.string.quick_settings) in Screen.texts() })
        assertTrue(context.getString(R.string.sort_title) in Screen.texts())
    }

    @Test
    fun noPermissionShowsPermissionView() {
        fill()
        val viewModel = pickerViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { MediaPickerScreens.mediaPickerScreen(viewModel, {}, {}, {}, {}) }
        // The expected detail message is formatted with the video permission's name.
        val detail = context.getString(R.string.permission_item_details_message, StoragePermissions.videoPermission)
        assertTrue(Screen.settleUntil { detail in Screen.texts() })
        // Folder A is seeded, yet it must not show while the permission is missing.
        assertFalse("A" in Screen.texts())
        shadowOf(context).grantPermissions(StoragePermissions.videoPermission)
        // Pausing and resuming gives the screen a resume after the grant. The folder list is
        // expected to replace the permission view afterwards.
        activity.pause().resume()
        assertTrue(Screen.settleUntil { "A" in Screen.texts() && detail !in Screen.texts() })
    }
}
