/*
 * Screen for entering or viewing one RecordBookWaikeBean through text rows and radio rows set to
 * index 1 or 2. onCreate picks the mode from the launching intent. If a bean comes in EXTRA_OBJ,
 * renderOld copies it into the views, and the save layout is hidden unless EXTRA_IS_EDIT is true;
 * otherwise a fresh bean is used and the radios get their defaults. Pressing save runs reqCreate,
 * which reads every view into a new bean, posts it on the default EventBus inside a
 * RecordBookWaikeCompleteEvent and closes the screen. Radio choices are stored as "1" for index 1
 * and "-1" otherwise.
 */
package belsator.aiyouyun.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.RecordBookWaikeCompleteEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ItemRadioView;
import belsator.aiyouyun.common.views.ZMDFDatePicker;
import belsator.aiyouyun.data.abe.RecordBookWaikeBean;

import java.io.Serializable;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class RecordBookWaikeActivity extends BaseEditActivity {
    /**
     * Intent key for a boolean that only matters when a bean is also passed, since it decides
     * whether the save layout stays visible over the shown record.
     */
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    /**
     * Set once in onCreate; false when there is no intent or it lacks the extra.
     */
    public boolean isEdit;
    /**
     * The passed-in or freshly created bean; renderOld reads from it, while reqCreate builds a
     * separate bean from the views and leaves this one untouched.
     */
    public RecordBookWaikeBean waikeBean;

    /**
     * These fields are filled by the ViewBinder and must stay non-private; each id needs a view of
     * the declared type in activity_record_book_waike, or binding fails.
     */
    @Bind(R.id.iev_zhusu)
    ItemEditView iev_zhusu;

    @Bind(R.id.iev_gaoxueya)
    ItemRadioView gaoxueya;
    @Bind(R.id.iev_tangniaobing)
    ItemRadioView tangniaobing;
    @Bind(R.id.iev_xinzangbing)
    ItemRadioView xinzangbing;
    @Bind(R.id.iev_jiakang)
    ItemRadioView jiakang;
    @Bind(R.id.iev_ganbing)
    ItemRadioView ganbing;
    @Bind(R.id.iev_jiehebing)
    ItemRadioView jiehebing;
    @Bind(R.id.iev_xiyanyinjiu)
    ItemRadioView xiyanyinjiu;
    @Bind(R.id.iev_huoxuehuayu)
    ItemRadioView huoxuehuayu;
    @Bind(R.id.iev_hunyushi)
    ItemRadioView hunyushi;
    @Bind(R.id.iev_yunchan)
    ItemRadioView yunchan;
    @Bind(R.id.iev_yuejingqi)
    ItemRadioView yuejingqi;
    @Bind(R.id.iev_lastyuejing)
    ItemEditView lastyuejing;
    @Bind(R.id.iev_guominshi)
    ItemRadioView guominshi;
    @Bind(R.id.iev_cxxjbs)
    ItemRadioView cxxjbs;
    @Bind(R.id.iev_jingshenbingshi)
    ItemRadioView jingshenbingshi;
    @Bind(R.id.iev_bahentizhi)
    ItemRadioView bahentizhi;
    @Bind(R.id.iev_qitabingshi)
    ItemEditView qitabingshi; //qitabingshi
    @Bind(R.id.iev_tige_t)
    ItemEditView tige_t;
    @Bind(R.id.iev_tige_p)
    ItemEditView tige_p;
    @Bind(R.id.iev_tige_r)
    ItemEditView tige_r;
    @Bind(R.id.iev_tige_bp)
    ItemEditView tige_bp;
    @Bind(R.id.iev_xinfeiqingkuang)
    ItemEditView xinfeiqingkuang;
    @Bind(R.id.iev_sizhiqingkuang)
    ItemEditView sizhiqingkuang;
    @Bind(R.id.iev_fubuqingkuang)
    ItemEditView fubuqingkuang;
    @Bind(R.id.iev_sjxtqingkuang)
    ItemEditView sjxtqingkuang;
    @Bind(R.id.iev_zhuankeqingkuang)
    ItemEditView zhuankeqingkuang;
    @Bind(R.id.iev_hyjfzjcjg)
    ItemEditView hyjfzjcjg;
    @Bind(R.id.iev_shuqianzhaoxiang)
    ItemRadioView shuqianzhaoxiang;
    @Bind(R.id.iev_shcxzp)
    ItemRadioView shcxzp;
    @Bind(R.id.iev_shuqianzhenduan)
    ItemEditView shuqianzhenduan;
    @Bind(R.id.iev_zhiliaocuoshi)
    ItemEditView zhiliaocuoshi;

    @Bind(R.id.bt_save_layout)
    LinearLayout save_layout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_book_waike);
        ButterKnife.bind(this);
        initView();

        isEdit = (getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false));
        // A non-null extra that is not a RecordBookWaikeBean makes the cast below throw
        // ClassCastException.
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            waikeBean = (RecordBookWaikeBean) obj;
            renderOld();
            // Read-only opening: the filled form stays on screen, and GONE also removes the save
            // layout's space from the layout pass.
            if (!isEdit) {
                save_layout.setVisibility(View.GONE);
            }
        } else {
            waikeBean = new RecordBookWaikeBean();
            initRadioValue();
        }
    }

    /**
     * Puts every radio row on index 2, the same state renderOld shows for any stored value other
     * than "1", so a new form and a reloaded "-1" record look alike.
     */
    public void initRadioValue() {
        gaoxueya.setCheck(2);
        tangniaobing.setCheck(2);
        xinzangbing.setCheck(2);
        jiakang.setCheck(2);
        ganbing.setCheck(2);
        jiehebing.setCheck(2);
        xiyanyinjiu.setCheck(2);
        xiyanyinjiu.setCheck(2);
        huoxuehuayu.setCheck(2);
        hunyushi.setCheck(1);
        hunyushi.setCheck(2);
        yunchan.setCheck(2);
        yuejingqi.setCheck(2);
        guominshi.setCheck(2);
        cxxjbs.setCheck(2);
        jingshenbingshi.setCheck(2);
        bahentizhi.setCheck(2);
        shuqianzhaoxiang.setCheck(2);
        shcxzp.setCheck(2);

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqCreateFail(String err) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity entity) {

    }

    @Override
    public void onReqEditFail(String err) {

    }

    @Override
    public void renderOld() {
        iev_zhusu.setValue(waikeBean.zhusu);
        if ("1".equals(waikeBean.gaoxueya)) {
            gaoxueya.setCheck(1);
        } else {
            gaoxueya.setCheck(2);
        }
        if ("1".equals(waikeBean.tangniaobing)) {
            tangniaobing.setCheck(1);
        } else {
            tangniaobing.setCheck(2);
        }
        if ("1".equals(waikeBean.xinzangbing)) {
            xinzangbing.setCheck(1);
        } else {
            xinzangbing.setCheck(2);
        }
        if ("1".equals(waikeBean.jiakang)) {
            jiakang.setCheck(1);
        } else {
            jiakang.setCheck(2);
        }
        if ("1".equals(waikeBean.ganbing)) {
            ganbing.setCheck(1);
        } else {
            ganbing.setCheck(2);
        }
        if ("1".equals(waikeBean.jiehebing)) {
            jiehebing.setCheck(1);
        } else {
            jiehebing.setCheck(2);
        }
        if ("1".equals(waikeBean.yanjiu)) {
            xiyanyinjiu.setCheck(1);
        } else {
            xiyanyinjiu.setCheck(2);
        }
        if ("1".equals(waikeBean.yanjiu)) {
            xiyanyinjiu.setCheck(1);
        } else {
            xiyanyinjiu.setCheck(2);
        }

        if ("1".equals(waikeBean.fuyaowu)) {
            huoxuehuayu.setCheck(1);
        } else {
            huoxuehuayu.setCheck(2);
        }
        if ("1".equals(waikeBean.hunyushi)) {
            hunyushi.setCheck(1);
        } else {
            hunyushi.setCheck(2);
        }
        if ("1".equals(waikeBean.yunchan)) {
            yunchan.setCheck(1);
        } else {
            yunchan.setCheck(2);
        }
        if ("1".equals(waikeBean.yuejingqi)) {
            yuejingqi.setCheck(1);
        } else {
            yuejingqi.setCheck(2);
        }
        // Text rows hand the bean value to setValue as is, null included.
        lastyuejing.setValue(waikeBean.lastmenstrual);
        if ("1".equals(waikeBean.guominshi)) {
            guominshi.setCheck(1);
        } else {
            guominshi.setCheck(2);
        }
        if ("1".equals(waikeBean.chuxieshi)) {
            cxxjbs.setCheck(1);
        } else {
            cxxjbs.setCheck(2);
        }
        if ("1".equals(waikeBean.jingshenbing)) {
            jingshenbingshi.setCheck(1);
        } else {
            jingshenbingshi.setCheck(2);
        }
        if ("1".equals(waikeBean.bahentizhi)) {
            bahentizhi.setCheck(1);
        } else {
            bahentizhi.setCheck(2);
        }
        qitabingshi.setValue(waikeBean.qitabingshi);

        tige_t.setValue(waikeBean.tigejiancha_t);
        tige_p.setValue(waikeBean.tigejiancha_p);
        tige_r.setValue(waikeBean.tigejiancha_r);
        tige_bp.setValue(waikeBean.tigejiancha_bp);
        xinfeiqingkuang.setValue(waikeBean.xinfei);
        sizhiqingkuang.setValue(waikeBean.sizhi);
        fubuqingkuang.setValue(waikeBean.fubuqingkuang);
        sjxtqingkuang.setValue(waikeBean.shenjingxitong);
        zhuankeqingkuang.setValue(waikeBean.zhuanke);
        hyjfzjcjg.setValue(waikeBean.huayanfuzhu);
        // shuqianzhaoxiang and shcxzp map to shuqianzhao and shuhouzhao; reqCreate writes the same
        // pairs, so renaming either side means changing both methods.
        if ("1".equals(waikeBean.shuqianzhao)) {
            shuqianzhaoxiang.setCheck(1);
        } else {
            shuqianzhaoxiang.setCheck(2);
        }
        if ("1".equals(waikeBean.shuhouzhao)) {
            shcxzp.setCheck(1);
        } else {
            shcxzp.setCheck(2);
        }
        shuqianzhenduan.setValue(waikeBean.shuqianzhenduan);
        zhiliaocuoshi.setValue(waikeBean.zhiliaocuoshi);
    }

    @Override
    public void reqCreate() {
        RecordBookWaikeBean bean = new RecordBookWaikeBean();
        bean.zhusu = iev_zhusu.getValue().toString();
        // Every radio row follows this pattern: start at "-1" and switch to "1" only when index 1
        // is chosen, so index 2 or any other index is saved as "-1". renderOld later turns "1"
        // back into index 1 and "-1" into index 2.
        bean.gaoxueya = "-1";
        if (gaoxueya.getCheckIndex() == 1) {
            bean.gaoxueya = "1";
        }
        bean.tangniaobing = "-1";
        if (tangniaobing.getCheckIndex() == 1) {
            bean.tangniaobing = "1";
        }

        bean.xinzangbing = "-1";
        if (xinzangbing.getCheckIndex() == 1) {
            bean.xinzangbing = "1";
        }

        bean.jiakang = "-1";
        if (jiakang.getCheckIndex() == 1) {
            bean.jiakang = "1";
        }

        bean.ganbing = "-1";
        if (ganbing.getCheckIndex() == 1) {
            bean.ganbing = "1";
        }

        bean.jiehebing = "-1";
        if (jiehebing.getCheckIndex() == 1) {
            bean.jiehebing = "1";
        }

        bean.yanjiu = "-1";
        if (xiyanyinjiu.getCheckIndex() == 1) {
            bean.yanjiu = "1";
        }

        bean.fuyaowu = "-1";
        if (huoxuehuayu.getCheckIndex() == 1) {
            bean.fuyaowu = "1";
        }

        bean.hunyushi = "-1";
        if (hunyushi.getCheckIndex() == 1) {
            bean.hunyushi = "1";
        }


        bean.yunchan = "-1";
        if (yunchan.getCheckIndex() == 1) {
            bean.yunchan = "1";
        }
        bean.yuejingqi = "-1";
        if (yuejingqi.getCheckIndex() == 1) {
            bean.yuejingqi = "1";
        }
        // Takes the row's text as is; after a pick it is the year-month-day string built in
        // onClick.
        bean.lastmenstrual = lastyuejing.getValue();
        bean.guominshi = "-1";
        if (guominshi.getCheckIndex() == 1) {
            bean.guominshi = "1";
        }
        bean.chuxieshi = "-1";
        if (cxxjbs.getCheckIndex() == 1) {
            bean.chuxieshi = "1";
        }
        bean.jingshenbing = "-1";
        if (jingshenbingshi.getCheckIndex() == 1) {
            bean.jingshenbing = "1";
        }
        bean.bahentizhi = "-1";
        if (bahentizhi.getCheckIndex() == 1) {
            bean.bahentizhi = "1";
        }
        bean.qitabingshi = qitabingshi.getValue();

        bean.tigejiancha_t = tige_t.getValue();
        bean.tigejiancha_p = tige_p.getValue();
        bean.tigejiancha_r = tige_r.getValue();
        bean.tigejiancha_bp = tige_bp.getValue();
        bean.xinfei = xinfeiqingkuang.getValue();
        bean.sizhi = sizhiqingkuang.getValue();
        bean.fubuqingkuang = fubuqingkuang.getValue();
        bean.shenjingxitong = sjxtqingkuang.getValue();
        bean.zhuanke = zhuankeqingkuang.getValue();
        bean.huayanfuzhu = hyjfzjcjg.getValue();

        bean.shuqianzhao = "-1";
        if (shuqianzhaoxiang.getCheckIndex() == 1) {
            bean.shuqianzhao = "1";
        }
        bean.shuhouzhao = "-1";
        if (shcxzp.getCheckIndex() == 1) {
            bean.shuhouzhao = "1";
        }
        bean.shuqianzhenduan = shuqianzhenduan.getValue();
        bean.zhiliaocuoshi = zhiliaocuoshi.getValue();

        // The finished bean leaves this screen only through EventBus, reaching whatever is
        // subscribed to RecordBookWaikeCompleteEvent, and finish closes the form right after
        // posting.
        EventBus.getDefault().post(new RecordBookWaikeCompleteEvent(bean));
        finish();
    }

    @Override
    public void reqEdit() {
    }

    @Override
    public boolean checkUIParams() {
        return false;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_save, R.id.iev_lastyuejing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.bt_save:
                reqCreate();
                break;
            case R.id.iev_lastyuejing:
                // The picker opens on today and lets the year run from 1980 to ten years past the
                // current one. Calendar.MONTH counts from 0, hence the + 1, so January is 0 in
                // Calendar but 1 for the picker.
                ZMDFDatePicker picker = new ZMDFDatePicker(this, 0);
                Calendar cal = Calendar.getInstance();
                int mCurrentYear = cal.get(Calendar.YEAR);
                int mCurrrentMon = cal.get(Calendar.MONTH) + 1;
                int mCurrrentDay = cal.get(Calendar.DAY_OF_MONTH);

                picker.setRange(1980, mCurrentYear + 10);
                picker.setSelectedItem(mCurrentYear, mCurrrentMon, mCurrrentDay);
                picker.setOnDatePickListener(new ZMDFDatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Joins the three strings the picker returns with dashes and adds no
                        // padding of its own; if writing the text to the row throws, a toast is
                        // shown instead of the click crashing.
                        String time = year + "-" + month + "-" + day;
                        try {
                            lastyuejing.setValue(time);
                        } catch (Exception ex) {
                            UIUtils.toast(mContext, "日期选择有误");
                        }
                    }
                });
                picker.setTextColor(getResources().getColor(R.color.belsator_blue));
                picker.show();
                break;
        }
    }
}
