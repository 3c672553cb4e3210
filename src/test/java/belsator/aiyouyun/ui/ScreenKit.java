package belsator.aiyouyun.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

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

/** Test support for the jobs of issue 20: the grid tile, list rows, pickers, dialogs and toasts. */
public final class ScreenKit {
    private ScreenKit() {
    }

    /**
     * Logs in, waiting until this login's answer has started the next screen (isLogin already
     * holds after an earlier login), then opens the module's tile on the main grid. ButterKnife's
     * click guard is static and is opened again by a posted task, which a previous test's end may
     * have dropped.
     */
    public static <T extends Activity> T open(String tile, Class<T> cls) throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        final Activity login = StandIn.typeLogin(StandIn.USER, StandIn.PASSWORD);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        MainActivity main = StandIn.follow(login, MainActivity.class);
        waitRow(main.findViewById(R.id.list), tile).performClick();
        return StandIn.follow(main, cls);
    }

    /** Taps the field, follows the selector it opens and taps its row showing the text. */
    public static <T extends Activity> T pick(Activity from, int field, Class<T> cls, String text) throws Exception {
        idle();
        from.findViewById(field).performClick();
        T sel = StandIn.follow(from, cls);
        waitRow(sel.getWindow().getDecorView(), text).performClick();
        idle();
        return sel;
    }

    /** Waits until a list below the view shows a row with the text, and returns the row. */
    public static View waitRow(final View root, final String text) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return row(root, text) != null;
            }
        });
        return row(root, text);
    }

    /** The row of a shown list whose texts contain the text, laid out as on a tall screen. */
    public static View row(View root, String text) {
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (StandIn.texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of every shown row of the lists below the view. */
    public static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        for (RecyclerView rv : lists(root, new ArrayList<RecyclerView>())) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
            for (int i = 0; i < rv.getChildCount(); i++) out.add(StandIn.texts(rv.getChildAt(i)).toString());
        }
        return out;
    }

    static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** In the shown wheel picker, turns the wheel at index by delta rows and confirms. */
    public static void turnWheel(int index, int delta) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(d.getWindow().getDecorView(), wheels);
        NumberPicker w = wheels.get(index);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, w, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, w.getValue() + delta),
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        clickText(d.getWindow().getDecorView(), "确定");
        idle();
    }

    static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the toast it leads to; returns the toast's text. */
    public static String clickForToast(View v) throws Exception {
        idle();
        ShadowToast.reset();
        v.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As StandIn.await, failing when the condition doesn't come to hold. */
    public static void await(Callable<Boolean> c) throws Exception {
        assertTrue(StandIn.await(c));
    }
}
