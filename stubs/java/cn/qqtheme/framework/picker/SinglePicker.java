// Stand-in for AndroidPicker's SinglePicker: one wheel of the given items; confirm hands back the picked one.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.widget.WheelView;

import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;
    private OnWheelListener<T> onWheelListener;

    public SinglePicker(Activity activity, T[] items) {
        this(activity, Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener<T> listener) {
        onWheelListener = listener;
    }

    @Override
    protected View makeCenterView() {
        WheelView wheelView = createWheelView();
        wheelView.setItems(items, selectedIndex);
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
                if (onWheelListener != null) {
                    onWheelListener.onWheeled(index, items.get(index));
                }
            }
        });
        return wheelView;
    }

    @Override
    public void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    public interface OnWheelListener<T> {
        void onWheeled(int index, T item);
    }
}
