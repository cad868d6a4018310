/*
 * target holds a query for kind 0 and the launcher activity for any other kind. Arguments arrive
 * untyped and are cast on entry, so a kind that does not match target or the argument order throws
 * ClassCastException.
 */
package launcher

import adtypes.AdNetwork
import adnet.AdSource
import adtypes.AdStatus
import analytics.AnalyticsEvent
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.queryCursor
import com.bradelin.goplayer.launcher.LauncherActivity
import java.util.UUID

// Shared lambda: kind 0 opens a cursor for a query, any other kind reports a failed ad load.
class AdLoadResultCallback(
    val target: Any,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> return queryCursor(
                target as SupportSQLiteQuery,
                p1 as SQLiteDatabase,
                p2 as SQLiteCursorDriver,
                p3 as String,
                p4 as SQLiteQuery
            )

            else -> {
                val network = p1 as AdNetwork
                val status = p2 as AdStatus
                // A missing code is logged as 0, and the message may stay null.
                val code = p3 as Int?
                val message = p4 as String?
                if (status == AdStatus.FAILURE) {
                    val adViewModel = (target as LauncherActivity).adViewModel()
                    // Each logged failure gets a new random UUID string and the network's name.
                    adViewModel.logAdEvent(
                        AdSource.SDK,
                        AnalyticsEvent.FAIL,
                        code ?: 0,
                        message,
                        null,
                        UUID.randomUUID().toString(),
                        network.name
                    )
                }
                // Every non-zero kind returns Unit whatever the status, so callers cannot tell a
                // logged failure from an ignored one.
                return Unit
            }
        }
    }
}
