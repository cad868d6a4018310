/*
 * Runs the app's start screen: a full-screen container for the splash ad, a progress indicator,
 * and a consent bottom sheet while the launcher view model asks for it. When the view model
 * reports the grant as no longer pending, the ad view model loads the app config and its result is
 * observed. MainActivity is opened and this activity finished in several cases: when the sheet is
 * dismissed, when the ad view model posts goAhead or goError, through enterApp, or on resuming
 * after a stop while adNetwork is CSJ. Back presses, and home and back key events that reach
 * onKeyDown, are consumed.
 */
package com.bradelin.goplayer.launcher

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.subscribe.ui.FunctionObserverAdapter
import launcher.LauncherCallback
import app.picker.ui.ConstantLambda
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.ActionLambda
import adtypes.AdNetwork
import com.bradelin.goplayer.MainActivity
import com.bradelin.goplayer.NextPlayerApplication
import storage.PreferenceStorage
import com.thsseek.shared.viewmodel.AdViewModel
import com.thsseek.shared.viewmodel.LauncherViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LauncherActivity : AppCompatActivity() {

    /**
     * A Lazy, not a delegate, hence the .value on each use; both view models come from the factory
     * below.
     */
    val launcherViewModel = viewModels<LauncherViewModel>()
    private val adViewModel by viewModels<AdViewModel>()

    private var message: String? = null
    /**
     * Decides in onResume whether to leave for MainActivity; onPause clears it, onResume sets it,
     * and onStop sets it only when adNetwork is CSJ.
     */
    private var isReady: Boolean = false
    /** The network whose splash ad is on screen, set when its splash is shown. */
    var adNetwork: AdNetwork? = null
    var adContainer: FrameLayout? = null

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ContentView() {
        val scope = rememberCoroutineScope()
        // Refusing every value keeps gestures from closing the sheet, so the sheet's own
        // dismiss callback is the way out; the state stays Hidden, which the consent step reads.
        val dialogSheetState = rememberModalBottomSheetState(
            confirmValueChange = ConstantLambda(6) as (SheetValue) -> Boolean
        )
        val isShowAppAuthorizationFlow = launcherViewModel.value.isShowAppAuthorizationFlow
            .collectAsState()
        // Starts true so the indicator shows on the first frame, before the view model's hide flag
        // is observed.
        val isShowSplashScreen = remember {
            mutableStateOf(true)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // The splash ad is shown in this container.
            AndroidView(modifier = Modifier.fillMaxSize(), factory = { LauncherCallback(this@LauncherActivity, 3)(it) as FrameLayout })

            // The sheet exists only while the flag is true; back presses cannot dismiss it, and
            // any dismiss request opens MainActivity.
            if (isShowAppAuthorizationFlow.value) {
                ModalBottomSheet(
                    properties = ModalBottomSheetProperties(
                        securePolicy = ModalBottomSheetDefaults.properties.securePolicy,
                        shouldDismissOnBackPress = false
                    ),
                    sheetState = dialogSheetState,
                    onDismissRequest = {
                        navigateToMain()
                    },
                    content = {
                        // Hides the sheet, then records the consent; the launcher goes on
                        // once the grant is no longer pending.
                        LauncherSheetContent(
                            onDismissBottomSheet = ActionLambda(scope, dialogSheetState, this@LauncherActivity, 5)
                        )
                    }
                )
            }

            // Fades in immediately and fades out over 2000 ms once the splash is hidden.
            AnimatedVisibility(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = 50.dp),
                visible = isShowSplashScreen.value,
                enter = fadeIn(),
                exit = fadeOut(animationSpec = tween(durationMillis = 2000)),
                content = {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp, start = 20.dp, end = 20.dp)
                            .defaultMinSize(minHeight = 100.dp)
                            .background(Color.Transparent),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            color = when (isSystemInDarkTheme()) {
                                true -> Color.White
                                false -> Color.Black
                            }
                        )
                    }
                }
            )
        }

        // The observers are added once, on the first composition, not again on each recomposition.
        remember {
            // Only true hides the indicator; false and null keep it shown. These observers are
            // bound to this activity's lifecycle.
            launcherViewModel.value.isHideSplashScreen.observe(this) { newValue ->
                isShowSplashScreen.value = newValue != true
            }

            // goAhead and goError lead to the same place, so either outcome the ad view model
            // reports ends the launcher.
            adViewModel.goAhead.observe(this) {
                navigateToMain()
            }
            adViewModel.goError.observe(this) {
                navigateToMain()
            }
        }
    }

    /**
     * Makes viewModels() build both view models through the application's factory rather than the
     * default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as NextPlayerApplication).viewModelFactory

    /** The mark shown on the launcher and sent with every request. */
    val randomMark: String
        get() = ((application as NextPlayerApplication).appComponent.preferenceStorage.get() as PreferenceStorage).randomMark

    /**
     * Hands the privately delegated instance to code outside this class.
     */
    fun adViewModel(): AdViewModel = adViewModel

    fun enterApp() {
        navigateToMain()
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the launcher from the back stack, so back from MainActivity does not
        // return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent light system bars let the content draw behind them with dark icons.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT
            ),
            navigationBarStyle = SystemBarStyle.light(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT
            )
        )

        setContent {
            ContentView()
        }

        // Once the privacy policy is agreed (now or on an earlier run), the startup config
        // decides what follows.
        launcherViewModel.value.grantedLiveData.observe(this) { pending ->
            if (pending == false) {
                // Runs only for false, not for null or true; the config observer is registered
                // before loadAppConfig starts the load.
                adViewModel.adConfig.observe(this, FunctionObserverAdapter(LauncherCallback(this, 0), 0))
                adViewModel.loadAppConfig()
            }
        }

        // An always-enabled callback consumes every back press, so the system never finishes the
        // activity on back.
        super.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back presses are ignored.
                }
            }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true marks these keys as handled, so the default key handling is skipped.
            KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        isReady = false
    }

    override fun onResume() {
        super.onResume()

        // Trace: the first resume finds isReady false and only sets it. A pause clears it, so a
        // plain pause and resume stays here. A stop while adNetwork is CSJ sets it again, and the
        // next resume opens MainActivity.
        if (isReady) {
            if (isReady) {
                navigateToMain()
            } else {
                isReady = true
            }
        }
        isReady = true
    }

    override fun onStop() {
        super.onStop()
        if (adNetwork == AdNetwork.CSJ) {
            isReady = true
        }
    }

    companion object {
        /** Compose's stability flags of this class. */
        const val stableFlags = 0
    }
}
