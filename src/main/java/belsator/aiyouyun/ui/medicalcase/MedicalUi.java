/*
 * Static helpers that build and style medical-case screens in code. navigation inflates a shared
 * title bar, wires its back control to the activity's back handling and shows an optional action
 * label. action and choice style buttons as filled actions or white, left-aligned choices.
 * addAction applies the action style and appends the button full width. dp converts
 * density-independent values to pixels for all sizes here.
 */
package belsator.aiyouyun.ui.medicalcase;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import belsator.aiyouyun.R;

public final class MedicalUi {
    private MedicalUi() {}

    public static int dp(Context context, int value) {
        // Rounds to the nearest pixel: at density 1.5, 44 gives 66, and at 1.33, 40 gives 53.2,
        // which rounds to 53.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static void navigation(Activity activity, LinearLayout root, String title, String actionText, Runnable action) {
        // Inflating against root with attach false gives the bar root's layout params without
        // adding it yet, so it can be filled in before the addView below appends it as root's last
        // child.
        View navigation = activity.getLayoutInflater().inflate(R.layout.include_medical_navigation, root, false);
        ((TextView) navigation.findViewById(R.id.medical_nav_title)).setText(title);
        navigation.findViewById(R.id.medical_nav_back).setOnClickListener(v -> activity.onBackPressed());
        TextView actionView = navigation.findViewById(R.id.medical_nav_action);
        // With a null action the label keeps its state from the layout, and actionText is ignored.
        if (action != null) {
            actionView.setText(actionText);
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(v -> action.run());
        }
        root.addView(navigation);
    }

    public static void action(Button button) {
        // The selector covers the disabled state, so setEnabled(false) changes the look without
        // extra code.
        button.setBackgroundResource(R.drawable.selector_bg_blue_with_disable);
        button.setTextColor(button.getResources().getColorStateList(R.color.medical_action_text));
        // The value is in sp, so it follows the user's font scale.
        button.setTextSize(14);
        button.setAllCaps(false);
        button.setGravity(Gravity.CENTER);
        // Clearing the TextView minimum leaves the 40dp View minimum as the only height floor,
        // replacing the theme's default button size.
        button.setMinHeight(0);
        button.setMinimumHeight(dp(button.getContext(), 40));
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(button.getContext(), 8), 0, dp(button.getContext(), 8), 0);
    }

    public static void choice(Button button) {
        button.setBackgroundResource(R.drawable.selector_bg_white_corners_ripple);
        button.setTextColor(button.getResources().getColor(R.color.belsator_gray_txt_333));
        button.setTextSize(14);
        button.setAllCaps(false);
        // Left-aligned, vertically centred text makes choices read like list rows rather than
        // centred buttons.
        button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        button.setMinHeight(0);
        button.setMinimumHeight(dp(button.getContext(), 44));
        button.setPadding(dp(button.getContext(), 12), dp(button.getContext(), 8), dp(button.getContext(), 12), dp(button.getContext(), 8));
    }

    public static void addAction(LinearLayout root, Button button) {
        action(button);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(root.getContext(), 40));
        // This gives 20dp side margins and 8dp above and below, so stacked actions sit 16dp apart.
        params.setMargins(dp(root.getContext(), 20), dp(root.getContext(), 8),
                dp(root.getContext(), 20), dp(root.getContext(), 8));
        root.addView(button, params);
    }
}
