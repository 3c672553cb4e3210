/*
 * Builds a new DoSignPresenter on every get, asking the view provider for the view each time.
 * create is the entry point the component uses when it wires its providers.
 */
package belsator.aiyouyun.ui.minus.pen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoSignPresenter_Factory implements Factory<DoSignPresenter> {
  private final Provider<DoSign.V> viewProvider;

  public DoSignPresenter_Factory(Provider<DoSign.V> viewProvider) {  
    this.viewProvider = viewProvider;
  }

  @Override
  public DoSignPresenter get() {  
    return new DoSignPresenter(viewProvider.get());
  }

  public static Factory<DoSignPresenter> create(Provider<DoSign.V> viewProvider) {  
    return new DoSignPresenter_Factory(viewProvider);
  }
}
