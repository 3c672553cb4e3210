/*
 * Edits an FXFilterParamBean seeded from EXTRA_OBJ. The radio group maps to timestatus "2" or "3",
 * and the activity name field opens a picker whose FXActivitySelectEvent fills acid and acname.
 * Reset clears all three fields and the widgets. Query reads the status, posts the bean in
 * FXFilterQueryEvent and finishes. The status is read both before the picker opens and before
 * posting, so each of them gets the current choice.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.FXActivitySelectEvent;
import belsator.aiyouyun.common.event.FXFilterQueryEvent;
import belsator.aiyouyun.data.bean.FXFilterParamBean;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Filter of FXPersonDetailActivity (EXTRA_OBJ): one activity (acid/acname, picked on
 * FXActivityListActivity) and the activity status ("2" running, "3" ended), the two values that
 * mine_list takes. Query posts FXFilterQueryEvent and closes.
 */
public class FXPersonFilterActivity extends BaseActivity {
    public static final String TAG = "FXPersonFilterActivity";

    TextView tv_activity_name;
    RadioGroup rg_status;

    /**
     * Replaced by the bean from EXTRA_OBJ when one is passed; otherwise it starts as a new empty
     * bean.
     */
    public FXFilterParamBean filterBean = new FXFilterParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxperson_filter);
        tv_activity_name = (TextView) findViewById(R.id.tv_activity_name);
        rg_status = (RadioGroup) findViewById(R.id.rg_status);
        tv_activity_name.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_reset).setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            filterBean = (FXFilterParamBean) obj;
            // Any other timestatus, including "" or null, leaves no button checked.
            if ("2".equals(filterBean.timestatus)) {
                rg_status.check(R.id.rb_status_ing);
            } else if ("3".equals(filterBean.timestatus)) {
                rg_status.check(R.id.rb_status_done);
            }
            tv_activity_name.setText(filterBean.acname);
        }
    }

    /**
     * Maps the checked button to timestatus: ing gives "2", done gives "3", and no button
     * (getCheckedRadioButtonId returns -1) gives "".
     */
    private void readStatus() {
        int checked = rg_status.getCheckedRadioButtonId();
        filterBean.timestatus = checked == R.id.rb_status_ing ? "2" : checked == R.id.rb_status_done ? "3" : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_reset:
                filterBean.acid = "";
                filterBean.acname = "";
                filterBean.timestatus = "";
                rg_status.clearCheck();
                tv_activity_name.setText("");
                break;
            // The status is saved first, so the activity list is opened with the currently checked
            // value, for example "2".
            case R.id.tv_activity_name:
                readStatus();
                PageCtrl.start2FXActivityListActivity(mContext, filterBean.timestatus);
                break;
            case R.id.bt_query:
                readStatus();
                EventBus.getDefault().post(new FXFilterQueryEvent(filterBean));
                finish();
                break;
        }
    }

    /**
     * Fills the activity id and title from the pick; the status is left as it was.
     */
    @Subscribe
    public void onSelectEvent(FXActivitySelectEvent event) {
        filterBean.acid = event.bean.id;
        filterBean.acname = event.bean.title;
        tv_activity_name.setText(filterBean.acname);
    }
}
