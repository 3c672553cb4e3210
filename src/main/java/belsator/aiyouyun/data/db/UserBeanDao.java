/*
 * Stores UserBean rows in UserBeanTB and tracks the logged-in user through the islogin text
 * column, where "1" marks a logged-in row. Writes and keyed lookups follow one pattern: take the
 * database from the DatabaseHelper.getInstance helper, run one statement against a caller-named
 * column with a bound value, then close. The column name is put into the SQL text, so it should be
 * one of the Columns constants. getLoginedUser, isLogin and logout together form the login state.
 * isLogin asks getLoginedUser for a row flagged "1", and logout clears that flag without deleting
 * the row.
 */
package belsator.aiyouyun.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import belsator.aiyouyun.common.app.DatabaseHelper;
import belsator.aiyouyun.data.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

public class UserBeanDao {
    public static final String TAG = "UserBeanDao";
    public static class Columns implements BaseColumns {
        public static final String id = "id";
        public static final String uid = "uid";
        public static final String uuid = "uuid";
        public static final String name = "name";
        public static final String clerkname = "clerkname";
        public static final String mobile = "mobile";
        public static final String nickname = "nickname";
        public static final String description = "description";
        public static final String username = "username";
        public static final String pic = "pic";
        public static final String role = "role";
        public static final String systime = "systime";
        public static final String cdn_url = "cdn_url";
        public static final String business_name = "business_name";
        public static final String address = "address";
        public static final String token = "token";
        public static final String app_web_token = "app_web_token";
        public static final String login_token = "login_token";
        public static final String islogin = "islogin";

    }

    public static final String TABLE_NAME = "UserBeanTB";
    /**
     * Projection of all twenty columns, used by every query here, so cursor2Bean always sees the
     * same column set.
     */
    public String[] allkeyjection = {
            Columns._ID,
            Columns.id,
            Columns.uid,
            Columns.uuid,
            Columns.name,
            Columns.clerkname,
            Columns.mobile,
            Columns.nickname,
            Columns.description,
            Columns.username,
            Columns.pic,
            Columns.role,
            Columns.systime,
            Columns.cdn_url,
            Columns.business_name,
            Columns.address,
            Columns.token,
            Columns.app_web_token,
            Columns.login_token,
            Columns.islogin
    };

    public static void createTable(SQLiteDatabase db) {
        // Uses if not exists, so calling this again on an existing database leaves the table and
        // its rows in place. id is the declared key and carries a REPLACE conflict clause on its
        // UNIQUE constraint. _ID is a plain integer that SQLite does not generate.
        db.execSQL("CREATE TABLE if not exists " + TABLE_NAME + "(" +
                Columns._ID + " integer, " +
                Columns.id + " text " + " primary key not null UNIQUE ON CONFLICT REPLACE, " +
                Columns.uid + " text, " +
                Columns.uuid + " text, " +
                Columns.name + " text, " +
                Columns.clerkname + " text, " +
                Columns.mobile + " text, " +
                Columns.nickname + " text, " +
                Columns.description + " text, " +
                Columns.username + " text, " +
                Columns.pic + " text, " +
                Columns.role + " text, " +
                Columns.systime + " text, " +
                Columns.cdn_url + " text, " +
                Columns.business_name + " text, " +
                Columns.address + " text, " +
                Columns.token + " text, " +
                Columns.app_web_token + " text, " +
                Columns.login_token + " text, " +
                Columns.islogin + " text " +
                ");");
    }

    public SQLiteOpenHelper mOpenHelper;

    public UserBeanDao(Context c) {
        this.mOpenHelper = DatabaseHelper.getInstance(c);
    }

    public long insert(UserBean bean) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        // Returns the new row id, or -1 when SQLiteDatabase.insert fails.
        long rowId = db.insert(TABLE_NAME, null
                , UserBean.bean2CV(bean));
        db.close();
        return rowId;
    }

    public void delete(String column, String key) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        // Removes every row whose column equals key.
        db.delete(TABLE_NAME, column + " = ?", new String[]{key});
        db.close();
    }

    public void update(String column, UserBean bean) {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        ContentValues cv = UserBean.bean2CV(bean);
        // The match value is read back from the bean's own content values. For example,
        // update("id", bean) rewrites the row whose id equals bean's id, so the matched column
        // itself cannot be changed here.
        db.update(TABLE_NAME, cv, column + " = ?", new String[]{cv.getAsString(column)});
        db.close();
    }

    public UserBean getUserBeanByKey(String column, String key) {
        SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, allkeyjection, column + " = ?", new String[]{ key }, null, null, null);
        UserBean item = null;
        // Only the first matching row is returned; no match gives null.
        if (c != null && c.getCount() > 0 && c.moveToNext()) {
            item = UserBean.cursor2Bean(c);
        }
        if (c != null)
            c.close();
        db.close();
        return item;
    }

    public List<UserBean> getUserBeanList() {
        List<UserBean> items = new ArrayList<UserBean>();
        SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
        Cursor c = db.query(TABLE_NAME, allkeyjection, null, null, null, null, null);
        // Reads the whole table with no ORDER BY; an empty table gives an empty list, not null.
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                UserBean item =  UserBean.cursor2Bean(c);
                items.add(item);
            }
        }
        if (c != null)
            c.close();
        db.close();
        return items;
    }

    public UserBean getLoginedUser() {
        SQLiteDatabase db = this.mOpenHelper.getReadableDatabase();
        // islogin is a text column, so the flag is compared as the string "1". If several rows
        // carry it, only the first one returned is used.
        String selection = Columns.islogin + " = ?";
        String[] selectionArgs = { "1" };
        Cursor c = db.query(TABLE_NAME, allkeyjection, selection, selectionArgs, null, null, null);
        UserBean item = null;
        if (c != null && c.getCount() > 0 && c.moveToNext()) {
            item = UserBean.cursor2Bean(c);
        }
        if (c != null)
            c.close();
        // The helper's one database stays open: this runs on HTTP threads too (the channel list's
        // parse), and closing it there broke a query running on the main thread at the same time.
        return item;
    }

    public boolean isLogin() {
        // True exactly when some row has islogin "1"; each call runs a fresh query through
        // getLoginedUser.
        UserBean bean = getLoginedUser();
        return bean != null;
    }

    public void logout() {
        SQLiteDatabase db = this.mOpenHelper.getWritableDatabase();
        String whereClause = Columns.islogin + " = ?";
        String[] whereArgs = { "1" };

        // Only islogin is written, so the user's row, tokens included, stays in the table after
        // logout. Every row flagged "1" is reset to "0", which makes isLogin return false until a
        // row is flagged again.
        ContentValues cv = new ContentValues();
        cv.put(Columns.islogin, "0");
        db.update(TABLE_NAME, cv, whereClause, whereArgs);
        db.close();
    }
}
