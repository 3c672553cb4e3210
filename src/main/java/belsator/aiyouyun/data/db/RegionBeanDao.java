/*
 * Stores ProvinceBean rows in the RegionBeanTB table, converting them with ProvinceBean.bean2CV
 * and cursor2Bean. Each method takes the database from the DatabaseHelper.getInstance helper, runs
 * one statement and closes it. Lookups, deletes and updates match a caller-named column against a
 * bound value. The column name goes straight into the SQL text, so callers should pass one of the
 * Columns constants.
 */
package belsator.aiyouyun.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.potato.library.util.L;

import belsator.aiyouyun.common.app.DatabaseHelper;
import belsator.aiyouyun.data.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

public class RegionBeanDao {
    public static final String TAG = "RegionBeanDao";
    public static class Columns implements BaseColumns {
        public static final String id = "id";
        public static final String code = "code";
        public static final String name = "name";
        public static final String pcode = "pcode";

    }

    public static final String TABLE_NAME = "RegionBeanTB";
    public String[] allkeyjection = {
            Columns._ID,
            Columns.id,
            Columns.code,
            Columns.name,
            Columns.pcode
    };

    public static void createTable(SQLiteDatabase db) {
        // _ID is an autoincrement primary key, while id, code, name and pcode are plain text with
        // no uniqueness. Inserting the same bean twice therefore gives two rows.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" +
                Columns._ID + " integer primary key autoincrement, " +
                Columns.id + " text, " +
                Columns.code + " text, " +
                Columns.name + " text, " +
                Columns.pcode + " text " +
                ");");
    }

    public SQLiteOpenHelper mOpenHelper;
    public RegionBeanDao(Context c) {
        this.mOpenHelper = DatabaseHelper.getInstance(c);
        L.d(TAG, "In onCreate method, create the keyvider: " + this + ", and DatabaseHelper: " + this.mOpenHelper);
    }

    public long insert(ProvinceBean bean) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        long rowId = db.insert(TABLE_NAME, null
                , ProvinceBean.bean2CV(bean));
        // insert returns the new _ID, or -1 when SQLiteDatabase.insert fails.
        db.close();
        return rowId;
    }

    public void delete(String column, String key) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        // Removes every row whose column equals key, not just the first.
        db.delete(TABLE_NAME, column + " = ?", new String[]{key});
        db.close();
    }

    public void update(String column, ProvinceBean bean) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        ContentValues values = ProvinceBean.bean2CV(bean);
        // The match value comes from the bean itself. For example, update("code", bean) rewrites
        // every row whose code equals the bean's code, so the chosen column cannot be changed by
        // this call.
        db.update(TABLE_NAME, values, column + " = ?", new String[]{values.getAsString(column)});
        db.close();
    }

    public ProvinceBean getRegionBeanByKey(String column, String key) {
        SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, allkeyjection, column + " = ?", new String[]{ key }, null, null, null);
        ProvinceBean item = null;
        // Only the first matching row is read; with no match the result is null.
        if (c != null && c.getCount() > 0 && c.moveToNext()) {
            item = ProvinceBean.cursor2Bean(c);
        }
        if (c != null)
            c.close();
        db.close();
        return item;
    }

    public List<ProvinceBean> getRegionBeanList() {
        List<ProvinceBean> items = new ArrayList<ProvinceBean>();
        SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, allkeyjection, null, null, null, null, null);
        // Reads the whole table with no ORDER BY; an empty table gives an empty list.
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                ProvinceBean item =  ProvinceBean.cursor2Bean(c);
                items.add(item);
            }
        }
        if (c != null)
            c.close();
        db.close();
        return items;
    }
}
