/*
 * Wraps a preferences DataStore, exposing its data flow and applying updates to it; an exception
 * thrown by an update is logged under the NextPlayerPreferences tag instead of reaching the
 * caller.
 */
package preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import timber.log.Timber

/**
 * 应用偏好设置更新器
 */
class AppPreferencesUpdater(
    /**
     * 应用偏好设置
     */
    private val appPreferences: DataStore<Preferences>
) : PreferencesUpdater {
    /**
     * 应用偏好设置数据
     */
    val data = appPreferences.data

    override suspend fun update(
        transform: suspend (t: Preferences) -> Preferences
    ) {
        try {
            // updateData reads the current preferences, passes them to transform and stores what
            // transform returns.
            appPreferences.updateData(transform)
        } catch (e: Exception) {
            // 为所有日志树设置标签
            Timber.tag("NextPlayerPreferences").e(e.toString())
        }
    }
}
