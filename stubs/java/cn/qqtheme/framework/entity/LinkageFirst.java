// Stand-in for AndroidPicker's LinkageFirst: a first-level item holding its second-level items.
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageFirst<Snd> extends LinkageItem {
    List<Snd> getSeconds();
}
