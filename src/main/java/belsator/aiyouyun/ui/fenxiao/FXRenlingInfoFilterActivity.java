/*
 * Holds a department id and name and a claimed/unclaimed radio group, seeded from the intent.
 * Tapping the department opens the department list, and its KeshiSelectEvent sets both fields.
 * Reset clears the fields and the status. Query maps the checked button to "2", "1" or "" and
 * posts all three values in FXRenlingInfoFilterQueryEvent before finishing.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.FXRenlingInfoFilterQueryEvent;
import belsator.aiyouyun.common.event.KeshiSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Filter of FXRenlingInfoActivity: department (EXTRA_S_ID / EXTRA_S_NAME) and claim status
 * (EXTRA_CLAIM_STATUS, "2" claimed, "1" not claimed, "" all). Query posts
 * FXRenlingInfoFilterQueryEvent and closes.
 */
public class FXRenlingInfoFilterActivity extends BaseActivity {
    public static final String TAG = "FXRenlingInfoFilterActivity";

    TextView tv_dept_name;
    RadioGroup rg_claim;

    /**
     * Kept as fields because the department picker answers by event; a missing extra turns them
     * into null.
     */
    public String sId = "";
    public String sName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxrenling_info_filter);
        tv_dept_name = (TextView) findViewById(R.id.tv_dept_name);
        rg_claim = (RadioGroup) findViewById(R.id.rg_claim);
        tv_dept_name.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_reset).setOnClickListener(this);
        findViewById(R.id.bt_query).setOnClickListener(this);
        if (getIntent() != null) {
            sId = getIntent().getStringExtra("EXTRA_S_ID");
            sName = getIntent().getStringExtra("EXTRA_S_NAME");
            String status = getIntent().getStringExtra("EXTRA_CLAIM_STATUS");
            // Any other status, including "" for all, leaves both buttons unchecked, and query
            // then turns that back into "".
            if ("2".equals(status)) {
                rg_claim.check(R.id.rb_claimed);
            } else if ("1".equals(status)) {
                rg_claim.check(R.id.rb_unclaimed);
            }
        }
        tv_dept_name.setText(sName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_reset:
                sId = "";
                sName = "";
                tv_dept_name.setText("");
                rg_claim.clearCheck();
                break;
            case R.id.tv_dept_name:
                PageCtrl.start2KeshiListActivity(mContext, "");
                break;
            case R.id.bt_query:
                int checked = rg_claim.getCheckedRadioButtonId();
                // Claimed gives "2", unclaimed gives "1", and no checked button (id -1) gives "".
                String status = checked == R.id.rb_claimed ? "2" : checked == R.id.rb_unclaimed ? "1" : "";
                EventBus.getDefault().post(new FXRenlingInfoFilterQueryEvent(sId, sName, status));
                finish();
                break;
        }
    }

    /**
     * Takes the department id and its display name, held in the scetion field, from the pick.
     */
    @Subscribe
    public void onSelectEvent(KeshiSelectEvent event) {
        sId = event.bean.s_id;
        sName = event.bean.scetion;
        tv_dept_name.setText(sName);
    }
}
