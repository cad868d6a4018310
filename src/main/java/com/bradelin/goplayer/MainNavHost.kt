package com.bradelin.goplayer

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import app.picker.ui.ConstantLambda
import com.bradelin.goplayer.feature.player.PlayerActivity
import com.thsseek.shared.subscribe.StoreActivity
import picker.MediaPickerScreens

const val MEDIA_PICKER_ROUTE = "media_picker_route"
const val MEDIA_PICKER_FOLDER_ROUTE = "media_picker_folder_route"
const val SETTINGS_ROUTE = "settings_route"

/** The app's navigation graph: the video picker first, a folder's videos, and the settings. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainNavHost(activity: MainActivity) {
    val navController = rememberNavController()
    val factory = activity.defaultViewModelProviderFactory
    val playVideo = { uri: Uri -> activity.startActivity(Intent(activity, PlayerActivity::class.java).setData(uri)) }
    NavHost(
        navController = navController,
        startDestination = MEDIA_PICKER_ROUTE,
    ) {
        composable(MEDIA_PICKER_ROUTE) {
            MediaPickerScreens.mediaPickerScreen(
                viewModel = viewModel(factory = factory),
                onPlayVideo = playVideo,
                onFolderClick = { navController.navigate("$MEDIA_PICKER_FOLDER_ROUTE/${Uri.encode(it)}", navOptions(ConstantLambda(11) as NavOptionsBuilder.() -> Unit)) },
                onSettingsClick = { navController.navigate(SETTINGS_ROUTE, navOptions(ConstantLambda(14) as NavOptionsBuilder.() -> Unit)) },
                onVipClick = { activity.startActivity(Intent(activity, StoreActivity::class.java)) },
            )
        }
        composable("$MEDIA_PICKER_FOLDER_ROUTE/{folderId}") {
            MediaPickerScreens.folderScreen(viewModel(factory = factory), playVideo) { navController.navigateUp() }
        }
    }
}
