/*
 * Builds a fixed-width white dialog entirely in code, with an optional bold title, a message and a
 * row of two equal-width buttons, negative on the left. The setters return the dialog, so calls
 * can be chained before show(). The click handlers read the listener field at tap time, so it can
 * be set or replaced after construction. Touching outside the dialog does not close it.
 */
package belsator.aiyouyun.common.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.util.PhoneUtils;

/**
 * Prompt with a title, a message and two bottom buttons. The buttons only report to the
 * listener; the dialog stays open until the caller dismisses it.
 */
public class CommonDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btNegtive;
    private TextView btPositive;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
        // This must run before setContentView below, because requesting a window feature after
        // content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        int pad = PhoneUtils.dip2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        tvTitle = newText(context, 18, R.color.belsator_gray_txt_333, pad);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // The title stays hidden until setTitle gets non-empty text, so a message-only dialog has
        // no blank gap at the top.
        tvTitle.setVisibility(View.GONE);
        tvMessage = newText(context, 15, R.color.belsator_gray_txt_333, pad);
        LinearLayout bottom = new LinearLayout(context);
        btNegtive = newText(context, 16, R.color.belsator_gray_txt_999, pad);
        btPositive = newText(context, 16, R.color.belsator_blue, pad);
        // A width of 0 with weight 1 on both buttons splits the bottom row evenly, whatever the
        // length of each label.
        bottom.addView(btNegtive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(btPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tvTitle);
        root.addView(tvMessage);
        root.addView(bottom);
        // The width is 280 dp in pixels: at density 2.0, dip2px gives (int)(280*2+0.5) = 560 px.
        // The height follows the content.
        setContentView(root, new ViewGroup.LayoutParams(PhoneUtils.dip2px(context, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
        btPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on either button does nothing.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        btNegtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
    }

    /**
     * Shared factory for the four text views: centred text, size in sp, colour resolved from a
     * resource id, and the same padding on every side.
     */
    private static TextView newText(Context context, int sp, int colorRes, int pad) {
        TextView tv = new TextView(context);
        tv.setTextSize(sp);
        tv.setTextColor(context.getResources().getColor(colorRes));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    public CommonDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    /**
     * An empty title hides the title line.
     */
    public CommonDialog setTitle(String title) {
        tvTitle.setText(title);
        // TextUtils.isEmpty also treats null as empty, so setTitle(null) hides the title line too.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        btNegtive.setText(negtive);
        return this;
    }

    public CommonDialog setPositive(String positive) {
        btPositive.setText(positive);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
