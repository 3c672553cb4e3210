/*
 * Builds the object graph for the map screen. The Map.Module supplies the Map.V, that view feeds
 * the MapPresenter factory, and the presenter provider feeds the injector that fills MapActivity.
 * A caller must set the module on the Builder before build() and then call inject.
 */
package belsator.aiyouyun.ui.map;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMap_C implements Map.C {
  private MembersInjector<MapActivity> mapActivityMembersInjector;

  private Provider<Map.V> provideViewProvider;

  private Provider<MapPresenter> mapPresenterProvider;

  private DaggerMap_C(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider wraps the one made on the line before, so this order must be kept.
    this.provideViewProvider = Map$Module_ProvideViewFactory.create(builder.module);

    this.mapPresenterProvider = MapPresenter_Factory.create(provideViewProvider);

    this.mapActivityMembersInjector = MapActivity_MembersInjector.create(mapPresenterProvider);
  }

  @Override
  public void inject(MapActivity activity) {
    mapActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private Map.Module module;

    private Builder() {}

    public Map.C build() {
      // Failing here means inject never runs with a missing view source.
      if (module == null) {
        throw new IllegalStateException(Map.Module.class.getCanonicalName() + " must be set");
      }
      return new DaggerMap_C(this);
    }

    public Builder module(Map.Module module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
