package lambdas

import androidx.sqlite.SQLiteConnection

/**
 * Room's `RoomDatabase.runInTransaction` lambda (`{ _ -> body() }`), private in the library,
 * which R8 named `a`: runs [body] on the transaction's connection and hands back its result.
 */
object RoomDatabase {
    @JvmStatic
    fun a(body: () -> Any?, connection: SQLiteConnection): Any? = body()
}
