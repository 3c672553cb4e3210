/*
 * Home page contract for Dagger. Module exposes the view given to its constructor, P and V declare
 * the presenter's dot request and the view's dot and permission-module callbacks, and component C
 * injects MainActivity through that module.
 */
package belsator.aiyouyun.ui.main;

import dagger.Component;
import dagger.Provides;

import belsator.aiyouyun.common.base.ListViewPage;
import belsator.aiyouyun.data.result.DotEntity;
import belsator.aiyouyun.data.result.ModulesEntity;
import belsator.aiyouyun.ui.util.ActivityScoped;
import belsator.aiyouyun.ui.util.BasePresenter;

/**
 * 首页contract
 */

interface Main {
    @dagger.Module
    class Module {

        /**
         * Held for the module's lifetime; provideView returns this same instance on every call, so
         * it must be non-null for the factory's check to pass.
         */
        private final V mView;

        public Module(V mView) {
            super();
            this.mView = mView;
        }

        @Provides
        V provideView() {
            return this.mView;
        }
    }

    interface P extends BasePresenter {
        void reqDot();
    }

    interface V extends ListViewPage {

        void onDotSucc(DotEntity entity);

        void onPower(ModulesEntity entity);

    }

    @Component(modules = Module.class)
    @ActivityScoped
    interface C {
        void inject(MainActivity activity);
    }

}
