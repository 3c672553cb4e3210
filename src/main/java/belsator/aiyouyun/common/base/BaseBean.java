package belsator.aiyouyun.common.base;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the beans: Serializable, so beans travel in Intents and Bundles, with JSON helpers for
 * the fields that the server takes as JSON text.
 */
public class BaseBean implements Serializable {
    /**
     * Row kind for lists that mix kinds; 1 marks a group header row.
     */
    public int uiType;

    /**
     * A new Gson for each call. A null list gives the text "null".
     */
    public String list2Json(List<?> list) {
        return new Gson().toJson(list);
    }

    public String bean2Json(Object bean) {
        return new Gson().toJson(bean);
    }
}
