/*
 * Robolectric tests of the 网电咨询 consultation screens, run on a 400dp by 4000dp screen. A
 * consultation is added by picking an existing customer, by entering a new one, or from a customer
 * search. The first test then edits it in the detail screen and reopens it to check that each
 * field was saved, before deleting it. After each test, StandIn is stopped and freshBus is called.
 */
package belsator.aiyouyun.ui.wdzx;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.ScreenKit;
import belsator.aiyouyun.ui.selector.clerkall.AllClerkListActivity;
import belsator.aiyouyun.ui.selector.customer.CustomerSelecterTabActivity;
import belsator.aiyouyun.ui.selector.project.ProjectListActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** My consultations (module 17): list, add for an existing or a new customer, search, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ConsultationJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop();
        freshBus();
    }

    @Test
    public void add_for_a_customer_edit_then_delete() throws Exception {
        WDZXActivity list = open("网电咨询", WDZXActivity.class);
        tap(list, R.id.bt_create);
        // Picking an existing customer adds the consultation at once, without a form, which is why
        // the 添加成功 toast follows the pick.
        click(StandIn.follow(list, CustomerSelecterTabActivity.class), "李梅");
        awaitToast("添加成功");
        awaitText(list, "客户姓名：李梅");
        String row = ScreenKit.rows(list.getWindow().getDecorView()).toString();
        // The row texts are joined into one string. The status must be 未到店, and the acceptance
        // time must look like yyyy-MM-dd HH:mm anywhere in the text, since (?s) lets the pattern
        // span line breaks.
        assertTrue(row, row.contains("状态：未到店") && row.matches("(?s).*受理时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d.*"));
        assertFalse(row, row.contains("null"));
        // The detail screen is opened by clicking the row's customer name.
        click(list, "客户姓名：李梅");
        WDZXDetailActivity detail = StandIn.follow(list, WDZXDetailActivity.class);

        tap(detail, R.id.tv_zx_type);
        WDZXProjectTypeActivity types = StandIn.follow(detail, WDZXProjectTypeActivity.class);
        click(types, "注射美容");
        // The type screen takes its choice only after its OK button is pressed, and the project
        // screen works the same way.
        tap(types, R.id.bt_ok);
        tap(detail, R.id.tv_zx_proj);
        ProjectListActivity projects = StandIn.follow(detail, ProjectListActivity.class);
        click(projects, "玻尿酸填充");
        tap(projects, R.id.bt_ok);
        // A new tag is added on the tag screen, then picked with another.
        tap(detail, R.id.tv_tag2);
        WDZXTag2Activity tags = StandIn.follow(detail, WDZXTag2Activity.class);
        tap(tags, R.id.tv_add_tag2);
        WDZXTag2AddActivity add = StandIn.follow(tags, WDZXTag2AddActivity.class);
        ((TextView) add.findViewById(R.id.et_name)).setText("塑形");
        // The tag saved on the add screen is listed on the tag screen when it returns, so it can
        // be picked there.
        tap(add, R.id.bt_save);
        click(tags, "塑形");
        click(tags, "抗衰");
        // Two tags are picked, in the order 塑形 then 抗衰. They are shown after reopening as 抗衰,塑形,
        // not in the order clicked.
        tap(tags, R.id.bt_ok);
        tap(detail, R.id.tv_person);
        click(StandIn.follow(detail, AllClerkListActivity.class), "李娜");
        ((TextView) detail.findViewById(R.id.et_zx_info)).setText("想做下巴");
        // Another hour of the same day, so the list still shows it.
        tap(detail, R.id.tv_date_time);
        // The wheel is moved to a value that always differs from its current one: from 0 to 1, and
        // from any other value to 0.
        turnWheelTo(3, wheels().get(3).getValue() == 0 ? 1 : 0);
        // The time shown after the wheel change is kept, to check it survives the save.
        String when = text(detail, R.id.tv_date_time);
        tap(detail, R.id.bt_save);
        awaitToast("保存成功");

        // Opened again, the consultation shows what was saved.
        click(list, "客户姓名：李梅");
        WDZXDetailActivity again = StandIn.follow(list, WDZXDetailActivity.class);
        awaitText(again, "想做下巴");
        assertEquals("注射美容", text(again, R.id.tv_zx_type));
        assertEquals("玻尿酸填充", text(again, R.id.tv_zx_proj));
        assertEquals("抗衰,塑形", text(again, R.id.tv_tag2));
        assertEquals("李娜", text(again, R.id.tv_person));
        assertEquals(when, text(again, R.id.tv_date_time));

        // The delete icon is on the list row, not on the detail screen.
        tap(list.findViewById(R.id.iv_del));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getActionButton(DialogAction.POSITIVE));
        awaitToast("删除成功");
        awaitGone(list.getWindow().getDecorView(), "客户姓名：李梅");
    }

    @Test
    public void add_for_a_new_customer_refuses_missing_fields() throws Exception {
        WDZXActivity list = open("网电咨询", WDZXActivity.class);
        tap(list, R.id.bt_create);
        // The selector's add-new button leads to the consultation's own add form.
        tap(StandIn.follow(list, CustomerSelecterTabActivity.class), R.id.bt_add_new);
        WDZXAddActivity add = StandIn.follow(list, WDZXAddActivity.class);
        tap(add, R.id.bt_save);
        // The name is checked first. A name without a mobile number or customer number is refused
        // with the second message.
        assertEquals("请输入客户姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_name)).setText("钱芳");
        tap(add, R.id.bt_save);
        assertEquals("请填写手机号或客户号，手机号和客户号输入一项即可", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_mobile)).setText("13900000077");
        tap(add, R.id.bt_save);
        awaitToast("保存成功");
        awaitText(list, "客户姓名：钱芳");
    }

    @Test
    public void search_customers_and_add_a_consultation() throws Exception {
        WDZXActivity list = open("网电咨询", WDZXActivity.class);
        tap(list, R.id.iv_search);
        WDZXCustomerActivity search = StandIn.follow(list, WDZXCustomerActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText("赵兰");
        tap(search, R.id.iv_search);
        awaitText(search, "客户姓名：赵兰");
        // The search results hold only matching customers, so 李梅 is not among them.
        assertFalse(StandIn.texts(search.getWindow().getDecorView()).contains("客户姓名：李梅"));
        // The add button on the result row adds a consultation for that customer and returns to
        // the list.
        tap(search.findViewById(R.id.bt_add));
        awaitToast("添加成功");
        awaitText(list, "客户姓名：赵兰");
    }
}
