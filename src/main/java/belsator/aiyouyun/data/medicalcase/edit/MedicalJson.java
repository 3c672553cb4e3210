/*
 * Deep-copies, reads and writes org.json trees by dot-separated key paths, and renders values as
 * strings that ignore key order. get and put share the path syntax: each segment is an object key,
 * and arrays can't be stepped into. Any JSONException is rethrown as IllegalArgumentException.
 */
package belsator.aiyouyun.data.medicalcase.edit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MedicalJson {
    static JSONObject copy(JSONObject source) {
        // Printing and reparsing gives new instances at every nesting level.
        try { return new JSONObject(source.toString()); } catch (JSONException exception) { throw new IllegalArgumentException(exception); }
    }

    static Object copyValue(Object value) {
        try {
            if (value instanceof JSONObject) return copy((JSONObject) value);
            if (value instanceof JSONArray) return new JSONArray(value.toString());
            // Java null becomes JSONObject.NULL, because org.json's put with null removes the key
            // instead of storing a null.
            return value == null ? JSONObject.NULL : value;
        } catch (JSONException exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    static Object get(JSONObject root, String path) {
        Object current = root;
        for (String part : path.split("\\.")) {
            // A missing key, an array, JSONObject.NULL or a scalar partway along the path gives
            // null; for example, "a.b" on {"a":[1]} returns null.
            if (!(current instanceof JSONObject)) return null;
            current = ((JSONObject) current).opt(part);
        }
        return current;
    }

    static void put(JSONObject root, String path, Object value) {
        try {
            JSONObject current = root;
            String[] parts = path.split("\\.");
            for (int index = 0; index < parts.length - 1; index++) {
                Object next = current.opt(parts[index]);
                // Missing intermediate objects are created here, and they stay in root even if a
                // later segment throws.
                if (next == null) {
                    next = new JSONObject();
                    current.put(parts[index], next);
                }
                // An array or JSONObject.NULL partway along the path fails here instead of being
                // overwritten.
                if (!(next instanceof JSONObject)) {
                    throw new IllegalArgumentException("不能修改数组下标或非对象路径: " + path);
                }
                current = (JSONObject) next;
            }
            // Objects and arrays are stored as copies, so later changes to the caller's value
            // don't reach the tree.
            current.put(parts[parts.length - 1], copyValue(value));
        } catch (JSONException exception) {
            throw new IllegalArgumentException(exception);
        }
    }

    static String canonical(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) keys.add(it.next());
            // Sorting the keys turns {"b":1,"a":"x"} into {"a":"x","b":1,} whatever the insertion
            // order; the trailing comma is part of the format.
            Collections.sort(keys);
            StringBuilder builder = new StringBuilder("{");
            for (String key : keys) {
                builder.append(JSONObject.quote(key)).append(':').append(canonical(object.opt(key))).append(',');
            }
            return builder.append('}').toString();
        }
        if (value instanceof JSONArray) {
            StringBuilder builder = new StringBuilder("[");
            JSONArray array = (JSONArray) value;
            for (int index = 0; index < array.length(); index++) {
                builder.append(canonical(array.opt(index))).append(',');
            }
            return builder.append(']').toString();
        }
        // Quoting keeps "1" apart from 1, and <absent> keeps a missing value apart from
        // JSONObject.NULL, which prints as null.
        return value == null ? "<absent>" : value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
    }

    static boolean contains(JSONArray array, String expected) {
        if (array == null) return false;
        for (int index = 0; index < array.length(); index++) {
            // Elements are compared as text, so a numeric element 5 matches "5".
            if (expected.equals(String.valueOf(array.opt(index)))) return true;
        }
        return false;
    }
}
