// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the table of sent crash files.
package crashdao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import uploadrecord.UploadEntry;

public final class UploadDao {
    public void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS uploaded (path TEXT PRIMARY KEY, time INTEGER)");
    }

    public boolean contains(SQLiteDatabase db, String path) {
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM uploaded WHERE path = ?", new String[]{path})) {
            return cursor.moveToFirst();
        }
    }

    public void insert(SQLiteDatabase db, UploadEntry entry) {
        ContentValues values = new ContentValues();
        values.put("path", entry.path);
        values.put("time", entry.time);
        db.insertWithOnConflict("uploaded", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
