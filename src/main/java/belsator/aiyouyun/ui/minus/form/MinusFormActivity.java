/*
 * Collects a count, a time, a note and a list of staff rows into paramBean, plus four optional
 * sub-beans that other screens send back as EventBus events. onCreate binds views, reads the id,
 * the edit flag and any passed-in bean, and renders that bean. Tapping save runs checkUIParams,
 * which validates the input and copies it into paramBean; reqCreate then sends paramBean through
 * MinusFormApi, and the success callback posts ServiceDoneEvent and closes the screen. The inner
 * adapter shows paramBean.fw_list itself, so staff edits change that list and then refresh the
 * adapter.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.MinusHaocaiEvent;
import belsator.aiyouyun.common.event.MinusHuifangEvent;
import belsator.aiyouyun.common.event.MinusPhotoEvent;
import belsator.aiyouyun.common.event.MinusYizhuEvent;
import belsator.aiyouyun.common.event.PostSelectEvent;
import belsator.aiyouyun.common.event.ServiceDoneEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ZMDFDateTimePicker;
import belsator.aiyouyun.data.abe.MinusFormApi;
import belsator.aiyouyun.data.abe.MinusFormParamBean;
import belsator.aiyouyun.data.abe.SSPhotoParamBean;
import belsator.aiyouyun.data.bean.MinusHaocaiBean;
import belsator.aiyouyun.data.bean.MinusHuifangBean;
import belsator.aiyouyun.data.bean.MinusYizhuBean;

import java.io.Serializable;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MinusFormActivity extends BaseEditActivity {

	public static final String TAG=MinusFormActivity.class.getSimpleName();
	public static final String EXTRA_OBJ = "EXTRA_OBJ";
	public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

	public MinusFormParamBean paramBean=new MinusFormParamBean();//基本信息
	public MinusHuifangBean huifangBean;//回访数据
	public MinusYizhuBean yizhuBean;//医嘱数据
	public MinusHaocaiBean haocaiBean;//耗材数据
	public SSPhotoParamBean photoBean;//对照照片数据

	@Bind(R.id.tv_title)TextView tvTitle;
	@Bind(R.id.et_minus_count)ClearEditText etMinusCount;
	@Bind(R.id.tv_time)TextView tvTime;

	public boolean isEdit;
	@Bind(R.id.ll_add)LinearLayout llAdd;
	@Bind(R.id.list)RecyclerView list;

	public PotatoBaseRecyclerViewAdapter mClerkAdapter;

	@Bind(R.id.et_minus_note)ClearEditText etNote;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minus_form);
		ButterKnife.bind(this);

		// With no intent, mId becomes an empty string instead of reading EXTRA_ID.
		mId=getIntent()==null?"":getIntent().getStringExtra("EXTRA_ID");
		initView();
		isEdit=getIntent()==null?false:getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
		if(isEdit)tvTitle.setText("编辑");
		// A passed-in bean replaces the default empty paramBean, and renderOld copies its values
		// into the inputs.
		Serializable obj=getIntent()==null?null:getIntent().getSerializableExtra(EXTRA_OBJ);
		if(obj!=null){
			paramBean=(MinusFormParamBean)obj;
			renderOld();	
		}
	}
	/**
	 * The adapter is given paramBean.fw_list itself, so adds, edits and removals on that list
	 * appear after notifyDataSetChanged.
	 */
	public void initData() {
		mClerkAdapter = new ClerkAdapter(mContext);
        mClerkAdapter.setDataList(paramBean.fw_list);
        list.setAdapter(mClerkAdapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));
	}

	@Override
	public void renderOld() {
		etMinusCount.setText(paramBean.deduction);
		tvTime.setText(paramBean.time);
		etNote.setText(paramBean.note);
		// The list is set up only after paramBean has been replaced in onCreate, so the adapter
		// sees the passed-in bean's rows.
		initData();
	}
	@Override
	public boolean checkUIParams() {
		// Checks run in order: count, then time, then staff info. The first failure shows a toast
		// and returns false, so nothing is sent.
		if(TextUtils.isEmpty(etMinusCount.getText().toString())){
			UIUtils.toast(mContext, "请填写次数");return false;
		}
		if(TextUtils.isEmpty(tvTime.getText().toString())){
			UIUtils.toast(mContext, "请选择时间");return false;
		}
		if(!paramBean.check()){
			UIUtils.toast(mContext, "服务人员信息不完整");return false;
		}
		// Input is copied into paramBean only after every check passes. The four flags below are
		// reset to "0" because paramBean lives across save attempts, so each flag ends as "1" only
		// if its current sub-bean carries data.
		paramBean.deduction=etMinusCount.getText().toString();
		paramBean.note=etNote.getText().toString();
		
		//初始化
		paramBean.is_visit="0";
		paramBean.is_doctor="0";
		paramBean.is_supplies="0";
		paramBean.is_contrast="0";

		// Follow-up data counts only when its bean exists and setHuifang is true; its list is
		// serialised with list2Json.
		if(huifangBean!=null&&huifangBean.setHuifang){
			paramBean.is_visit="1";
			paramBean.visitJson=paramBean.list2Json(huifangBean.list);	
		}
		if(yizhuBean!=null&&yizhuBean.is_doctor){
			paramBean.is_doctor="1";
			paramBean.selid=yizhuBean.selid;
			paramBean.pick=yizhuBean.pick;
			paramBean.doctorJson=paramBean.list2Json(yizhuBean.listBean.contentList);	
		}
		// is_supplies becomes "1" if either list is non-empty; for example, an empty ypList with
		// two hcList items sets only suppliesHCJson and s_total.
		if(haocaiBean!=null){
			if(haocaiBean.ypList.size()>0){
				paramBean.suppliesYPJson=paramBean.list2Json(haocaiBean.ypList);
				paramBean.d_total=haocaiBean.ypTotalAmount;
				paramBean.is_supplies="1";
			}
			if(haocaiBean.hcList.size()>0){
				paramBean.suppliesHCJson=paramBean.list2Json(haocaiBean.hcList);
				paramBean.s_total=haocaiBean.hcTotalAmount;
				paramBean.is_supplies="1";
			}
		}
		// is_contrast becomes "1" when either photo list has entries, and each non-empty list gets
		// its own JSON field.
		if(photoBean!=null){//对照照片数据

			if(photoBean.aphotoList.size()>0){
				paramBean.is_contrast="1";
				paramBean.aphotoJson=paramBean.list2Json(photoBean.aphotoList);
			}
			if(photoBean.bphotoList.size()>0){
				paramBean.is_contrast="1";
				paramBean.bphotoJson=paramBean.list2Json(photoBean.bphotoList);
			}
		}
	
		return true;
	}
	
	@Override
	public void reqCreate() {
		// The dialog is shown before the request, and both the success and failure callbacks
		// dismiss it.
		this.showProgressDialog("数据加载中");
		// NET_ONLY always goes to the network without a cached result, and this activity is passed
		// as the callback target.
		new MinusFormApi().req(CacheMode.NET_ONLY, paramBean, this);
	}

	@Override
	public void reqEdit() {
		
	}

	@Override
	public void onReqCreateSucc(BaseResultEntity result) {
		this.dissmissProgressDialog();
		UIUtils.toast(mContext, "保存成功");
		// Tells other subscribers that a save has finished before the screen closes.
		EventBus.getDefault().post(new ServiceDoneEvent(1));
		onBackPressed();
	}
	
	@Override
	public void onReqEditSucc(BaseResultEntity result) {
		
	}
	
	@Override
	public void onReqCreateFail(String errMsg) {
		UIUtils.toast(mContext, errMsg);
		this.dissmissProgressDialog();
	}
	
	@Override
	public void onReqEditFail(String errMsg) {

	}
	
	@Override
	@OnClick({ R.id.iv_back, R.id.bt_save,R.id.tv_hfsz,R.id.tv_fsyz,R.id.tv_hclr,R.id.tv_photo,R.id.tv_time,R.id.ll_add})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_time:
			// The picker opens at the current moment, and the chosen value is written to both
			// paramBean.time and tvTime.
			final ZMDFDateTimePicker dateTimePicker = new ZMDFDateTimePicker(this, 0, 3);
            Calendar calendar = Calendar.getInstance();
            // Calendar.MONTH counts from zero, so the +1 gives a month number from 1 to 12; a
            // zero-based value of 2 becomes 3.
            int initYear = calendar.get(Calendar.YEAR), initMonth = calendar.get(Calendar.MONTH) + 1, initDay = calendar.get(Calendar.DAY_OF_MONTH);
            int initHour = calendar.get(Calendar.HOUR_OF_DAY), initMinute = calendar.get(Calendar.MINUTE);
            // Allows ten years on each side of the current year: a current year Y gives Y-10 to
            // Y+10.
            dateTimePicker.setRange(initYear - 10, initYear + 10);
            dateTimePicker.setSelectedItem(initYear, initMonth, initDay, initHour, initMinute);
            dateTimePicker.setOnDateTimePickListener(new ZMDFDateTimePicker.OnYearMonthDayTimePickListener() {
				@Override public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
					// Builds the text as "year-month-day hour:minute" from the picker's strings;
					// checkUIParams later checks only that tvTime is non-empty.
					String time=year+"-"+month+"-"+day+" "+hour+":"+minute;
					paramBean.time=time;
					tvTime.setText(time);
				}});
            dateTimePicker.setTextColor(getResources().getColor(R.color.belsator_blue));
            dateTimePicker.show();
			break;
		case R.id.tv_photo:
			// The sub-screens receive the current beans, which are null before a first visit, and
			// return results through the events handled below.
			PageCtrl.start2MinusPhotoActivity(mContext, photoBean);
			break;
		case R.id.tv_hclr:
			PageCtrl.start2MinusHaocaiActivity(mContext, paramBean, haocaiBean);
			break;
		case R.id.tv_fsyz:
			PageCtrl.start2MinusYizhuActivity(mContext, paramBean, yizhuBean);
			break;
		case R.id.tv_hfsz:
			PageCtrl.start2MinusHuifangActivity(mContext, paramBean, huifangBean);
			break;
		case R.id.bt_save:
			if(checkUIParams())reqCreate();
			break;
		case R.id.ll_add:
			// Adds a blank staff row, filled in later through ClerkSelectEvent and PostSelectEvent
			// using the row's index.
			paramBean.fw_list.add(new MinusFormParamBean.FwBean());
			mClerkAdapter.setDataList(paramBean.fw_list);
			mClerkAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * Each sub-screen event replaces the stored bean as a whole; the beans are read only at save
	 * time in checkUIParams.
	 */
	@Subscribe
	public void onSelectEvent(MinusHuifangEvent event) {
		huifangBean=event.bean;
	}
	@Subscribe
	public void onSelectEvent(MinusYizhuEvent event) {
		yizhuBean=event.bean;
	}
	@Subscribe
	public void onSelectEvent(MinusPhotoEvent event) {
		photoBean=event.bean;
	}
	@Subscribe
	public void onSelectEvent(MinusHaocaiEvent event) {
		haocaiBean=event.haocaiBean;
	}
	
	
	@Subscribe
	public void onSelectEvent(ClerkSelectEvent event) {
		L.i("onSelectEvent", event.toString());
		// from holds the row index as text, as sent by the adapter, so "2" updates the third row;
		// an index past the end of the list is ignored.
		if(event==null||event.bean==null||TextUtils.isEmpty(event.from))
			return;

		int index=Integer.parseInt(event.from);
		if(paramBean.fw_list!=null&&paramBean.fw_list.size()>index){
			paramBean.fw_list.get(index).clerks_id = event.bean.id;
			paramBean.fw_list.get(index).clerks_name = event.bean.clerkname;
			mClerkAdapter.setDataList(paramBean.fw_list);
			mClerkAdapter.notifyDataSetChanged();
		}
	}


	@Subscribe
	public void onSelectEvent(PostSelectEvent event) {
		L.i("onSelectEvent", event.toString());
		if(event==null||event.bean==null||TextUtils.isEmpty(event.from))
			return;

		// Works like the staff handler above, except that it sets the row's post id and post name.
		int index=Integer.parseInt(event.from);
		if(paramBean.fw_list!=null&&paramBean.fw_list.size()>index){
			paramBean.fw_list.get(index).post = event.bean.post_id;
			paramBean.fw_list.get(index).post_name = event.bean.post_name;
			mClerkAdapter.setDataList(paramBean.fw_list);
			mClerkAdapter.notifyDataSetChanged();
		}
	}


	
	//服务人员适配器
	class ClerkAdapter extends PotatoBaseRecyclerViewAdapter<ClerkAdapter.VH>{

		public ClerkAdapter(Context mContext) {
			super(mContext);
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}

		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = mInflater.inflate(R.layout.item_service_clerk, parent, false);
			VH viewHolder = new VH(v);
			return viewHolder;
		}

		@Override
		public void onBindViewHolder(final VH holder, final int position) {
			// Each row is a FwBean from paramBean.fw_list; its staff name and post name fill the
			// two text views.
			MinusFormParamBean.FwBean bean=(MinusFormParamBean.FwBean)mData.get(position);
			holder.tv_name.setText(bean.clerks_name);
			holder.tv_title.setText(bean.post_name);
			holder.tv_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row position goes along as text so the event that comes back can be
					// matched to this row.
					PageCtrl.start2AllClerkListActivity(mContext,"9999",position+"");		
				}
			});
			holder.tv_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PageCtrl.start2PostListActivity(mContext,position+"");				
					}
			});
			holder.iv_del.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Removes the row at position from the shared list and refreshes every row, so
					// each rebound listener captures a position that matches the new list.
					paramBean.fw_list.remove(position);
					setDataList(paramBean.fw_list);
					notifyDataSetChanged();
				}
			});
		}

		/**
		 * Its three views are filled by ButterKnife.bind against the row's item view.
		 */
		class VH extends RecyclerView.ViewHolder {
			@Bind(R.id.tv_name)TextView tv_name;
			@Bind(R.id.tv_title)TextView tv_title;
			@Bind(R.id.iv_del)ImageView iv_del;
			public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
		}
	}
	
	
}
