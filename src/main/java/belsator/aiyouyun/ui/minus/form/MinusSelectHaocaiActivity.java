/*
 * Shows a picker for either consumables or drugs, chosen by a boolean intent extra, and hands the
 * chosen item back through EventBus. onCreate binds the views, sets the title and attaches an
 * adapter over an empty list. It then starts a network-only request whose callbacks arrive on this
 * activity. A successful response swaps in the returned list, and tapping a row posts that row's
 * bean as a MinusHaocaiSelectEvent and closes the screen.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.MinusHaocaiSelectEvent;
import belsator.aiyouyun.data.abe.MinusHaocaiApi;
import belsator.aiyouyun.data.bean.MinusHaocaiBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择耗材 选择药品 同一界面
 */
public class MinusSelectHaocaiActivity extends BaseEditActivity {
    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.tv_title)
    TextView tv_title;

    public boolean isHoacai; //是否是耗材
    public ArrayList<MinusHaocaiBean> arrayList = new ArrayList<>();
    public PotatoBaseRecyclerViewAdapter mClerkAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_select_haocai);
        ButterKnife.bind(this);

        // A missing intent or a missing EXTRA_FROM falls back to false, which lists drugs. For
        // example, EXTRA_FROM=true gives the title 选择耗材 and passes true to the API in reqCreate.
        isHoacai = getIntent() != null ? getIntent().getBooleanExtra("EXTRA_FROM", false) : false;
        tv_title.setText(isHoacai ? "选择耗材" : "选择药品");

        // The adapter must exist before reqCreate runs, because the success callback calls
        // setDataList and notifyDataSetChanged on it.
        mClerkAdapter = new ClerkAdapter(mContext);
        mClerkAdapter.setDataList(arrayList);
        list.setAdapter(mClerkAdapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));

        reqCreate();
    }

    @Override
    public void renderOld() {

    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void reqCreate() {
        // Both the success and the failure callbacks dismiss this progress dialog. NET_ONLY sends
        // the request to the network without using a cached answer.
        showProgressDialog("");
        new MinusHaocaiApi().req(CacheMode.NET_ONLY, isHoacai, this);
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity newCaseApiParam) {
        dissmissProgressDialog();

        // The response list replaces both the field and the adapter's data rather than being
        // appended, so a repeated request shows only the latest result.
        arrayList = newCaseApiParam.list;
        mClerkAdapter.setDataList(arrayList);
        mClerkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReqCreateFail(String errMsg) {
        dissmissProgressDialog();
    }

    @Override
    public void onReqEditSucc(BaseResultEntity newCaseApiParam) {

    }

    @Override
    public void onReqEditFail(String errMsg) {

    }

    @Override
    public boolean checkUIParams() {
        return false;
    }

    class ClerkAdapter extends PotatoBaseRecyclerViewAdapter<ClerkAdapter.VH> {

        public ClerkAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = mInflater.inflate(R.layout.item_minus_haocai_list, parent, false);
            final VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            // Each element of the data list is cast to MinusHaocaiBean, so the list passed to
            // setDataList must hold only that type.
            final MinusHaocaiBean bean = (MinusHaocaiBean) mData.get(position);

            vh.tv_name.setText(bean.name);
            vh.tv_gg.setText(bean.getGg());

            // The row layout also has count and delete views. This picker hides both, so a row
            // shows only the name and the getGg() text.
            vh.tv_num.setVisibility(View.GONE);
            vh.iv_del.setVisibility(View.GONE);

            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is captured at bind time, so the event carries the item this row was
                    // last bound to. The picker finishes right after posting.
                    EventBus.getDefault().post(new MinusHaocaiSelectEvent(bean));
                    MinusSelectHaocaiActivity.this.finish();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_gg)
            TextView tv_gg;
            @Bind(R.id.tv_num)
            TextView tv_num;
            @Bind(R.id.iv_del)
            ImageView iv_del;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
