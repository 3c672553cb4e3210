package belsator.aiyouyun.common.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.data.db.HistoryBeanDao;
import belsator.aiyouyun.data.db.RegionBeanDao;
import belsator.aiyouyun.data.db.UserBeanDao;

/**
 * The app's one SQLite database, holding the tables of the DAOs of data.db.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "aiyouyun.db";
    /**
     * Raising it runs onUpgrade, which changes nothing. Tables are created only in onCreate, on a
     * device without the database.
     */
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;
    /**
     * The application context the helper was built for, compared by identity in getInstance.
     */
    private static Context owner;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // One helper per application: a test host starts a fresh application (and database) per test.
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new DatabaseHelper(owner);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        UserBeanDao.createTable(db);
        HistoryBeanDao.createTable(db);
        RegionBeanDao.createTable(db);
        CartBeanDao.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
