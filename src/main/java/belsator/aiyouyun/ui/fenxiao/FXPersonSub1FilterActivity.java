/*
 * Reuses the FXPersonSub2FilterActivity filter screen, but on query it posts
 * FXPersonSub1FilterQueryEvent carrying the shared filterBean and then closes.
 */
package belsator.aiyouyun.ui.fenxiao;

import android.view.View;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.event.FXPersonSub1FilterQueryEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Filter of FXSubPerson1Fragment: the same fields as FXPersonSub2FilterActivity; query posts
 * FXPersonSub1FilterQueryEvent instead.
 */
public class FXPersonSub1FilterActivity extends FXPersonSub2FilterActivity {

    @Override
    public void onClick(View view) {
        // Checked before super, so the parent's handling of bt_query is skipped; every other click
        // goes to the parent.
        if (view.getId() == R.id.bt_query) {
            EventBus.getDefault().post(new FXPersonSub1FilterQueryEvent(filterBean));
            finish();
            return;
        }
        super.onClick(view);
    }
}
