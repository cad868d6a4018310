package lambdas

import androidx.sqlite.SQLiteConnection

/**
 * Room's `RoomDatabase.runInTransaction` lambda (`{ _ -> body() }`), private in the library:
 * runs [body] on the transaction's connection and hands back its result.
 */
object RoomDatabase {
    /**
     * Returns whatever body returns, null included.
     */
    @JvmStatic
    fun runTransactionBody(body: () -> Any?, connection: SQLiteConnection): Any? = body()
}
