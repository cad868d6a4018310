/*
 * Wraps a preferences DataStore, exposing its data flow and applying updates to it; an exception
 * thrown by an update is logged under the NextPlayerPreferences tag rather than being rethrown.
 */
package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import timber.log.Timber

/**
 * 设置数据更新器
 */
class PreferencesDataUpdater(
    /**
     * 設定データ
     */
    private val preferencesDataStore: DataStore<Preferences>
) : PreferencesUpdater {
    /**
     * 設定データ
     */
    val data = preferencesDataStore.data

    override suspend fun update(
        transform: suspend (t: Preferences) -> Preferences
    ) {
        try {
            // updateData hands the current preferences to transform and saves the preferences
            // transform returns.
            preferencesDataStore.updateData(transform)
        } catch (e: Exception) {
            // 为所有日志树设置标签
            Timber.tag("NextPlayerPreferences").e(e.toString())
        }
    }
}
