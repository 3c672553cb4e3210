/*
 * Builds the consultant option list and its default id for the filter. selfOnly yields just the
 * user's own entry. parse checks respCode, starts from that self entry, and can put a 全部 "0"
 * option first. It then appends each valid clerk not yet listed and picks the default from role
 * and flags. Any failure empties the options and sets code "-1" with a generic message.
 */
package belsator.aiyouyun.data.filter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.common.api.Err;

import java.util.ArrayList;
import java.util.List;

public final class ConsultantOptionsEntity extends AiyouyunResultEntity {
    public final List<Option> options = new ArrayList<>();
    /**
     * Stays empty until selfOnly or a successful parse sets it.
     */
    public String defaultId = "";
    private final String selfId, selfName, role;
    private final boolean includeAll, defaultToSelf;

    public ConsultantOptionsEntity(String selfId, String selfName, String role,
                                   boolean includeAll, boolean defaultToSelf) {
        this.selfId = selfId;
        this.selfName = selfName;
        this.role = role;
        this.includeAll = includeAll;
        this.defaultToSelf = defaultToSelf;
    }

    public ConsultantOptionsEntity(String selfId, String selfName, String role, boolean includeAll) {
        this(selfId, selfName, role, includeAll, false);
    }

    public ConsultantOptionsEntity selfOnly() {
        options.clear();
        // Ids such as null, "0" or "07" fail this pattern, so the entity reports failure.
        if (selfId == null || !selfId.matches("[1-9][0-9]*")) {
            code = "-1";
            message = "当前员工信息无效，请重新登录";
            return this;
        }
        options.add(new Option(selfId, selfName == null || selfName.trim().isEmpty() ? "本人" : selfName));
        defaultId = selfId;
        code = "0000";
        return this;
    }

    @Override
    public ConsultantOptionsEntity parse(String json) {
        options.clear();
        defaultId = "";
        code = "-1";
        try {
            JSONObject root = JSONObject.parseObject(json);
            code = root.getString("respCode");
            message = root.getString("respMsg");
            // A server failure keeps its own code and message, with no options.
            if (!isSucc()) return this;
            JSONObject result = root.getJSONObject("respResult");
            JSONArray list = result == null ? null : result.getJSONArray("list");
            if (list == null) throw new IllegalArgumentException("missing options");
            // Seeds the list with the user's own entry. If the self id is invalid, that failure is
            // returned as is.
            selfOnly();
            if (!isSucc()) return this;
            // Inserted at index 0, so 全部 comes before the self entry.
            if (includeAll) options.add(0, new Option("0", "全部"));
            for (int i = 0; i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                String id = item.getString("id");
                String name = item.getString("clerkname");
                if (name == null || name.trim().isEmpty()) name = item.getString("name");
                // Blank names, bad ids and repeats are skipped, so a clerk whose id matches the
                // user's id is not listed twice.
                if (id == null || !id.matches("[1-9][0-9]*") || name == null
                        || name.trim().length() == 0 || ids().contains(id)) continue;
                options.add(new Option(id, name));
            }
            // For example, includeAll true, defaultToSelf false and role "5" gives "0". Role "3"
            // or the consume module gives selfId.
            defaultId = includeAll && !defaultToSelf && !"3".equals(role) ? "0" : selfId;
            if (options.isEmpty() || !ids().contains(defaultId))
                throw new IllegalArgumentException("invalid default");
        } catch (Exception e) {
            // Any exception, including unreadable JSON or a missing list, ends here and replaces
            // the server message.
            options.clear();
            code = "-1";
            message = "咨询师筛选加载失败";
        }
        return this;
    }

    public static final class Option {
        public final String id, name;
        public Option(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    @Override
    public boolean isSucc() {
        // Either code counts as success.
        return "0000".equals(code) || "200000".equals(code);
    }

    /**
     * The exception's own text is shown only for an Err of type 3 whose message is not blank.
     */
    public static String failureMessage(Exception e) {
        return e instanceof Err && ((Err) e).type == 3
                && e.getMessage() != null && e.getMessage().trim().length() > 0
                ? e.getMessage() : "咨询师筛选加载失败，请重试";
    }

    /**
     * Builds a fresh list on each call, so parse rebuilds it once for every item it checks.
     */
    public List<String> ids() {
        List<String> value = new ArrayList<>();
        for (Option option : options) value.add(option.id);
        return value;
    }
}
