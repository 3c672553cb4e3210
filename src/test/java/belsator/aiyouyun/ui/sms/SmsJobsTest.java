package belsator.aiyouyun.ui.sms;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.common.push.NaviActivity;
import belsator.aiyouyun.ui.finance.detail.DebetDetailActivity;
import belsator.aiyouyun.ui.yuyue.YuyueDetailActivity;

import static belsator.aiyouyun.StandIn.rows;
import static belsator.aiyouyun.ui.ScreenKit.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Messages (grid module 6): the list; a row replays its push intent or opens the debt detail. */
@RunWith(RobolectricTestRunner.class)
public class SmsJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void list_rowsReplayPushOrOpenDebt() throws Exception {
        // The messages cover three cases. Type "1" with bookid replays the push. Type "2" with
        // order_type "3" opens the debt detail by number. Type "2" without order_type opens
        // nothing.
        message("预约提醒", "张小凡 明天10:00到店", "1", "bookid", "88", null);
        message("欠款提醒", "订单NO1001尚有欠款", "2", "number", "NO1001", "3");
        message("系统通知", "系统将于今晚升级", "2", "id", "1", null);
        StandIn.login();
        // Cleared so getNextStartedActivity returns only what the row clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // As the grid's tile starts it: no extras.
        SmsListActivity sms = Robolectric.buildActivity(SmsListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) sms.findViewById(R.id.list);
        // Rows load asynchronously. The third message's title shows once all three are in.
        assertTrue(StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(list).contains("系统通知");
            }
        }));
        List<String> shown = StandIn.texts(list);
        assertTrue(shown.contains("预约提醒"));
        assertTrue(shown.contains("张小凡 明天10:00到店"));
        // Each keyword shows as its name with a colon and its value, as separate texts.
        assertTrue(shown.contains("项目:"));
        assertTrue(shown.contains("水光针"));

        // A booking reminder replays its push intent: NaviActivity opens the booking.
        list.getChildAt(0).performClick();
        // Rows keep insertion order, so child 0 is the booking reminder.
        Intent replay = shadowOf(sms).getNextStartedActivity();
        assertEquals("belsator.aiyouyun.action.push.click", replay.getAction());
        // Resolving through the package manager checks that the manifest routes this action to
        // NaviActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(replay, 0);
        assertEquals(NaviActivity.class.getName(), target.activityInfo.name);
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, replay).setup().get();
        Intent detail = shadowOf(navi).getNextStartedActivity();
        assertEquals(YuyueDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The bookid value reaches the booking detail as EXTRA_ID.
        assertEquals("88", detail.getStringExtra("EXTRA_ID"));

        // A debt order opens the debt detail; a plain notice opens nothing.
        list.getChildAt(1).performClick();
        detail = shadowOf(sms).getNextStartedActivity();
        assertEquals(DebetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("NO1001", detail.getStringExtra("EXTRA_ID"));
        // A plain notice hides its detail link, and its click starts nothing.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.ll_detail).getVisibility());
        list.getChildAt(2).performClick();
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    /**
     * Adds one message row. Ids count from 1 in insertion order. Every message has the same
     * reminder time and one 项目 keyword.
     */
    private static void message(String title, String first, String type, String key, String value, String orderType) throws Exception {
        JsonObject display = new JsonObject();
        display.addProperty("title", title);
        display.addProperty("first", first);
        display.addProperty("remindtime", "2026-12-14 09:00");
        JsonArray keywords = new JsonArray();
        JsonObject kw = new JsonObject();
        kw.addProperty("name", "项目");
        kw.addProperty("value", "水光针");
        keywords.add(kw);
        display.add("keywords", keywords);
        JsonObject extra = new JsonObject();
        extra.addProperty("type", type);
        extra.addProperty(key, value);
        if (orderType != null) extra.addProperty("order_type", orderType);
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(rows("message").size() + 1));
        m.add("display", display);
        m.add("extra", extra);
        rows("message").add(m);
    }
}
