/*
 * Checks that SettingsRepository writes application and player preferences through
 * PreferencesDataSource into a file-backed DataStore and reads them back from its flows. One test,
 * run in runBlocking, sets the theme mode and a seek increment, then takes the first value of each
 * flow.
 */
package preferences

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import datastore.PreferencesDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import prefs.ThemeConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRepositoryTest {

    @Test
    fun updateIsReadBackThroughRepository() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "test.preferences_pb")
        // The SupervisorJob scope with Dispatchers.IO runs the DataStore's file work, and the
        // store writes to test.preferences_pb.
        val dataStore = PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }
        val repository = SettingsRepository(PreferencesDataSource(dataStore))

        // As the appearance screen sets the theme: only field 3 is taken from the arguments.
        repository.updateApplicationPreferences {
            ActionHolder.copy(it, null, null, false, ThemeConfig.ON, false, false, false, false, null, false, false, false, false, false, false, 32759)
        }
        repository.updatePlayerPreferences { it.copy(seekIncrement = 30) }

        // Both updates have finished before first() reads, so the flows already hold the written
        // values.
        val app = repository.applicationPreferences.first()
        assertEquals(ThemeConfig.ON, app.mode)
        // Comparing against the defaults with only mode changed shows the update left every other
        // application field at its default.
        assertEquals(ActionHolder().copy(mode = ThemeConfig.ON), app)
        assertEquals(30, repository.playerPreferences.first().seekIncrement)
    }
}
