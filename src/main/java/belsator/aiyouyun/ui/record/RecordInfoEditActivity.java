/*
 * Edits a patient's diagnosis record held in one shared RecordParamBean. The bean comes from the
 * intent or starts empty, its values fill the form, and the date, region, department and doctor
 * pickers write their results back into it. Department and doctor are chosen on other screens,
 * which reply through EventBus events. The event's from string is "-1" for the first visit, or a
 * row index for a follow-up visit in the list. On save, checkUIParams copies the text fields into
 * the bean and turns the first visit and the follow-up list into JSON. reqEdit then sends the
 * bean, and success posts a RecordSaveEvent and closes the screen.
 */
package belsator.aiyouyun.ui.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.KeshiSelectEvent;
import belsator.aiyouyun.common.event.RecordSaveEvent;
import belsator.aiyouyun.common.util.AssetsUtil;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.AddrPicker;
import belsator.aiyouyun.common.views.ExpandRecycleView;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ItemRadioView;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.RecordApi;
import belsator.aiyouyun.data.abe.RecordParamBean;
import belsator.aiyouyun.data.bean.CityBean;
import belsator.aiyouyun.data.bean.DistBean;
import belsator.aiyouyun.data.bean.ProvinceBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//诊断信息
public class RecordInfoEditActivity extends BaseEditActivity {
    public static final String TAG = "RecordInfoEditActivity";
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    //region 视图
    @Bind(R.id.iev_case_no)
    ItemEditView iev_case_no;//诊断编号
    @Bind(R.id.iev_realname)
    ItemEditView iev_realname;//患者姓名
    @Bind(R.id.iev_mobile)
    ItemEditView iev_mobile;//手机
    @Bind(R.id.iev_vice_mobile)
    ItemEditView iev_vice_mobile;//家庭电话
    @Bind(R.id.iev_birthday)
    ItemEditView iev_birthday;//出生日期
    @Bind(R.id.irv_is_marriage)
    ItemRadioView irv_is_marriage;//是否已婚
    @Bind(R.id.iev_nationality)
    ItemEditView iev_nationality;//国籍
    @Bind(R.id.iev_nation)
    ItemEditView iev_nation;//民族
    @Bind(R.id.iev_occupation)
    ItemEditView iev_occupation;//职业
    @Bind(R.id.iev_l_account)
    ItemEditView iev_l_account;//身份证号码
    @Bind(R.id.iev_zip)
    ItemEditView iev_zip;//邮编
    @Bind(R.id.iev_address)
    ItemEditView iev_address;//具体地址
    @Bind(R.id.iev_ssq)
    ItemEditView iev_ssq;//所在地区
    @Bind(R.id.iev_lxr_name)
    ItemEditView iev_lxr_name;//紧急联系人
    @Bind(R.id.iev_lxr_mobile)
    ItemEditView iev_lxr_mobile;//紧急联系人电话
    @Bind(R.id.iev_ks_name)
    ItemEditView iev_ks_name;//初诊科室
    @Bind(R.id.iev_dr_name)
    ItemEditView iev_dr_name;//初诊医生
    @Bind(R.id.iev_for_time)
    ItemEditView iev_for_time;//初诊日期
    @Bind(R.id.rv_fz)
    ExpandRecycleView rv_fz;
    /**
     * Created in initData, so it is null until onCreate has run initData; the add branch of
     * onClick depends on that.
     */
    private FzAdapter fzAdapter;
    //endregion

