/*
 * Sets MapActivity's presenter field from a MapPresenter provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter makes the same assignment
 * without that check.
 */
package belsator.aiyouyun.ui.map;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<MapPresenter> presenterProvider;

  public MapActivity_MembersInjector(Provider<MapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<MapPresenter> presenterProvider) {
    return new MapActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MapActivity instance, Provider<MapPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
