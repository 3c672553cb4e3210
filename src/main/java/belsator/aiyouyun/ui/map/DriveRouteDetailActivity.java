/*
 * Shows one driving route passed in through intent extras. The first line holds the path's
 * duration and length, formatted by AMapUtil. The second line lists the start coordinates, the
 * driving length and the target coordinates. Both extras must be present; otherwise only a
 * placeholder text is set and the method returns.
 */
package belsator.aiyouyun.ui.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;

/**
 * The drive route that MapActivity found ("drive_path" in "drive_result"): its time and length,
 * then the route from the start to the target.
 */
public class DriveRouteDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_route_detail);
        ((TextView) findViewById(R.id.tv_title)).setText("路线详情");
        // The activity itself is the click listener, and onClick finishes the screen only for the
        // back icon.
        findViewById(R.id.iv_back).setOnClickListener(this);
        DrivePath path = (DrivePath) getIntent().getSerializableExtra("drive_path");
        DriveRouteResult result = (DriveRouteResult) getIntent().getSerializableExtra("drive_result");
        // If either extra is missing, only the first line gets the placeholder; the second line
        // keeps whatever the layout defines.
        if (path == null || result == null) {
            ((TextView) findViewById(R.id.firstline)).setText("暂无路线");
            return;
        }
        ((TextView) findViewById(R.id.firstline)).setText(AMapUtil.getFriendlyTime((int) path.getDuration())
                + "(" + AMapUtil.getFriendlyLength((int) path.getDistance()) + ")");
        ((TextView) findViewById(R.id.secondline)).setText("起点　" + point(result.getStartPos())
                + "\n驾车　" + AMapUtil.getFriendlyLength((int) path.getDistance())
                + "\n终点　" + point(result.getTargetPos()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) finish();
    }

    /**
     * Formats a point as "latitude,longitude" using Java's default double-to-string conversion,
     * e.g. 39.9 and 116.4 give "39.9,116.4"; a null point shows "-".
     */
    private String point(LatLonPoint p) {
        return p == null ? "-" : p.getLatitude() + "," + p.getLongitude();
    }
}
