package app.db

import android.content.Context
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

// Room and sqlite-framework classes that are internal in them, with the lazy values SwitchSupplier's kinds 12 and 14 make.

/** Room's AndroidSQLiteDriverConnectionPool: the driver and file of its one connection. */
class AndroidSQLiteDriverConnectionPool(val driver: SQLiteDriver, val fileName: String) {
    /**
     * Each call opens a new connection from the driver; the caller owns it and closes it.
     */
    companion object {
        /** The pool's connection, opened on first use. */
        fun openConnection(pool: AndroidSQLiteDriverConnectionPool): SQLiteConnection = pool.driver.open(pool.fileName)
    }
}

/** sqlite-framework's FrameworkSQLiteOpenHelper: what its open helper is made from. */
class FrameworkSQLiteOpenHelper(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
    val allowDataLossOnRecovery: Boolean,
    val writeAheadLoggingEnabled: Boolean,
) {
    /**
     * Write-ahead logging is set on the new helper before it is returned, so before any caller can
     * open the database.
     */
    companion object {
        /** The open helper, made on first use, with the write-ahead logging setting. */
        fun openHelper(helper: FrameworkSQLiteOpenHelper): SupportSQLiteOpenHelper =
            FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration(
                    helper.context, helper.name, helper.callback,
                    helper.useNoBackupDirectory, helper.allowDataLossOnRecovery
                )
            ).also { it.setWriteAheadLoggingEnabled(helper.writeAheadLoggingEnabled) }
    }
}
