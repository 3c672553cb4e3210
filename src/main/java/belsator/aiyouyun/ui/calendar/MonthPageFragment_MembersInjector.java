/*
 * Sets the fragment's presenter field from a Provider. injectMembers rejects a null fragment with
 * a NullPointerException and then assigns presenterProvider.get(), while the static
 * injectPresenter does the same assignment without the null check. Each call asks the provider
 * again, so whether presenters are shared depends on that provider.
 */
package belsator.aiyouyun.ui.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthPageFragment_MembersInjector implements MembersInjector<MonthPageFragment> {
  private final Provider<MonthPagePresenter> presenterProvider;

  public MonthPageFragment_MembersInjector(
      Provider<MonthPagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MonthPageFragment> create(
      Provider<MonthPagePresenter> presenterProvider) {
    return new MonthPageFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MonthPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(MonthPageFragment instance,
      Provider<MonthPagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
