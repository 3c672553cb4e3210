/*
 * Builds the object graph for the splash screen. The Builder requires a Splash.Module. initialize
 * chains module → view provider → presenter factory → members injector. inject then sets the
 * activity's presenter through that chain. The presenter provider is not cached, so each inject
 * call builds a new SplashPresenter around the module's view.
 */
package belsator.aiyouyun.ui.splash;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplash_C implements Splash.C {
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<Splash.V> provideViewProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private DaggerSplash_C(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider =
        Splash$Module_ProvideViewFactory.create(builder.module);

    this.splashPresenterProvider =
        SplashPresenter_Factory.create(provideViewProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private Splash.Module module;

    private Builder() {}

    public Splash.C build() {
      // build fails fast without a module, because the view provider cannot work without one.
      if (module == null) {
        throw new IllegalStateException(Splash.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplash_C(this);
    }

    public Builder module(Splash.Module module) {
      // A null module is rejected here rather than at build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
