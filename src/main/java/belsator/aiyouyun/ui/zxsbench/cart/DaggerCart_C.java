/*
 * Assembles the cart screen's objects. The builder must be given a module, or build throws.
 * initialize then chains module to view provider, view provider to presenter factory, and
 * presenter factory to activity injector. inject uses that chain to fill a CartActivity's members.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCart_C implements Cart.C {
  private Provider<Cart.V> provideViewProvider;

  private Provider<CartPresenter> cartPresenterProvider;

  private MembersInjector<CartActivity> cartActivityMembersInjector;

  private DaggerCart_C(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is made from the field set just before it, which would still be
   * null if the lines were swapped.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = Cart$Module_ProvideViewFactory.create(builder.module);

    this.cartPresenterProvider = CartPresenter_Factory.create(provideViewProvider);

    this.cartActivityMembersInjector = CartActivity_MembersInjector.create(cartPresenterProvider);
  }

  @Override
  public void inject(CartActivity cartActivity) {
    cartActivityMembersInjector.injectMembers(cartActivity);
  }

  public static final class Builder {
    private Cart.Module module;

    private Builder() {}

    public Cart.C build() {
      // A null module never gets this far, because checkNotNull rejects it in module(); this check
      // catches a builder on which module() was never called.
      if (module == null) {
        throw new IllegalStateException(Cart.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerCart_C(this);
    }

    public Builder module(Cart.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
