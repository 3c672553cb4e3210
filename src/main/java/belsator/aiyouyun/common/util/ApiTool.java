package belsator.aiyouyun.common.util;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.app.MainApplication;
import belsator.aiyouyun.common.base.BaseBean;
import belsator.aiyouyun.data.abe.CartBeanParam;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request helpers: the signature, bean fields as params, and the requests with a JSON body.
 */
public final class ApiTool {

    private ApiTool() {
    }

    /**
     * MD5 (lower-case hex) of the params sorted by key and joined as "key=value&key=value"; a null
     * value counts as "".
     */
    public static String getSign(HttpParams params) {
        // String order is case-sensitive ("Z" sorts before "a"). Any other key order gives a
        // different digest.
        List<String> keys = new ArrayList<>(params.urlParamsMap.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.urlParamsMap.get(key);
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(value == null ? "" : value);
        }
        try {
            // UTF-8 bytes make non-ASCII values hash the same on every device. Every Java platform
            // must provide MD5 and UTF-8.
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            // & 0xff maps the signed byte to 0..255 and %02x pads it to two digits, e.g. -1 gives
            // "ff" and 10 gives "0a".
            for (byte b : digest) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The bean's fields (its own and its superclasses' up to BaseBean) that hold a text, number or
     * boolean become params; null fields and lists or nested beans are left out.
     */
    public static HttpParams bean2Map(Object bean) {
        HttpParams params = new HttpParams();
        // Walks from the bean's own class upward and stops before BaseBean, so BaseBean's fields
        // never become params.
        for (Class<?> c = bean.getClass(); c != null && c != BaseBean.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Skips static constants and synthetic fields such as an inner class's
                // outer-instance reference.
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                try {
                    f.setAccessible(true);
                    Object value = f.get(bean);
                    if ((value instanceof String || value instanceof Number || value instanceof Boolean)
                            && !params.urlParamsMap.containsKey(f.getName())) {
                        // Values are written as Java prints them, e.g. 1.0 for a double 1 and
                        // true/false for booleans.
                        params.put(f.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return params;
    }

    /** JSON form of AiyouyunApi.addUid: the user's uid, uuid, userid and tokens. */
    public static boolean addUid(JSONObject jo, AiyouyunCallback callback) {
        // Reads the logged-in user from the database on every call.
        UserBean bean = new UserBeanDao(MainApplication.context).getLoginedUser();
        if (bean == null) {
            // A false return means the callback has already been given the error.
            callback.onError(false, null, null, new Exception("not login"));
            return false;
        }
        try {
            jo.put("uid", bean.getUid());
            jo.put("uuid", bean.getUuid());
            jo.put("userid", bean.getId());
            // The login token goes out under both "login_token" and "token".
            jo.put("login_token", bean.getLogin_token());
            jo.put("token", bean.getLogin_token());
        } catch (JSONException e) {
            callback.onError(false, null, null, e);
            return false;
        }
        return true;
    }

    /** Like addUid, with the user's web token (app_web_token) as the token. */
    public static boolean addWebUid(JSONObject jo, AiyouyunCallback callback) {
        UserBean bean = new UserBeanDao(MainApplication.context).getLoginedUser();
        if (bean == null) {
            callback.onError(false, null, null, new Exception("not login"));
            return false;
        }
        try {
            jo.put("uid", bean.getUid());
            jo.put("uuid", bean.getUuid());
            jo.put("userid", bean.getId());
            jo.put("app_web_token", bean.getApp_web_token());
            jo.put("token", bean.getApp_web_token());
        } catch (JSONException e) {
            callback.onError(false, null, null, e);
            return false;
        }
        return true;
    }

    /** Every field of param (as Gson writes it) is put into jo, replacing a key of the same name. */
    public static void buildJsonParams(CartBeanParam param, JSONObject jo) {
        try {
            // Gson leaves out null fields by default, so a null field in param leaves jo's
            // existing key unchanged.
            JSONObject fields = new JSONObject(new Gson().toJson(param));
            Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                jo.put(key, fields.get(key));
            }
        } catch (JSONException e) {
            // Keys put before the error stay in jo, so jo may be only partly filled.
            e.printStackTrace();
        }
    }

    /** Posts jo as the JSON body; tag and cache key as in AiyouyunApi.baseReq. */
    public static void baseReqWithJson(String url, JSONObject jo, AiyouyunCallback callback, CacheMode cm) {
        String body = jo.toString();
        // The callback's hashCode is the tag, for cancelling. url + body is the cache key, so
        // different bodies to one url are cached apart.
        OkHttpUtils.post(url)
                .tag(callback.hashCode())
                .cacheKey(url + body)
                .cacheMode(cm)
                .upJson(body)
                .execute(callback);
    }

    /**
     * Sends exactly as baseReqWithJson does; any web token must already be in jo.
     */
    public static void baseReqWithWebJson(String url, JSONObject jo, AiyouyunCallback callback, CacheMode cm) {
        baseReqWithJson(url, jo, callback, cm);
    }
}
