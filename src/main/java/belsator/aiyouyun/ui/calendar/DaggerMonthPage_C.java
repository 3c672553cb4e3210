/*
 * Dagger component that passes the view from MonthPage.Module into a MonthPagePresenter and
 * injects that presenter into a MonthPageFragment. The Builder must be given a module before
 * build. initialize chains the view provider, the presenter factory and the members injector in
 * that order, because each one wraps the one created before it.
 */
package belsator.aiyouyun.ui.calendar;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMonthPage_C implements MonthPage.C {
  private Provider<MonthPage.V> provideViewProvider;

  private Provider<MonthPagePresenter> monthPagePresenterProvider;

  private MembersInjector<MonthPageFragment> monthPageFragmentMembersInjector;

  private DaggerMonthPage_C(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = MonthPage$Module_ProvideViewFactory.create(builder.module);

    this.monthPagePresenterProvider = MonthPagePresenter_Factory.create(provideViewProvider);

    this.monthPageFragmentMembersInjector =
        MonthPageFragment_MembersInjector.create(monthPagePresenterProvider);
  }

  @Override
  public void inject(MonthPageFragment fragment) {
    monthPageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MonthPage.Module module;

    private Builder() {}

    public MonthPage.C build() {
      // build fails at once when no module was set; module(null) fails even earlier through
      // checkNotNull.
      if (module == null) {
        throw new IllegalStateException(MonthPage.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonthPage_C(this);
    }

    public Builder module(MonthPage.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
