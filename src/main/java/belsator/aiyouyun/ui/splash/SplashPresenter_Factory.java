/*
 * Builds a SplashPresenter on every get, asking the view provider for the view each time. The
 * result is never cached, so two calls give two presenters.
 */
package belsator.aiyouyun.ui.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<Splash.V> viewProvider;

  public SplashPresenter_Factory(Provider<Splash.V> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {
    return new SplashPresenter(viewProvider.get());
  }

  public static Factory<SplashPresenter> create(Provider<Splash.V> viewProvider) {
    return new SplashPresenter_Factory(viewProvider);
  }
}
