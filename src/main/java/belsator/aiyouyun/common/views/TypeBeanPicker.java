package belsator.aiyouyun.common.views;

import android.app.Activity;

import cn.qqtheme.framework.picker.SinglePicker;

import belsator.aiyouyun.data.bean.TypeBean;

import java.util.List;

/**
 * 封装的自定义单项选择器
 */
public class TypeBeanPicker extends SinglePicker<TypeBean> {

    /**
     * 实例化选项数据
     *
     * @param activity activity
     * @param items    选项数组
     */
    public TypeBeanPicker(Activity activity, TypeBean[] items) {
        super(activity, items);
    }

    /**
     * 实例化选项数据
     *
     * @param activity activity
     * @param items    选项集合
     */
    public TypeBeanPicker(Activity activity, List<TypeBean> items) {
        super(activity, items);
    }

    /**
     * 选项选择结果监听
     *
     * @param onOptionPickListener 监听
     */
    public void setOnOptionPickListener(OnOptionPickListener onOptionPickListener) {
        // Passes the listener to SinglePicker under a TypeBean-specific name.
        super.setOnItemPickListener(onOptionPickListener);
    }

    /**
     * 滚轮滚动监听
     *
     * @param onWheelListener 滚轮监听
     */
    public void setOnWheelListener(OnWheelListener onWheelListener) {
        // Narrows the accepted listener to this class's TypeBean wheel listener type.
        super.setOnWheelListener(onWheelListener);
    }

    /**
     * 选项选择监听
     */
    public abstract static class OnOptionPickListener implements OnItemPickListener<TypeBean> {
        /**
         * 选中监听
         *
         * @param index 索引
         * @param item  选项
         */
        @Override
        public final void onItemPicked(int index, TypeBean item) {
            // Final so subclasses implement onOptionPicked instead, receiving the same index and
            // item.
            onOptionPicked(index, item);
        }

        public abstract void onOptionPicked(int index, TypeBean item);
    }

    /**
     * 滚轮滚动监听
     */
    public interface OnWheelListener extends SinglePicker.OnWheelListener<TypeBean> {
    }
}
