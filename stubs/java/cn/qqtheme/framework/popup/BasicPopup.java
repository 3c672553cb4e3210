// Stand-in for AndroidPicker's BasicPopup: a dialog at the bottom of the screen holding the view that makeContentView builds.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasicPopup {
    protected Activity activity;
    private Dialog dialog;
    private FrameLayout rootView;
    private int animationStyle;

    public BasicPopup(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeContentView();

    public Context getContext() {
        return activity;
    }

    public ViewGroup getRootView() {
        if (rootView == null) {
            rootView = new FrameLayout(activity);
        }
        return rootView;
    }

    public void setAnimationStyle(int animRes) {
        animationStyle = animRes;
    }

    /**
     * The content is made on the first show, so settings made before it take effect.
     */
    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            getRootView().addView(makeContentView());
            dialog.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
        }
        dialog.show();
        showAfter();
    }

    protected void showAfter() {
    }

    public void dismiss() {
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
