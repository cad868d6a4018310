package app.db.upsert

import androidx.sqlite.SQLiteConnection

/**
 * Prepares [sql], binds [args] as text parameters starting at index 1, steps once and closes
 * the statement. Both kinds do the same work.
 */
class StringArgsStatement(val sql: String, val args: List<String>, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(conn: SQLiteConnection) {
        if (kind == 0) {
            val st = conn.prepare(sql)
            try {
                // Parameter indices are 1-based, so the i-th argument binds to i + 1. An empty
                // list binds nothing and the statement still steps once.
                for ((i, v) in args.withIndex()) st.bindText(i + 1, v)
                st.step()
            } finally {
                // Closing in finally releases the statement even when a bind or the step throws.
                st.close()
            }
        } else {
            val st = conn.prepare(sql)
            try {
                for ((i, v) in args.withIndex()) st.bindText(i + 1, v)
                st.step()
            } finally {
                st.close()
            }
        }
    }
}
