/*
 * Implements Dagger's Factory for MapPresenter. Each get builds a new presenter with the view the
 * provider returns at that moment, and create wraps a provider into such a factory.
 */
package belsator.aiyouyun.ui.map;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final Provider<Map.V> viewProvider;

  public MapPresenter_Factory(Provider<Map.V> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MapPresenter get() {
    return new MapPresenter(viewProvider.get());
  }

  public static Factory<MapPresenter> create(Provider<Map.V> viewProvider) {
    return new MapPresenter_Factory(viewProvider);
  }
}
