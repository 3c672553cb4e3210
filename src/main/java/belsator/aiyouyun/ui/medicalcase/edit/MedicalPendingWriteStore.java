/*
 * Stores one pending request id in app-private preferences under a key built from the logged-in
 * user and nine request fields, so repeats for the same user and record share one slot. The
 * constructor throws when no user is logged in; get returns an empty string when nothing is
 * stored.
 */
package belsator.aiyouyun.ui.medicalcase.edit;

import android.content.Context;
import android.content.SharedPreferences;

import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.db.UserBeanDao;

import org.json.JSONObject;

/** Keeps a pending request id per logged-in user and record in app-private preferences. */
public final class MedicalPendingWriteStore {
    private final SharedPreferences prefs; private final String key;
    public MedicalPendingWriteStore(Context context, JSONObject request) {
        UserBean u = new UserBeanDao(context).getLoginedUser();
        if (u == null) throw new IllegalStateException("请重新登录");
        StringBuilder b = new StringBuilder("v2:").append(u.getUuid()).append(':')
                .append(u.getUid()).append(':').append(u.getId());
        // Missing request fields add empty segments, keeping each field in a fixed position.
        for (String k : new String[]{"c_id","case_index_id","episode_id","record_type","record_id","section_code","source_id","type","note_type"}) b.append(':').append(request.optString(k, ""));
        key = b.toString(); prefs = context.getSharedPreferences("medical_pending_writes", Context.MODE_PRIVATE);
    }
    public String get() { return prefs.getString(key, ""); }
    public void retain(String requestId) {
        // commit writes synchronously, and a failed write throws so callers never proceed without
        // a recorded id.
        if (!prefs.edit().putString(key, requestId).commit()) {
            throw new IllegalStateException("无法记录请求状态，请稍后重试");
        }
    }
    public void clear() { prefs.edit().remove(key).commit(); }
}
