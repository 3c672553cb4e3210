/*
 * Implements Dagger's Factory for the map view held by a Map.Module. Each get asks the module for
 * its view and rejects a null result with the given message instead of passing it on.
 */
package belsator.aiyouyun.ui.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Map$Module_ProvideViewFactory implements Factory<Map.V> {
  private final Map.Module module;

  public Map$Module_ProvideViewFactory(Map.Module module) {
    this.module = module;
  }

  @Override
  public Map.V get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Map.V> create(Map.Module module) {
    return new Map$Module_ProvideViewFactory(module);
  }
}
