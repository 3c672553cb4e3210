/*
 * Connects the cart screen's view to its network requests: reqCreate and reqEdit send the cart
 * through CartEditApi, reqConsume fetches details through ConsumeDetailEditGetApi, and each
 * callback result is handed to the view. The view, supplied once at construction, is the only
 * state the presenter holds, and every callback reports to it. A success passes the parsed entity
 * straight through. A failure reaches the view only when the callback carries an exception, and
 * then only that exception's message.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import android.support.annotation.Nullable;

import com.lidroid.xutils.util.LogUtils;
import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.AiyouyunResultEntity;
import belsator.aiyouyun.data.abe.CartEditApi;
import belsator.aiyouyun.data.abe.ConsumeDetailEditGetApi;
import belsator.aiyouyun.data.abe.ConsumeDetailEditGetEntity;
import belsator.aiyouyun.data.db.CartBean;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Listens to user actions from the UI ({@link CartActivity}), retrieves the data and updates the
 * UI as required.
 */
final class CartPresenter implements Cart.P {
    /**
     * Target of every success and failure callback; only the constructor assigns it.
     */
    private Cart.V view;

    /**
     * The factory calls this constructor with the view taken from its provider.
     */
    @Inject
    CartPresenter(Cart.V view){
        this.view=view;
    }

    @Override
    public void reqCreate(CartBean cartBean) {
        // NET_ONLY asks the request library for a network response only, never a cached copy.
        CartEditApi.req(CacheMode.NET_ONLY, cartBean, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                // An error with a null exception is dropped, so the view gets no failure call for
                // it.
                if(null != e){
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                // The entity goes to the view unchanged, with no check of its contents here.
                view.onReqCreateSucc(entity);
            }
        });
    }

    @Override
    public void reqEdit(CartBean cartBean) {
        // Sends the cart through the same request helper and view callbacks as reqCreate.
        CartEditApi.req(CacheMode.NET_ONLY, cartBean, new AiyouyunCallback<AiyouyunResultEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if(null != e){
                    view.onReqCreateFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, AiyouyunResultEntity entity, Request request, @Nullable Response response) {
                view.onReqCreateSucc(entity);
            }
        });
    }

    @Override
    public void reqConsume(String user_phone, String consume_num) {
        // The request is keyed by consume_num, and its results go to the consume callbacks rather
        // than the create ones.
        ConsumeDetailEditGetApi.req(CacheMode.NET_ONLY, consume_num, new AiyouyunCallback<ConsumeDetailEditGetEntity>() {
            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                if(null != e){
                    view.onReqConsumeFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(boolean b, ConsumeDetailEditGetEntity entity, Request request, @Nullable Response response) {
                view.onReqConsumeSucc(entity);
            }
        });
    }

    public void changeR(String sR){
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
            }
        }).subscribeOn(Schedulers.newThread())
                .debounce(5, TimeUnit.SECONDS)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        LogUtils.d("------->call():"+s);
                    }
                });
    }
    @Override
    public void start() {
    }
}
