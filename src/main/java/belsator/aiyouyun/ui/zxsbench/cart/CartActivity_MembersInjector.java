/*
 * Dagger injector for CartActivity. injectMembers rejects a null activity with a
 * NullPointerException, then sets its presenter field from the provider. The static
 * injectPresenter makes the same assignment without the null check, and create just wraps a
 * provider in a new injector.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivity_MembersInjector implements MembersInjector<CartActivity> {
  private final Provider<CartPresenter> presenterProvider;

  public CartActivity_MembersInjector(Provider<CartPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CartActivity> create(Provider<CartPresenter> presenterProvider) {  
    return new CartActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CartActivity instance, Provider<CartPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
