/*
 * Dagger factory that supplies Cart.V from a Cart.Module: get calls provideView on every call and
 * throws if it returns null, because the binding is not marked nullable.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Cart$Module_ProvideViewFactory implements Factory<Cart.V> {
  private final Cart.Module module;

  public Cart$Module_ProvideViewFactory(Cart.Module module) {  
    this.module = module;
  }

  @Override
  public Cart.V get() {  
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cart.V> create(Cart.Module module) {  
    return new Cart$Module_ProvideViewFactory(module);
  }
}
