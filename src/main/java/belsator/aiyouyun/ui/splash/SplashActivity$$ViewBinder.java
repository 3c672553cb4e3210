package belsator.aiyouyun.ui.splash;

import android.view.View;

import butterknife.ButterKnife;

import belsator.aiyouyun.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each splash view is required; a layout missing one of these ids throws, naming the field.
    view = finder.findRequiredView(source, R.id.splash_image, "field 'mSplashImage'");
    target.mSplashImage = finder.castView(view, R.id.splash_image, "field 'mSplashImage'");
    view = finder.findRequiredView(source, R.id.splash_version_name, "field 'mVersionName'");
    target.mVersionName = finder.castView(view, R.id.splash_version_name, "field 'mVersionName'");
    view = finder.findRequiredView(source, R.id.splash_copyright, "field 'mCopyright'");
    target.mCopyright = finder.castView(view, R.id.splash_copyright, "field 'mCopyright'");
  }

  /**
   * References are cleared so the unbound activity no longer points to its views.
   */
  @Override public void unbind(T target) {
    target.mSplashImage = null;
    target.mVersionName = null;
    target.mCopyright = null;
  }
}
