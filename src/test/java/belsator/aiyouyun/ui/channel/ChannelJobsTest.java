/*
 * Robolectric tests for channel management, reached from the grid tile. The first test goes
 * through one channel's whole life: search, creation with validation and a type picked in a
 * selector, then the account opening. After that it freezes and re-enables the channel, edits and
 * deletes it, and after each step it checks that both the detail page and the list row show the
 * change. The second test reads the business data for a picked month and the customer list on the
 * detail pager's other pages. Two waitText helpers poll a TextView through await until it holds an
 * expected text.
 */
package belsator.aiyouyun.ui.channel;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.selector.channel.ChannelTypeSelectorActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Channels (grid tile 渠道管理): list, search, create, edit, detail tabs, account, freeze, delete. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @Before
    public void setUp() throws Exception {
        // StandIn.start() runs before every test and StandIn.stop() after it.
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void search_create_open_account_freeze_edit_delete() throws Exception {
        ChannelListActivity list = open("渠道管理", ChannelListActivity.class);
        // The list's decor view is kept as root because later checks read list rows while other
        // screens sit on top of it.
        final View root = list.getWindow().getDecorView();
        waitRow(root, "店家名称:美丽华美容院");
        type(list, R.id.et_search, "新颜");
        list.findViewById(R.id.iv_search).performClick();
        // Waiting for the seeded channel's row to disappear shows that the search for the other
        // keyword reloaded the list.
        waitGone(root, "店家名称:美丽华美容院");

        list.findViewById(R.id.bt_create).performClick();
        ChannelCreateActivity create = StandIn.follow(list, ChannelCreateActivity.class);
        // clickForToast returns the toast text caused by the click. With the form still empty,
        // saving is refused with the shop-name prompt.
        assertEquals("请填写店家名称", clickForToast(create.findViewById(R.id.tv_done)));
        type(create, R.id.et_channelname, "新颜美容院");
        type(create, R.id.et_clerkname, "周红");
        type(create, R.id.et_mobile, "13900000072");
        idle();
        create.findViewById(R.id.tv_channel_type).performClick();
        ChannelTypeSelectorActivity types = StandIn.follow(create, ChannelTypeSelectorActivity.class);
        // waitRow returns the matching row once it is shown, and clicking it chooses that channel
        // type. tv_sure then confirms the choice and closes the selector.
        waitRow(types.getWindow().getDecorView(), "美容院").performClick();
        types.findViewById(R.id.tv_sure).performClick();
        idle();
        // The type chosen in the selector is written back into the create form's tv_channel_type.
        assertEquals("美容院", ((TextView) create.findViewById(R.id.tv_channel_type)).getText().toString());
        assertEquals("保存成功", clickForToast(create.findViewById(R.id.tv_done)));
        // After saving, the new channel's row appears in the list screen underneath, without the
        // list being reopened.
        View row = waitRow(root, "店家名称:新颜美容院");
        assertTrue(StandIn.texts(row).contains("未开通"));
        assertTrue(StandIn.texts(row).contains("未合作"));
        // no salesperson yet: the row shows none, not "null"
        assertTrue(StandIn.texts(row).containsAll(java.util.Arrays.asList("业务人员:", "手机号:")));
        // The row texts are used as the assertion message, so a failure prints what the row
        // actually shows.
        assertFalse(StandIn.texts(row).toString(), StandIn.texts(row).toString().contains("null"));

        row.performClick();
        ChannelDetailTabActivity tab = StandIn.follow(list, ChannelDetailTabActivity.class);
        // Before an account exists, tv_name shows the not-opened text. After the account is opened
        // it shows the login name, as awaited further down.
        waitText(tab, R.id.tv_name, "未开通");
        // page() is called again for each lookup instead of keeping the fragment's view.
        assertEquals("周红", ((TextView) page(tab, ChannelDetailFragment.class).findViewById(R.id.tv_clerkname)).getText().toString());
        assertEquals("美容院", ((TextView) page(tab, ChannelDetailFragment.class).findViewById(R.id.tv_channel_type)).getText().toString());
        tab.findViewById(R.id.tv_open).performClick();
        ChannelOpenAccountActivity account = StandIn.follow(tab, ChannelOpenAccountActivity.class);
        type(account, R.id.et_logname, "xinyan");
        // the screen's own click handler: ButterKnife's shared click guard may still be shut
        account.click_view(account.findViewById(R.id.tv_done));
        // The final copy lets the anonymous Callable capture the screen.
        final ChannelOpenAccountActivity opening = account;
        // The open-account screen is expected to finish itself once the save succeeds, and this
        // loop waits for that.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return opening.isFinishing();
            }
        });
        // The basics page reloads on the RefreshEvent the open-account screen posts.
        waitText(tab, R.id.tv_name, "xinyan");
        // Once an account exists, the open button is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_open).getVisibility());
        // The list row moves to the opened and enabled state and still names the channel.
        assertTrue(StandIn.texts(waitRow(root, "已开通(启用)")).contains("店家名称:新颜美容院"));

        // bt_freeze toggles the channel. The first click sets the status to stopped and the second
        // sets it back to enabled. Both clicks are answered with the same toast, and the list row
        // follows the status.
        assertEquals("操作成功", clickForToast(page(tab, ChannelDetailFragment.class).findViewById(R.id.bt_freeze)));
        waitText(tab, R.id.tv_status, "停用");
        waitRow(root, "已开通(停用)");
        assertEquals("操作成功", clickForToast(page(tab, ChannelDetailFragment.class).findViewById(R.id.bt_freeze)));
        waitText(tab, R.id.tv_status, "启用");

        page(tab, ChannelDetailFragment.class).findViewById(R.id.bt_edit).performClick();
        // Editing reuses ChannelCreateActivity, which opens filled with the saved name.
        ChannelCreateActivity edit = StandIn.follow(tab, ChannelCreateActivity.class);
        assertEquals("新颜美容院", ((TextView) edit.findViewById(R.id.et_channelname)).getText().toString());
        type(edit, R.id.et_channelname, "新颜医美");
        assertEquals("保存成功", clickForToast(edit.findViewById(R.id.tv_done)));
        // The renamed channel shows up both in the detail page's name field and in the list row.
        waitText(tab, R.id.tv_channelname, "新颜医美");
        waitRow(root, "店家名称:新颜医美");

        page(tab, ChannelDetailFragment.class).findViewById(R.id.bt_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitGone(root, "店家名称:新颜医美");
        // After the delete, the detail tab finishes itself, and the row has left the list.
        assertTrue(tab.isFinishing());
    }

    @Test
    public void business_data_by_month_and_customers() throws Exception {
        ChannelListActivity list = open("渠道管理", ChannelListActivity.class);
        waitRow(list.getWindow().getDecorView(), "店家名称:美丽华美容院").performClick();
        ChannelDetailTabActivity tab = StandIn.follow(list, ChannelDetailTabActivity.class);
        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        View bi = page(tab, ChannelBiFragment.class);
        // The order is of December 2026 (seed): the user picks that month.
        bi.findViewById(R.id.ll_month).performClick();
        // The year wheel is addressed by its offset from 1971, so 2026 is position 55. Month
        // position 11 is December when January counts as 0.
        wheel(0, 2026 - 1971);
        wheel(1, 11);
        confirm();
        View order = waitRow(bi, "孙丽");
        System.out.println("business data: " + StandIn.texts(bi));
        // The order's amount appears both in its row and in the page total.
        assertTrue(StandIn.texts(order).contains("￥2680.00"));
        waitText(bi, R.id.tv_sum, "总营收金额：￥ 2680.00");
        bi.findViewById(R.id.ll_month).performClick();
        // Turning the month wheel back one step leaves the month that holds the order. Its row
        // must then go and the total must drop to zero.
        turnWheel(1, -1);
        waitGone(bi, "孙丽");
        waitText(bi, R.id.tv_sum, "总营收金额：￥ 0.00");

        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(2);
        View crm = page(tab, ChannelCrmFragment.class);
        System.out.println("customers: " + StandIn.texts(waitRow(crm, "李梅")));
        // row() returns null when no row holds the text, so the second customer is asserted not to
        // be listed for this channel.
        assertNull(row(crm, "赵兰"));
    }

    /** Waits until the basics page (looked up anew, as the pager may rebuild it) shows the text. */
    static void waitText(final ChannelDetailTabActivity tab, final int id, final String text) throws Exception {
        // Each poll looks up ChannelDetailFragment through page() again, so a fragment rebuilt by
        // the pager is still read.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) page(tab, ChannelDetailFragment.class).findViewById(id)).getText().toString());
            }
        });
    }

    /**
     * This overload keeps one fixed root view and is used for pages such as the business data
     * page, which is looked up once.
     */
    static void waitText(final View root, final int id, final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) root.findViewById(id)).getText().toString());
            }
        });
    }
}
