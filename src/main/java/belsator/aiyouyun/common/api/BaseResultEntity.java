package belsator.aiyouyun.common.api;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A parsed server reply: code and message, the row count, the rows, and the raw body.
 */
public class BaseResultEntity implements Serializable {
    /**
     * Starts empty, so a fresh entity with an unreadable body fails isSucc and counts as type 2.
     */
    public String code = "";
    public String message = "";
    public int total;
    public ArrayList list = new ArrayList();
    public String returnResult;
    public long cacheTime;
    public String testKey;

    /**
     * Reads respCode and respMsg and keeps the raw body in returnResult. An unreadable body leaves
     * code empty.
     */
    public BaseResultEntity parse(String s) {
        // Stored before parsing, so the raw body is kept even when it is not JSON.
        returnResult = s;
        try {
            JSONObject root = new JSONObject(s);
            code = root.optString("respCode");
            message = root.optString("respMsg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /** Success is code "0", or "0000" (the user-info, upgrade and Helipay replies). */
    public boolean isSucc() {
        return "0".equals(code) || "0000".equals(code);
    }

    public String getMsg() {
        return message;
    }
}
