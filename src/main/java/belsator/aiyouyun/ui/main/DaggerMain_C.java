/*
 * Dagger component that builds a MainPresenter from the view held by Main.Module and injects it
 * into MainActivity. initialize chains the providers in dependency order: the view provider, then
 * the presenter provider built on it, then the members injector built on the presenter provider.
 */
package belsator.aiyouyun.ui.main;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMain_C implements Main.C {
  private Provider<Main.V> provideViewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMain_C(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideViewProvider = Main$Module_ProvideViewFactory.create(builder.module);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(provideViewProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private Main.Module module;

    private Builder() {
    }

    public Main.C build() {
      // build fails early if module() was never called, because initialize would otherwise hand a
      // null module to the view factory.
      if (module == null) {
        throw new IllegalStateException(Main.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerMain_C(this);
    }

    public Builder module(Main.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
