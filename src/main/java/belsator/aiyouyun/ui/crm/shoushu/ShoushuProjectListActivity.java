/*
 * Lets the user tick consumed projects for one customer, whose c_id comes from EXTRA_USERID, with
 * an optional uid. The list is loaded in one request with load-more turned off. mSelected is
 * seeded from EXTRA_SELECTED and every row tap toggles an entry in it. Rows are matched to
 * selected entries by id through indexOf, because entries from the server are new objects and not
 * the instances passed in. The sure button posts mSelected in a ConsProjectSelectEvent and closes.
 */
package belsator.aiyouyun.ui.crm.shoushu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.ConsProjectSelectEvent;
import belsator.aiyouyun.data.bean.ConProjectBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.CaseProjectListEntity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 对比照的消费项目，可多选；确定后发出 ConsProjectSelectEvent。
 */
public class ShoushuProjectListActivity extends BaseListActivity {
    public static final String TAG = "ShoushuProjectListActivity";

    String mUid;
    String mUserId;
    ArrayList<ConProjectBean> mSelected;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("消费项目");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        mUid = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_UID");
        mUserId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_USERID");
        // Earlier picks arrive as a serialized list; with none, selection starts empty so indexOf
        // and the toggles never meet a null list.
        mSelected = getIntent() == null ? null : (ArrayList<ConProjectBean>) getIntent().getSerializableExtra("EXTRA_SELECTED");
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        initListView();
        // The whole list comes in one request, so load-more is turned off and reqLoadMore does
        // nothing.
        mSwipeContainer.setmLoadMoreNever(true);
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The posted list keeps the seeded picks that were not unticked, plus new ones, in
                // the order they were added.
                EventBus.getDefault().post(new ConsProjectSelectEvent(mSelected));
                finish();
                break;
        }
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        AiyouyunCallback<CaseProjectListEntity> callback = new AiyouyunCallback<CaseProjectListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, CaseProjectListEntity entity, Request request, @Nullable Response response) {
                onRefreshSucc(entity);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // A failure is reported to onRefreshFail only when an exception is present; an
                // error with a null exception reports nothing.
                if (e != null) {
                    onRefreshFail(e.getMessage());
                }
            }
        };
        callback.setEntity(new CaseProjectListEntity());
        HttpParams params = new HttpParams();
        // uid is sent only when it is non-empty, while c_id is always put, even when the extra was
        // missing.
        if (mUid != null && !mUid.isEmpty()) {
            params.put("uid", mUid);
        }
        params.put("c_id", mUserId);
        // When AiyouyunApi.addUid returns false, no request is sent.
        if (!AiyouyunApi.addUid(params, callback)) {
            return;
        }
        AiyouyunApi.baseReq(AiyouyunApi.url_caseimg_project, params, callback, CacheMode.NET_ONLY);
    }

    @Override
    public void reqLoadMore() {
    }

    /**
     * indexOf returns the first index whose id is non-null and equals bean.id, or -1. For example,
     * with selected ids "5" and "9", a bean with id "9" gives 1. A selected entry with a null id
     * never matches.
     */
    int indexOf(ConProjectBean bean) {
        for (int i = 0; i < mSelected.size(); i++) {
            if (mSelected.get(i).id != null && mSelected.get(i).id.equals(bean.id)) {
                return i;
            }
        }
        return -1;
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_select_check, parent, false));
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            final ConProjectBean bean = (ConProjectBean) mData.get(position);
            holder.tv_title.setText(bean.name);
            holder.ck_select.setChecked(indexOf(bean) >= 0);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is taken before the toggle, so i < 0 means the bean was just added
                    // and the box becomes checked.
                    int i = indexOf(bean);
                    if (i >= 0) {
                        mSelected.remove(i);
                    } else {
                        mSelected.add(bean);
                    }
                    holder.ck_select.setChecked(i < 0);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            TextView tv_title;
            CheckBox ck_select;

            public VH(View itemView) {
                super(itemView);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                ck_select = (CheckBox) itemView.findViewById(R.id.ck_select);
            }
        }
    }
}
