package belsator.aiyouyun.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.util.UIUtils;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text, and an
 * editable switch.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;
    private boolean mEditAble = true;
    private String mNoEditToast;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A drawableRight from the layout is the icon; otherwise the app's close icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(R.drawable.icon_close);
        }
        // setCompoundDrawables draws with the bounds as set, so they must be set here or the icon
        // has no size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEditAble) {
            // A locked field takes no input; a tap only explains why.
            if (event.getAction() == MotionEvent.ACTION_UP && !TextUtils.isEmpty(mNoEditToast)) {
                UIUtils.toast(getContext(), mNoEditToast);
            }
            // Returning true takes every touch, so a locked field never gets focus, a cursor or
            // the keyboard.
            return true;
        }
        // A tap counts only when x falls on the icon, between the right padding and the total
        // right padding.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing fires onTextChanged, which hides the icon again.
            setText("");
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon shows only while the field has focus and text.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        // onTextChanged runs from the super constructor, before the icon is set up.
        if (mClearDrawable == null) {
            return;
        }
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right one changes.
        setCompoundDrawables(d[0], d[1], visible && mEditAble ? mClearDrawable : null, d[3]);
    }

    /**
     * A field that is not editable takes no focus or input and hides the clear icon.
     */
    public void setEditAble(boolean editAble) {
        mEditAble = editAble;
        setFocusable(editAble);
        setFocusableInTouchMode(editAble);
        setCursorVisible(editAble);
        if (!editAble) {
            // Focus is dropped so the keyboard and cursor leave a field that has just been locked.
            clearFocus();
            setClearIconVisible(false);
        }
    }

    /**
     * As setEditAble(boolean); a tap on the locked field shows noEditToast when it is not empty.
     */
    public void setEditAble(boolean editAble, String noEditToast) {
        // The toast text is kept even when editAble is true, and shows after a later
        // setEditAble(false).
        mNoEditToast = noEditToast;
        setEditAble(editAble);
    }
}
