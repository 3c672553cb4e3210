/*
 * Makes a new MonthPagePresenter on every get, passing it the view from viewProvider, and caches
 * nothing between calls; create only wraps that provider.
 */
package belsator.aiyouyun.ui.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthPagePresenter_Factory implements Factory<MonthPagePresenter> {
  private final Provider<MonthPage.V> viewProvider;

  public MonthPagePresenter_Factory(Provider<MonthPage.V> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MonthPagePresenter get() {
    return new MonthPagePresenter(viewProvider.get());
  }

  public static Factory<MonthPagePresenter> create(Provider<MonthPage.V> viewProvider) {
    return new MonthPagePresenter_Factory(viewProvider);
  }
}
