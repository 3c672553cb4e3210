/*
 * Dagger factory that returns the module's view and throws a NullPointerException if provideView
 * returns null.
 */
package belsator.aiyouyun.ui.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonthPage$Module_ProvideViewFactory implements Factory<MonthPage.V> {
  private final MonthPage.Module module;

  public MonthPage$Module_ProvideViewFactory(MonthPage.Module module) {
    this.module = module;
  }

  @Override
  public MonthPage.V get() {
    // Calls provideView on every get.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonthPage.V> create(MonthPage.Module module) {
    return new MonthPage$Module_ProvideViewFactory(module);
  }
}
