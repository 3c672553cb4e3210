/*
 * Keeps history entries, each a type and word pair plus a ts text column, in the HistoryBeanTB
 * table. Public methods build a where clause on type, or on type and word, and pass it with bound
 * arguments to private helpers. Each helper opens the database from the DatabaseHelper.getInstance
 * helper, runs one insert, delete, update or query, and closes it again. HistoryBean.bean2CV and
 * cursor2Bean convert between beans and rows. addHistory keeps each type and word pair single in
 * code, since the table itself does not.
 */
package belsator.aiyouyun.data.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.potato.library.util.L;

import belsator.aiyouyun.common.app.DatabaseHelper;
import belsator.aiyouyun.data.bean.HistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBeanDao {
    public static final String TAG = "HistoryBeanDao";
    public static class Columns implements BaseColumns {
        public static final String type = "type";
        public static final String word = "word";
        public static final String ts = "ts";

    }

    public static final String TABLE_NAME = "HistoryBeanTB";
    /**
     * Projection used by both queries here, so cursor2Bean always receives rows with these four
     * columns.
     */
    public String[] allkeyjection = {
            Columns._ID,
            Columns.type,
            Columns.word,
            Columns.ts
    };

    /**
     * Values used for the type column; each type forms its own list for getHistoryList and
     * clearHistory.
     */
    public static final String type_wp = "wp";
    public static final String type_yp = "yp";
    public static final String type_project = "project";
    public static void createTable(SQLiteDatabase db) {
        // _ID is a plain integer with no primary key or autoincrement, so SQLite generates no id
        // and nothing in the schema stops duplicate type and word pairs.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" +
                Columns._ID + " integer , " +
                Columns.type + " text , " +
                Columns.word + " text ," +
                Columns.ts + " text " +
                ");");
    }

    public SQLiteOpenHelper mOpenHelper;

    public HistoryBeanDao(Context c) {
        mOpenHelper = DatabaseHelper.getInstance(c);
        L.d(TAG, "In onCreate method, create the keyvider: " + this + ", and DatabaseHelper: " + this.mOpenHelper);
    }

    private long insert(HistoryBean bean) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        long rowId = db.insert(TABLE_NAME, null
                , HistoryBean.bean2CV(bean));
        db.close();
        return rowId;
    }

    private void delete(String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.delete(TABLE_NAME, where, whereArgs);
        db.close();
    }

    public void clear() {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // A null where clause removes every row of every type, unlike clearHistory, which keeps
        // other types.
        db.delete(TABLE_NAME, null, null);
        db.close();
    }

    private void update(String where, String[] whereArgs, HistoryBean bean) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        db.update(TABLE_NAME, HistoryBean.bean2CV(bean), where, whereArgs);
        db.close();
    }

    private HistoryBean getBeanByKey(String where, String[] whereArgs) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, allkeyjection, where, whereArgs, null, null, null);
        HistoryBean item = null;
        // Only the first matching row is read; with no match the method returns null.
        if (c != null && c.getCount() > 0 && c.moveToNext()) {
            item = HistoryBean.cursor2Bean(c);
        }
        if (c != null)
            c.close();
        db.close();
        return item;
    }

    private List<HistoryBean> getBeanList(String where, String[] whereArgs) {
        List<HistoryBean> items = new ArrayList<HistoryBean>();
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, allkeyjection, where, whereArgs, null, null, null);
        // An empty result gives an empty list, never null. No ORDER BY is passed, so items come in
        // the order SQLite returns them.
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                HistoryBean item =  HistoryBean.cursor2Bean(c);
                items.add(item);
            }
        }
        if (c != null)
            c.close();
        db.close();
        return items;
    }

    private void update(HistoryBean bean) {
        // The bean's own type and word select the rows, so only the other fields, such as ts, can
        // change this way. If duplicates exist, all of them are rewritten.
        String where = Columns.type + " = ? and " +
                Columns.word + " = ?";
        String[] whereArgs = {bean.getType(), bean.getWord()};
        update(where, whereArgs, bean);
    }

    public void addHistory(HistoryBean bean) {
        // The lookup runs first, and the insert happens only when it finds nothing, so an existing
        // entry keeps its old row and ts. The lookup and the insert each open and close the
        // database separately.
        HistoryBean historyBean = getHistory(bean.getType(), bean.getWord());
        if (historyBean == null) {
            insert(bean);
        }
    }

    public void delHistory(HistoryBean bean) {
        // Removes every row with this type and word, duplicates included.
        String where = Columns.type + " = ? and " +
                Columns.word + " = ?";
        String[] whereArgs = {bean.getType(), bean.getWord()};
        delete(where, whereArgs);
    }

    public void clearHistory(String type) {
        String where = Columns.type + " = ? ";
        String[] whereArgs = {type};
        delete(where, whereArgs);
    }

    public HistoryBean getHistory(String type, String word) {
        String where = Columns.type + " = ? and " +
                Columns.word + " = ?";
        String[] whereArgs = {type, word};
        return getBeanByKey(where, whereArgs);
    }

    /**
     * Returns every entry of one type, or an empty list.
     */
    public List<HistoryBean> getHistoryList(String type) {
        String where = Columns.type + " = ? ";
        String[] whereArgs = {type};
        return getBeanList(where, whereArgs);
    }
}
