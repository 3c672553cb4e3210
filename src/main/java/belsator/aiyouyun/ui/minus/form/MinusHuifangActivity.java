/*
 * Edits the follow-up task list huifangBean.list for a deduction form. The form's parameters and
 * any tasks already set arrive as EXTRA_OBJ and EXTRA_OBJ2. Tasks are added or replaced by
 * MinusHuifangSaveEvent from the task editor, appended in bulk by MinusHuifangPlanSaveEvent from a
 * plan, and removed by a row's delete button; each change calls renderOld to rebind the list. Done
 * sets setHuifang and posts the whole bean in MinusHuifangEvent before finishing, and the base
 * class's request hooks stay empty because this screen sends nothing to the server itself.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.MinusHuifangEvent;
import belsator.aiyouyun.common.event.MinusHuifangPlanSaveEvent;
import belsator.aiyouyun.common.event.MinusHuifangSaveEvent;
import belsator.aiyouyun.data.abe.HuifangParamBean;
import belsator.aiyouyun.data.abe.HuifangPlanParamBean;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.bean.MinusHuifangBean;
import belsator.aiyouyun.data.bean.MinusHuifangBean.MinusHuifangItemBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回访设置 of the deduction form: follow-up tasks for the form's customer, written one by one in
 * HuifangCreateActivity or taken from a plan, handed back to MinusFormActivity on save.
 */
public class MinusHuifangActivity extends BaseEditActivity {
    public static final String TAG = MinusHuifangActivity.class.getSimpleName();

