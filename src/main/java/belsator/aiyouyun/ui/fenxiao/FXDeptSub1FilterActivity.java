/*
 * Reuses the FXDeptSub2FilterActivity filter screen, but on query it posts
 * FXDeptSub1FilterQueryEvent carrying the shared filterBean and then closes.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.event.FXDeptSub1FilterQueryEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Filter of FXSubManager1Fragment: the same fields as FXDeptSub2FilterActivity; query posts
 * FXDeptSub1FilterQueryEvent instead.
 */
public class FXDeptSub1FilterActivity extends FXDeptSub2FilterActivity {

    @Override
    public void onClick(View view) {
        // Checked before super, so the parent's handling of bt_query is skipped; every other click
        // goes to the parent.
        if (view.getId() == R.id.bt_query) {
            EventBus.getDefault().post(new FXDeptSub1FilterQueryEvent(filterBean));
            finish();
            return;
        }
        super.onClick(view);
    }
}
