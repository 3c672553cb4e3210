/*
 * Adds to BaseView a paged list contract: list setup, refresh and load-more requests with their
 * success and failure callbacks, and a cached-result callback.
 */
package belsator.aiyouyun.common.base;

import belsator.aiyouyun.common.api.BaseResultEntity;

public interface ListViewPage extends BaseView {
    void initListView();
    void reqRefresh();
    void reqLoadMore();
    void onRefreshSucc(BaseResultEntity entity);
    void onLoadMoreSucc(BaseResultEntity entity);
    void onRefreshFail(String errormsg);
    void onLoadMoreFail(String errormsg);
    void onCacheLoaded(BaseResultEntity entity);
}
