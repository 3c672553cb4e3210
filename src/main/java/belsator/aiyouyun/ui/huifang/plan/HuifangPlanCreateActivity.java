/*
 * Shows one plan's steps for a customer and lets the user edit each step's purpose and clerk. It
 * then either saves the plan or hands it back. onCreate takes paramBean from the intent and
 * requests the plan detail by its planid. render then copies the customer fields into the header
 * and builds planinfo_data, which the adapter shows and edits in place. A clerk is picked on the
 * clerk list screen and comes back by ClerkSelectEvent, keyed by row position. Saving posts events
 * that also close the plan list screen.
 */
package belsator.aiyouyun.ui.huifang.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.HuifangPlanSaveEvent;
import belsator.aiyouyun.common.event.MinusHuifangPlanSaveEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.HuifangCreatePlanApi;
import belsator.aiyouyun.data.abe.HuifangPlanDetailApi;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HuifangPlanCreateActivity extends BaseDetailActivity {

    public static final String TAG = "HuifangPlanCreateActivity";

    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    public boolean isEdit;
    /**
     * Shared by the adapter and the event handler: its planinfo_data list is what the rows edit
     * and what req1 sends.
     */
    public HuifangPlanParamBean paramBean = new HuifangPlanParamBean();

    @Bind(R.id.list)
    RecyclerView listview;
    @Bind(R.id.et_customer_name)
    EditText etCustomerName;
    @Bind(R.id.et_customer_phone1)
    EditText etCustomerPhone1;
    @Bind(R.id.bt_save)
    Button btSave;
    /**
     * Kept in a field because render and the clerk handler both refresh the rows through it.
     */
    private PotatoBaseRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_plan_create);
        ButterKnife.bind(this);
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) paramBean = (HuifangPlanParamBean) obj;
        // Built before the list is wired so that setAdapter below receives it.
        mAdapter = new AAdapter(mContext);

        initView();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        listview.setLayoutManager(manager);
        // Turns off nested scrolling for the RecyclerView, so it does not take part in nested
        // scrolling with an enclosing scrolling view.
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(mAdapter);
        // Pull to refresh is off; the detail is requested once, just below.
        mSwipeContainer.setRefreshEnable(false);
        reqDetail();
        // In the sign flow the button label reads as a plain save, since the plan is returned
        // rather than created.
        if (paramBean.fromSign) {
            btSave.setText("保存");
        }
    }


    @Override
    public void render() {
        etCustomerName.setText(paramBean.realname);
        // Shows both phones on one line, e.g. mobile 123 and vice 456 give 主:123 副:456; a null
        // number prints as null.
        etCustomerPhone1.setText("主:" + paramBean.mobile + " 副:" + paramBean.vice_mobile);
        // Rebuilds the step list from the detail's list and the logged-in user, replacing whatever
        // list paramBean held before.
        paramBean.planinfo_data = paramBean.getPlanInfoData(mEntity.list, loginUser);
        mAdapter.setDataList(paramBean.planinfo_data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqDetail() {
        mSwipeContainer.showProgress();
        // planid was set by the list screen's row tap, or came in with the intent's bean.
        new HuifangPlanDetailApi().req(CacheMode.NET_ONLY, paramBean.planid, this);
    }

    @Override
    public void req1() {
        showProgressDialog("正在加载");
        // Sends the whole paramBean, including any purposes and clerks edited in the rows.
        new HuifangCreatePlanApi().req(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void on1Succ(BaseResultEntity t) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // HuifangPlanSaveEvent closes the plan list screen too; RefreshEvent is for other
        // subscribers that reload.
        EventBus.getDefault().post(new HuifangPlanSaveEvent(0));
        EventBus.getDefault().post(new RefreshEvent(0));
        finish();
    }

    @Override
    public void on1Fail(String msg) {
        UIUtils.toast(mContext, msg);
        // The dialog is dismissed on failure as well, so the screen stays usable for another try.
        dissmissProgressDialog();
    }

    @OnClick({R.id.iv_back, R.id.bt_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_save:
                // In the sign flow nothing is sent: the edited bean goes back by event, and this
                // screen and the list both close.
                if (paramBean.fromSign) {
                    EventBus.getDefault().post(new MinusHuifangPlanSaveEvent("hfjh", paramBean));
                    finish();
                } else {
                    req1();
                }
                break;
        }
    }

    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_huifang_plan_create, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(final VH holder, final int position) {
            final HuifangPlanParamBean.PlanInfoBean bean = (HuifangPlanParamBean.PlanInfoBean) mData.get(position);
            holder.tvDayNum.setText(bean.daytime);
            holder.tvHuifangType.setText(bean.type_name);
            holder.tvHuifangClerk.setText(bean.fbname);
            holder.etPlanContent.setText(bean.purpose);
            // Each bind adds another watcher to the holder. Every position has its own view type,
            // so a holder is only rebound to its own row, and the watchers write to this row's
            // bean.
            holder.etPlanContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes edits straight into the shared step bean, so saving sends them
                    // without reading the views again; empty text is stored as "".
                    if (s.length() > 0) {
                        bean.purpose = s.toString();
                    } else {
                        bean.purpose = "";
                    }
                }
            });
            holder.tvHuifangClerk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position travels as a string and comes back as ClerkSelectEvent.from
                    // to choose the step to update.
                    PageCtrl.start2AllClerkListActivity(mContext, "9999", position + "");
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // A distinct type for each position stops the RecyclerView from reusing one row's
            // holder for another row.
            return position;
        }

        class VH extends RecyclerView.ViewHolder {


            @Bind(R.id.tv_day_num)
            TextView tvDayNum;
            @Bind(R.id.tv_huifang_type)
            TextView tvHuifangType;
            @Bind(R.id.tv_deposit_number)
            TextView tvHuifangClerk;
            @Bind(R.id.et_plan_content)
            ClearEditText etPlanContent;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event != null && event.bean != null) {
            // from must be the numeric position sent when the clerk list was opened. A non-numeric
            // value makes parseInt throw NumberFormatException, and a position past the end of the
            // list throws on get.
            int pos = Integer.parseInt(event.from);
            paramBean.planinfo_data.get(pos).fbid = event.bean.getId();
            paramBean.planinfo_data.get(pos).fbname = event.bean.getClerkname();
            // Rebinding shows the new clerk name in its row.
            mAdapter.notifyDataSetChanged();
        }
    }
}
