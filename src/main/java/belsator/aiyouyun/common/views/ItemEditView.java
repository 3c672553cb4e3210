/*
 * Builds a form row with a title, a required-field marker, an editable text field and an optional
 * arrow with a click overlay. init reads the XML attributes into fields, inflates a vertical or
 * horizontal layout and binds the child views; refresh then pushes every field into those views.
 * Each setter stores its field and calls refresh again, which reapplies all fields and not only
 * the changed one.
 */
package belsator.aiyouyun.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;

public class ItemEditView extends LinearLayout {

    public TextView tv_title;
    public TextView tv_need;
    public ClearEditText et_value;
    public ImageView iv_arrow;
    public View v_fg;

    private String mTitle;
    private String mValue;
    private String mHint;
    private String mNoEditToast;
    private boolean m_is_need;
    private boolean m_is_editable;
    private boolean m_is_selector;
    private boolean m_isVertical;
    private boolean m_is_right;
    private int mInputType;

    public ItemEditView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init(null, context, 0);
    }

    public ItemEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        init(attrs, context, 0);
    }

    public ItemEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        init(attrs, context, defStyle);
    }


    private void init(AttributeSet attrs, Context context, int defStyle) {
        // Attributes are read by position, so each index must match the order of the ItemEditView
        // styleable declaration.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ItemEditView, defStyle, 0);
        mTitle = a.getString(8);
        mValue = a.getString(9);
        mHint = a.getString(6);
        mNoEditToast = a.getString(7);
        m_is_need = a.getBoolean(3, false);
        m_is_editable = a.getBoolean(1, false);
        m_is_selector = a.getBoolean(5, false);
        m_isVertical = a.getBoolean(2, false);
        m_is_right = a.getBoolean(4, false);
        // 0 means no type was given, and refresh then keeps the field's own input type.
        mInputType = a.getInt(0, 0);
        a.recycle();
        // Both layouts must define the same view ids, since the findViewById results below are
        // used without null checks.
        if (m_isVertical){
            LayoutInflater.from(context).inflate(R.layout.item_edit_view_layout_v,this);
        } else{
            LayoutInflater.from(context).inflate(R.layout.item_edit_view_layout,this);
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_need = (TextView) findViewById(R.id.tv_need);
        et_value = (ClearEditText) findViewById(R.id.et_value);
        iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
        v_fg = findViewById(R.id.v_fg);
        refresh();
    }

    private void refresh() {
        tv_title.setText(mTitle);
        // Each refresh writes mValue back into the field, so any setter call replaces whatever the
        // user typed with the last value set by attribute or setValue.
        et_value.setText(mValue);
        et_value.setHint(mHint);
        if(mInputType!=0){
            et_value.setInputType(mInputType);
        }
        if (m_is_need){
            tv_need.setVisibility(VISIBLE);
        }else{
            tv_need.setVisibility(GONE);
        }
        et_value.setEditAble(m_is_editable, mNoEditToast);
        if (m_is_selector){
            iv_arrow.setVisibility(VISIBLE);
            v_fg.setVisibility(VISIBLE);
            // Clicks on the overlay are forwarded to this row's own performClick, so a click
            // listener set on the ItemEditView fires for selector rows.
            v_fg.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClick();
                }
            });
        }else{
            iv_arrow.setVisibility(GONE);
            v_fg.setVisibility(GONE);
        }
        if (m_is_right){
            et_value.setGravity(Gravity.RIGHT);
        }else{
            et_value.setGravity(Gravity.LEFT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        refresh();
    }

    public void setmHint(String mHint) {
        this.mHint = mHint;
        refresh();
    }

    public void setmNoEditToast(String mNoEditToast) {
        this.mNoEditToast = mNoEditToast;
        refresh();
    }

    public void setM_is_need(boolean m_is_need) {
        this.m_is_need = m_is_need;
        refresh();
    }

    public void setM_is_editable(boolean m_is_editable) {
        this.m_is_editable = m_is_editable;
        refresh();
    }

    public void setM_is_selector(boolean m_is_selector) {
        this.m_is_selector = m_is_selector;
        refresh();
    }

    public void setM_is_right(boolean m_is_right) {
        this.m_is_right = m_is_right;
        refresh();
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
        refresh();
    }

    /**
     * Reads the field's current trimmed text rather than mValue, so user edits are included.
     */
    public String getValue(){
        return et_value.getText().toString().trim();
    }

    public void setInputType(int inputType){
        this.mInputType = inputType;
        refresh();
    }

}