    /**
     * Default value so the screen works without extras; replaced when EXTRA_OBJ is present.
     */
    public MinusFormParamBean paramBean = new MinusFormParamBean();
    /**
     * Holds the task list edited here; replaced when EXTRA_OBJ2 is present, so tasks already on
     * the form can be edited further.
     */
    public MinusHuifangBean huifangBean = new MinusHuifangBean();
    public PotatoBaseRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_huifang);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.bt_add).setOnClickListener(this);
        findViewById(R.id.bt_plan).setOnClickListener(this);

        if (getIntent() != null) {
            // The extra must be a MinusFormParamBean, or the cast throws ClassCastException.
            if (getIntent().getSerializableExtra("EXTRA_OBJ") != null)
                paramBean = (MinusFormParamBean) getIntent().getSerializableExtra("EXTRA_OBJ");
            // The tasks already set on the form are edited further.
            if (getIntent().getSerializableExtra("EXTRA_OBJ2") != null)
                huifangBean = (MinusHuifangBean) getIntent().getSerializableExtra("EXTRA_OBJ2");
        }
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AAdapter(mContext);
        list.setAdapter(mAdapter);
        // Shows the tasks passed in before any event arrives.
        renderOld();
    }

    @Override
    public void renderOld() {
        // setDataList followed by notifyDataSetChanged rebinds every row, which keeps the position
        // each row's listeners captured in line with the list.
        mAdapter.setDataList(huifangBean.list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A new task, or with edit_type "edit" the task at position, for the form's customer.
     */
    private HuifangParamBean newTask() {
        HuifangParamBean p = new HuifangParamBean();
        // Copying the customer fields ties each new task to the form's customer; fields that are
        // null on the form stay null on the task.
        p.c_id = paramBean.c_id;
        p.realname = paramBean.realname;
        p.mobile = paramBean.mobile;
        p.vice_mobile = paramBean.vice_mobile;
        // Saving in HuifangCreateActivity then posts MinusHuifangSaveEvent instead of calling the
        // server.
        p.fromSign = true;
        return p;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add:
                PageCtrl.start2HuifangCreateActivity(mContext, newTask());
                break;
            case R.id.bt_plan:
                // The plan screen gets the same customer, with c_id sent as cusid, and fromSign
                // set as for single tasks.
                HuifangPlanParamBean plan = new HuifangPlanParamBean();
                plan.cusid = paramBean.c_id;
                plan.realname = paramBean.realname;
                plan.mobile = paramBean.mobile;
                plan.vice_mobile = paramBean.vice_mobile;
                plan.fromSign = true;
                PageCtrl.start2HuifangPlanListActivity(mContext, plan);
                break;
            case R.id.tv_done:
                if (checkUIParams()) {
                    // Posts the bean with both the list and the setHuifang flag; finish runs only
                    // after checkUIParams, which here returns true.
                    EventBus.getDefault().post(new MinusHuifangEvent(huifangBean));
                    finish();
                }
                break;
        }
    }

    /**
     * Always valid; the form counts the follow-up part only when it holds a task.
     */
    @Override
    public boolean checkUIParams() {
        // For example two tasks give true and an empty list gives false.
        huifangBean.setHuifang = huifangBean.list.size() > 0;
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(MinusHuifangSaveEvent event) {
        if (event.bean == null) return;
        // An edit replaces the row at its original position only while that position still exists;
        // otherwise, such as when the row was deleted meanwhile, the task is appended as a new
        // one.
        if ("edit".equals(event.bean.edit_type) && event.bean.position >= 0 && event.bean.position < huifangBean.list.size()) {
            huifangBean.list.set(event.bean.position, event.bean);
        } else {
            huifangBean.list.add(event.bean);
        }
        renderOld();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectEvent(MinusHuifangPlanSaveEvent event) {
        // A plan without planinfo_data adds nothing and leaves the list as it was.
        if (event.bean == null || event.bean.planinfo_data == null) return;
        for (HuifangPlanParamBean.PlanInfoBean info : event.bean.planinfo_data) {
            // Each plan entry becomes one task appended after the existing ones; entries already
            // in the list are not checked for, so choosing a plan twice adds its tasks twice.
            huifangBean.list.add(MinusHuifangBean.copyFromHuifangPlanInfoBean(info));
        }
        renderOld();
    }

    /**
     * Left empty: this screen only collects tasks, and the form receives them through
     * MinusHuifangEvent.
     */
    @Override
    public void reqCreate() {
    }

    @Override
    public void reqEdit() {
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {
    }

    @Override
    public void onReqCreateFail(String errormsg) {
    }

    @Override
    public void onReqEditFail(String errormsg) {
    }

    /**
     * One item_minus_huifang row per MinusHuifangItemBean in huifangBean.list.
     */
    class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(mInflater.inflate(R.layout.item_minus_huifang, parent, false));
        }

        @Override
        public void onBindViewHolder(VH vh, final int position) {
            final MinusHuifangItemBean bean = (MinusHuifangItemBean) mData.get(position);
            // Null fields show as empty text after their label.
            vh.tv_time.setText("回访时间：" + (bean.fbtime == null ? "" : bean.fbtime));
            vh.tv_clerk.setText("回访人员：" + (bean.fbid_str == null ? "" : bean.fbid_str));
            vh.tv_type.setText("回访类型：" + (bean.type_str == null ? "" : bean.type_str));
            vh.tv_purpose.setText("回访内容：" + (bean.purpose == null ? "" : bean.purpose));
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped task reopens in the editor with its values, edit_type "edit" and
                    // its position, so the save event that comes back replaces this row instead of
                    // adding one.
                    HuifangParamBean p = newTask();
                    p.edit_type = "edit";
                    p.position = position;
                    p.fbid = bean.fbid;
                    p.fb_name = bean.fbid_str;
                    p.type = bean.type;
                    p.type_name = bean.type_str;
                    p.purpose = bean.purpose;
                    // The stored fbtime is used both as the editor's start time and as its
                    // follow-up time.
                    p.starttime = bean.fbtime;
                    p.fbtime = bean.fbtime;
                    PageCtrl.start2HuifangCreateActivity(mContext, p);
                }
            });
            vh.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions shift after a removal, so every row is bound again.
                    huifangBean.list.remove(position);
                    renderOld();
                }
            });
        }

        /**
         * Caches the four text views and the delete button of a row.
         */
        class VH extends RecyclerView.ViewHolder {
            TextView tv_time, tv_clerk, tv_type, tv_purpose;
            View iv_del;

            public VH(View itemView) {
                super(itemView);
                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                tv_clerk = (TextView) itemView.findViewById(R.id.tv_clerk);
                tv_type = (TextView) itemView.findViewById(R.id.tv_type);
                tv_purpose = (TextView) itemView.findViewById(R.id.tv_purpose);
                iv_del = itemView.findViewById(R.id.iv_del);
            }
        }
    }
}
