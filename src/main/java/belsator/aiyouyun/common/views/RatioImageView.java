/*
 * An ImageView whose height follows its measured width at a fixed ratio once both target values
 * are nonzero. Only the two-argument constructor reads them from attributes; the other
 * constructors leave them at zero, which keeps normal measuring until setTargetWH supplies both
 * values.
 */
package belsator.aiyouyun.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import belsator.aiyouyun.R;

public class RatioImageView extends ImageView {

    private int targetW;
    private int targetH;

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ratioimageview);
        targetW = a.getInteger(0, 0);
        targetH = a.getInteger(1, 0);
        a.recycle();

    }

    public RatioImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(targetH!=0&&targetW!=0){
            int selfW=getMeasuredWidth();
            int selfH=getMeasuredHeight();
            // Example: width 300 with target 4 by 3 gives 300*3/4 = 225; a fractional result is
            // truncated by the int cast.
            setMeasuredDimension(selfW, (int)((float)selfW*targetH/targetW));
        }
    }

    /**
     * No new layout is requested here, so the ratio takes effect on the next measure pass.
     */
    public void setTargetWH(int w, int h){
        this.targetW=w;
        this.targetH=h;

    }

}
