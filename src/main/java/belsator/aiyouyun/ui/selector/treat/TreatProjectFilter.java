/*
 * Keeps the last loaded treatment project list and returns a new list of the projects whose name
 * contains a keyword, ignoring case. A null or empty keyword returns a copy of every item.
 */
package belsator.aiyouyun.ui.selector.treat;

import android.text.TextUtils;

import belsator.aiyouyun.data.abe.TreatProjectListBean;

import java.util.ArrayList;

public final class TreatProjectFilter {
    public String filter_keyword;
    public ArrayList<TreatProjectListBean> sourceData = new ArrayList<>();

    public TreatProjectFilter() {

    }

    public ArrayList<TreatProjectListBean> filterData(String filter_keyword) {
        this.filter_keyword = filter_keyword;

        ArrayList<TreatProjectListBean> filter_list = new ArrayList<>();
        if (TextUtils.isEmpty(filter_keyword)) {
            filter_list.addAll(sourceData);
        } else {
            filter_list.clear();
            for (TreatProjectListBean bean : sourceData) {
                String name = bean.name;
                // Both sides are upper-cased, so the keyword "ab" matches the name "xAbc" because
                // "XABC" contains "AB" at index 1.
                if (name.toUpperCase().indexOf(filter_keyword.toUpperCase()) != -1 || name.toUpperCase().startsWith(filter_keyword.toUpperCase())) {
                    filter_list.add(bean);
                }
            }
        }

        return filter_list;
    }
}
