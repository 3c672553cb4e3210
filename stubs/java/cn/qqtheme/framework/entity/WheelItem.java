// Stand-in for AndroidPicker's WheelItem: an item that a wheel shows by its name.
package cn.qqtheme.framework.entity;

public interface WheelItem {
    String getName();
}
