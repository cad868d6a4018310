/*
 * Turns on edge-to-edge drawing, hands this activity to the media request handler, and starts app
 * verification, then sets Compose content. The theme follows preferences.mode and recomposes
 * whenever the preferences flow emits. OFF forces the light scheme, ON forces the dark one, and
 * any other value follows the system setting; for example, ON gives dark even when the system
 * theme is light.
 */
package com.bradelin.goplayer

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.thsseek.shared.viewmodel.AppVerifierViewModel
import kotlinx.coroutines.launch
import mediastore.MediaRequestHandler
import prefs.ThemeConfig

/** The main screen: verifies the app with the server, then hosts the app's navigation graph. */
class MainActivity : ComponentActivity() {

    private val viewModel by viewModels<MainActivityViewModel>()
    private val appVerifierViewModel by viewModels<AppVerifierViewModel>()

    /**
     * viewModels() reads this factory, so both view models here, and the nav host's viewModel
     * calls, are built by the application's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as NextPlayerApplication).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The media store's delete and write requests are launched through this activity.
        ((application as NextPlayerApplication).appComponent.localStorage.get() as MediaRequestHandler).initialize(this)
        // launch returns at once, so content is set without waiting for verification;
        // lifecycleScope cancels verification when the activity is destroyed.
        lifecycleScope.launch { appVerifierViewModel.verify(this@MainActivity) }
        setContent {
            val preferences by viewModel.preferences.collectAsState()
            val dark = when (preferences.mode) {
                ThemeConfig.OFF -> false
                ThemeConfig.ON -> true
                else -> isSystemInDarkTheme()
            }
            MaterialTheme(colorScheme = if (dark) darkColorScheme() else lightColorScheme()) {
                Surface {
                    MainNavHost(this@MainActivity)
                }
            }
        }
    }
}
