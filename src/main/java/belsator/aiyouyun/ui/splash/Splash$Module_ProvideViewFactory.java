/*
 * Supplies the splash view by calling the module's provideView on every get. It refuses a null
 * result with an exception instead of passing null on to the presenter.
 */
package belsator.aiyouyun.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Splash$Module_ProvideViewFactory implements Factory<Splash.V> {
  private final Splash.Module module;

  public Splash$Module_ProvideViewFactory(Splash.Module module) {
    this.module = module;
  }

  @Override
  public Splash.V get() {
    // Splash.Module returns the view given to its constructor, so this fails only if that view was
    // null.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Splash.V> create(Splash.Module module) {
    return new Splash$Module_ProvideViewFactory(module);
  }
}
