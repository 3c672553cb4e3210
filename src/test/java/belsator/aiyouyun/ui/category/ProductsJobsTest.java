/*
 * Robolectric tests for the product screens. Before any test, StandIn.start() runs, and
 * StandIn.stop() runs after it. The category list is narrowed through a filter popup, an item goes
 * into the cart, and the cart's visit is picked through the visit selector. Goods and drugs pages
 * are reached from the consultation bench by switching the category pager. A project search
 * refuses an empty keyword and can be rerun from its history. The project detail screen is built
 * straight from an intent. Each test moves between screens by tapping and then obtaining the
 * started activity with StandIn.follow.
 */
package belsator.aiyouyun.ui.category;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.category.search.CategorySearchTabActivity;
import belsator.aiyouyun.ui.category.search.ProjectSearchFragment;
import belsator.aiyouyun.ui.zxsbench.WorkbenchJobsTest;
import belsator.aiyouyun.ui.zxsbench.ZxJiuzhenListFragment;
import belsator.aiyouyun.ui.zxsbench.ZxsBenchTabActivity;
import belsator.aiyouyun.ui.zxsbench.cart.CartActivity;
import belsator.aiyouyun.ui.zxsbench.selector.JzSelecterTabActivity;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Products (module 7): browse by category, search with history, a project's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ProductsJobsTest {

    /**
     * StandIn.start() runs before every test and StandIn.stop() after it, so no test begins inside
     * another test's StandIn session.
     */
    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop();
    }

    @Test
    public void browse_projects_by_category() throws Exception {
        // This step runs before any screen opens, because the visit picker later in this test
        // waits for a customer row.
        WorkbenchJobsTest.triage();
        CategoryTabActivity category = open("项目商品", CategoryTabActivity.class);
        View projects = page(category, ProjectListFragment.class);
        // Both projects must be listed before filtering. Only then does the later disappearance of
        // the first one show that the filter acted, and not that the list was still empty.
        awaitIn(projects, "光子嫩肤");
        awaitIn(projects, "水光针");
        tap(projects.findViewById(R.id.ll_filter_cate));
        // The category filter opens a popup window rather than a dialog, so its content is taken
        // from Robolectric's latest popup window, and the category is clicked inside it.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "注射美容");
        // The first project's row has to vanish before the injection item is awaited, which shows
        // the list was reloaded for the chosen category.
        awaitGone(projects, "光子嫩肤");
        awaitIn(projects, "玻尿酸填充");

        // A cart started here has no visit yet: its header opens the visit picker.
        addToCart(projects, "玻尿酸填充");
        tap(category, R.id.iv_cart);
        // StandIn.follow obtains the CartActivity that the cart icon tap started from the category
        // screen.
        CartActivity cart = StandIn.follow(category, CartActivity.class);
        awaitIn(cart.getWindow().getDecorView(), "玻尿酸填充");
        // The header row ll_customer is the control that opens the visit picker for a cart without
        // a visit.
        tap(cart, R.id.ll_customer);
        JzSelecterTabActivity picker = StandIn.follow(cart, JzSelecterTabActivity.class);
        View visits = page(picker, ZxJiuzhenListFragment.class);
        awaitIn(visits, "李梅");
        // Tapping the row's select text picks the visit. The picker then finishes itself, and the
        // cart header is awaited until it shows the chosen customer.
        tap(find(visits, "已选"));
        assertTrue(picker.isFinishing());
        awaitIn(cart.getWindow().getDecorView(), "李梅");
    }

    @Test
    public void browse_goods_and_drugs_for_a_customer() throws Exception {
        WorkbenchJobsTest.triage();
        // The category screen opened from a visit row on the bench is a different route from the
        // grid tile used in the first test.
        ZxsBenchTabActivity bench = open("咨询工作台", ZxsBenchTabActivity.class);
        View visits = page(bench, ZxJiuzhenListFragment.class);
        awaitIn(visits, "李梅");
        tap(find(visits, "开单"));
        CategoryTabActivity category = StandIn.follow(bench, CategoryTabActivity.class);
        ((ViewPager) category.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Each pager switch is followed by a wait, because the page's items may not be shown at
        // the moment setCurrentItem returns.
        awaitText(category, "修复面膜");
        ((ViewPager) category.findViewById(R.id.viewpager)).setCurrentItem(2);
        awaitText(category, "利多卡因乳膏");
    }

    @Test
    public void search_projects_with_history() throws Exception {
        CategoryTabActivity category = open("项目商品", CategoryTabActivity.class);
        tap(category, R.id.iv_search);
        CategorySearchTabActivity search = StandIn.follow(category, CategorySearchTabActivity.class);
        View form = page(search, ProjectSearchFragment.class);
        tap(form.findViewById(R.id.iv_search));
        // Searching with an empty field is answered only by this toast. The keyword is typed after
        // that.
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_search)).setText("水光");
        tap(form.findViewById(R.id.iv_search));
        awaitIn(form, "水光针");
        // The search narrows the list: the matching project appears and the project whose name
        // lacks the keyword is gone.
        awaitGone(form, "光子嫩肤");

        // Searched again later, the keyword is in the history and a tap on it searches it.
        tap(category, R.id.iv_search);
        // The search screen opens a second time from the same category screen, so its history now
        // holds the keyword from the first search.
        CategorySearchTabActivity again = StandIn.follow(category, CategorySearchTabActivity.class);
        View history = page(again, ProjectSearchFragment.class);
        click(history, "水光");
        awaitIn(history, "水光针");
        // Clicking the history entry both reruns the search and puts the keyword back in the
        // search field.
        assertEquals("水光", ((TextView) history.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void project_detail() throws Exception {
        StandIn.login();
        // PageCtrl.start2ProjectDetailActivity(context, id) has no caller: the screen is built as it builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("EXTRA_ID", "2");
        // Robolectric's setup() takes the activity through create, start and resume, so the screen
        // reads its EXTRA_ID extra just as it would on a normal start.
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        awaitText(detail, "水光针");
    }
}
