package belsator.aiyouyun.ui.data;

import android.os.Bundle;
import android.view.View;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;

/**
 * 数据（首页模块 18）。The first commit says nothing of its content: a title bar and back only.
 */
public class DataHomeActivity extends BaseActivity {
    public static final String TAG = "DataHomeActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_home);
        // The back arrow is the only view given this listener, so finish() is the only action
        // here; any other id falls through the switch.
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
