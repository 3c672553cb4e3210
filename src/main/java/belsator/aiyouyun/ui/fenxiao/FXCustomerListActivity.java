/*
 * Shows the customer list of one activity by placing FxCustomerFragment, built with the id from
 * EXTRA_ID, into fl_content; the back button only closes the screen.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.os.Bundle;
import android.view.View;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;

/**
 * The customers of one activity (EXTRA_ID = acid), listed by FxCustomerFragment.
 */
public class FXCustomerListActivity extends BaseActivity {
    public static final String TAG = "FXCustomerListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fxcustomer_list);
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and replacing it again would rebuild the list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, FxCustomerFragment.instance(mContext, mId, ""))
                    .commit();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
