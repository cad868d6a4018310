/*
 * Defines the route constants and the single NavHost the main activity shows. The picker is the
 * start route. Its folder and settings clicks push routes with navOptions built from
 * ConstantLambda, and playing a video starts PlayerActivity with the video's Uri as data. Every
 * view model comes from the activity's factory, and viewModel() scopes it to the destination's
 * back stack entry. Settings screens get the shared up callback, which pops one entry.
 */
package com.bradelin.goplayer

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navOptions
import app.dispatch.LambdaAdapter
import app.picker.ui.ConstantLambda
import com.bradelin.goplayer.feature.player.PlayerActivity
import com.thsseek.shared.subscribe.StoreActivity
import picker.MediaPickerScreens
import about.AboutPreferencesScreen
import app.dispatch.OnBackAction
import app.settings.medialibrary.folderScreen
import app.settings.medialibrary.mediaLibraryScreen
import app.ui.settings.SettingsScreen
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesScreen
import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesScreen
import com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesScreen
import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesScreen
import navigation.NavigateUp
import playerpreferences.PlayerPreferencesScreen

const val MEDIA_PICKER_ROUTE = "media_picker_route"
/**
 * This route is used with a folderId path segment, as media_picker_folder_route/{folderId}.
 */
const val MEDIA_PICKER_FOLDER_ROUTE = "media_picker_folder_route"
const val SETTINGS_ROUTE = "settings_route"
const val FOLDER_PREFERENCES_ROUTE = "folder_preferences_route"

/** The app's navigation graph: the video picker first, a folder's videos, and the settings. */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainNavHost(activity: MainActivity) {
    // rememberNavController keeps one controller across recompositions, and every lambda below
    // captures that same instance.
    val navController = rememberNavController()
    val factory = activity.defaultViewModelProviderFactory
    val up = NavigateUp { navController.navigateUp() }
    // The Intent carries only the Uri as data, with no extras or flags.
    val playVideo = { uri: Uri -> activity.startActivity(Intent(activity, PlayerActivity::class.java).setData(uri)) }
    NavHost(
        navController = navController,
        startDestination = MEDIA_PICKER_ROUTE,
        enterTransition = LambdaAdapter(11) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
        exitTransition = LambdaAdapter(12) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    ) {
        composable(MEDIA_PICKER_ROUTE) {
            // The folder key is passed through Uri.encode before it goes into the route, so a
            // slash or space in it cannot split the path; for example, a/b c becomes a%2Fb%20c.
            MediaPickerScreens.mediaPickerScreen(
                viewModel = viewModel(factory = factory),
                onPlayVideo = playVideo,
                onFolderClick = { navController.navigate("$MEDIA_PICKER_FOLDER_ROUTE/${Uri.encode(it)}", navOptions(ConstantLambda(11) as NavOptionsBuilder.() -> Unit)) },
                onSettingsClick = { navController.navigate(SETTINGS_ROUTE, navOptions(ConstantLambda(14) as NavOptionsBuilder.() -> Unit)) },
                onVipClick = { activity.startActivity(Intent(activity, StoreActivity::class.java)) },
            )
        }
        composable("$MEDIA_PICKER_FOLDER_ROUTE/{folderId}") {
            // The back callback here calls navigateUp directly rather than through up; both pop
            // one entry.
            MediaPickerScreens.folderScreen(viewModel(factory = factory), playVideo) { navController.navigateUp() }
        }
        // Besides up, the settings screen alone gets the NavController itself, wrapped in
        // OnBackAction.
        composable(SETTINGS_ROUTE) { SettingsScreen(up, OnBackAction(navController, 20)) }
        // The preference routes from here on have no constants, so a navigate call must use these
        // literal strings exactly.
        composable("appearance_preferences_route") { AppearancePreferencesScreen(viewModel(factory = factory), up) }
        composable("media_library_preferences_route") {
            // Only this preference screen gets a forward navigation, to FOLDER_PREFERENCES_ROUTE,
            // with the same ConstantLambda options as the folder click.
            mediaLibraryScreen(up, { navController.navigate(FOLDER_PREFERENCES_ROUTE, navOptions(ConstantLambda(11) as NavOptionsBuilder.() -> Unit)) }, viewModel(factory = factory))
        }
        composable(FOLDER_PREFERENCES_ROUTE) { folderScreen(viewModel(factory = factory), up) }
        composable("player_preferences_route") { PlayerPreferencesScreen(viewModel(factory = factory), up) }
        composable("decoder_preferences_route") { DecoderPreferencesScreen(viewModel(factory = factory), up) }
        composable("audio_preferences_route") { AudioPreferencesScreen(viewModel(factory = factory), up) }
        composable("subtitle_preferences_route") { SubtitlePreferencesScreen(viewModel(factory = factory), up) }
        // The About screen takes no view model, only the up callback.
        composable("about_preferences_route") { AboutPreferencesScreen(up) }
    }
}
