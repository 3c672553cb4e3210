// Stand-in for IndexBar's BaseIndexPinyinBean: a row indexed by the spelling of its target text.
package com.mcxtzhang.indexlib.IndexBar.bean;

import java.util.Locale;

public abstract class BaseIndexPinyinBean {
    public abstract String getTarget();

    public boolean isNeedToPinyin() {
        return true;
    }

    public boolean isShowSuspension() {
        return true;
    }

    /**
     * No pinyin table is at hand, so the target is used as it is, upper-cased.
     */
    public String getBaseIndexPinyin() {
        return isNeedToPinyin() ? getTarget().toUpperCase(Locale.US) : getTarget();
    }

    /**
     * The first letter A to Z of the spelling, or "#".
     */
    public String getBaseIndexTag() {
        String pinyin = getBaseIndexPinyin();
        char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}
