/*
 * Screen for creating a treatment appointment. It collects a customer, treatment date, optional
 * operation start and end times, anesthesia method, several flags, hospital days, a remark, the
 * selected projects and a list of clerk rows, all held in the one shared paramBean. Picker dialogs
 * and EventBus select events write straight into paramBean and refresh the matching views, while
 * the two adapters display paramBean.fw_clerksList and paramBean.projecetsList. When the intent
 * carries EXTRA_OBJ, the bean is replaced and rendered before the adapters are built. Save runs
 * checkUIParams, which validates and serializes the lists into paramBean; reqCreate then sends it,
 * and on success the screen posts a TreatEvent and closes.
 */
package belsator.aiyouyun.ui.treat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.event.PostSelectEvent;
import belsator.aiyouyun.common.event.TreatEvent;
import belsator.aiyouyun.common.event.TreatProjectSelectEvent;
import belsator.aiyouyun.common.util.TimeUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.common.views.ZMDFTimePicker;
import belsator.aiyouyun.data.abe.TreatClerkBean;
import belsator.aiyouyun.data.abe.TreatCreateApi;
import belsator.aiyouyun.data.abe.TreatCreateParamBean;
import belsator.aiyouyun.data.abe.TreatProjectBean;

import java.io.Serializable;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新建治疗
 *
 */
public class TreatCreateActivity extends BaseEditActivity {

	/**
	 * Intent boolean key read in onCreate; when it is true, the title and button text change and
	 * the customer picker is hidden.
	 */
	public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";


