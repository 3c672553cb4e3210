/*
 * Shows a paged list of SMS messages and reloads page one on open. Paging state (mPage,
 * mPageSize), the swipe container and the adapter field come from BaseListActivity. The activity
 * passes itself as the callback for each SmstListApi request. The inner adapter turns each SmsBean
 * into a row, shows up to as many keyword rows as the layout holds, and makes a row tappable only
 * for certain extra.type codes. Tapping such a row starts the Intent carried in the bean.
 */
package belsator.aiyouyun.ui.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.data.abe.SmstListApi;
import belsator.aiyouyun.data.bean.SmsBean;

import java.util.ArrayList;

/**
 * 短信列表
 */
public class SmsListActivity extends BaseListActivity {
    public static final String TAG = "SmsListActivity";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_list);
        ButterKnife.bind(this);
        // mId falls back to an empty string when there is no launching Intent.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        // The list is set up before reqRefresh shows progress and sends the first request.
        initListView();
        reqRefresh();
    }

    @Override public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Also stores the new adapter in the shared mAdapter field, so the base class and this
        // class use the same instance.
        return mAdapter = new AAdapter(mContext);
    }

    @Override public void reqRefresh() {
        // A refresh always resets mPage to 1 and asks the server for page "1", bypassing any
        // cache.
        mSwipeContainer.showProgress();
        mPage = 1;
        new SmstListApi().req(CacheMode.NET_ONLY, "1", mPageSize, this);
    }

    @Override public void reqLoadMore() {
        // Requests the page after mPage without changing mPage here. With mPage = 2 the request
        // asks for "3".
        new SmstListApi().req(CacheMode.NET_ONLY, (mPage + 1) + "", mPageSize, this);
    }

    @Override
    @OnClick({R.id.iv_back}) public void onClick(View v) {
        int id = v.getId();
        // Only the back button is routed here, and it behaves like the system back key.
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    // ================================================================================ adapter
    public static class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {
        public AAdapter(Context context) {
            super(context);
        }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_sms_list, parent, false);
            return new VH(view);
        }

        @Override public void onBindViewHolder(VH holder, int position) {
            // mData holds SmsBean items, so the cast follows the list filled from the API
            // callback.
            final SmsBean bean = (SmsBean) mData.get(position);
            // Both optional lines are hidden first, so a recycled row never keeps text from a
            // previous bean. Each is shown again only when its text is non-empty.
            holder.tvFirst.setVisibility(View.GONE);
            holder.tvRemark.setVisibility(View.GONE);
            holder.tvTitle.setText(bean.display.title);
            holder.tvTime.setText(bean.display.remindtime);
            ImageLoaderUtil.displayImage(bean.display.icon, holder.ivIcon, R.drawable.daodian_icon);

            if (!TextUtils.isEmpty(bean.display.first)) {
                holder.tvFirst.setVisibility(View.VISIBLE);
                holder.tvFirst.setText(bean.display.first);
            }
            if (!TextUtils.isEmpty(bean.display.remark)) {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(bean.display.remark);
            }
            // 关键字
            holder.notifyChange_Keywords(bean.display.keywords);

            // 有跳转时才展示
            holder.llDetail.setVisibility(View.GONE);
            // Type codes whose rows get the detail row and a click action. A bean with type "2"
            // keeps llDetail hidden, and its tap does nothing unless order_type is "3".
            final ArrayList<String> clickAbleArr = new ArrayList<>();
            clickAbleArr.add("0");
            clickAbleArr.add("1");
            clickAbleArr.add("3");
            clickAbleArr.add("4");
            clickAbleArr.add("5");
            clickAbleArr.add("8");
            clickAbleArr.add("9");
            if (clickAbleArr.contains(bean.extra.type)) {
                holder.llDetail.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // order_type "3" wins over the type check. Such rows open the debit detail
                    // page for extra.number even when their type is not in the list.
                    if ("3".equals(bean.extra.order_type)) {
                        PageCtrl.start2DebetDetailActivity(mContext, bean.extra.number, "");
                        return;
                    }
                    if (clickAbleArr.contains(bean.extra.type)) {
                        // The bean's own Intent is changed in place, so the action and the flag
                        // stay on it for later taps. FLAG_ACTIVITY_NEW_TASK lets startActivity
                        // work from any Context.
                        Intent it = bean.extra.it;
                        it.setAction("belsator.aiyouyun.action.push.click");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// new task
                        mContext.startActivity(it);
                    }
                }
            });
        }

        // ============================================================================ viewholer
        static class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_icon) ImageView ivIcon;
            @Bind(R.id.tv_title) TextView tvTitle;
            @Bind(R.id.tv_time) TextView tvTime;
            @Bind(R.id.tv_first) TextView tvFirst;
            @Bind(R.id.ll_keywords) LinearLayout llKeywords;
            @Bind(R.id.tv_remark) TextView tvRemark;
            @Bind(R.id.tv_detail) TextView tvDetail;
            @Bind(R.id.ll_detail) LinearLayout llDetail;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /** 更新keywords的变化 */
            public void notifyChange_Keywords(ArrayList<SmsBean.Keyword> kws) {
                // A null list is treated as empty, which hides every keyword row.
                if (kws == null) {
                    kws = new ArrayList<>();
                }
                // Reuses the fixed keyword rows already in the layout. Each row is a ViewGroup
                // with the key TextView at child 0 and the value at child 1. With 3 rows and 2
                // keywords, rows 0 and 1 are filled and row 2 is hidden. With 3 rows and 5
                // keywords, keywords 3 and 4 are not shown.
                int mCount = llKeywords.getChildCount();
                int mNew = kws.size();
                for (int i = 0; i < mCount; i++) {// 遍历
                    ViewGroup v = (ViewGroup) llKeywords.getChildAt(i);
                    v.setVisibility(View.GONE);// 先隐藏
                    TextView tvKey = (TextView) v.getChildAt(0);
                    TextView tvValue = (TextView) v.getChildAt(1);

                    if (i < mNew) {// 赋值
                        v.setVisibility(View.VISIBLE);
                        SmsBean.Keyword k = kws.get(i);
                        tvKey.setText(k.name + ":");
                        tvValue.setText(k.value);
                    }
                }
            }
        }
    }
}
