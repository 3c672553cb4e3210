/*
 * Builds the dependencies for the sign screen. The builder takes a DoSign.Module. initialize
 * chains a view provider into a presenter factory, and that factory into a members injector.
 * inject then gives the activity a presenter built around the module's view. module() must be
 * called before build(), or build() throws.
 */
package belsator.aiyouyun.ui.minus.pen;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDoSign_C implements DoSign.C {
  private MembersInjector<DoSignActivity> doSignActivityMembersInjector;
  private Provider<DoSignPresenter> doSignPresenterProvider;
  private Provider<DoSign.V> provideViewProvider;

  private DaggerDoSign_C(Builder builder) {  initialize(builder);
}

public static Builder builder() {  
    return new Builder();
  }

/**
 * The order matters because each provider is built from the one before it. No caching wrapper is
 * added, so every inject call creates a new presenter.
 */
private void initialize(final Builder builder) {  this.provideViewProvider = DoSign$Module_ProvideViewFactory.create(builder.module);

  this.doSignPresenterProvider = DoSignPresenter_Factory.create(provideViewProvider);

  this.doSignActivityMembersInjector = DoSignActivity_MembersInjector.create(doSignPresenterProvider);
}

@Override
  public void inject(DoSignActivity activity) {
    doSignActivityMembersInjector.injectMembers(activity);
  }

public static final class Builder {
    private DoSign.Module module;
  
    private Builder() {
    }
  
    public DoSign.C build() {
      // module() already rejects null, so this check fires only when module() was never called.
      if (module == null) {
        throw new IllegalStateException(DoSign.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerDoSign_C(this);
    }
  
    public Builder module(DoSign.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
