// Stand-in for AndroidPicker's LinkageItem: a named item of a linked picker.
package cn.qqtheme.framework.entity;

public interface LinkageItem extends WheelItem {
    Object getId();
}
