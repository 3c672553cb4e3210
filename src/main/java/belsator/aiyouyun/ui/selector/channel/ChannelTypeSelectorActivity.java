/*
 * Lets the user tick several channel types and hands the whole set back on confirm. mSelected
 * starts from the EXTRA_SELECTED list, or empty if none came, and each row tap adds or removes
 * that type. The sure button posts a ChannelTypeSelectEvent with the selection and the
 * EXTRA_FROM_CODE value and closes, while back closes without posting, so nothing is sent. The
 * types load page by page from ChannelTypeApi, with only page and size as criteria.
 */
package belsator.aiyouyun.ui.selector.channel;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.data.abe.ChannelTypeApi;
import belsator.aiyouyun.data.abe.ChannelTypeBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 渠道业务类型，可多选；EXTRA_SELECTED 为已选类型，确定后发出 ChannelTypeSelectEvent。
 */
public class ChannelTypeSelectorActivity extends BaseListActivity {
    public static final String TAG = "ChannelTypeSelectorActivity";

    /**
     * The chosen channel types, with the from-code the picker was opened with.
     */
    public static class ChannelTypeSelectEvent {
        public ArrayList<ChannelTypeBean> beans;
        public String from;

        public ChannelTypeSelectEvent(ArrayList<ChannelTypeBean> beans, String from) {
            this.beans = beans;
            this.from = from;
        }
    }

    /**
     * The working selection, where membership is tested with List.contains and therefore with
     * ChannelTypeBean.equals.
     */
    ArrayList<ChannelTypeBean> mSelected;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("渠道类型");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_sure).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        mFrom = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_FROM_CODE");
        // The cast is unchecked because getSerializableExtra returns a plain Serializable.
        mSelected = getIntent() == null ? null : (ArrayList<ChannelTypeBean>) getIntent().getSerializableExtra("EXTRA_SELECTED");
        if (mSelected == null) {
            mSelected = new ArrayList<>();
        }
        initListView();
        reqRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The event carries the same list object that the row taps changed.
                EventBus.getDefault().post(new ChannelTypeSelectEvent(mSelected, mFrom));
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
        mPage = 1;
        // Each refresh starts again at page 1, with no search term.
        new ChannelTypeApi().req(CacheMode.NET_ONLY, mPage + "", mPageSize, this);
    }

    @Override
    public void reqLoadMore() {
        // Asks for mPage + 1 without changing mPage itself.
        new ChannelTypeApi().req(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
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
            final ChannelTypeBean bean = (ChannelTypeBean) mData.get(position);
            holder.tv_title.setText(bean.name);
            // The checkbox is set from mSelected on every bind, so recycled rows show the right
            // state.
            holder.ck_select.setChecked(mSelected.contains(bean));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles membership, e.g. an unticked type is added and shows ticked,
                    // and a second tap removes it; only the tapped row's checkbox is updated.
                    if (mSelected.contains(bean)) {
                        mSelected.remove(bean);
                    } else {
                        mSelected.add(bean);
                    }
                    holder.ck_select.setChecked(mSelected.contains(bean));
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
