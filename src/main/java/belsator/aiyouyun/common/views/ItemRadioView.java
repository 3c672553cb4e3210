/*
 * A vertical compound view made of a title, a marker shown only when the flag is set, and two
 * radio buttons. It reads the title, both button labels and the flag from XML attributes, then
 * inflates its child layout into itself. Each setter stores a value and calls refresh, which
 * pushes all four values to the children again. The chosen option is read and set as 1 or 2.
 */
package belsator.aiyouyun.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import belsator.aiyouyun.R;

public class ItemRadioView extends LinearLayout {

    private String mTitle1;
    private String mTitle2;
    private String mTitle;
    private boolean m_is_need;


    public TextView tv_title;
    public TextView tv_need;
    public RadioButton rb1;
    public RadioButton rb2;

    public ItemRadioView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        init(context, null, 0);
    }

    public ItemRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        init(context, attrs, 0);
    }

    public ItemRadioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        init(context, attrs, defStyle);
    }

    /**
     * Attribute values are read by position in the styleable array. With null attrs, from the
     * one-argument constructor, the strings come back null and the flag false.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ItemRadioView, defStyle, 0);
        mTitle1 = a.getString(2);
        mTitle2 = a.getString(3);
        mTitle = a.getString(1);
        m_is_need = a.getBoolean(0, false);
       
        a.recycle();
   

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated children to this view, so the lookups
        // below find them.
        inflater.inflate(R.layout.item_radio_view_layout,this);

   
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_need = (TextView) findViewById(R.id.tv_need);

        rb1 = (RadioButton) findViewById(R.id.rb1);
        rb2 = (RadioButton) findViewById(R.id.rb2);

        // This must come after the lookups, since refresh writes to those child views.
        refresh();

    }

    private void refresh() {
        tv_title.setText(mTitle);
        if(m_is_need){
            tv_need.setVisibility(VISIBLE);
        }else{
            tv_need.setVisibility(GONE);
        }
        rb1.setText(mTitle1);
        rb2.setText(mTitle2);
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
        refresh();
    }

    public void setM_is_need(boolean m_is_need) {
        this.m_is_need = m_is_need;
        refresh();
    }

    public void setTitle1(String mTitle1) {
        this.mTitle1 = mTitle1;
        refresh();
    }

    public void setitle2(String title2) {
        this.mTitle2 = title2;
        refresh();
    }


    /**
     * Anything other than rb1 being checked, including neither button checked, reports 2.
     */
    public int getCheckIndex(){
        if(rb1.isChecked()){
            return 1;
        }else {
            return 2;
        }
    }

    /**
     * Any index other than 1, such as 0 or 3, checks rb2.
     */
    public void setCheck(int index){
        if(index == 1){
            rb1.setChecked(true);
        }else {
            rb2.setChecked(true);
        }
    }
}
