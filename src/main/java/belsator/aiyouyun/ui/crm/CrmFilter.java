/*
 * Holds a customer list, narrows it by a search keyword, and sorts index-bar entries
 * alphabetically by pinyin. setSourceData replaces the list that filterData scans. filterData
 * records the keyword in m_filter_keyword and returns a new list of matching customers without
 * changing mSourceData. sortSourceDatas sorts any list of pinyin-indexed beans in place, apart
 * from the stored list.
 */
package belsator.aiyouyun.ui.crm;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.potato.library.util.L;

import belsator.aiyouyun.data.bean.CustomerBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class CrmFilter {

    /**
     * 搜索关键字
     */
    public String m_filter_keyword = "";

    public void setSourceData(ArrayList<CustomerBean> sourceData) {
        // A null argument is ignored, so the previous list stays. The given list is kept by
        // reference, so the caller's later changes to it show up in the next filterData call.
        if (sourceData != null)
            mSourceData = sourceData;
    }

    /**
     * 原数据
     */
    public ArrayList<CustomerBean>             mSourceData         = new ArrayList<>();

    /**
     * 筛选数据
     */
    public ArrayList<CustomerBean> filterData(String filterStr) {
        // Stored before filtering, so callers can read back the keyword the current result was
        // built from, even an empty or null one.
        m_filter_keyword = filterStr;

        ArrayList<CustomerBean> filterDateList = new ArrayList<>();
        // With an empty or null keyword the result is a new list holding every source customer in
        // source order, so changing the result does not change mSourceData.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList.addAll(mSourceData);
        } else {
            filterDateList.clear();
            // Each customer is added at most once, because the else-if chain stops at the first
            // branch that matches. The branches check the name, then mobile, then the customer
            // number, then the vice-mobile branch.
            for (CustomerBean itemBean : mSourceData) {
                // Matching is a case-insensitive substring test: both sides are upper-cased, so
                // keyword "zh" matches target "Zhang" because "ZHANG" contains "ZH". The result
                // keeps source order.
                String name       = itemBean.getTarget();
                String mobile     = itemBean.mobile;
                String vice_mobile = itemBean.vice_mobile;
                String cusno      = itemBean.cusno;
                // 根据目标对象（名字、手机号...）搜索
                if (name.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || name.toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(itemBean);
                }
                // 名字没有匹配到，匹配手机号
                else if (mobile.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || mobile.toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(itemBean);
                }
                // 手机号没有匹配到，匹配编号
                else if (cusno.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || cusno.toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(itemBean);
                }
                // 编号没有匹配到，匹配副手机号
                else if (vice_mobile.toUpperCase().indexOf(filterStr.toString().toUpperCase()) != -1 || mobile.toUpperCase().startsWith(filterStr.toString().toUpperCase())) {
                    filterDateList.add(itemBean);
                }
            }
        }
        // When nothing matches, the result is an empty list, not null.
        return filterDateList;
    }

    /**
     * 排序，"#" 排在最后
     */
    public void sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        // A null or empty input is left as is.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // Sorts the caller's list in place. Collections.sort is stable, so entries that compare
        // equal keep their original relative order.
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                // Logs lhs when its pinyin is empty, to help trace entries without a pinyin key.
                // The comparison below still runs.
                if (TextUtils.isEmpty(lhs.getBaseIndexPinyin()) || TextUtils.isEmpty(lhs.getBaseIndexPinyin())) {
                    L.i(lhs.toString());
                }
                // Entries tagged "#" sort after every other tag: with tags A, #, B the result is
                // A, B, #.
                if (lhs.getBaseIndexTag().equals("#") && !rhs.getBaseIndexTag().equals("#")) {
                    return 1;
                } else if (rhs.getBaseIndexTag().equals("#") && !lhs.getBaseIndexTag().equals("#")) {
                    return -1;
                }
                // When both or neither are tagged "#", entries are ordered by pinyin with the
                // case-sensitive String.compareTo, so two "#" entries are also ordered by pinyin
                // among themselves.
                return lhs.getBaseIndexPinyin().compareTo(rhs.getBaseIndexPinyin());
            }
        });
    }

}