	public static final String TAG=TreatCreateActivity.class.getSimpleName();
	/**
	 * Holds all form state and is replaced wholesale in onCreate when EXTRA_OBJ is given.
	 * ClerkAdapter's delete and the select-event handlers change paramBean's lists, then hand them
	 * to the adapter again with setDataList.
	 */
	public TreatCreateParamBean paramBean = new TreatCreateParamBean();
	@Bind(R.id.scroll_container)
	ScrollView scroll_container;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_select_customer)
	TextView tvSelectCustomer;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.tv_mobile)
	TextView tvMobile;
	@Bind(R.id.tv_vice_mobile)
	TextView tvViceMobile;
	@Bind(R.id.tv_cusno)
	TextView tvCusno;
	@Bind(R.id.tv_xczxs)
	TextView tvXczxs;
	@Bind(R.id.tv_caseno)
	TextView tvCaseno;
	@Bind(R.id.tv_treat_time)
	TextView tvTreatTime;
	@Bind(R.id.tv_operation_starttime)
	TextView tvOperationStartTime;
	@Bind(R.id.tv_operation_endtime)
	TextView tvOperationEndTime;
	@Bind(R.id.tv_project)
	TextView tvProject;
	@Bind(R.id.rv_project)
	ExpandRecycleView rvProject;
	@Bind(R.id.list)
	ExpandRecycleView list;
	@Bind(R.id.ll_add)
	LinearLayout llAdd;
	@Bind(R.id.ll_s_list)
	LinearLayout llSList;
	@Bind(R.id.tv_mazuifangshi)
	TextView tvMazuifangshi;
	@Bind(R.id.et_mark)
	ClearEditText etMark;
	@Bind(R.id.cb_is_case)
	CheckBox cbIsCase;
	@Bind(R.id.cb_is_check)
	CheckBox cbIsCheck;
	@Bind(R.id.cb_is_seedoctor)
	CheckBox cbIsSeedoctor;
	@Bind(R.id.cb_is_easepain)
	CheckBox cbIsEasepain;
	@Bind(R.id.cb_is_hospital)
	CheckBox cbIsHospital;
	@Bind(R.id.cb_istriage)
	CheckBox cbIstriage;
	@Bind(R.id.ll_hospital_days)
	LinearLayout llHospitalDays;
	@Bind(R.id.et_hospital_days)
	ClearEditText etHospitalDays;
	@Bind(R.id.bt_save)
	Button btSave;
	public ClerkAdapter mClerkAdapter;
	public ProjectAdapter mProjectAdapter;

	public boolean isEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters here. ButterKnife.bind must run before any view field is touched, and
		// paramBean must be replaced and rendered before initData so that the adapters receive the
		// replaced bean's lists.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_treat_create);
		ButterKnife.bind(this);
		// With no intent, mId is an empty string; with an intent that lacks EXTRA_ID,
		// getStringExtra returns null instead.
		mId=getIntent()==null?"":getIntent().getStringExtra("EXTRA_ID");
		initView();
		isEdit=getIntent()==null?false:getIntent().getBooleanExtra(EXTRA_IS_EDIT,false);
		if (isEdit){
			tvTitle.setText("编辑治疗预约");
			btSave.setText("保存");
			tvSelectCustomer.setVisibility(View.GONE);
		}
		// EXTRA_OBJ must be a TreatCreateParamBean; any other Serializable fails the cast below
		// with a ClassCastException.
		Serializable obj=getIntent()==null?null:getIntent().getSerializableExtra("EXTRA_OBJ");
		if (obj!=null){
			paramBean=(TreatCreateParamBean) obj;
			renderOld();
		}
		initData();
	}

	@Override
	public void renderOld() {
		renderCustomer();
		tvTreatTime.setText(paramBean.make_time);
		String starttime=paramBean.op_starttime;
		// A null or "00:00" time counts as unset and is cleared in the bean too, so
		// checkUIParams's pairing rules see an empty value; a value such as "09:30" is shown and
		// kept.
		if (starttime==null||starttime.equals("00:00")){
			starttime="";
			paramBean.op_starttime="";
		}
		tvOperationStartTime.setText(starttime);
		String endtime=paramBean.op_endtime;
		if (endtime==null||endtime.equals("00:00")){
			endtime="";
			paramBean.op_endtime="";
		}
		tvOperationEndTime.setText(endtime);
		// The checkbox listeners are already bound, so each setChecked that changes a box's state
		// also runs onCheckedChanged, which writes the matching "1" or "2" back into paramBean.
		cbIsCase.setChecked(paramBean.is_case.equals("1"));
		cbIsCheck.setChecked(paramBean.is_check.equals("1"));
		cbIsSeedoctor.setChecked(paramBean.is_seedoctor.equals("1"));
		cbIsEasepain.setChecked(paramBean.is_easepain.equals("1"));
		cbIstriage.setChecked(paramBean.is_triage.equals("1"));
		cbIsCase.setChecked(paramBean.is_case.equals("1"));
		etMark.setText(paramBean.that);
		// anesthesia_method "1" shows general anesthesia and "2" shows local anesthesia; any other
		// value, including "0" from the dialog's first item, shows no anesthesia.
		if (paramBean.anesthesia_method.equals("1")){
			tvMazuifangshi.setText("全麻");
		}else if(paramBean.anesthesia_method.equals("2")){
			tvMazuifangshi.setText("局部麻醉");
		}else {
			tvMazuifangshi.setText("不麻醉");
		}
		// Checking the box first lets onCheckedChanged show llHospitalDays. The days text is set
		// afterwards because that handler clears the field whenever the box is unchecked.
		if (paramBean.is_hospital.equals("1")){
			cbIsHospital.setChecked(true);
			llHospitalDays.setVisibility(View.VISIBLE);
			etHospitalDays.setText(paramBean.hospital_days);
		}else {
			cbIsHospital.setChecked(false);
			llHospitalDays.setVisibility(View.GONE);
		}
	}

	public void initData(){
		// An empty clerk list gets one blank TreatClerkBean, so the form always shows a row to
		// fill in.
		if (paramBean.fw_clerksList.isEmpty()){
			paramBean.fw_clerksList.add(new TreatClerkBean());
		}
		mClerkAdapter=new ClerkAdapter(mContext);
		mClerkAdapter.setDataList(paramBean.fw_clerksList);
		list.setAdapter(mClerkAdapter);
		list.setLayoutManager(new LinearLayoutManager(mContext));

		mProjectAdapter =new ProjectAdapter(mContext);
		mProjectAdapter.setDataList(paramBean.projecetsList);
		rvProject.setAdapter(mProjectAdapter);
		rvProject.setLayoutManager(new LinearLayoutManager(mContext));

		// Scrolls the container to y=20 and keeps both embedded lists from taking focus.
		scroll_container.scrollTo(0,20);
		list.setFocusable(false);
		rvProject.setFocusable(false);
	}

	/**
	 * Shows the customer fields from paramBean; the button reads "select customer" while c_id is
	 * empty and "re-select customer" once it is set.
	 */
	public void renderCustomer(){
		if (TextUtils.isEmpty(paramBean.c_id)){
			tvSelectCustomer.setText("选择客户");
		}else {
			tvSelectCustomer.setText("重新选择客户");
		}
		tvName.setText(paramBean.c_name);
		tvMobile.setText(paramBean.mobile);
		tvViceMobile.setText(paramBean.vice_mobile);
		tvCusno.setText(paramBean.cusno);
		tvXczxs.setText(paramBean.zx_name);
	}

	@Override
	public boolean checkUIParams() {
		if (TextUtils.isEmpty(paramBean.c_id)){
			UIUtils.toast(mContext,"请选择预约客户");
			return false;
		}
		if (TextUtils.isEmpty(paramBean.make_time)){
			UIUtils.toast(mContext,"请选择预约治疗日期");
			return false;
		}
		// For example, a start of "" with an end of "10:00" fails here, while two empty times pass
		// both pairing checks and skip the comparison.
		if (TextUtils.isEmpty(paramBean.op_starttime)&&!TextUtils.isEmpty(paramBean.op_endtime)){
			UIUtils.toast(mContext,"请选择手术开始时间");
			return false;
		}
		if (TextUtils.isEmpty(paramBean.op_endtime)&&!TextUtils.isEmpty(paramBean.op_starttime)){
			UIUtils.toast(mContext,"请选择手术结束时间");
			return false;
		}
		if (!TextUtils.isEmpty(paramBean.op_endtime)&&!TextUtils.isEmpty(paramBean.op_starttime)){
			// times are compared on a fixed dummy date
			int i=TimeUtil.compare_date("2020-1-1 "+paramBean.op_starttime,"2020-1-1 "+paramBean.op_endtime,"yyyy-MM-dd HH:mm");
			// Only a compare result of -1 lets validation continue; every other value is reported
			// as the start not being before the end.
			if (i!=-1){
				UIUtils.toast(mContext,"手术开始时间不能晚于结束时间");
				return false;
			}
			if (TextUtils.isEmpty(paramBean.make_time)){
				UIUtils.toast(mContext,"请选择预约治疗日期");
				return false;
			}
		}
		// These writes happen before the hospital-days check, so they stay in paramBean even when
		// that check fails; an unchecked box becomes "2", not "0".
		paramBean.is_case= cbIsCase.isChecked()?"1":"2";
		paramBean.is_check= cbIsCheck.isChecked()?"1":"2";
		paramBean.is_seedoctor= cbIsSeedoctor.isChecked()?"1":"2";
		paramBean.is_easepain= cbIsEasepain.isChecked()?"1":"2";
		paramBean.is_hospital= cbIsHospital.isChecked()?"1":"2";
		paramBean.setCreateTriage(cbIstriage.isChecked());

		// Days are required only while hospital is checked; when it is not, hospital_days keeps
		// whatever value it already had.
		if (cbIsHospital.isChecked()){
			if (TextUtils.isEmpty(etHospitalDays.getText())){
				UIUtils.toast(mContext,"请填写住院天数");
				return false;
			}
			paramBean.hospital_days=etHospitalDays.getText().toString();
		}
		paramBean.that=etMark.getText().toString();
		// Both lists are serialized into their string fields here, so any change to projecetsList
		// or fw_clerksList after validation is not included in what reqCreate sends.
		paramBean.projecets=paramBean.list2Json(paramBean.projecetsList);
		paramBean.fw_clerks=paramBean.list2Json(paramBean.fw_clerksList);
		// A serialized clerk list equal to this one-element string is sent as "[]" instead.
		if (paramBean.fw_clerks.equals("[{\"uiType\":0}]")){
			paramBean.fw_clerks="[]";
		}
		return true;
	}

	@Override
	public void reqCreate() {
		showProgressDialog("数据加载中");
		TreatCreateApi api = new TreatCreateApi();
		api.req(CacheMode.NET_ONLY, paramBean, this);
	}

	@Override
	public void reqEdit() {

	}

	@Override
	public void onReqEditSucc(BaseResultEntity result) {

	}

	@Override
	public void onReqEditFail(String msg) {

	}


	@Override
	public void onReqCreateSucc(BaseResultEntity result) {
		dissmissProgressDialog();
		UIUtils.toast(mContext,"保存成功");
		EventBus.getDefault().post(new TreatEvent(0));
		onBackPressed();
	}


	@Override
	public void onReqCreateFail(String msg) {
		UIUtils.toast(mContext,msg);
		dissmissProgressDialog();
	}

	@OnCheckedChanged({R.id.cb_is_case,R.id.cb_is_check,R.id.cb_is_easepain,R.id.cb_is_seedoctor,R.id.cb_is_hospital,R.id.cb_istriage })
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		switch (compoundButton.getId()){
			case R.id.cb_is_case:
				paramBean.is_case=b?"1":"2";
				break;
			case R.id.cb_is_check:
				paramBean.is_check=b?"1":"2";
				break;
			case R.id.cb_is_easepain:
				paramBean.is_easepain=b?"1":"2";
				break;
			case R.id.cb_is_seedoctor:
				paramBean.is_seedoctor=b?"1":"2";
				break;
			case R.id.cb_is_hospital:
				paramBean.is_hospital=b?"1":"2";
				// Unchecking hospital also empties the days field and hides its row, so checking
				// it again starts with no days entered.
				if (b){
					llHospitalDays.setVisibility(View.VISIBLE);
				}else {
					etHospitalDays.setText("");
					llHospitalDays.setVisibility(View.GONE);
				}
				break;
			case R.id.cb_istriage:
				paramBean.setCreateTriage(b);
				break;
		}
	}
	@Override
	@OnClick({R.id.iv_back,R.id.tv_mazuifangshi,R.id.tv_treat_time,R.id.tv_operation_starttime,R.id.tv_operation_endtime,R.id.tv_select_customer,
			R.id.tv_project, R.id.ll_add,R.id.bt_save})
	public void onClick(View view) {
		// One handler serves every clickable view, chosen by view id.
		switch (view.getId()) {
			case R.id.bt_save:
				if (checkUIParams()){
					reqCreate();
				}
				break;
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_select_customer:
				// The "6" passed here is the tag that onSelectEvent(CustomerSelectEvent) checks
				// before accepting a customer.
				PageCtrl.start2CustomerSelecterTabActivity(mContext, "6", false);
				break;
			case R.id.tv_project:
				// Projects are chosen per customer, so this needs c_id first; the current
				// selection from getTreatProjectListBean is passed along with TAG.
				if (!TextUtils.isEmpty(paramBean.c_id)){
					PageCtrl.start2TreatProjectListActivity(mContext,TAG,paramBean.c_id,paramBean.getTreatProjectListBean());
				}else {
					UIUtils.toast(mContext,"请先选择客户");
				}
				break;
			case R.id.tv_treat_time:
				ZMDFDatePicker picker_date=new ZMDFDatePicker(this, 0);
				Calendar calendar=Calendar.getInstance();
				int nowYear=calendar.get(Calendar.YEAR);
				// Calendar.MONTH counts from 0, so adding 1 gives the calendar month: in March it
				// is 2 and nowMonth becomes 3. The picker starts at today and allows years from
				// the current one up to ten years ahead.
				int nowMonth=calendar.get(Calendar.MONTH)+1;
				int nowDay=calendar.get(Calendar.DAY_OF_MONTH);
				picker_date.setRange(nowYear,nowYear+10);
				picker_date.setSelectedItem(nowYear, nowMonth, nowDay);
				picker_date.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener(){
					@Override
					public void onDatePicked(String year, String month, String day) {
						// make_time is the three parts joined by hyphens with a trailing space,
						// and the same string is shown in tvTreatTime.
						String time=year+"-"+month+"-"+day+" ";
						TimeUtil.getTSLong(time,"yyyy-MM-dd");
						long now=System.currentTimeMillis()/1000;
						paramBean.make_time=time;
						tvTreatTime.setText(time);
					}
				});
				picker_date.setTextColor(this.getResources().getColor(R.color.belsator_blue));
				picker_date.show();
				break;
			case R.id.tv_operation_starttime:
				ZMDFTimePicker picker=new ZMDFTimePicker(this);
				// The start picker always opens at 8:00 regardless of any time already chosen; the
				// picked hour and minute are joined with a colon and stored as op_starttime.
				picker.setSelectedItem(8,0);
				picker.setOnTimePickListener(new ZMDFTimePicker.OnTimePickListener() {
					@Override
					public void onTimePicked(String hour, String minute) {
						String time=hour+":"+minute;
						paramBean.op_starttime=time;
						tvOperationStartTime.setText(time);
					}
				});
				picker.setTextColor(this.getResources().getColor(R.color.belsator_blue));
				picker.show();
				break;
			case R.id.tv_operation_endtime:
				ZMDFTimePicker picker1=new ZMDFTimePicker(this);
				// Same flow as the start picker, storing op_endtime instead.
				picker1.setSelectedItem(8,0);
				picker1.setOnTimePickListener(new ZMDFTimePicker.OnTimePickListener() {
					@Override
					public void onTimePicked(String hour, String minute) {
						String time=hour+":"+minute;
						paramBean.op_endtime=time;
						tvOperationEndTime.setText(time);
					}
				});
				picker1.setTextColor(this.getResources().getColor(R.color.belsator_blue));
				picker1.show();
				break;
			case R.id.tv_mazuifangshi:
				// Preselects the dialog item matching anesthesia_method: "1" gives 1, "2" gives 2
				// and anything else gives 0. If anesthesia_method is null, the catch leaves -1,
				// which in a MaterialDialog single-choice list means no item is preselected.
				int selecel=-1;
				try {
					selecel=paramBean.anesthesia_method.equals("1")?1:paramBean.anesthesia_method.equals("2")?2:0;
				}catch (Exception e){}
				new MaterialDialog.Builder(this)
						.title("选择麻醉方式")
						.items("无需麻醉","全身麻醉","局部麻醉")
						.itemsCallbackSingleChoice(selecel, new MaterialDialog.ListCallbackSingleChoice() {
							@Override
							public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
								// The chosen index is stored as the method code, so item order
								// defines the codes: 0 is no anesthesia, 1 is general and 2 is
								// local, matching what renderOld reads back.
								paramBean.anesthesia_method=""+which;
								tvMazuifangshi.setText(text);
								return false;
							}
						})
						.show();
				break;
			case R.id.ll_add:
				// Appends a blank clerk row; the adapter is given the same list again and redrawn.
				paramBean.fw_clerksList.add(new TreatClerkBean());
				mClerkAdapter.setDataList(paramBean.fw_clerksList);
				mClerkAdapter.notifyDataSetChanged();
				break;
		}
	}

	@Subscribe
	public void onSelectEvent(CustomerSelectEvent event){
		L.i("onSelectEvent",event.toString());
		if (event.from.equals("6")){
			if (event.bean!=null){
				paramBean.c_id=event.bean.id;
				paramBean.c_name=event.bean.realname;
				paramBean.mobile=event.bean.mobile;
				paramBean.vice_mobile=event.bean.vice_mobile;
				paramBean.cusno=event.bean.cusno;
				paramBean.zx_name=event.bean.zx_id_str;
				renderCustomer();
			}
		}
	}

	@Subscribe
	public void onSelectEvent(ClerkSelectEvent event){
		L.i("onSelectEvent",event.toString());
		if (event!=null&&event.bean!=null&&!TextUtils.isEmpty(event.from)){
			int index=Integer.parseInt(event.from);
			if (paramBean.fw_clerksList!=null&&paramBean.fw_clerksList.size()>index){
				paramBean.fw_clerksList.get(index).u_id=event.bean.id;
				paramBean.fw_clerksList.get(index).u_name=event.bean.clerkname;
				paramBean.fw_clerksList.get(index).zw_id=event.bean.role;
				mClerkAdapter.setDataList(paramBean.fw_clerksList);
				mClerkAdapter.notifyDataSetChanged();
			}
		}
	}

	@Subscribe
	public void onSelectEvent(PostSelectEvent event){
		L.i("onSelectEvent",event.toString());
		if (event!=null&&event.bean!=null&&!TextUtils.isEmpty(event.from)){
			int index=Integer.parseInt(event.from);
			if (paramBean.fw_clerksList!=null&&paramBean.fw_clerksList.size()>index){
				paramBean.fw_clerksList.get(index).hm_id=event.bean.post_id;
				paramBean.fw_clerksList.get(index).hm_name=event.bean.post_name;
				mClerkAdapter.setDataList(paramBean.fw_clerksList);
				mClerkAdapter.notifyDataSetChanged();
			}
		}
	}

	@Subscribe
	public void onSelectEvent(TreatProjectSelectEvent event){
		L.i("onSelectEvent",event.toString());
		if (event!=null&&event.beans!=null){
			tvProject.setText("重新选择治疗项目");
			paramBean.projecetsList=paramBean.convert2TreatProjectBean(event.beans);
			mProjectAdapter.setDataList(paramBean.projecetsList);
			mProjectAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Displays paramBean.fw_clerksList as one row per clerk, showing a name and a post; each opens
	 * its own picker, and each row has a delete button. As an inner class, it reaches paramBean
	 * directly.
	 */
	class ClerkAdapter extends PotatoBaseRecyclerViewAdapter<ClerkAdapter.VH>{

		public ClerkAdapter(Context context) {
			super(context);
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}

		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			View view=mInflater.inflate(R.layout.item_service_clerk,parent,false);
			return new VH(view);
		}

		@Override
		public void onBindViewHolder(VH holder, int position) {
			// The cast relies on the list holding TreatClerkBean items; every setDataList call on
			// this adapter in this class passes fw_clerksList.
			TreatClerkBean bean=(TreatClerkBean) mData.get(position);
			holder.tv_name.setText(bean.u_name);
			holder.tv_title.setText(bean.hm_name);

			// position is captured when the row is bound and sent as a string; the
			// ClerkSelectEvent and PostSelectEvent handlers parse it back as the row to fill.
			holder.tv_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PageCtrl.start2AllClerkListActivity(mContext,"9999",""+position);
				}
			});
			holder.tv_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					PageCtrl.start2PostListActivity(mContext,""+position);
				}
			});
			holder.iv_del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Removes the row from paramBean's list and passes that list back to the
					// adapter; deleting the only row leaves the list empty, since initData's
					// blank-row rule runs only once.
					paramBean.fw_clerksList.remove(position);
					setDataList(outerActivity().paramBean.fw_clerksList);
					notifyDataSetChanged();
				}
			});
		}

		class VH extends RecyclerView.ViewHolder{

			@Bind(R.id.tv_name)
			TextView tv_name;
			@Bind(R.id.tv_title)
			TextView tv_title;
			@Bind(R.id.iv_del)
			ImageView iv_del;

			public VH(View itemView) {
				super(itemView);
				ButterKnife.bind(this,itemView);
			}
		}

		/**
		 * Returns the enclosing activity; the delete handler uses it to reach
		 * paramBean.fw_clerksList.
		 */
		final TreatCreateActivity outerActivity() {
			return TreatCreateActivity.this;
		}
	}

	/**
	 * Display-only rows for paramBean.projecetsList showing the project name, payment status,
	 * department, remaining count and debt.
	 */
	class ProjectAdapter extends PotatoBaseRecyclerViewAdapter<ProjectAdapter.VH>{

		public ProjectAdapter(Context context) {
			super(context);
		}

		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			View view=mInflater.inflate(R.layout.item_treat_project_list,parent,false);
			return new VH(view);
		}

		@Override
		public void onBindViewHolder(VH holder, int position) {
			TreatProjectBean bean=(TreatProjectBean) mData.get(position);
			holder.tvName.setText(bean.project_name);
			// pay_status "1" shows unpaid on an orange background; every other value shows paid on
			// green.
			if (bean.pay_status.equals("1")){
				holder.tvStatus.setText("未交费");
				holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_orange);
			}else {
				holder.tvStatus.setText("已缴费");
				holder.tvStatus.setBackgroundResource(R.drawable.selector_corner_bg_green);
			}
			// Optional views are hidden first on every bind because holders are reused; otherwise
			// a recycled row would keep the previous item's department or debt.
			holder.tvKeshiTitle.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(bean.ks_name)){
				holder.tvKeshiTitle.setVisibility(View.VISIBLE);
				holder.tvKeshiTitle.setText(bean.ks_name);
			}
			// Shows remaining and total uses; for example, surplus_number 3 and total_number 10
			// read as 3 remaining out of 10 in total.
			holder.tvCount.setText("剩余"+bean.surplus_number+"次/共"+bean.total_number+"次");
			holder.tvCate.setVisibility(View.GONE);
			holder.tvDebt.setVisibility(View.GONE);
			// Debt shows only when it is non-empty and not exactly "0.00". For example, "12.50"
			// appears as a debt of 12.50 yuan, while "0" would still be shown, since only the
			// string "0.00" is excluded.
			if (!TextUtils.isEmpty(bean.debt)&&!bean.debt.equals("0.00")){
				holder.tvDebt.setVisibility(View.VISIBLE);
				holder.tvDebt.setText("欠款"+bean.debt+"元");
			}
			holder.ivSelect.setVisibility(View.GONE);
		}

		@Override
		public int getItemCount() {
			return mData.size();
		}

		class VH extends RecyclerView.ViewHolder {
			@Bind(R.id.tv_name)
			TextView tvName;
			@Bind(R.id.tv_status)
			TextView tvStatus;
			@Bind(R.id.tv_keshi_title)
			TextView tvKeshiTitle;
			@Bind(R.id.tv_count)
			TextView tvCount;
			@Bind(R.id.tv_cate)
			TextView tvCate;
			@Bind(R.id.tv_debt)
			TextView tvDebt;
			@Bind(R.id.iv_select)
			ImageView ivSelect;

			public VH(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}
		}
	}
}
