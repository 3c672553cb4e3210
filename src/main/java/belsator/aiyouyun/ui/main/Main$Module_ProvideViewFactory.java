/*
 * Dagger factory that supplies Main.V by calling Main.Module.provideView on each get. If the
 * module returns null, Preconditions.checkNotNull throws rather than passing null on.
 */
package belsator.aiyouyun.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Main$Module_ProvideViewFactory implements Factory<Main.V> {
  private final Main.Module module;

  public Main$Module_ProvideViewFactory(Main.Module module) {
    this.module = module;
  }

  @Override
  public Main.V get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Main.V> create(Main.Module module) {
    return new Main$Module_ProvideViewFactory(module);
  }
}
