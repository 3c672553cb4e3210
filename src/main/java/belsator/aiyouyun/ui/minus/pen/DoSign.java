/*
 * Declares the contract for the sign screen. The activity calls P, and the presenter calls back
 * through V. Module supplies the single view it was built with, and C injects DoSignActivity.
 */
package belsator.aiyouyun.ui.minus.pen;

import android.graphics.Bitmap;

import dagger.Component;
import dagger.Provides;

import belsator.aiyouyun.ui.util.ActivityScoped;
import belsator.aiyouyun.ui.util.BasePresenter;

interface DoSign {
    interface P extends BasePresenter {
        void processBitmap(Bitmap img);
        /**
         * rpc_token feeds the random file name used for the upload.
         */
        void reqOss(String rpc_token, Bitmap img);
        void reqServiceSign(String serviceId, String sign);
        void reqConsumeSign(String recycleId, String sign);
        void loadData();
    }

    interface V {
        void render();
        void onProcessBitmap(Bitmap img);
        void onReqOssSucc(String s);
        void onReqOssFail(String s);
        /**
         * The presenter passes an empty string on success and an exception message on failure.
         */
        void onReqSignSucc(String img);
        void onReqSignFail(String img);
    }

    @dagger.Module
    class Module {
        private final V mView;

        public Module(V view) {
            mView = view;
        }

        @Provides
        V provideView() {
            return mView;
        }
    }
    @Component(modules = Module.class)
    @ActivityScoped
    interface C {
        void inject(DoSignActivity activity);
    }
}