    @Override
    @OnClick({R.id.iv_back, R.id.bt_save, R.id.iev_birthday, R.id.iev_ssq, R.id.iev_ks_name, R.id.iev_for_time, R.id.iev_dr_name, R.id.ll_add})
    public void onClick(View v) {
        // Only the two date branches use this picker and calendar; the other branches ignore them.
        ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
        Calendar calendarCurrent = Calendar.getInstance();
        int y_current, m_current, d_current;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iev_ssq:
                // The region picker starts on a default province with empty city and area. The
                // saved region is used only when all three parts are non-empty, so a region with
                // any part missing falls back to the default.
                String province = "北京市", city = "", area = "";
                if (!TextUtils.isEmpty(paramBean.province) && !TextUtils.isEmpty(paramBean.city) && !TextUtils.isEmpty(paramBean.area)) {
                    province = paramBean.province;
                    city = paramBean.city;
                    area = paramBean.area;
                }
                reqCity(province, city, area);
                break;
            case R.id.iev_dr_name:
                // The "-1" from value makes onSelectEvent(ClerkSelectEvent) write the chosen
                // doctor into paramBean.begin rather than into a follow-up row.
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "-1");
                break;
            case R.id.iev_ks_name:
                // "-1" likewise sends the chosen department into paramBean.begin.
                PageCtrl.start2KeshiListActivity(mContext, "-1");
                break;
            case R.id.iev_birthday:
                y_current = calendarCurrent.get(Calendar.YEAR);
                // Years run from 1921 to the current year. The preselection is January 1 of the
                // year thirty years back: with current year Y the picker opens at Y-30, month 1,
                // day 1.
                picker.setRange(1921, y_current);
                picker.setSelectedItem(y_current - 30, 1, 1);
                picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String y, String m, String d) {
                        // The three parts are joined with hyphens exactly as the picker delivers
                        // them. The bean stores year, month and day in separate fields, while
                        // renderOld shows the birth field.
                        String ymd = y + "-" + m + "-" + d;
                        try {
                            iev_birthday.setValue(ymd);
                            paramBean.birthyear = y;
                            paramBean.birthmonth = m;
                            paramBean.birthday = d;
                        } catch (Exception e) {
                            UIUtils.toast(mContext, "日期选择有误");
                        }
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
            case R.id.iev_for_time:
                y_current = calendarCurrent.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month the picker
                // expects; January becomes 1.
                m_current = calendarCurrent.get(Calendar.MONTH) + 1;
                d_current = calendarCurrent.get(Calendar.DAY_OF_MONTH);
                // The range reaches ten years past the current year, so dates in the future can be
                // chosen; the picker opens on today.
                picker.setRange(1980, y_current + 10);
                picker.setSelectedItem(y_current, m_current, d_current);
                picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String y, String m, String d) {
                        try {
                            String ymd = y + "-" + m + "-" + d;
                            iev_for_time.setValue(ymd);
                            // Only the first visit's date is stored, so paramBean.begin must not
                            // be null here.
                            paramBean.begin.for_time = ymd;
                        } catch (Exception e) {
                            UIUtils.toast(mContext, "日期选择错误");
                        }
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
            case R.id.bt_save:
                // checkUIParams always returns true, so a save always follows. It must still run
                // first, because it copies the form into paramBean and builds the JSON fields that
                // reqEdit sends.
                if (checkUIParams())
                    reqEdit();
                break;
            case R.id.ll_add:
                // Appends an empty follow-up visit, points the adapter at the same list, and
                // redraws it. The new row shows blank time and doctor text.
                paramBean.visit.add(new RecordParamBean.ZhenduanItemInfoParam());
                fzAdapter.setDataList(paramBean.visit);
                fzAdapter.notifyDataSetChanged();
                break;
        }
    }

    //region 系统方法
    public boolean isEdit = false;
    /**
     * Replaced in onCreate when the intent carries an object. The code reads begin and visit
     * without null checks, so both are expected to be non-null.
     */
    public RecordParamBean paramBean = new RecordParamBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_info_edit);
        // Must follow setContentView, because the fields are looked up in the inflated layout.
        ButterKnife.bind(this);
        initView();
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");
        Serializable serializableExtra = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        // Only a passed-in record is shown in the form; without one the form keeps its layout
        // defaults.
        if (serializableExtra != null) {
            paramBean = (RecordParamBean) serializableExtra;
            renderOld();
        }
        // Runs after paramBean may have been replaced, so the adapter is given the list of the
        // bean that will actually be saved, not the list of the discarded default bean.
        initData();
    }

    @Override
    public void renderOld() {
        RecordParamBean bean = paramBean;
        iev_case_no.setValue(bean.case_no);
        iev_realname.setValue(bean.realname);
        iev_mobile.setValue(bean.mobile);
        iev_vice_mobile.setValue(bean.vice_mobile);
        iev_birthday.setValue(bean.birth);
        // An empty value, or anything other than "1" or the Chinese word for yes, checks index 2.
        // "1" or that word checks index 1. Because checkUIParams saves the index, a stored word
        // comes back as "1".
        if (TextUtils.isEmpty(bean.is_marriage))
            irv_is_marriage.setCheck(2);
        else if (bean.is_marriage.equals("1") || bean.is_marriage.equals("是"))
            irv_is_marriage.setCheck(1);
        else
            irv_is_marriage.setCheck(2);
        iev_nationality.setValue(bean.nationality);
        iev_nation.setValue(bean.nation);
        iev_occupation.setValue(bean.occupation);
        iev_l_account.setValue(bean.l_account);
        iev_zip.setValue(bean.zip);
        iev_ssq.setValue(bean.province + bean.city + bean.area);
        iev_address.setValue(bean.address);
        iev_lxr_name.setValue(bean.lxr_name);
        iev_lxr_mobile.setValue(bean.lxr_mobile);
        iev_ks_name.setValue(bean.begin.ks_name);
        iev_for_time.setValue(bean.begin.for_time);
        iev_dr_name.setValue(bean.begin.dr_name);
    }

    /**
     * Fills the follow-up list from paramBean.visit. The list is made not focusable, so it does
     * not take focus away from the form's edit fields.
     */
    public void initData() {
        fzAdapter = new FzAdapter(mContext);
        fzAdapter.setDataList(paramBean.visit);
        rv_fz.setAdapter(fzAdapter);
        rv_fz.setLayoutManager(new LinearLayoutManager(mContext));
        rv_fz.setFocusable(false);
    }
    //endregion

    //region webApi

    @Override
    public void reqCreate() {
    }

    @Override
    public void onReqCreateSucc(BaseResultEntity msg) {
    }

    @Override
    public void onReqCreateFail(String msg) {
    }

    @Override
    public boolean checkUIParams() {
        // Only text and radio values are read back here. Birthday, region, department, doctor and
        // visit dates are not read, because their pickers and event handlers already wrote them
        // into paramBean.
        paramBean.case_no = iev_case_no.getValue();
        paramBean.realname = iev_realname.getValue();
        paramBean.mobile = iev_mobile.getValue();
        paramBean.vice_mobile = iev_vice_mobile.getValue();
        // The check index becomes a string, so index 1 is saved as "1", the value renderOld reads
        // as checked.
        paramBean.is_marriage = irv_is_marriage.getCheckIndex() + "";
        paramBean.nationality = iev_nationality.getValue();
        paramBean.nation = iev_nation.getValue();
        paramBean.occupation = iev_occupation.getValue();
        paramBean.l_account = iev_l_account.getValue();
        paramBean.zip = iev_zip.getValue();
        paramBean.address = iev_address.getValue();
        paramBean.lxr_name = iev_lxr_name.getValue();
        paramBean.lxr_mobile = iev_lxr_mobile.getValue();
        // The first visit is stored as a JSON string in bign and the follow-up list in visit_db,
        // next to the objects themselves.
        paramBean.bign = paramBean.bean2Json(paramBean.begin);
        paramBean.visit_db = paramBean.list2Json(paramBean.visit);
        return true;
    }

    @Override
    public void reqEdit() {
        showProgressDialog("正在保存");
        // NET_ONLY asks okhttputils to go straight to the network and skip its cache. Passing this
        // sends the result to onReqEditSucc or onReqEditFail.
        new RecordApi().reqEdit(CacheMode.NET_ONLY, paramBean, this);
    }

    @Override
    public void onReqEditSucc(BaseResultEntity msg) {
        // Both callbacks dismiss the dialog shown in reqEdit, so it closes on either outcome.
        dissmissProgressDialog();
        UIUtils.toast(mContext, "保存成功");
        // Tells any subscriber that the record was saved before this screen closes.
        EventBus.getDefault().post(new RecordSaveEvent(0));
        finish();
    }

    @Override
    public void onReqEditFail(String msg) {
        dissmissProgressDialog();
        UIUtils.toast(mContext, msg);
    }

    //endregion

    //region eventBus
    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event != null && event.bean != null && !TextUtils.isEmpty(event.from)) {
            // from must be an integer string; "-1" updates the first visit, and "2" updates the
            // third follow-up row only if the list has at least three items. An index past the end
            // is ignored.
            int index = Integer.parseInt(event.from);
            if (index < 0) {
                paramBean.begin.dr_id = event.bean.id;
                paramBean.begin.dr_name = event.bean.clerkname;
                iev_dr_name.setValue(paramBean.begin.dr_name);
            } else {
                if (paramBean.visit != null && paramBean.visit.size() > index) {
                    paramBean.visit.get(index).dr_id = event.bean.id;
                    paramBean.visit.get(index).dr_name = event.bean.clerkname;
                    fzAdapter.setDataList(paramBean.visit);
                    fzAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe
    public void onSelectEvent(KeshiSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        if (event != null && event.bean != null && !TextUtils.isEmpty(event.from)) {
            // Same routing as the doctor handler, but it copies the department's s_id and scetion
            // into ks_id and ks_name.
            int index = Integer.parseInt(event.from);
            if (index < 0) {
                paramBean.begin.ks_id = event.bean.s_id;
                paramBean.begin.ks_name = event.bean.scetion;
                iev_ks_name.setValue(paramBean.begin.ks_name);
            } else {
                if (paramBean.visit != null && paramBean.visit.size() > index) {
                    paramBean.visit.get(index).ks_id = event.bean.s_id;
                    paramBean.visit.get(index).ks_name = event.bean.scetion;
                    fzAdapter.setDataList(paramBean.visit);
                    fzAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //endregion

    public void reqCity(String pro, String city_n, String dist) {
        showProgressDialog("加载中");
        // The "" value only starts the chain; map ignores it and loads the address data.
        Observable
                .just("")
                .map(new Func1<String, AddrPicker.AddressProvider>() {
                    public AddrPicker.AddressProvider call(String sid) {
                        List<ProvinceBean> data = new ArrayList<ProvinceBean>();
                        // city.json is read from assets and parsed on every open. The TypeToken
                        // lets Gson build a list of ProvinceBean, which is wrapped into the
                        // picker's provider.
                        String json = AssetsUtil.getFromAssets(mContext, "city.json");
                        ArrayList<ProvinceBean> array = new Gson().fromJson(json, new TypeToken<List<ProvinceBean>>() {
                        }.getType());
                        data = array;
                        return new AddrPicker.AddressProvider(data);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddrPicker.AddressProvider>() {
                    @Override
                    public void onCompleted() {
                        dissmissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is dismissed, but no picker or message is shown.
                        dissmissProgressDialog();
                    }

                    @Override
                    public void onNext(AddrPicker.AddressProvider addressProvider) {
                        dissmissProgressDialog();
                        final AddrPicker picker = new AddrPicker(RecordInfoEditActivity.this, addressProvider);
                        picker.setTextColor(mContext.getResources().getColor(R.color.belsator_blue));
                        // Preselects the names from the onClick branch, either the saved region or
                        // the default province.
                        picker.setSelectedItem(pro, city_n, dist);
                        picker.setOnAddressPickListener(new AddrPicker.OnAddressPickListener() {
                            @Override
                            public void onAddressPicked(ProvinceBean province, CityBean city, DistBean county) {
                                onCitySelect(province, city, county);
                            }
                        });
                        picker.setCancelTextColor(mContext.getResources().getColor(R.color.belsator_gray_txt_333));//设置字体颜色
                        picker.setAnimationStyle(R.style.Animation_CustomPopup);
                        picker.show();
                    }
                });
    }


    /**
     * The three names are stored separately so the next open of the picker can preselect them. The
     * field shows them joined with no separator.
     */
    public void onCitySelect(ProvinceBean province, CityBean cityBean, DistBean distBean) {
        paramBean.province = province.getName();
        paramBean.city = cityBean.getName();
        paramBean.area = distBean.getName();
        iev_ssq.setValue(province.getName() + cityBean.getName() + distBean.getName());
    }

    /**
     * Shows the follow-up visits in paramBean.visit as rows. Edits made in a row change the same
     * bean objects in that list, and removals go through paramBean.visit before the list is
     * redrawn.
     */
    class FzAdapter extends PotatoBaseRecyclerViewAdapter<FzAdapter.VH> {
        public FzAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_zhenduan_edit, parent, false);
            VH vh = new VH(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH vh, int position) {
            RecordParamBean.ZhenduanItemInfoParam bean = (RecordParamBean.ZhenduanItemInfoParam) mData.get(position);
            // The label prefix is added only when there is a value, so an empty row shows blank
            // text instead of a bare label.
            if (TextUtils.isEmpty(bean.for_time))
                vh.tv_for_time.setText("");
            else
                vh.tv_for_time.setText("复诊时间：" + bean.for_time);
            if (TextUtils.isEmpty(bean.dr_name))
                vh.tv_dr_name.setText("");
            else
                vh.tv_dr_name.setText("复诊医师：" + bean.dr_name);
            // The department name is shown as is, with no label.
            vh.tv_ks_name.setText(bean.ks_name);
            vh.tv_ks_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is passed as from, so the department chosen on the other
                    // screen is written back to this row. Positions are captured at bind time, and
                    // each change redraws the list, which renews them.
                    PageCtrl.start2KeshiListActivity(mContext, position + "");
                }
            });
            vh.tv_dr_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageCtrl.start2AllClerkListActivity(mContext, "9999", position + "");
                }
            });
            vh.tv_for_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZMDFDatePicker picker = new ZMDFDatePicker(RecordInfoEditActivity.this, 0);
                    Calendar calendarCurrent = Calendar.getInstance();
                    int y_current = calendarCurrent.get(Calendar.YEAR);
                    int m_current = calendarCurrent.get(Calendar.MONTH) + 1;
                    int d_current = calendarCurrent.get(Calendar.DAY_OF_MONTH);
                    picker.setRange(1980, y_current + 10);
                    // Uses the same range and today preselection as the first-visit date picker.
                    picker.setSelectedItem(y_current, m_current, d_current);
                    picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                        @Override
                        public void onDatePicked(String y, String m, String d) {
                            try {
                                String ymd = y + "-" + m + "-" + d;
                                // The bean is the same object held in paramBean.visit, so the
                                // value is saved without a redraw. Until the next rebind the text
                                // shows the bare date, without the label prefix.
                                vh.tv_for_time.setText(ymd);
                                bean.for_time = ymd;
                            } catch (Exception e) {
                                UIUtils.toast(mContext, "日期选择错误");
                            }
                        }
                    });
                    picker.setTextColor(RecordInfoEditActivity.this.getResources().getColor(R.color.belsator_blue));
                    picker.show();
                }
            });
            vh.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, then redraws the whole list
                    // so the rows after it rebind with their shifted positions.
                    paramBean.visit.remove(position);
                    FzAdapter.this.setDataList(paramBean.visit);
                    FzAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * Holder for one follow-up row; its fields are filled by ButterKnife when the holder is
         * constructed.
         */
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_dr_name)
            TextView tv_dr_name;
            @Bind(R.id.tv_ks_name)
            TextView tv_ks_name;
            @Bind(R.id.tv_for_time)
            TextView tv_for_time;
            @Bind(R.id.iv_del)
            View iv_del;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
