/*
 * Drives the gallery screen under Robolectric in two ways. One test reaches it from a customer's
 * detail screen by tapping the second comparison photo, then checks the index label, the pager
 * position and the hidden delete control. The other test builds it directly from an intent in
 * delete mode and deletes both pictures. setUp and tearDown wrap every test in StandIn.start and
 * StandIn.stop. byId gathers the photo views by id across the whole view tree.
 */
package belsator.aiyouyun.ui.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.crm.CrmActivity;
import belsator.aiyouyun.ui.crm.customerdetail.CustomerDetailTabActivity;
import belsator.aiyouyun.ui.crm.customerdetail.InfoTabFragment;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuImageListFragment;

import static belsator.aiyouyun.ui.ScreenKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gallery: a customer's before/after photos opened full screen, read-only as every caller
 * opens it; the delete mode that no caller uses yet.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void comparison_photo_opens_full_screen() throws Exception {
        CrmActivity crm = open("客户管理", CrmActivity.class);
        waitRow(crm.getWindow().getDecorView(), "李梅").performClick();
        final CustomerDetailTabActivity detail = StandIn.follow(crm, CustomerDetailTabActivity.class);
        // The info tab's view pager is looked up right after this, so the fragment and its view
        // must both exist first; otherwise getView() returns null and the next lines fail.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return detail.minfoTagFragment != null && detail.minfoTagFragment.getView() != null;
            }
        });
        InfoTabFragment info = detail.minfoTagFragment;
        ViewPager pager = (ViewPager) info.getView().findViewById(R.id.viewpager);
        // The tab is chosen by the position of its title in mTitles rather than by a fixed index,
        // so reordering the tabs does not break this step; false skips the scroll animation.
        pager.setCurrentItem(info.mTitles.indexOf("手术对比照"), false);
        idle();
        View photos = null;
        // The photo list is a child fragment of the info tab. If several match, the view of the
        // last one wins; if none match, photos stays null.
        for (Fragment f : info.getChildFragmentManager().getFragments()) {
            if (f instanceof ShoushuImageListFragment) photos = f.getView();
        }
        // Copied into a final local so the anonymous Callable below can capture it.
        final View root = photos;
        final List<View> pics = new ArrayList<>();
        if (!StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                row(root, "");
                row(root, "");
                // Cleared on each call so that calling the condition again does not count the same
                // photo views twice.
                pics.clear();
                byId(root, R.id.iv_shoushu_pic, pics);
                return pics.size() >= 2;
            }
        })) throw new AssertionError(pics.size() + " photos in " + StandIn.texts(root));

        // Index 1 is the second photo, so the gallery should open on pager item 1 and label it 2
        // of 3.
        pics.get(1).performClick();
        GalleryActivity gallery = StandIn.follow(detail, GalleryActivity.class);
        // The label is position plus one over the count: item 1 of 3 pictures gives "2/3".
        assertEquals("2/3", ((TextView) gallery.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(1, ((ViewPager) gallery.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_del).getVisibility());
        ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        // After moving to item 2 and letting the main looper run, the label reads "3/3".
        assertEquals("3/3", ((TextView) gallery.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(3, gallery.mPics.size());
        assertEquals("photo/after2.jpg", gallery.mPics.get(2));
    }

    @Test
    public void delete_mode_removes_pictures_and_closes_after_the_last() throws Exception {
        // Logs in before the gallery is built directly, without going through the customer
        // screens.
        StandIn.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class);
        intent.putStringArrayListExtra("EXTRA_OBJ", new ArrayList<>(Arrays.asList("photo/a.jpg", "photo/b.jpg")));
        // TYPE_DEL is the mode that makes tv_del visible, as the next assertion checks; the
        // detail-screen path leaves it GONE.
        intent.putExtra(GalleryActivity.EXTRA_TYPE, GalleryActivity.TYPE_DEL);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_del).getVisibility());
        gallery.findViewById(R.id.tv_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming removes the current picture, index 0 ("photo/a.jpg"), so only b remains and
        // the label becomes 1 of 1.
        assertEquals(Arrays.asList("photo/b.jpg"), gallery.mPics);
        assertEquals("1/1", ((TextView) gallery.findViewById(R.id.tv_index)).getText().toString());
        idle();
        // Deleting the only remaining picture finishes the activity instead of leaving an empty
        // gallery.
        gallery.findViewById(R.id.tv_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(gallery.isFinishing());
    }

    /**
     * Walks the tree depth-first and adds a view before its children. It appends to out without
     * clearing it, so the caller must clear the list between walks.
     */
    static void byId(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) byId(((ViewGroup) v).getChildAt(i), id, out);
        }
    }
}
