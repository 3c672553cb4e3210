/*
 * Makes a new CartPresenter on every get call, asking the view provider for a view at that moment.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<Cart.V> viewProvider;

  public CartPresenter_Factory(Provider<Cart.V> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CartPresenter get() {
    return new CartPresenter(viewProvider.get());
  }

  /**
   * Static entry that the component uses to hand in the view provider.
   */
  public static Factory<CartPresenter> create(Provider<Cart.V> viewProvider) {
    return new CartPresenter_Factory(viewProvider);
  }
}
