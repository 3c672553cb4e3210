// Stand-in for AndroidPicker's WheelView: the framework NumberPicker showing the names of the items handed to it.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.os.Build;
import android.widget.NumberPicker;

import cn.qqtheme.framework.entity.WheelItem;

import java.util.List;

public class WheelView extends NumberPicker {
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onSelected(newVal);
                }
            }
        });
    }

    /**
     * The column width comes from its layout weight, so there is nothing to switch.
     */
    public void setUseWeight(boolean useWeight) {
    }

    public void setItems(List<?> items) {
        setItems(items, 0);
    }

    /**
     * An empty list shows one blank row.
     */
    public void setItems(List<?> items, int index) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            names[i] = item instanceof WheelItem ? ((WheelItem) item).getName() : String.valueOf(item);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setWrapSelectorWheel(false);
        setValue(Math.max(0, Math.min(index, names.length - 1)));
    }

    public void setItemTextColor(int color) {
        // NumberPicker.setTextColor exists from API 29 only; below that this stub keeps the
        // default color, unlike AndroidPicker's WheelView.
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /**
     * NumberPicker draws its own dividers; the ratio is kept only.
     */
    public static class DividerConfig {
        private float ratio;

        public DividerConfig setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }
    }
}
