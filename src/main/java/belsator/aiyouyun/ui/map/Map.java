/*
 * Collects the map screen's view contract, an empty presenter contract and the Dagger wiring.
 * Module keeps the view given to its constructor and provides it, and component C injects a
 * MapActivity. The module must therefore be built with the view before injection can supply
 * MapPresenter's constructor.
 */
package belsator.aiyouyun.ui.map;

import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;

import dagger.Component;
import dagger.Provides;

import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.ui.util.ActivityScoped;
import belsator.aiyouyun.ui.util.BasePresenter;

/**
 * Groups the driver's pick-up map contracts, Dagger component and module.
 */
interface Map {
    // ================================================================================ Contracts
    interface V {
        void viewOnJiedao(AiyouyunResultEntity r);

        void viewOnDaodian(AiyouyunResultEntity r);

        void viewOnRoutSearched(int duration, int distance, DriveRouteResult result, DrivePath drivePath);

        /**
         * isShow true asks the view to show its progress dialog; false asks it to hide the dialog.
         */
        void viewDialogStatus(boolean isShow);

        void viewError(String m);

        void viewOnPoiSearched();
    }

    interface P extends BasePresenter {
    }

    // ================================================================================ Component
    @ActivityScoped @Component(modules = Module.class)
    interface C {
        void inject(MapActivity activity);
    }

    // ================================================================================ Module
    @dagger.Module class Module {
        private final V mView;

        public Module(V view) {
            mView = view;
        }

        @Provides V provideView() {
            return mView;
        }
    }
}
