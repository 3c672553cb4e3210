/*
 * Walks the advice-message module end to end: it filters the template list, opens a template,
 * picks two customers in CrmActivity and sends the template. It then checks the sent list, the
 * day-by-day schedule of one send and the search screen. The tab activity is opened once and kept.
 * Its template page and sent page are fetched with page, and waitRow and waitGone poll them
 * because the lists fill only after their loads finish. The later steps look up rows by the same
 * template and customer names chosen earlier.
 */
package belsator.aiyouyun.ui.advice;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.crm.CrmActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Advice messages (grid tile 医嘱短信): templates, send to customers, the sent history and its search. */
@RunWith(RobolectricTestRunner.class)
public class AdviceJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void search_template_send_to_customers_history_detail() throws Exception {
        AdviceTabActivity tab = open("医嘱短信", AdviceTabActivity.class);
        View tpls = page(tab, AdviceTplListFragment.class);
        // Waits for an unfiltered row first, so the search below is seen to remove it, not just to
        // run before the list has loaded.
        waitRow(tpls, "模板名称：玻尿酸注射医嘱");
        ((TextView) tpls.findViewById(R.id.et_search)).setText("光子");
        // Searching for 光子 must drop the 玻尿酸 template and keep the 光子嫩肤 one, which is then opened.
        tpls.findViewById(R.id.iv_search).performClick();
        waitGone(tpls, "模板名称：玻尿酸注射医嘱");
        waitRow(tpls, "模板名称：光子嫩肤术后医嘱").performClick();

        final AdviceTplDetailActivity detail = StandIn.follow(tab, AdviceTplDetailActivity.class);
        waitRow(detail.getWindow().getDecorView(), "注意防晒保湿");
        // Saving with no customer chosen only shows a toast; the detail screen stays open for the
        // steps below.
        assertEquals("请先选择客户", clickForToast(detail.findViewById(R.id.bt_save)));
        idle();
        // The customer field opens CrmActivity; two rows are tapped there and tv_sure returns the
        // choice.
        detail.findViewById(R.id.tv_goodssn).performClick();
        CrmActivity crm = StandIn.follow(detail, CrmActivity.class);
        waitRow(crm.getWindow().getDecorView(), "李梅").performClick();
        row(crm.getWindow().getDecorView(), "赵兰").performClick();
        crm.findViewById(R.id.tv_sure).performClick();
        idle();
        // The picked names come back joined by a comma, in the order they were tapped.
        assertEquals("李梅,赵兰", ((TextView) detail.findViewById(R.id.tv_goodssn)).getText().toString());
        detail.findViewById(R.id.bt_save).performClick();
        // The wait ends when the detail screen is finishing after the save.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing();
            }
        });

        ((ViewPager) tab.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager's second page, selected by setCurrentItem(1) above, holds the sent history.
        View sent = page(tab, AdviceSendListFragment.class);
        View row = waitRow(sent, "客户姓名：李梅");
        System.out.println("sent: " + StandIn.texts(row));
        assertTrue(StandIn.texts(row).containsAll(Arrays.asList("模板名称：光子嫩肤术后医嘱", "创建人：王静")));
        // The fourth text of the row carries the first send time; removing its label leaves a
        // value in the yyyy-MM-dd HH:mm form that is parsed below.
        String first = StandIn.texts(row).get(3).replace("首条发送时间：", "");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Its first ten characters are the date part, and they must equal today's date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()), first.substring(0, 10));
        waitRow(sent, "客户姓名：赵兰");

        row.performClick();
        AdviceSendDetailActivity send = StandIn.follow(tab, AdviceSendDetailActivity.class);
        Calendar day3 = Calendar.getInstance();
        // Day 3 is two days after the first send, since day 1 is the day of the first send: a
        // first send at 09:30 on day N is expected at 09:30 on day N+2.
        day3.setTime(f.parse(first));
        day3.add(Calendar.DATE, 2);
        View third = waitRow(send.getWindow().getDecorView(), "第3天");
        // The time text of a day row starts with a bar and four spaces, so the expected string
        // carries the same prefix.
        assertTrue(StandIn.texts(third).containsAll(Arrays.asList("|    " + f.format(day3.getTime()), "注意防晒保湿", "待发送")));

        // Lets pending main-thread work finish before the search icon is tapped.
        idle();
        tab.findViewById(R.id.iv_search).performClick();
        AdviceSendSearchTabActivity search = StandIn.follow(tab, AdviceSendSearchTabActivity.class);
        waitRow(search.getWindow().getDecorView(), "客户姓名：李梅");
        // Filtering by 赵兰 must remove 李梅's row, which the search screen showed before.
        type(search, R.id.et_search, "赵兰");
        search.findViewById(R.id.iv_search).performClick();
        waitGone(search.getWindow().getDecorView(), "客户姓名：李梅");
        assertTrue(row(search.getWindow().getDecorView(), "客户姓名：赵兰") != null);
    }
}
