/*
 * Composes the picker's two screens from view-model flows. The main screen has a top bar, a play
 * button, a permission-gated body and an options sheet; the folder screen has a plain video list.
 * Each flow is collected with the lifecycle, so updates pause while the screen is below STARTED
 * and the latest value shows on return. On the main screen the showMenu flag is handed to the top
 * bar and read here to open the sheet, so both use the same state.
 */
package picker

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.compose.PermissionDetailView
import app.compose.PermissionRationaleDialog
import app.permission.StoragePermissions
import app.picker.ui.MediaPickerBodyContent
import app.picker.ui.MediaPickerFabContent
import app.picker.ui.PickerCallback
import app.picker.ui.PickerScaffoldContent
import app.util.wrapAsList
import com.bradelin.goplayer.R
import com.bradelin.goplayer.feature.videopicker.screens.media.MediaPickerViewModel
import com.bradelin.goplayer.feature.videopicker.screens.mediaFolder.MediaPickerFolderViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import feature.videopicker.composables.ListContent
import feature.videopicker.composables.OptionsSheetComposables
import feature.videopicker.composables.VideoListComposables
import kotlinx.coroutines.launch

/** The video picker's screens (trace MediaPickerScreen.kt) as the NavHost calls them. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
object MediaPickerScreens {

    /**
     * The main screen: folders or all videos as the layout preference says, the top bar (settings,
     * VIP image, options menu), the options sheet and the play button; the permission view while
     * the storage permission is missing.
     */
    @JvmStatic
    @Composable
    fun mediaPickerScreen(
        viewModel: MediaPickerViewModel,
        onPlayVideo: (Uri) -> Unit,
        onFolderClick: (String) -> Unit,
        onSettingsClick: () -> Unit,
        onVipClick: () -> Unit,
    ) {
        val videos by viewModel.videosContentFlow.collectAsStateWithLifecycle()
        val folders by viewModel.videosFoldersContentFlow.collectAsStateWithLifecycle()
        val preferences by viewModel.appPreferencesFlow.collectAsStateWithLifecycle()
        // The permission state is remembered for the composition, and its status updates after the
        // user answers the system request.
        val permission = rememberPermissionState(StoragePermissions.videoPermission)
        val showMenu = remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                PickerScaffoldContent(
                    onSettingsClick, true, onVipClick, false, null, 0, {}, showMenu, R.drawable.vip,
                ).invoke(currentComposer, 0)
            },
            floatingActionButton = {
                MediaPickerFabContent(preferences, permission, folders, videos, onPlayVideo).invoke(currentComposer, 0)
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // The body is composed only once the permission is granted; until then
                // PermissionContent shows the request view in its place.
                PermissionContent(permission) {
                    MediaPickerBodyContent(
                        preferences, folders, onFolderClick, PickerCallback(viewModel, 0),
                        videos, onPlayVideo, viewModel::renameVideo, PickerCallback(viewModel, 1), {},
                    ).invoke(currentComposer, 0)
                }
            }
        }
        // The sheet and its state exist only while showMenu is true, so each opening starts from a
        // fresh, fully expanded sheet. Dismissing it or pressing Done sets the flag back to false.
        if (showMenu.value) {
            val sheet = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            // Option changes go straight to viewModel.updateMenu as new preference copies, so the
            // sheet shows them only after appPreferencesFlow emits again.
            val body: @Composable ColumnScope.() -> Unit = {
                OptionsSheetComposables.actionContent(preferences, { showMenu.value = false }, viewModel::updateMenu)
            }
            // bottomSheet takes a ComposableLambda, so the body lambda is cast to one.
            ListContent.bottomSheet(stringResource(R.string.quick_settings), { showMenu.value = false }, sheet, body as ComposableLambda)
        }
    }

    /** A folder's videos, with a back button titled with the folder's name. */
    @JvmStatic
    @Composable
    fun folderScreen(viewModel: MediaPickerFolderViewModel, onPlayVideo: (Uri) -> Unit, onNavigateUp: () -> Unit) {
        val videos by viewModel.folderContentFlow.collectAsStateWithLifecycle()
        val preferences by viewModel.appPreferencesFlow.collectAsStateWithLifecycle()
        // The title is the text after the folder id's last slash, e.g.
        // "/storage/emulated/0/Movies" gives "Movies". An id with no slash is shown whole.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(viewModel.folderId.substringAfterLast('/')) },
                    navigationIcon = {
                        IconButton(onClick = onNavigateUp) {
                            Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.navigate_up))
                        }
                    },
                )
            },
        ) { padding ->
            Box(Modifier.padding(padding)) {
                // This screen has no permission gate. Deletion is launched on the view model's
                // scope, so it keeps running after the dialog closes or the screen leaves
                // composition.
                VideoListComposables.MediaContent(
                    videos, preferences, onPlayVideo, viewModel::renameVideo,
                    { uri -> viewModel.viewModelScope.launch { viewModel.deleteVideos(uri.wrapAsList()) } }, {},
                )
            }
        }
    }

    /** [content] once the storage permission is granted; before, the detail view and the rationale dialog. */
    @Composable
    private fun PermissionContent(permission: PermissionState, content: @Composable () -> Unit) {
        // Once the permission is granted, only the content is shown, and neither the detail view
        // nor the dialog is composed.
        if (permission.status.isGranted) {
            content()
            return
        }
        PermissionDetailView(
            stringResource(R.string.permission_item_details_message, permission.permission),
            permission::launchPermissionRequest,
        )
        // Remembered only while the permission is missing. After the user closes the rationale
        // dialog, it stays hidden for as long as this state lives, even while shouldShowRationale
        // is still true.
        val dismissed = remember { mutableStateOf(false) }
        // shouldShowRationale becomes true after an earlier denial, so the dialog appears only
        // then. The detail view and the dialog both launch the same system request.
        if (permission.status.shouldShowRationale && !dismissed.value) {
            PermissionRationaleDialog(
                stringResource(R.string.permission_denied_permission, permission.permission),
                Modifier,
                permission::launchPermissionRequest,
                { dismissed.value = true },
            )
        }
    }
}
