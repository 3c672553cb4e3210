/*
 * Dagger factory that creates a new MainPresenter on every get call, taking the view from the
 * supplied provider at that moment; create wraps a provider in such a factory.
 */
package belsator.aiyouyun.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<Main.V> viewProvider;

  public MainPresenter_Factory(Provider<Main.V> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public MainPresenter get() {  
    return new MainPresenter(viewProvider.get());
  }

  public static Factory<MainPresenter> create(Provider<Main.V> viewProvider) {  
    return new MainPresenter_Factory(viewProvider);
  }
}
