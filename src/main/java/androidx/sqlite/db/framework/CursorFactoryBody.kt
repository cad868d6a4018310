/*
 * Opens a cursor for a support query on the framework database. queryCursor wraps the framework
 * SQLiteQuery in ProgramBinding, lets the support query write its arguments through it, then
 * builds an SQLiteCursor over the bound query.
 */
package androidx.sqlite.db.framework

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * The body of FrameworkSQLiteDatabase.query's cursor factory (library-internal): binds the
 * query's arguments, then opens the cursor.
 */
fun queryCursor(
    supportQuery: SupportSQLiteQuery,
    db: SQLiteDatabase,
    driver: SQLiteCursorDriver,
    editTable: String?,
    query: SQLiteQuery
): Cursor {
    // Arguments are bound first, so the query already carries them when it is handed to the
    // cursor.
    supportQuery.bindTo(ProgramBinding(query))
    return SQLiteCursor(driver, editTable, query)
}

/** SupportSQLiteProgram over a framework program (the library's own one is internal). */
private class ProgramBinding(private val program: SQLiteProgram) : SupportSQLiteProgram {
    /**
     * Indices follow SQLite's one-based parameter numbering and go to the framework program as
     * given.
     */
    override fun bindNull(index: Int) = program.bindNull(index)

    override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)

    override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)

    override fun bindString(index: Int, value: String) = program.bindString(index, value)

    override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)

    override fun clearBindings() = program.clearBindings()

    /**
     * Closing the binding closes the wrapped framework program as well.
     */
    override fun close() = program.close()
}
