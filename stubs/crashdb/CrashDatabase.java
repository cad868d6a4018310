// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): its database of sent crash files.
package crashdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import crashcore.ReportContext;
import crashdao.UploadDao;

public final class CrashDatabase {
    private static CrashDatabase instance;
    public UploadDao dao;
    public SQLiteDatabase database;

    public static synchronized CrashDatabase getInstance() {
        if (instance == null) {
            instance = new CrashDatabase();
            instance.database = ReportContext.appContext.openOrCreateDatabase("npth_upload.db", Context.MODE_PRIVATE, null);
            instance.dao = new UploadDao();
            instance.dao.create(instance.database);
        }
        return instance;
    }
}
