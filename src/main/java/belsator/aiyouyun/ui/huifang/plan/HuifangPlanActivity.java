/*
 * Shows a paged list of plans fetched through HuifangPlanApi and lets the user pick one. onCreate
 * reads an id and a parameter bean from the intent, then requests page one; load-more asks for the
 * page after mPage. Tapping a row writes that plan's id into the shared paramBean and opens the
 * create screen with it. Either save event posted by the create screen closes this list as well,
 * so finishing there returns past both screens.
 */
package belsator.aiyouyun.ui.huifang.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.HuifangPlanSaveEvent;
import belsator.aiyouyun.common.event.MinusHuifangPlanSaveEvent;
import belsator.aiyouyun.data.abe.HuifangPlanApi;
import belsator.aiyouyun.data.abe.HuifangPlanBean;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

public class HuifangPlanActivity extends BaseListActivity {
    public static final String TAG = "HuifangPlanActivity";

    /**
     * Carries the customer data from the intent; each row tap overwrites its planid before passing
     * it on, so the last tap wins.
     */
    public HuifangPlanParamBean paramBean = new HuifangPlanParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_plan);
        ButterKnife.bind(this);
        // With no intent, mId falls back to the empty string; getStringExtra still yields null
        // when the extra is absent.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        // Without EXTRA_OBJ, the empty bean from the field initializer is kept.
        if (obj != null) paramBean = (HuifangPlanParamBean) obj;

        // Views are bound above, before the list is set up and the first page is requested.
        initListView();
        reqRefresh();
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Also stores the new adapter in mAdapter as a side effect of returning it.
        return mAdapter = new AAdapter(mContext);
    }

    @Override
    public void reqRefresh() {
        mSwipeContainer.showProgress();
        // Resets the page counter before asking for page one, so a later load-more continues from
        // page two.
        mPage = 1;
        new HuifangPlanApi().req(CacheMode.NET_ONLY, "", "1", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // The int sum is computed before string concatenation, so mPage 2 requests "3", not "21".
        new HuifangPlanApi().req(CacheMode.NET_ONLY, "", mPage + 1 + "", mPageSize, this);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_huifang_plan, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // Rows are cast to HuifangPlanBean; any other type in mData would fail this cast.
            final HuifangPlanBean bean = (HuifangPlanBean) mData.get(position);
            holder.tv_title.setText(bean.plan_name);
            holder.tv_content.setText(bean.explain);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mutates the activity-level paramBean rather than a copy, keeping the
                    // intent's customer fields alongside the chosen plan id.
                    paramBean.planid = bean.id;
                    PageCtrl.start2HuifangPlanCreateActivity(mContext, paramBean);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_content)
            TextView tv_content;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    @Subscribe
    public void onSelectEvent(HuifangPlanSaveEvent event) {
        L.i("onSelectEvent", event.toString());
        // The create screen posts this after a successful save, so the list closes as well.
        finish();
    }
    @Subscribe
    public void onSelectEvent(MinusHuifangPlanSaveEvent event) {
        // Posted by the create screen in the sign flow when it hands the plan back instead of
        // saving it.
        finish();
    }

}
