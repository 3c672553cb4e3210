/*
 * Measures the RecyclerView with an AT_MOST height that is as large as possible, so it takes its
 * full content height instead of scrolling itself.
 */
package belsator.aiyouyun.common.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ExpandRecycleView extends RecyclerView {

    public ExpandRecycleView(Context context) {
        super(context);
    }

    public ExpandRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The shift by 2 keeps the size within the bits MeasureSpec leaves free beside its two
        // mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
