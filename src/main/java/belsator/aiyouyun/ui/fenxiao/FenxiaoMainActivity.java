/*
 * Shows three entries, each hidden unless PowerTable.hasPower grants its power. They open personal
 * statistics, the manager view, or the activity list for sharing. For sharing, pickForShare is
 * raised before the picker opens. An FXActivitySelectEvent turns into the share screen only while
 * the flag is up, and onResume lowers the flag again.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.os.Bundle;
import android.view.View;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.FXActivitySelectEvent;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分销（module 19）：my statistics, the manager view and sharing an activity poster. Each entry
 * shows only when the user holds the power of its endpoint.
 */
public class FenxiaoMainActivity extends BaseActivity {
    public static final String TAG = "FenxiaoMainActivity";

    /**
     * Set while the activity picker is open for a share, so picks made for a filter are ignored.
     */
    public boolean pickForShare = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenxiao_main);
        findViewById(R.id.iv_back).setOnClickListener(this);
        initEntry(R.id.tv_fx_mine, PowerTable.fenxiao.fx_mine_list);
        initEntry(R.id.tv_fx_manager, PowerTable.fenxiao.fx_admin_list);
        initEntry(R.id.tv_fx_share, PowerTable.fenxiao.fx_activity_lists);
    }

    /**
     * The listener is set even on entries that get hidden; a GONE view cannot be tapped.
     */
    private void initEntry(int id, String power) {
        View entry = findViewById(id);
        entry.setOnClickListener(this);
        if (!PowerTable.hasPower(power)) {
            entry.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        // Clears the flag each time this screen comes back to the front, so a later pick made for
        // a filter does not start a share.
        super.onResume();
        pickForShare = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fx_mine:
                PageCtrl.start2FXPersonDetailActivity(mContext);
                break;
            case R.id.tv_fx_manager:
                PageCtrl.start2FXManagerDetailActivity(mContext);
                break;
            case R.id.tv_fx_share:
                pickForShare = true;
                // The picker is opened with an empty status.
                PageCtrl.start2FXActivityListActivity(mContext, "");
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(FXActivitySelectEvent event) {
        if (!pickForShare) {
            return;
        }
        // Lowered before the share screen starts, so a second event for the same pick is ignored.
        pickForShare = false;
        PageCtrl.start2FXShareActivity(mContext, event.bean);
    }
}
