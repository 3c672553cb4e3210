/*
 * Groups the cart screen's contracts. P declares a consumption request by id and type, and V
 * receives success, failure, local render and local cart save calls. Module gives Dagger the view
 * passed to its constructor, and component C injects CartActivity within an activity scope.
 */
package belsator.aiyouyun.ui.zxsbench.cart;

import dagger.Component;
import dagger.Provides;

import belsator.aiyouyun.common.base.EditViewPage;
import belsator.aiyouyun.data.abe.ConsumeDetailEditGetEntity;
import belsator.aiyouyun.data.db.CartBean;
import belsator.aiyouyun.ui.util.ActivityScoped;
import belsator.aiyouyun.ui.util.BaseEditPresenter;

interface Cart {

  @dagger.Module
  class Module {

    private final V mView;

    public Module(V view) {
      this.mView = view;
    }

    @Provides
    V provideView() {
      return this.mView;
    }
  }

  interface P extends BaseEditPresenter<CartBean> {

    void reqConsume(String id, String mRType);

  }

  interface V extends EditViewPage {

    void onReqConsumeFail(String errorMessage);

    /**
     * 单条数据获取成功
     */
    void onReqConsumeSucc(ConsumeDetailEditGetEntity result);

    void renderLocal();

    void saveCart2Local(CartBean cartBean);
  }

  @Component(modules = Module.class)
  @ActivityScoped
  interface C {

    void inject(CartActivity activity);
  }
}
