/*
 * Shows one tip at a time in a single-line TextView and, when there are two or more, moves to the
 * next every LOOP_DELAY ms through a Runnable that reposts itself on the view's queue. setTipList
 * resets the counter, cancels any pending run, shows the first tip and starts the loop; showTip
 * reads curTipIndex and slides the text up into place. Detaching cancels the loop, and in this
 * code only setTipList starts it again.
 */
package belsator.aiyouyun.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notice that scrolls up to the next tip every 3 seconds, round and round.
 */
public class LooperTextView extends FrameLayout {

    /**
     * Milliseconds between tips (3000 = 3 s); the first change comes this long after setTipList.
     */
    private static final int LOOP_DELAY = 3000;

    /**
     * Counts the tips shown since setTipList; the tip on screen is curTipIndex modulo the size.
     */
    public int curTipIndex = 0;
    private List tipList = new ArrayList();
    private TextView tvTip;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // Incremented before showTip so each tick shows the next tip; the modulo in showTip
            // wraps it, e.g. with 3 tips the counts 3 and 4 show tips 0 and 1.
            curTipIndex++;
            showTip();
            // Reposting itself keeps exactly one run pending, since setTipList removes the old one
            // before posting.
            postDelayed(this, LOOP_DELAY);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvTip = new TextView(context);
        tvTip.setSingleLine();
        tvTip.setEllipsize(TextUtils.TruncateAt.END);
        tvTip.setGravity(Gravity.CENTER_VERTICAL);
        tvTip.setTextColor(getResources().getColor(R.color.belsator_gray_txt_333));
        addView(tvTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the tips (each by its toString) from the first; with more than one they loop.
     */
    public void setTipList(List tipList) {
        // The given list is kept, not copied, so later changes to it appear on the next tick; null
        // becomes an empty list so showTip needs no null check.
        this.tipList = tipList == null ? new ArrayList() : tipList;
        curTipIndex = 0;
        // Cancels a loop left from an earlier list so two loops never tick at once.
        removeCallbacks(loop);
        showTip();
        // Zero or one tip stays still; the loop starts only for two or more.
        if (this.tipList.size() > 1) {
            postDelayed(loop, LOOP_DELAY);
        }
    }

    private void showTip() {
        if (tipList.isEmpty()) {
            tvTip.setText("");
            return;
        }
        tvTip.setText(String.valueOf(tipList.get(curTipIndex % tipList.size())));
        // Starts one full own height below (Y fraction 1) and ends in place, so the new tip rises
        // into view over 300 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(300);
        tvTip.startAnimation(in);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the reposting so the loop does not run on while the view is off the window.
        removeCallbacks(loop);
    }
}
