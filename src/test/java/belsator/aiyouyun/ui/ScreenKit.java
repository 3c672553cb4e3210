package belsator.aiyouyun.ui;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import belsator.aiyouyun.R;
import belsator.aiyouyun.StandIn;
import belsator.aiyouyun.ui.main.MainActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the jobs: the grid tile, list rows, pages, pickers, taps, texts, dialogs and toasts. */
public final class ScreenKit {
    /**
     * Only static helpers; no instances.
     */
    private ScreenKit() {
    }

    /**
     * Logs in, waiting until this login's answer has started the next screen (isLogin already
     * holds after an earlier login), then opens the module's tile on the main grid. ButterKnife's
     * click guard is static and is opened again by a posted task, which a previous test's end may
     * have dropped.
     */
    public static <T extends Activity> T open(String tile, Class<T> cls) throws Exception {
        return open(StandIn.USER, tile, cls);
    }

    public static <T extends Activity> T open(String user, String tile, Class<T> cls) throws Exception {
        MainActivity main = main(user);
        waitRow(main.findViewById(R.id.list), tile).performClick();
        return StandIn.follow(main, cls);
    }

    /** Logs in (as open does) and waits for the main grid's modules. */
    public static MainActivity main(String user) throws Exception {
        // The guard is opened before any tap. If a previous test left it closed, it would swallow
        // the login tap.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Earlier started screens are dropped so that started(login) sees only the screen this
        // login starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        final Activity login = StandIn.typeLogin(user, StandIn.PASSWORD);
        // isLogin may already hold, so waiting for the next screen is what ties the wait to this
        // login.
        await(started(login));
        MainActivity main = StandIn.follow(login, MainActivity.class);
        final RecyclerView grid = (RecyclerView) main.findViewById(R.id.list);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getItemCount() > 1;
            }
        });
        return main;
    }

    /** Opens a module from its tile on the main grid, as a user does after login. */
    public static <T extends Activity> T fromGrid(String title, Class<T> type) throws Exception {
        // MainActivity is built directly, without the login screen, so a user must already be
        // logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.list);
        assertTrue(shows(grid, title));
        tap(row(grid, title));
        return StandIn.follow(main, type);
    }

    /** Opens a selector from the field, waits for its rows and taps the one showing the text. */
    public static <T extends Activity> T pick(Activity from, int field, Class<T> cls, String text) throws Exception {
        return pick(from, from.findViewById(field), cls, text);
    }

    public static <T extends Activity> T pick(Activity from, View field, Class<T> cls, String text) throws Exception {
        // The looper runs before and after the click, so ButterKnife's guard is open and the
        // selection is taken in.
        idle();
        field.performClick();
        await(started(from));
        T sel = StandIn.follow(from, cls);
        waitRow(sel.getWindow().getDecorView(), text).performClick();
        idle();
        return sel;
    }

    /** Waits until a list below the view shows a row with the text, and returns the row. */
    public static View waitRow(View root, String text) throws Exception {
        return waitRow(root, text, false);
    }

    /** As waitRow, for a row whose texts hold the part (in one of them or across them). */
    public static View waitRowHolding(View root, String part) throws Exception {
        return waitRow(root, part, true);
    }

    /**
     * With part false, one text must equal the given text. With part true, the match is against
     * the joined list, so a part may run across texts with ", " between them.
     */
    static View waitRow(final View root, final String text, final boolean part) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text, part) != null;
            }
        }));
        // The row is looked up again, because the wait can only report true or false.
        return row(root, text, part);
    }

    /** Waits until no list below the view shows a row with the text. */
    public static void waitGone(View root, String text) throws Exception {
        waitGone(root, text, false);
    }

    public static void waitGoneHolding(View root, String part) throws Exception {
        waitGone(root, part, true);
    }

    static void waitGone(final View root, final String text, final boolean part) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text, part) == null;
            }
        }));
    }

    /** The row of a shown list whose texts contain the text, laid out as on a tall screen. */
    public static View row(View root, String text) {
        return row(root, text, false);
    }

    /** The row of a shown list whose texts hold the part (in one of them or across them). */
    public static View rowHolding(View root, String part) {
        return row(root, part, true);
    }

    /**
     * Only shown lists count. Each list is laid out first so all its rows are bound as children,
     * and only those children are searched.
     */
    static View row(View root, String text, boolean part) {
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                List<String> texts = StandIn.texts(rv.getChildAt(i));
                if (part ? texts.toString().contains(text) : texts.contains(text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of every shown row of the lists below the view. */
    public static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) out.add(StandIn.texts(rv.getChildAt(i)).toString());
        }
        return out;
    }

    /** The row at i of the list, laid out. */
    public static View rowAt(View list, int i) {
        layout(list);
        return ((RecyclerView) list).getChildAt(i);
    }

    /** Lays the view out as on a tall phone screen, so that its lists hold all their rows. */
    public static View layout(View v) {
        // 1080 wide exactly and at most 100000 high, so a list wraps to hold all its rows. Rows
        // taller than that in total would still be cut off.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        return v;
    }

    /** Lays the view out and returns what it shows. */
    public static List<String> shown(View v) {
        return StandIn.texts(layout(v));
    }

    static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // A hidden or gone view is skipped with everything under it, including lists nested inside
        // it.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The first shown view with the id: pages of a pager each hold their own. */
    public static View firstShown(Activity a, int id) {
        List<View> out = new ArrayList<>();
        shown(a.getWindow().getDecorView(), id, out);
        // Throws IndexOutOfBoundsException when no shown view has the id.
        return out.get(0);
    }

    static void shown(View v, int id, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** Taps the tab with the title and returns the view of its page. */
    public static View page(FragmentActivity tab, String title, Class<? extends Fragment> page) {
        // clickText returns false without failing when no tab shows the title.
        clickText(tab.findViewById(R.id.tabs), title);
        return page(tab, page);
    }

    /** The view of the screen's page of the class, once the main looper has run. */
    public static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        // The looper runs so the page for the tapped tab is in place before its view is read.
        idle();
        return fragment(a, cls).getView();
    }

    public static Fragment fragment(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** In the shown wheel picker, turns the wheel at index by delta rows and confirms. */
    public static void turnWheel(int index, int delta) {
        wheel(index, wheels().get(index).getValue() + delta);
        confirm();
        idle();
    }

    /** In the shown wheel picker, turns the wheel at index to the row and confirms. */
    public static void turnWheelTo(int index, int value) {
        idle();
        wheel(index, value);
        confirm();
        idle();
    }

    /** In the shown date (or date-time) picker, turns the year wheel one year on and confirms. */
    public static void pickNextYear() {
        wheel(0, wheels().get(0).getValue() + 1);
        confirm();
    }

    /** In the shown date picker, turns the wheels to the date and confirms. */
    public static void pickDate(int y, int m, int d) {
        NumberPicker year = wheels().get(0);
        // The year wheel's index is not the year, so the shown year is read and the difference is
        // added. Example: index 5 showing "2026" with a target of 2028 gives index 7. Month and
        // day rows are the value minus one.
        wheel(0, year.getValue() + y - Integer.parseInt(year.getDisplayedValues()[year.getValue()]));
        wheel(1, m - 1);
        wheel(2, d - 1);
        confirm();
    }

    /** Turns wheel i (0 = first) of the shown picker to the row index, as a swipe does. */
    public static void wheel(int i, int index) {
        // setValueInternal with true tells the picker's listeners, as a swipe does;
        // NumberPicker.setValue passes false.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheels().get(i), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, index),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
    }

    public static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        // Only the latest dialog is searched. Wheels are listed in layout order, so index 0 is the
        // first wheel.
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Confirms the shown picker as it stands. */
    public static void confirm() {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    public static boolean clickText(View v, String text) {
        // The first matching text view ends the search under it. If its click is not handled, the
        // parent goes on to the next sibling. Visibility is not checked here.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap as the user makes it: ButterKnife drops a click until the main looper has run. */
    public static void tap(View v) {
        idle();
        v.performClick();
        idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, String text) throws Exception {
        click(a.getWindow().getDecorView(), text);
    }

    /** Waits until a shown text equals the given one, then taps the nearest clickable view holding it. */
    public static void click(final View root, final String text) throws Exception {
        final View[] found = new View[1];
        assertTrue("no " + text + " in " + StandIn.texts(root), StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(root);
                return (found[0] = find(root, text)) != null;
            }
        }));
        View v = found[0];
        // Climbs to the nearest view with a click listener, stopping at a list row, which is a
        // direct child of a RecyclerView. If none is found, the text view itself is tapped.
        while (v != null && !v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        Thread.sleep(500); // list rows drop a tap that comes within 500 ms of the last one
        tap(v != null ? v : found[0]);
    }

    /** Taps the item in the list and adds it to the cart from the dialog it opens. */
    public static void addToCart(View list, String item) throws Exception {
        // The toasts are reset first so awaitToast sees this add's toast, not an earlier one with
        // the same text.
        ShadowToast.reset();
        click(list, item);
        View add = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        awaitIn(add, item);
        tap(add.findViewById(R.id.bt_add_cart));
        awaitToast("成功添加到购物车");
    }

    /** The shown TextView below the view whose text equals the given one. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view and waits for the toast it leads to; returns the toast's text. */
    public static String clickForToast(View v) throws Exception {
        idle();
        // After the reset, any toast counts as this click's.
        ShadowToast.reset();
        v.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with this text; else fails with the toast shown last. */
    public static void awaitToast(final String text) throws Exception {
        // The message is built before waiting, so it shows the toast from before the wait.
        assertTrue("toast " + text + ", got " + ShadowToast.getTextOfLatestToast(), StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    /** Waits until the screen shows the text. */
    public static void awaitText(final Activity a, final String text) throws Exception {
        assertTrue(text + " not in " + StandIn.texts(a.getWindow().getDecorView()), StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // One text must equal the given text exactly; waitText instead matches a part of
                // the joined texts.
                return StandIn.texts(a.getWindow().getDecorView()).contains(text);
            }
        }));
    }

    /** Waits until the screen's texts hold the text, as part of one of them. */
    public static void waitText(final Activity a, final String text) throws Exception {
        assertTrue(text, StandIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return StandIn.texts(a.getWindow().getDecorView()).toString().contains(text);
            }
        }));
    }

    /** Waits until the laid-out view shows the text. */
    public static void awaitIn(final View root, final String text) throws Exception {
        assertTrue(text + " not in " + StandIn.texts(root), StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(root);
                return find(root, text) != null;
            }
        }));
    }

    /** Waits until the laid-out screen no longer shows the text. */
    public static void awaitGone(final View root, final String text) throws Exception {
        assertTrue(text + " still in " + StandIn.texts(root), StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(root);
                return find(root, text) == null;
            }
        }));
    }

    /** Whether a shown text of the view holds this one, waiting until it does (or 30 s pass). */
    public static boolean shows(final View v, final String text) throws Exception {
        // Returns false when the time runs out, rather than failing.
        return StandIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shows0(v, text);
            }
        });
    }

    /** Whether a shown text holds this one, once the views are laid out. */
    public static boolean shows0(View v, String text) {
        layout(v);
        for (String t : StandIn.texts(v)) if (t.contains(text)) return true;
        return false;
    }

    /** Whether the screen has started the next one. */
    public static Callable<Boolean> started(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the started intent queued so StandIn.follow can still take it.
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        };
    }

    /** follow, once the screen has started the next one (after its HTTP answer). */
    public static <T extends Activity> T awaitFollow(final Activity from, Class<T> cls) throws Exception {
        StandIn.await(started(from));
        return StandIn.follow(from, cls);
    }

    /** Each test's screens leave the event bus with the test: a fresh bus for the next one. */
    public static void freshBus() {
        // EventBus.getDefault builds a new bus when this is null, so earlier subscribers no longer
        // receive events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    public static void idle() {
        // Runs the main looper's queued tasks, including the one that opens ButterKnife's click
        // guard again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As StandIn.await, failing when the condition doesn't come to hold. */
    public static void await(Callable<Boolean> c) throws Exception {
        assertTrue(StandIn.await(c));
    }
}
