package belsator.aiyouyun.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.google.gson.Gson;

import belsator.aiyouyun.common.app.DatabaseHelper;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.ZxJiuzhenListBean;
import belsator.aiyouyun.data.bean.UserBean;

/**
 * Stores carts in CartBeanTB, one row per user (uid, userid) and customer visit (c_id), the cart
 * itself as JSON. c_id "-1" is the temporary cart.
 */
public class CartBeanDao {
    /**
     * Column names; _ID comes from BaseColumns.
     */
    public static class Columns implements BaseColumns {
        public static final String uid = "uid";
        public static final String userid = "userid";
        public static final String c_id = "c_id";
        public static final String json = "json";
    }

    public static final String TABLE_NAME = "CartBeanTB";
    public static final String TMP_CID = "-1";
    /**
     * Every query, update and delete matches all three keys. The table has no unique constraint on
     * them, so one row per key rests on update() updating before it inserts.
     */
    private static final String WHERE = Columns.uid + " = ? and " + Columns.userid + " = ? and " + Columns.c_id + " = ?";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists " + TABLE_NAME + "(" +
                Columns._ID + " integer primary key autoincrement, " +
                Columns.uid + " text, " +
                Columns.userid + " text, " +
                Columns.c_id + " text, " +
                Columns.json + " text " +
                ");");
    }

    public SQLiteOpenHelper mOpenHelper;

    public CartBeanDao(Context c) {
        this.mOpenHelper = DatabaseHelper.getInstance(c);
    }

    /** The cart of the user for cid, or null when there is none. */
    public CartBean getCartBeanListByUser(String uid, String userId, String cid) {
        SQLiteDatabase db = mOpenHelper.getReadableDatabase();
        // When several rows match, only the first one read is used.
        Cursor c = db.query(TABLE_NAME, new String[]{Columns.json}, WHERE, new String[]{uid, userId, cid}, null, null, null);
        CartBean bean = null;
        if (c.moveToNext()) {
            bean = new Gson().fromJson(c.getString(0), CartBean.class);
        }
        c.close();
        db.close();
        return bean;
    }

    /** Stores the cart under its uid, userid and c_id, replacing the stored one. */
    public void update(CartBean bean) {
        ContentValues cv = new ContentValues();
        cv.put(Columns.uid, bean.uid);
        cv.put(Columns.userid, bean.userid);
        cv.put(Columns.c_id, bean.c_id);
        // The whole cart is stored as JSON, its keys included; the key columns repeat them so
        // WHERE can match.
        cv.put(Columns.json, new Gson().toJson(bean));
        String[] args = {bean.uid, bean.userid, bean.c_id};
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Inserts only when no row matched, so an existing row for the key is overwritten.
        if (db.update(TABLE_NAME, cv, WHERE, args) == 0) {
            db.insert(TABLE_NAME, null, cv);
        }
        db.close();
    }

    /**
     * Same as update(bean).
     */
    public void saveEditCart(CartBean bean) {
        update(bean);
    }

    public void clearById(UserBean user, String cid) {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Matches on the user's uid and id, the same pair newCart stores as uid and userid.
        db.delete(TABLE_NAME, WHERE, new String[]{user.getUid(), user.getId(), cid});
        db.close();
    }

    public void clearTmpCartBean(UserBean user) {
        clearById(user, TMP_CID);
    }

    /** Makes the user's temporary cart when there is none. */
    public void initTmpCart(UserBean user) {
        // An existing temporary cart is left as it is, items included.
        if (getCartBeanListByUser(user.getUid(), user.getId(), TMP_CID) == null) {
            update(newCart(user, TMP_CID));
        }
    }

    /** The number of items in the user's cart for cid; 0 without a cart. */
    public int getCountByUser(UserBean user, String cid) {
        CartBean bean = getCartBeanListByUser(user.getUid(), user.getId(), cid);
        return bean == null ? 0 : bean.getAllprojects().size();
    }

    /** Adds the item to the user's cart for cid (made when missing) and returns the stored cart. */
    public CartBean addProject2Cart(UserBean user, String cid, CartItemBeanV2 item) {
        // Read, change, write back: the whole JSON is rewritten for each added item.
        CartBean bean = getCartBeanListByUser(user.getUid(), user.getId(), cid);
        if (bean == null) bean = newCart(user, cid);
        bean.getAllprojects().add(item);
        update(bean);
        return bean;
    }

    /** A new cart for the visit, holding its customer; a stored cart of that visit is replaced. */
    public void refreshCartByJiuzhenjilu(UserBean user, ZxJiuzhenListBean visit) {
        // Starts from an empty cart, so items stored for this visit are dropped.
        CartBean bean = newCart(user, visit.c_id);
        copyVisit(visit, bean);
        update(bean);
    }

    /**
     * Puts the visit's customer into cart, which then becomes the cart of that visit (c_id), and
     * stores it.
     */
    public CartBean insertOrUpdateWithCartBean(UserBean user, ZxJiuzhenListBean visit, CartBean cart) {
        cart.uid = user.getUid();
        cart.userid = user.getId();
        // copyVisit sets c_id from the visit, so the cart is stored under the visit's key even
        // when it was the temporary cart; the temporary row is not removed here.
        copyVisit(visit, cart);
        update(cart);
        return cart;
    }

    /**
     * Only the keys are set; every other field keeps its "" default.
     */
    private static CartBean newCart(UserBean user, String cid) {
        CartBean bean = new CartBean();
        bean.uid = user.getUid();
        bean.userid = user.getId();
        bean.c_id = cid;
        return bean;
    }

    private static void copyVisit(ZxJiuzhenListBean visit, CartBean bean) {
        bean.c_id = visit.c_id;
        bean.t_id = visit.t_id;
        bean.realname = visit.realname;
        bean.mobile = visit.mobile;
        bean.visit_status = visit.visit_status;
        // The visit's zx_id and zx_id_str become the cart's xs_id and xs_name.
        bean.xs_id = visit.zx_id;
        bean.xs_name = visit.zx_id_str;
    }
}
