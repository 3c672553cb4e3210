// Stand-in for AndroidPicker's LinkageSecond: a second-level item holding its third-level items.
package cn.qqtheme.framework.entity;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem {
    List<Trd> getThirds();
}
