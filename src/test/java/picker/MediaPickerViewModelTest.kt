package picker

import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.db.upsert.UpsertDatabase
import app.media.MediaSource
import app.media2.AppHelper
import app.permission.StoragePermissions
import app.picker.model.CombinedSuccess
import app.picker.model.Success
import app.picker.ui.FabClickAction
import app.picker.ui.PickerCallback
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
    private val db = Room.inMemoryDatabaseBuilder(context, UpsertDatabase::class.java).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val settings = SettingsRepository(
        PreferencesDataSource(PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "p.preferences_pb") })
    )
    private val helper = AppHelper(db.mediaDao(), db.directoryDao(), scope)

    /** The test's media store: a delete drops the rows, as the MediaStore observer would. */
    private val handler = object : MediaRequestHandler {
        override fun initialize(caller: androidx.activity.result.ActivityResultCaller) {}
        override suspend fun deleteMedia(uris: List<Uri>): Boolean = true.also { db.mediaDao().delete(uris.map { it.toString() }) }
        override suspend fun renameMedia(uri: Uri, to: String) = false
        override suspend fun rescan() {}
    }

    private fun video(id: Int, folder: String, played: Long? = null) = MediumEntity(
        "content://media/external/video/media/$id", "$folder/v$id.mp4", "v$id.mp4", folder, 0, 1, 1, 1, 1000, id.toLong(),
        lastPlayedTime = played,
    )

    private fun fill() = runBlocking {
        db.directoryDao().upsertAll(listOf(DirectoryEntity("/m/A", "A", 0), DirectoryEntity("/m/B", "B", 0)))
        db.mediaDao().upsertAll(listOf(video(1, "/m/A"), video(2, "/m/A", played = 50), video(3, "/m/B")))
    }

    private fun pickerViewModel() = MediaPickerViewModel(
        MediaRepository(helper, settings, Dispatchers.IO, 1), MediaRepository(helper, settings, Dispatchers.IO, 0),
        handler, helper, settings, MediaSource(db.mediaDao(), context),
    )

    /** Subscribes to [flow] and runs the main looper until [done] holds. */
    private fun <T> androidx.lifecycle.ViewModel.await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        viewModelScope.launch { flow.collect {} }
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(10)
        }
        error("timed out at ${flow.value}")
    }

    @Test
    fun foldersComeFromDatabaseRows() {
        fill()
        val folders = pickerViewModel().run { await(videosFoldersContentFlow) { it is CombinedSuccess } } as CombinedSuccess
        assertEquals(listOf("A" to 2, "B" to 1), folders.data.map { it.directory.filename to it.entries.size })
    }

    @Test
    fun folderOpensItsVideos() {
        fill()
        val viewModel = MediaPickerFolderViewModel(
            MediaRepository(helper, settings, Dispatchers.IO, 1), SavedStateHandle(mapOf("folderId" to Uri.encode("/m/A"))),
            handler, settings, MediaSource(db.mediaDao(), context),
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
        FabClickAction(ActionHolder(), folders, videos) { played = it }.invoke()
        assertEquals(Uri.parse("content://media/external/video/media/2"), played)
        played = null
        FabClickAction(ActionHolder(useListLayout = false), folders, videos) { played = it }.invoke()
        assertEquals(Uri.parse("content://media/external/video/media/2"), played)
    }

    @Test
    fun deleteRemovesVideoFromList() {
        fill()
        val viewModel = pickerViewModel()
        viewModel.await(viewModel.videosContentFlow) { (it as? Success)?.data?.size == 3 }
        PickerCallback(viewModel, 1).invoke("content://media/external/video/media/3")
        val videos = viewModel.await(viewModel.videosContentFlow) { (it as? Success)?.data?.size == 2 } as Success
        assertEquals(listOf("v1.mp4", "v2.mp4"), videos.data.map { it.medium.filename })
    }

    @Test
    fun noPermissionShowsPermissionView() {
        fill()
        val viewModel = pickerViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity.get().setContent { MediaPickerScreens.mediaPickerScreen(viewModel, {}, {}, {}, {}) }
        val detail = context.getString(R.string.permission_item_details_message, StoragePermissions.videoPermission)
        assertTrue(Screen.settleUntil { detail in Screen.texts() })
        assertFalse("A" in Screen.texts())
        shadowOf(context).grantPermissions(StoragePermissions.videoPermission)
        activity.pause().resume()
        assertTrue(Screen.settleUntil { "A" in Screen.texts() && detail !in Screen.texts() })
    }
}
