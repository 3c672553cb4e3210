/*
 * Turns a visit status, given as a display name and/or an id, into a TypeBean. A bean from the
 * supplied list is preferred; otherwise one is built with the fallback color. The class is a
 * static helper with a private constructor, so it is never instantiated.
 */
package belsator.aiyouyun.data.abe;

import belsator.aiyouyun.data.bean.TypeBean;

import java.util.List;

public final class VisitStatusDisplay {

    private VisitStatusDisplay() {
    }

    public static TypeBean resolve(String id, String displayName, List<TypeBean> list, int fallbackColor) {
        // Null, blank and the literal text "null" in any letter case (e.g. " NULL ") all become
        // "", which sends the lookup to the id branch below.
        String safeName = displayName == null || "null".equalsIgnoreCase(displayName.trim()) ? "" : displayName.trim();
        // A non-empty name always wins and is matched exactly against bean names. With no match, a
        // new bean keeps the given id untrimmed, and the id is never used for lookup on this path.
        if (!safeName.isEmpty()) {
            if (list != null) {
                for (TypeBean bean : list) {
                    if (bean != null && safeName.equals(bean.name)) {
                        return bean;
                    }
                }
            }
            return new TypeBean(id, safeName, fallbackColor);
        }

        // With no usable name, the trimmed id is compared with each bean id. A null, blank or
        // unmatched id, or a null list, yields an empty-id bean with the fixed placeholder label.
        if (id != null && !id.trim().isEmpty() && list != null) {
            for (TypeBean bean : list) {
                if (bean != null && id.trim().equals(bean.id)) {
                    return bean;
                }
            }
        }
        return new TypeBean("", "未设置", fallbackColor);
    }
}
