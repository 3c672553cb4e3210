/*
 * Groups the splash screen's contracts in one place: the view and presenter interfaces, the
 * component that injects SplashActivity, and the module that hands the activity to the graph as
 * the view.
 */
package belsator.aiyouyun.ui.splash;

import dagger.Component;
import dagger.Provides;

import belsator.aiyouyun.ui.util.ActivityScoped;
import belsator.aiyouyun.ui.util.BasePresenter;

interface Splash {
    // ================================================================================ Contracts
    interface V {
        void navigateToHomePage();
    }

    interface P extends BasePresenter {
        void loadData();
    }

    // ================================================================================ Component
    @ActivityScoped @Component(modules = Module.class)
    interface C {
        void inject(SplashActivity activity);
    }

    // ================================================================================ Module
    @dagger.Module class Module {
        /**
         * The view passed in at construction. provideView returns this same instance each time.
         */
        private final V mView;

        public Module(V view) {
            mView = view;
        }

        @Provides V provideView() {
            return mView;
        }
    }
}
