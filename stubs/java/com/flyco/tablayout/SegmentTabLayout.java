// Stand-in for FlycoTabLayout's SegmentTabLayout: a row of titled segments, switched by tap or by index.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private static final int BLUE = Color.parseColor("#3F8FF5");
    private int currentTab;
    private float tabWidth;
    private OnTabSelectListener listener;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Width of each segment in dp; 0 lets the segments share the row.
     */
    public void setTabWidth(float tabWidth) {
        this.tabWidth = tabWidth;
    }

    public void setTabData(String[] titles) {
        // Null or empty titles are not refused here, unlike the library, which throws
        // IllegalStateException for them; an empty array just leaves no segments.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 12, 0, 12);
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabWidth, getResources().getDisplayMetrics());
            addView(tab, tabWidth > 0 ? new LayoutParams(width, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean reselect = position == currentTab;
                    setCurrentTab(position);
                    if (listener != null) {
                        if (reselect) {
                            listener.onTabReselect(position);
                        } else {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, titles.length - 1)));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the tab as selected without telling the listener.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? Color.WHITE : BLUE);
            tab.setBackgroundColor(i == currentTab ? BLUE : Color.WHITE);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
