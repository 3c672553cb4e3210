/*
 * Runs an Android edit form for a RecordBookPifukeBean made of free-text rows, six radio rows and
 * ten multi-choice checklists whose ticks live on the bean as "1" or "0" string flags. onCreate
 * binds the views, applies radio defaults and, when the intent carries a bean, shows it through
 * renderOld and the init* summary builders. The field pifukeBean is the shared state: each
 * checklist dialog pre-ticks rows from its flags and rewrites them on confirm. Saving runs
 * reqCreate, which builds a new bean from view values plus those flags, posts it on the default
 * EventBus and finishes the activity.
 */
package belsator.aiyouyun.ui.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.RecordBookPifukeCompleteEvent;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.common.views.ItemRadioView;
import belsator.aiyouyun.data.abe.RecordBookPifukeBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordBookPifukeActivity extends BaseEditActivity {

    /**
     * Free-text row paired with the bean field of the same name: renderOld writes it and reqCreate
     * reads it back.
     */
    @Bind(R.id.iev_zhusu)
    ItemEditView zhusu;
    /**
     * Free-text row whose bean field is richanghufu, not a field named after the view; renderOld
     * and reqCreate both use that mapping.
     */
    @Bind(R.id.iev_rchfqk)
    ItemEditView rchfqk;
    /**
     * First of six radio rows. Each is set to index 2 by initRadioValue, moved to index 1 only
     * when its bean flag equals "1", and saved as "1" for index 1 and "-1" for anything else.
     */
    @Bind(R.id.iev_baoshai)
    ItemRadioView baoshai;
    /**
     * Radio row stored in the bean field mrzhiliao, a shorter name than the view's.
     */
    @Bind(R.id.iev_meirongzhiliao)
    ItemRadioView meirongzhiliao;
    @Bind(R.id.iev_guominshi)
    ItemRadioView guominshi;
    /**
     * Radio row stored in jingshenbingshi; the view name and the bean field differ, so search by
     * the field when tracing what is saved.
     */
    @Bind(R.id.iev_jingshenjibing)
    ItemRadioView jingshenjibing;
    @Bind(R.id.iev_sechentizhi)
    ItemRadioView sechentizhi;
    @Bind(R.id.iev_bahentizhi)
    ItemRadioView bahentizhi;
    /**
     * Free-text row mapped to qitabingli both when rendering and when saving.
     */
    @Bind(R.id.iev_qitabingli)
    ItemEditView qitabingli;
    /**
     * First of ten checklist rows. Its text is a summary built from six bean flags and is only
     * ever written, never read: reqCreate takes the flags from pifukeBean, so the text alone does
     * not decide what is saved.
     */
    @Bind(R.id.iev_sesuban)
    ItemEditView sesuban;
    /**
     * Checklist row for the six flags taitianzhi through taiji_qita; tapping it opens the
     * multi-choice dialog in onClick.
     */
    @Bind(R.id.iev_taiji)
    ItemEditView taiji;
    /**
     * Checklist row for five flags, xianhongbanzhi through xueguan_qita.
     */
    @Bind(R.id.iev_xueguanjibing)
    ItemEditView xueguanjibing;
    /**
     * Checklist row for the seven wenshen_* flags.
     */
    @Bind(R.id.iev_wenshen)
    ItemEditView wenshen;
    /**
     * Checklist row for nine flags, bhxfc through cuochuang_qita.
     */
    @Bind(R.id.iev_cuochuang)
    ItemEditView cuochuang;
    /**
     * Checklist row for five flags, bahengeda through bahen_qita.
     */
    @Bind(R.id.iev_bahen)
    ItemEditView bahen;
    /**
     * Checklist row for seven flags, mbcc through nenfu_qita.
     */
    @Bind(R.id.iev_nenfu)
    ItemEditView nenfu;
    /**
     * Checklist row for eight flags, ewen through zhouwen_qita.
     */
    @Bind(R.id.iev_zhouwen)
    ItemEditView zhouwen;
    /**
     * Checklist row for seven flags, sesuzhi through zhuisheng_qita.
     */
    @Bind(R.id.iev_zhuishengwu)
    ItemEditView zhuishengwu;
    /**
     * Checklist row for the nine dm_* flags.
     */
    @Bind(R.id.iev_duomaozheng)
    ItemEditView duomaozheng;
    /**
     * Free-text row saved to pfk_qita; unlike the checklist flags ending in _qita, it holds typed
     * text.
     */
    @Bind(R.id.iev_qita)
    ItemEditView qita;
    /**
     * Free-text row mapped to the bean field zhzd.
     */
    @Bind(R.id.iev_zonghezhenduan)
    ItemEditView zonghezhenduan;
    /**
     * Free-text row mapped to the bean field zlxmcs.
     */
    @Bind(R.id.iev_zhiliaoxiangmuyucishu)
    ItemEditView zhiliaoxiangmuyucishu;
    /**
     * Container of the save button; onCreate sets it to GONE when an existing bean is opened
     * without the edit flag.
     */
    @Bind(R.id.bt_save_layout)
    LinearLayout save_layout;
    /**
     * Intent extra key read in onCreate; when it is absent or false and a bean is supplied, the
     * form opens as view-only.
     */
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";
    /**
     * Working copy shared by the checklist dialogs and reqCreate. It is the intent's bean when one
     * arrives, otherwise a new instance; dialog confirmations change this object in place, and
     * reqCreate later reads its flags.
     */
    public RecordBookPifukeBean pifukeBean;
    /**
     * Set once in onCreate from EXTRA_IS_EDIT and only consulted there, to decide whether the save
     * layout stays visible.
     */
    public boolean isEdit;

    /**
     * Sets up the form in a fixed order: layout, view injection, base-class view setup, radio
     * defaults, then loading the intent's bean. The defaults must come before renderOld, because
     * renderOld only moves radios whose flag is "1" and relies on the rest already sitting at
     * index 2.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede ButterKnife.bind, which needs the views from this layout to exist before it
        // can inject the @Bind fields.
        setContentView(R.layout.activity_record_book_pifuke);
        ButterKnife.bind(this);
        // Runs after binding, so any use the base class's initView makes of the injected fields
        // sees bound views.
        initView();
        initRadioValue();
        // The bean arrives under the literal key "EXTRA_OBJ"; a missing extra yields null and so a
        // blank form. The cast throws ClassCastException if the extra holds some other
        // Serializable type.
        RecordBookPifukeBean bean = (RecordBookPifukeBean) (getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ"));
        // Defaults to false both when there is no intent and when the extra is missing.
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        // Only a supplied bean triggers rendering; a new record leaves every view at its layout
        // content and radio default.
        if (bean != null) {
            pifukeBean = bean;
            renderOld();
            // A supplied bean without the edit flag makes the screen view-only: the back arrow
            // still works, and the save layout is removed from the layout pass with GONE rather
            // than just made invisible.
            if(!isEdit){
                save_layout.setVisibility(View.GONE);
            }
        } else {
            // Fresh bean for a new record. Any checklist flag still null here reads as unticked in
            // the dialogs, since only "1" counts, and reqCreate writes "0" for it.
            this.pifukeBean = new RecordBookPifukeBean();
        }
    }

    /**
     * Puts all six radio rows on index 2. reqCreate saves any index other than 1 as "-1", so a row
     * left untouched is saved as "-1".
     */
    public void initRadioValue() {
        baoshai.setCheck(2);
        meirongzhiliao.setCheck(2);
        guominshi.setCheck(2);
        jingshenjibing.setCheck(2);
        sechentizhi.setCheck(2);
        bahentizhi.setCheck(2);
    }

    /**
     * Copies a loaded bean into the views: text fields directly, radios by flag, and checklist
     * rows through the ten init* builders, which turn flags into joined label text.
     */
    @Override
    public void renderOld() {
        zhusu.setValue(pifukeBean.zhusu);
        rchfqk.setValue(pifukeBean.richanghufu);
        // Only the exact string "1" selects index 1; null, "0", "-1" or any other value leaves the
        // default from initRadioValue. Example: baoshai "-1" stays at index 2 and is saved again
        // as "-1", and a stored "0" is also saved as "-1".
        if ("1".equals(pifukeBean.baoshai)) {
            baoshai.setCheck(1);
        }
        if ("1".equals(pifukeBean.mrzhiliao)) {
            meirongzhiliao.setCheck(1);
        }
        if ("1".equals(pifukeBean.guominshi)) {
            guominshi.setCheck(1);
        }
        if ("1".equals(pifukeBean.jingshenbingshi)) {
            jingshenjibing.setCheck(1);
        }
        if ("1".equals(pifukeBean.sechentizhi)) {
            sechentizhi.setCheck(1);
        }
        if ("1".equals(pifukeBean.bahentizhi)) {
            bahentizhi.setCheck(1);
        }
        // Each builder reads its own group of flags from pifukeBean; they share no state, so their
        // order only affects the order in which rows are filled.
        initSesuban();
        initTaiji();
        initXueguanjibing();
        initWenshen();
        initCuochuang();
        initBahen();
        initNenfu();
        initZhouwen();
        initZhuishengwu();
        initDuomaozheng();
        // Remaining free-text fields, each passing the bean value to the view as it is.
        qitabingli.setValue(pifukeBean.qitabingli);
        qita.setValue(pifukeBean.pfk_qita);
        zonghezhenduan.setValue(pifukeBean.zhzd);
        zhiliaoxiangmuyucishu.setValue(pifukeBean.zlxmcs);
    }

    @Override
    public boolean checkUIParams() {
        return false;
    }

    /**
     * Builds the record to hand back. Text and radio values come from the views at save time,
     * while every checklist flag comes from pifukeBean, which the dialogs keep current; the
     * checklist summary texts are not read. The result goes out as an event and the activity
     * closes; no request is sent from this method.
     */
    @Override
    public void reqCreate(){
        // A new bean rather than pifukeBean, so only the fields assigned below are set on what the
        // event carries; other fields pifukeBean held from the intent are not copied.
        RecordBookPifukeBean tempBean = new RecordBookPifukeBean();
        tempBean.zhusu = zhusu.getValue();
        tempBean.richanghufu = rchfqk.getValue();
        // Radio encoding: index 1 gives "1", every other index gives "-1". Example: a user
        // switches baoshai to index 1, getCheckIndex returns 1 and the field becomes "1"; the
        // default index 2 keeps "-1".
        tempBean.baoshai = "-1";
        if (baoshai.getCheckIndex() == 1) {
            tempBean.baoshai = "1";
        }
        tempBean.mrzhiliao = "-1";
        if (meirongzhiliao.getCheckIndex() == 1) {
            tempBean.mrzhiliao = "1";
        }
        tempBean.guominshi = "-1";
        if (guominshi.getCheckIndex() == 1) {
            tempBean.guominshi = "1";
        }
        // jingshenjibing maps to jingshenbingshi here; keep this pair in step with renderOld.
        tempBean.jingshenbingshi = "-1";
        if (jingshenjibing.getCheckIndex() == 1) {
            tempBean.jingshenbingshi = "1";
        }
        tempBean.sechentizhi = "-1";
        if (sechentizhi.getCheckIndex() == 1) {
            tempBean.sechentizhi = "1";
        }
        tempBean.bahentizhi = "-1";
        if (bahentizhi.getCheckIndex() == 1) {
            tempBean.bahentizhi = "1";
        }
        tempBean.qitabingli = qitabingli.getValue();
        // From here each checklist flag is copied from pifukeBean, with null replaced by "0". A
        // flag set by a dialog leaves as "1" or "0", one carried from the intent leaves as the
        // non-null value it had, and one never set at all leaves as "0".
        tempBean.queban = "0";
        if (this.pifukeBean.queban != null) {
            tempBean.queban = this.pifukeBean.queban;
        }
        tempBean.laonianban = "0";
        if (this.pifukeBean.laonianban != null) {
            tempBean.laonianban = this.pifukeBean.laonianban;
        }
        tempBean.huangheban = "0";
        if (this.pifukeBean.huangheban != null) {
            tempBean.huangheban = this.pifukeBean.huangheban;
        }
        tempBean.shaiban = "0";
        if (this.pifukeBean.shaiban != null) {
            tempBean.shaiban = this.pifukeBean.shaiban;
        }
        tempBean.sechen = "0";
        if (this.pifukeBean.sechen != null) {
            tempBean.sechen = this.pifukeBean.sechen;
        }
        // Last of the six sesuban flags; the group follows the index order 0 to 5 used by
        // initSesuban and its dialog.
        tempBean.sesuban_qita = "0";
        if (this.pifukeBean.sesuban_qita != null) {
            tempBean.sesuban_qita = this.pifukeBean.sesuban_qita;
        }
        // taiji flags, in dialog index order 0 to 5.
        tempBean.taitianzhi = "0";
        if (this.pifukeBean.taitianzhi != null) {
            tempBean.taitianzhi = this.pifukeBean.taitianzhi;
        }
        tempBean.heqingsezhi = "0";
        if (this.pifukeBean.heqingsezhi != null) {
            tempBean.heqingsezhi = this.pifukeBean.heqingsezhi;
        }
        tempBean.kafeiban = "0";
        if (this.pifukeBean.kafeiban != null) {
            tempBean.kafeiban = this.pifukeBean.kafeiban;
        }
        tempBean.quebanyangzhi = "0";
        if (this.pifukeBean.quebanyangzhi != null) {
            tempBean.quebanyangzhi = this.pifukeBean.quebanyangzhi;
        }
        tempBean.beikezhi = "0";
        if (this.pifukeBean.beikezhi != null) {
            tempBean.beikezhi = this.pifukeBean.beikezhi;
        }
        tempBean.taiji_qita = "0";
        if (this.pifukeBean.taiji_qita != null) {
            tempBean.taiji_qita = this.pifukeBean.taiji_qita;
        }
        // xueguanjibing flags, index order 0 to 4.
        tempBean.xianhongbanzhi = "0";
        if (this.pifukeBean.xianhongbanzhi != null) {
            tempBean.xianhongbanzhi = this.pifukeBean.xianhongbanzhi;
        }
        tempBean.mxxgkz = "0";
        if (this.pifukeBean.mxxgkz != null) {
            tempBean.mxxgkz = this.pifukeBean.mxxgkz;
        }
        tempBean.zhizhuzhi = "0";
        if (this.pifukeBean.zhizhuzhi != null) {
            tempBean.zhizhuzhi = this.pifukeBean.zhizhuzhi;
        }
        tempBean.xueguanliu = "0";
        if (this.pifukeBean.xueguanliu != null) {
            tempBean.xueguanliu = this.pifukeBean.xueguanliu;
        }
        tempBean.xueguan_qita = "0";
        if (this.pifukeBean.xueguan_qita != null) {
            tempBean.xueguan_qita = this.pifukeBean.xueguan_qita;
        }
        // Seven wenshen flags, indices 0 to 6.
        tempBean.wenshen_heise = "0";
        if (this.pifukeBean.wenshen_heise != null) {
            tempBean.wenshen_heise = this.pifukeBean.wenshen_heise;
        }
        tempBean.wenshen_shenlanse = "0";
        if (this.pifukeBean.wenshen_shenlanse != null) {
            tempBean.wenshen_shenlanse = this.pifukeBean.wenshen_shenlanse;
        }
        tempBean.wenshen_hongse = "0";
        if (this.pifukeBean.wenshen_hongse != null) {
            tempBean.wenshen_hongse = this.pifukeBean.wenshen_hongse;
        }
        tempBean.wenshen_lvse = "0";
        if (this.pifukeBean.wenshen_lvse != null) {
            tempBean.wenshen_lvse = this.pifukeBean.wenshen_lvse;
        }
        tempBean.wenshen_huangse = "0";
        if (this.pifukeBean.wenshen_huangse != null) {
            tempBean.wenshen_huangse = this.pifukeBean.wenshen_huangse;
        }
        tempBean.wenshen_wuzi = "0";
        if (this.pifukeBean.wenshen_wuzi != null) {
            tempBean.wenshen_wuzi = this.pifukeBean.wenshen_wuzi;
        }
        tempBean.wenshen_qita = "0";
        if (this.pifukeBean.wenshen_qita != null) {
            tempBean.wenshen_qita = this.pifukeBean.wenshen_qita;
        }
        // Nine cuochuang flags, indices 0 to 8, starting with bhxfc.
        tempBean.bhxfc = "0";
        if (this.pifukeBean.bhxfc != null) {
            tempBean.bhxfc = this.pifukeBean.bhxfc;
        }
        tempBean.htfc = "0";
        if (this.pifukeBean.htfc != null) {
            tempBean.htfc = this.pifukeBean.htfc;
        }
        tempBean.yxpz = "0";
        if (this.pifukeBean.yxpz != null) {
            tempBean.yxpz = this.pifukeBean.yxpz;
        }
        tempBean.nangzhong = "0";
        if (this.pifukeBean.nangzhong != null) {
            tempBean.nangzhong = this.pifukeBean.nangzhong;
        }
        tempBean.jiejie = "0";
        if (this.pifukeBean.jiejie != null) {
            tempBean.jiejie = this.pifukeBean.jiejie;
        }
        tempBean.aokeng = "0";
        if (this.pifukeBean.aokeng != null) {
            tempBean.aokeng = this.pifukeBean.aokeng;
        }
        tempBean.douyin = "0";
        if (this.pifukeBean.douyin != null) {
            tempBean.douyin = this.pifukeBean.douyin;
        }
        tempBean.jiuzaobi = "0";
        if (this.pifukeBean.jiuzaobi != null) {
            tempBean.jiuzaobi = this.pifukeBean.jiuzaobi;
        }
        tempBean.cuochuang_qita = "0";
        if (this.pifukeBean.cuochuang_qita != null) {
            tempBean.cuochuang_qita = this.pifukeBean.cuochuang_qita;
        }
        // Five bahen flags, indices 0 to 4.
        tempBean.bahengeda = "0";
        if (this.pifukeBean.bahengeda != null) {
            tempBean.bahengeda = this.pifukeBean.bahengeda;
        }
        tempBean.zengshengxing = "0";
        if (this.pifukeBean.zengshengxing != null) {
            tempBean.zengshengxing = this.pifukeBean.zengshengxing;
        }
        tempBean.aoxianxing = "0";
        if (this.pifukeBean.aoxianxing != null) {
            tempBean.aoxianxing = this.pifukeBean.aoxianxing;
        }
        tempBean.wswrsw = "0";
        if (this.pifukeBean.wswrsw != null) {
            tempBean.wswrsw = this.pifukeBean.wswrsw;
        }
        tempBean.bahen_qita = "0";
        if (this.pifukeBean.bahen_qita != null) {
            tempBean.bahen_qita = this.pifukeBean.bahen_qita;
        }
        // Seven nenfu flags, indices 0 to 6, starting with mbcc.
        tempBean.mbcc = "0";
        if (this.pifukeBean.mbcc != null) {
            tempBean.mbcc = this.pifukeBean.mbcc;
        }
        tempBean.fsbj = "0";
        if (this.pifukeBean.fsbj != null) {
            tempBean.fsbj = this.pifukeBean.fsbj;
        }
        tempBean.mkcd = "0";
        if (this.pifukeBean.mkcd != null) {
            tempBean.mkcd = this.pifukeBean.mkcd;
        }
        tempBean.anhuang = "0";
        if (this.pifukeBean.anhuang != null) {
            tempBean.anhuang = this.pifukeBean.anhuang;
        }
        tempBean.hongxuesi = "0";
        if (this.pifukeBean.hongxuesi != null) {
            tempBean.hongxuesi = this.pifukeBean.hongxuesi;
        }
        tempBean.heiyanquan = "0";
        if (this.pifukeBean.heiyanquan != null) {
            tempBean.heiyanquan = this.pifukeBean.heiyanquan;
        }
        tempBean.nenfu_qita = "0";
        if (this.pifukeBean.nenfu_qita != null) {
            tempBean.nenfu_qita = this.pifukeBean.nenfu_qita;
        }
        // Eight zhouwen flags, indices 0 to 7, with pfscz at index 6.
        tempBean.ewen = "0";
        if (this.pifukeBean.ewen != null) {
            tempBean.ewen = this.pifukeBean.ewen;
        }
        tempBean.yanzhouwen = "0";
        if (this.pifukeBean.yanzhouwen != null) {
            tempBean.yanzhouwen = this.pifukeBean.yanzhouwen;
        }
        tempBean.chuanziwen = "0";
        if (this.pifukeBean.chuanziwen != null) {
            tempBean.chuanziwen = this.pifukeBean.chuanziwen;
        }
        tempBean.bigouchun = "0";
        if (this.pifukeBean.bigouchun != null) {
            tempBean.bigouchun = this.pifukeBean.bigouchun;
        }
        tempBean.muouwen = "0";
        if (this.pifukeBean.muouwen != null) {
            tempBean.muouwen = this.pifukeBean.muouwen;
        }
        tempBean.jingwen = "0";
        if (this.pifukeBean.jingwen != null) {
            tempBean.jingwen = this.pifukeBean.jingwen;
        }
        tempBean.pfscz = "0";
        if (this.pifukeBean.pfscz != null) {
            tempBean.pfscz = this.pifukeBean.pfscz;
        }
        tempBean.zhouwen_qita = "0";
        if (this.pifukeBean.zhouwen_qita != null) {
            tempBean.zhouwen_qita = this.pifukeBean.zhouwen_qita;
        }
        // Seven zhuishengwu flags, indices 0 to 6.
        tempBean.sesuzhi = "0";
        if (this.pifukeBean.sesuzhi != null) {
            tempBean.sesuzhi = this.pifukeBean.sesuzhi;
        }
        tempBean.bingduyou = "0";
        if (this.pifukeBean.bingduyou != null) {
            tempBean.bingduyou = this.pifukeBean.bingduyou;
        }
        tempBean.jianhuangyou = "0";
        if (this.pifukeBean.jianhuangyou != null) {
            tempBean.jianhuangyou = this.pifukeBean.jianhuangyou;
        }
        tempBean.hanguanliu = "0";
        if (this.pifukeBean.hanguanliu != null) {
            tempBean.hanguanliu = this.pifukeBean.hanguanliu;
        }
        tempBean.pizhui = "0";
        if (this.pifukeBean.pizhui != null) {
            tempBean.pizhui = this.pifukeBean.pizhui;
        }
        tempBean.liqiuzhen = "0";
        if (this.pifukeBean.liqiuzhen != null) {
            tempBean.liqiuzhen = this.pifukeBean.liqiuzhen;
        }
        tempBean.zhuisheng_qita = "0";
        if (this.pifukeBean.zhuisheng_qita != null) {
            tempBean.zhuisheng_qita = this.pifukeBean.zhuisheng_qita;
        }
        // Nine dm_* flags for the duomaozheng checklist, indices 0 to 8.
        tempBean.dm_chunbu = "0";
        if (this.pifukeBean.dm_chunbu != null) {
            tempBean.dm_chunbu = this.pifukeBean.dm_chunbu;
        }
        tempBean.dm_mianbu = "0";
        if (this.pifukeBean.dm_mianbu != null) {
            tempBean.dm_mianbu = this.pifukeBean.dm_mianbu;
        }
        tempBean.dm_lsh = "0";
        if (this.pifukeBean.dm_lsh != null) {
            tempBean.dm_lsh = this.pifukeBean.dm_lsh;
        }
        tempBean.dm_yemao = "0";
        if (this.pifukeBean.dm_yemao != null) {
            tempBean.dm_yemao = this.pifukeBean.dm_yemao;
        }
        tempBean.dm_sizhi = "0";
        if (this.pifukeBean.dm_sizhi != null) {
            tempBean.dm_sizhi = this.pifukeBean.dm_sizhi;
        }
        tempBean.dm_shenqu = "0";
        if (this.pifukeBean.dm_shenqu != null) {
            tempBean.dm_shenqu = this.pifukeBean.dm_shenqu;
        }
        tempBean.dm_bijini = "0";
        if (this.pifukeBean.dm_bijini != null) {
            tempBean.dm_bijini = this.pifukeBean.dm_bijini;
        }
        tempBean.dm_shouzu = "0";
        if (this.pifukeBean.dm_shouzu != null) {
            tempBean.dm_shouzu = this.pifukeBean.dm_shouzu;
        }
        tempBean.dm_qita = "0";
        if (this.pifukeBean.dm_qita != null) {
            tempBean.dm_qita = this.pifukeBean.dm_qita;
        }
        // The last three text fields are read from the views after the flags.
        tempBean.pfk_qita = qita.getValue();
        tempBean.zhzd = zonghezhenduan.getValue();
        tempBean.zlxmcs = zhiliaoxiangmuyucishu.getValue();
        // The record leaves this screen only through this event; this method uses no setResult, so
        // a caller must subscribe to RecordBookPifukeCompleteEvent on the default bus to receive
        // it.
        EventBus.getDefault().post(new RecordBookPifukeCompleteEvent(tempBean));
        // Closes the form once the event is posted.
        this.finish();
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity baseResultEntity) {

    }

    @Override
    public void onReqCreateFail(String errInfo) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity baseResultEntity) {

    }

    @Override
    public void onReqEditFail(String errInfo) {

    }

    /**
     * Fills the sesuban row from its six flags. Example: queban "1" and shaiban "1" give positions
     * 0 and 3, so the row shows label 0, then "、", then label 3; with no "1" flags the buffer
     * stays empty and the row is set to an empty string.
     */
    public void initSesuban() {
        // Label order must match the values array below and the index chain in the sesuban dialog;
        // index i in each refers to the same condition.
        String[] items = {"雀斑", "老年斑", "黄褐斑", "黑子(晒斑)", "色沉", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        // Here setValue sits inside the null check, so a null bean leaves the row untouched; the
        // builders from initXueguanjibing on set an empty string instead.
        if (pifukeBean != null) {
            String[] values = {pifukeBean.queban, pifukeBean.laonianban, pifukeBean.huangheban, pifukeBean.shaiban, pifukeBean.sechen, pifukeBean.sesuban_qita};
            // Collects positions whose flag is exactly "1"; null or "0" entries are skipped, and
            // positions come out in ascending order.
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
            Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
            StringBuffer s = new StringBuffer();
            // Each selected label is followed by the separator, which leaves one extra separator
            // at the end.
            for (int i = 0; i < checkIndexs.length; i++) {
                s.append(items[checkIndexs[i]]);
                s.append("、");
            }
            // Drops the trailing separator; the length check avoids deleteCharAt(-1) on an empty
            // buffer, which would throw StringIndexOutOfBoundsException.
            if (s.length() > 0) {
                s.deleteCharAt(s.length() - 1);
            }
            sesuban.setValue(s.toString());
        }
    }

    /**
     * Same flag-to-text summary for the taiji row, over six flags. Example: kafeiban "1" alone
     * yields just label 2 with no separator, because the single trailing separator is removed.
     */
    public void initTaiji() {
        String[] items = {"太田痣", "褐青色痣", "咖啡斑", "雀斑样痣", "贝克痣", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            // Positions 0 to 5 map to taitianzhi, heqingsezhi, kafeiban, quebanyangzhi, beikezhi
            // and taiji_qita, the same order the dialog writes them in.
            String[] values = {pifukeBean.taitianzhi, pifukeBean.heqingsezhi, pifukeBean.kafeiban, pifukeBean.quebanyangzhi, pifukeBean.beikezhi, pifukeBean.taiji_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
            Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < checkIndexs.length; i++) {
                s.append(items[checkIndexs[i]]);
                s.append("、");
            }
            if (s.length() > 0) {
                s.deleteCharAt(s.length() - 1);
            }
            taiji.setValue(s.toString());
        }
    }

    /**
     * Summary for the xueguanjibing row over five flags. Unlike the two builders above, the string
     * is built and set even when pifukeBean is null, which then clears the row to an empty string.
     */
    public void initXueguanjibing() {
        String[] items = {"鲜红斑痣", "毛细血管扩张", "蜘蛛痣", "血管瘤", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            // Five positions: index 4 is xueguan_qita, the last label.
            String[] values = {pifukeBean.xianhongbanzhi, pifukeBean.mxxgkz, pifukeBean.zhizhuzhi, pifukeBean.xueguanliu, pifukeBean.xueguan_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        xueguanjibing.setValue(s.toString());
    }

    /**
     * Summary for the wenshen row over seven flags. Example: wenshen_heise and wenshen_qita set to
     * "1" give positions 0 and 6, so the text is label 0, separator, label 6.
     */
    public void initWenshen() {
        String[] items = {"黑色", "深蓝色", "红色", "绿色", "黄色", "皮肤擦伤污渍", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            String[] values = {pifukeBean.wenshen_heise, pifukeBean.wenshen_shenlanse, pifukeBean.wenshen_hongse, pifukeBean.wenshen_lvse, pifukeBean.wenshen_huangse, pifukeBean.wenshen_wuzi, pifukeBean.wenshen_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        wenshen.setValue(s.toString());
    }

    /**
     * Summary for the cuochuang row over nine flags, one of the two largest groups; positions run
     * 0 to 8.
     */
    public void initCuochuang() {
        String[] items = {"闭合性粉刺", "黑头粉刺", "炎性皮疹", "囊肿", "结节", "凹坑", "痘印", "酒糟鼻", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            // Index 8, cuochuang_qita, pairs with the ninth label.
            String[] values = {pifukeBean.bhxfc, pifukeBean.htfc, pifukeBean.yxpz, pifukeBean.nangzhong, pifukeBean.jiejie, pifukeBean.aokeng, pifukeBean.douyin, pifukeBean.jiuzaobi, pifukeBean.cuochuang_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        cuochuang.setValue(s.toString());
    }

    /**
     * Summary for the bahen row over five flags, positions 0 to 4.
     */
    public void initBahen() {
        String[] items = {"疤痕疙瘩", "增生性", "凹陷性", "萎缩纹/妊娠纹", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            String[] values = {pifukeBean.bahengeda, pifukeBean.zengshengxing, pifukeBean.aoxianxing, pifukeBean.wswrsw, pifukeBean.bahen_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        bahen.setValue(s.toString());
    }

    /**
     * Summary for the nenfu row over seven flags. Example: all seven set to "1" give seven labels
     * joined by six separators.
     */
    public void initNenfu() {
        String[] items = {"面部粗糙", "肤色不均", "毛孔粗大", "暗黄", "红血丝", "黑眼圈", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            String[] values = {pifukeBean.mbcc, pifukeBean.fsbj, pifukeBean.mkcd, pifukeBean.anhuang, pifukeBean.hongxuesi, pifukeBean.heiyanquan, pifukeBean.nenfu_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        nenfu.setValue(s.toString());
    }


    /**
     * Summary for the zhouwen row over eight flags. Label 6 itself contains the separator
     * character, so this text cannot be split back into items; the flags remain the only state
     * reqCreate uses.
     */
    public void initZhouwen() {
        String[] items = {"额纹", "眼周纹", "川字纹", "鼻沟唇", "木偶纹", "颈纹", "皮肤松弛症(减肥、分娩、抽脂后)", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            String[] values = {pifukeBean.ewen, pifukeBean.yanzhouwen, pifukeBean.chuanziwen, pifukeBean.bigouchun, pifukeBean.muouwen, pifukeBean.jingwen, pifukeBean.pfscz, pifukeBean.zhouwen_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        zhouwen.setValue(s.toString());
}

    /**
     * Summary for the zhuishengwu row over seven flags, positions 0 to 6, from sesuzhi to
     * zhuisheng_qita.
     */
    public void initZhuishengwu() {
        String[] items = {"色素痣", "病毒疣", "睑黄疣", "汗管瘤", "皮赘", "栗丘疹", "其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            String[] values = {pifukeBean.sesuzhi, pifukeBean.bingduyou, pifukeBean.jianhuangyou, pifukeBean.hanguanliu, pifukeBean.pizhui, pifukeBean.liqiuzhen, pifukeBean.zhuisheng_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        zhuishengwu.setValue(s.toString());
    }

    /**
     * Summary for the duomaozheng row over the nine dm_* flags. Example: dm_yemao "1" and
     * dm_shouzu "1" give positions 3 and 7.
     */
    public void initDuomaozheng() {
        String[] items = {"唇部", "面部", "络腮胡", "腋毛", "四肢","身躯","比基尼","手足","其他"};
        List<Integer> checkItemPositions = new ArrayList();
        if (pifukeBean != null) {
            // Values follow the label order; dm_shouzu at position 7 precedes dm_qita at 8.
            String[] values = {pifukeBean.dm_chunbu, pifukeBean.dm_mianbu, pifukeBean.dm_lsh, pifukeBean.dm_yemao, pifukeBean.dm_sizhi, pifukeBean.dm_shenqu, pifukeBean.dm_bijini,pifukeBean.dm_shouzu, pifukeBean.dm_qita};
            for (int i = 0; i < values.length; i++) {
                if ("1".equals(values[i])) {
                    checkItemPositions.add(i);
                }
            }
        }
        Integer[] checkIndexs = checkItemPositions.toArray(new Integer[]{});
        StringBuffer s = new StringBuffer();
        for (int i = 0; i < checkIndexs.length; i++) {
            s.append(items[checkIndexs[i]]);
            s.append("、");
        }
        if (s.length() > 0) {
            s.deleteCharAt(s.length() - 1);
        }
        duomaozheng.setValue(s.toString());
    }

    /**
     * ButterKnife routes clicks from these twelve ids here: ten checklist rows, the back arrow and
     * the save button. Each checklist case rebuilds its labels and current ticks from pifukeBean
     * at click time, so reopening a dialog shows the last confirmed choice.
     */
    @OnClick({R.id.iev_sesuban,R.id.iev_taiji, R.id.iev_xueguanjibing, R.id.iev_wenshen, R.id.iev_cuochuang, R.id.iev_bahen, R.id.iev_nenfu, R.id.iev_zhouwen, R.id.iev_zhuishengwu, R.id.iev_duomaozheng,R.id.iv_back, R.id.bt_save})
    @Override
    public void onClick(View v) {
        // Locals reused by every case; each case assigns them before use.
        ArrayList<Integer> list;
        Integer[] checkIndexs;
        String[] items;
        switch (v.getId()) {
            // Back closes without posting anything, so confirmed checklist changes and typed text
            // go away with the activity.
            case R.id.iv_back:
                this.finish();
                break;
            // Opens the six-item sesuban dialog. Example: with laonianban "1" the dialog opens
            // with index 1 ticked; confirming with indices 0 and 1 sets queban and laonianban to
            // "1", the other four to "0", and shows label 0, separator, label 1.
            case R.id.iev_sesuban:
                items = new String[]{"雀斑", "老年斑", "黄褐斑", "黑子(晒斑)", "色沉", "其他"};
                list = new ArrayList();
                // Pre-ticked positions come from the same flags and the same "1" test that
                // initSesuban uses.
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.queban, pifukeBean.laonianban, pifukeBean.huangheban, pifukeBean.shaiban, pifukeBean.sechen, pifukeBean.sesuban_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                // Only the positive button has a handler; cancelling or dismissing leaves
                // pifukeBean and the row text as they were.
                new MaterialDialog.Builder(this)
                        .title("色素斑")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            // With alwaysCallMultiChoiceCallback set, this runs on every tap and
                            // its return value decides whether the tick change is accepted;
                            // returning true accepts every change, with no limit on how many rows
                            // are ticked.
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Selection is read from the dialog after dismiss; the dialog
                                // object still holds the ticked indices.
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Clears all six flags first so that rows unticked in this dialog
                                // end up "0"; without the reset a flag once set to "1" could never
                                // be cleared here.
                                pifukeBean.queban = "0";
                                pifukeBean.laonianban = "0";
                                pifukeBean.huangheban = "0";
                                pifukeBean.shaiban = "0";
                                pifukeBean.sechen = "0";
                                pifukeBean.sesuban_qita = "0";
                                // For each ticked index: append its label and the separator, then
                                // set the matching flag to "1". Index i must point at the same
                                // condition in items and in this chain.
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    if (temp == 0) {
                                        pifukeBean.queban = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.laonianban = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.huangheban = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.shaiban = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.sechen = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.sesuban_qita = "1";
                                    }
                                }
                                // Same trailing-separator removal as the init builders; with
                                // nothing ticked the row becomes an empty string and all six flags
                                // stay "0".
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                sesuban.setValue(s.toString());
                            }
                        }).show();

                break;
            // Six-item taiji dialog; same read, reset and rewrite steps as sesuban, over
            // taitianzhi through taiji_qita.
            case R.id.iev_taiji:
                items = new String[]{"太田痣", "褐青色痣", "咖啡斑", "雀斑样痣", "贝克痣", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.taitianzhi, pifukeBean.heqingsezhi, pifukeBean.kafeiban, pifukeBean.quebanyangzhi, pifukeBean.beikezhi, pifukeBean.taiji_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                // checkIndexs holds the ascending positions of flags equal to "1", used to
                // pre-tick the list.
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("胎记")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the six taiji flags before applying the new selection.
                                pifukeBean.taitianzhi = "0";
                                pifukeBean.heqingsezhi = "0";
                                pifukeBean.kafeiban = "0";
                                pifukeBean.quebanyangzhi = "0";
                                pifukeBean.beikezhi = "0";
                                pifukeBean.taiji_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    // Example: confirming indices 2 and 4 sets kafeiban and
                                    // beikezhi to "1" and leaves the other four at "0".
                                    if (temp == 0) {
                                        pifukeBean.taitianzhi = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.heqingsezhi = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.kafeiban = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.quebanyangzhi = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.beikezhi = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.taiji_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                taiji.setValue(s.toString());
                            }
                        }).show();

                break;
            // Five-item xueguanjibing dialog; index 4 is xueguan_qita.
            case R.id.iev_xueguanjibing:
                items = new String[]{"鲜红斑痣", "毛细血管扩张", "蜘蛛痣", "血管瘤", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.xianhongbanzhi, pifukeBean.mxxgkz, pifukeBean.zhizhuzhi, pifukeBean.xueguanliu, pifukeBean.xueguan_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("血管疾病")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Clears the five flags first; unticking everything leaves all
                                // five at "0" and the row empty.
                                pifukeBean.xianhongbanzhi = "0";
                                pifukeBean.mxxgkz = "0";
                                pifukeBean.zhizhuzhi = "0";
                                pifukeBean.xueguanliu = "0";
                                pifukeBean.xueguan_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    if (temp == 0) {
                                        pifukeBean.xianhongbanzhi = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.mxxgkz = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.zhizhuzhi = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.xueguanliu = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.xueguan_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                xueguanjibing.setValue(s.toString());
                            }
                        }).show();

                break;
            // Seven-item wenshen dialog over the seven wenshen_* flags.
            case R.id.iev_wenshen:
                items = new String[]{"黑色", "深蓝色", "红色", "绿色", "黄色", "皮肤擦伤污渍", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.wenshen_heise, pifukeBean.wenshen_shenlanse, pifukeBean.wenshen_hongse, pifukeBean.wenshen_lvse, pifukeBean.wenshen_huangse, pifukeBean.wenshen_wuzi, pifukeBean.wenshen_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("文身")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the seven wenshen flags before the loop.
                                pifukeBean.wenshen_heise = "0";
                                pifukeBean.wenshen_shenlanse = "0";
                                pifukeBean.wenshen_hongse = "0";
                                pifukeBean.wenshen_lvse = "0";
                                pifukeBean.wenshen_huangse = "0";
                                pifukeBean.wenshen_wuzi = "0";
                                pifukeBean.wenshen_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    // Index 5 sets wenshen_wuzi and index 6 wenshen_qita, matching
                                    // the last two labels.
                                    if (temp == 0) {
                                        pifukeBean.wenshen_heise = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.wenshen_shenlanse = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.wenshen_hongse = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.wenshen_lvse = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.wenshen_huangse = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.wenshen_wuzi = "1";
                                    } else if (temp == 6) {
                                        pifukeBean.wenshen_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                wenshen.setValue(s.toString());
                            }
                        }).show();

                break;
            // Nine-item cuochuang dialog; positions 0 to 8 map to bhxfc through cuochuang_qita.
            case R.id.iev_cuochuang:
                items = new String[]{"闭合性粉刺", "黑头粉刺", "炎性皮疹", "囊肿", "结节", "凹坑", "痘印", "酒糟鼻", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.bhxfc, pifukeBean.htfc, pifukeBean.yxpz, pifukeBean.nangzhong, pifukeBean.jiejie, pifukeBean.aokeng, pifukeBean.douyin, pifukeBean.jiuzaobi, pifukeBean.cuochuang_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("痤疮")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Clears the nine cuochuang flags before applying the ticked
                                // indices.
                                pifukeBean.bhxfc = "0";
                                pifukeBean.htfc = "0";
                                pifukeBean.yxpz = "0";
                                pifukeBean.nangzhong = "0";
                                pifukeBean.jiejie = "0";
                                pifukeBean.aokeng = "0";
                                pifukeBean.douyin = "0";
                                pifukeBean.jiuzaobi = "0";
                                pifukeBean.cuochuang_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    // Example: ticking indices 0, 1 and 8 sets bhxfc, htfc and
                                    // cuochuang_qita to "1" and shows three labels joined by two
                                    // separators.
                                    if (temp == 0) {
                                        pifukeBean.bhxfc = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.htfc = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.yxpz = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.nangzhong = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.jiejie = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.aokeng = "1";
                                    } else if (temp == 6) {
                                        pifukeBean.douyin = "1";
                                    } else if (temp == 7) {
                                        pifukeBean.jiuzaobi = "1";
                                    } else if (temp == 8) {
                                        pifukeBean.cuochuang_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                cuochuang.setValue(s.toString());
                            }
                        }).show();

                break;
            // Five-item bahen dialog over bahengeda through bahen_qita.
            case R.id.iev_bahen:
                items = new String[]{"疤痕疙瘩", "增生性", "凹陷性", "萎缩纹/妊娠纹", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.bahengeda, pifukeBean.zengshengxing, pifukeBean.aoxianxing, pifukeBean.wswrsw, pifukeBean.bahen_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("疤痕")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the five bahen flags.
                                pifukeBean.bahengeda = "0";
                                pifukeBean.zengshengxing = "0";
                                pifukeBean.aoxianxing = "0";
                                pifukeBean.wswrsw = "0";
                                pifukeBean.bahen_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    if (temp == 0) {
                                        pifukeBean.bahengeda = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.zengshengxing = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.aoxianxing = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.wswrsw = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.bahen_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                bahen.setValue(s.toString());
                            }
                        }).show();

                break;
            // Seven-item nenfu dialog over mbcc through nenfu_qita.
            case R.id.iev_nenfu:
                items = new String[]{"面部粗糙", "肤色不均", "毛孔粗大", "暗黄", "红血丝", "黑眼圈", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.mbcc, pifukeBean.fsbj, pifukeBean.mkcd, pifukeBean.anhuang, pifukeBean.hongxuesi, pifukeBean.heiyanquan, pifukeBean.nenfu_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("嫩肤")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the seven nenfu flags before rewriting them.
                                pifukeBean.mbcc = "0";
                                pifukeBean.fsbj = "0";
                                pifukeBean.mkcd = "0";
                                pifukeBean.anhuang = "0";
                                pifukeBean.hongxuesi = "0";
                                pifukeBean.heiyanquan = "0";
                                pifukeBean.nenfu_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    if (temp == 0) {
                                        pifukeBean.mbcc = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.fsbj = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.mkcd = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.anhuang = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.hongxuesi = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.heiyanquan = "1";
                                    } else if (temp == 6) {
                                        pifukeBean.nenfu_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                nenfu.setValue(s.toString());
                            }
                        }).show();

                break;
            // Eight-item zhouwen dialog; its label list matches initZhouwen's, including label 6.
            case R.id.iev_zhouwen:
                items = new String[]{"额纹", "眼周纹", "川字纹", "鼻沟唇", "木偶纹", "颈纹", "皮肤松弛症(减肥、分娩、抽脂后)","其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.ewen, pifukeBean.yanzhouwen, pifukeBean.chuanziwen, pifukeBean.bigouchun, pifukeBean.muouwen, pifukeBean.jingwen, pifukeBean.pfscz, pifukeBean.zhouwen_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("皱纹")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the eight zhouwen flags.
                                pifukeBean.ewen = "0";
                                pifukeBean.yanzhouwen = "0";
                                pifukeBean.chuanziwen = "0";
                                pifukeBean.bigouchun = "0";
                                pifukeBean.muouwen = "0";
                                pifukeBean.jingwen = "0";
                                pifukeBean.pfscz = "0";
                                pifukeBean.zhouwen_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    if (temp == 0) {
                                        pifukeBean.ewen = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.yanzhouwen = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.chuanziwen = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.bigouchun = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.muouwen = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.jingwen = "1";
                                    } else if (temp == 6) {
                                        // Index 6 sets pfscz; the label there contains separator
                                        // characters of its own, so the row text shows more
                                        // separators than ticked items.
                                        pifukeBean.pfscz = "1";
                                    } else if (temp == 7) {
                                        pifukeBean.zhouwen_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                zhouwen.setValue(s.toString());
                            }
                        }).show();

                break;
            // Seven-item zhuishengwu dialog over sesuzhi through zhuisheng_qita.
            case R.id.iev_zhuishengwu:
                items = new String[]{"色素痣", "病毒疣", "睑黄疣", "汗管瘤", "皮赘", "栗丘疹", "其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.sesuzhi, pifukeBean.bingduyou, pifukeBean.jianhuangyou, pifukeBean.hanguanliu, pifukeBean.pizhui, pifukeBean.liqiuzhen, pifukeBean.zhuisheng_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("赘生物")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the seven zhuishengwu flags.
                                pifukeBean.sesuzhi = "0";
                                pifukeBean.bingduyou = "0";
                                pifukeBean.jianhuangyou = "0";
                                pifukeBean.hanguanliu = "0";
                                pifukeBean.pizhui = "0";
                                pifukeBean.liqiuzhen = "0";
                                pifukeBean.zhuisheng_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    if (temp == 0) {
                                        pifukeBean.sesuzhi = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.bingduyou = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.jianhuangyou = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.hanguanliu = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.pizhui = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.liqiuzhen = "1";
                                    } else if (temp == 6) {
                                        pifukeBean.zhuisheng_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                zhuishengwu.setValue(s.toString());
                            }
                        }).show();

                break;
            // Nine-item duomaozheng dialog over the dm_* flags.
            case R.id.iev_duomaozheng:
                items = new String[]{"唇部", "面部", "络腮胡", "腋毛", "四肢","身躯","比基尼","手足","其他"};
                list = new ArrayList();
                if (pifukeBean != null) {
                    String[] values = {pifukeBean.dm_chunbu, pifukeBean.dm_mianbu, pifukeBean.dm_lsh, pifukeBean.dm_yemao, pifukeBean.dm_sizhi, pifukeBean.dm_shenqu, pifukeBean.dm_bijini,pifukeBean.dm_shouzu, pifukeBean.dm_qita};
                    for (int i = 0; i < values.length; i++) {
                        if ("1".equals(values[i])) {
                            list.add(i);
                        }
                    }
                }
                checkIndexs = list.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("多毛症")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(items)
                        .itemsCallbackMultiChoice(checkIndexs, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                //得到点击后选中条目的集合对象
                                Integer[] selectIndexArray = dialog.getSelectedIndices();
                                StringBuffer s = new StringBuffer();
                                // Reset of the nine dm_* flags before applying the selection.
                                pifukeBean.dm_chunbu = "0";
                                pifukeBean.dm_mianbu = "0";
                                pifukeBean.dm_lsh = "0";
                                pifukeBean.dm_yemao = "0";
                                pifukeBean.dm_sizhi = "0";
                                pifukeBean.dm_shenqu = "0";
                                pifukeBean.dm_bijini = "0";
                                pifukeBean.dm_shouzu = "0";
                                pifukeBean.dm_qita = "0";
                                for (int i = 0; i < selectIndexArray.length; i++) {
                                    Integer temp = selectIndexArray[i];
                                    s.append(items[temp]);
                                    s.append("、");
                                    // Index 6 is dm_bijini, 7 dm_shouzu and 8 dm_qita, in the same
                                    // order as the values in initDuomaozheng.
                                    if (temp == 0) {
                                        pifukeBean.dm_chunbu = "1";
                                    } else if (temp == 1) {
                                        pifukeBean.dm_mianbu = "1";
                                    } else if (temp == 2) {
                                        pifukeBean.dm_lsh = "1";
                                    } else if (temp == 3) {
                                        pifukeBean.dm_yemao = "1";
                                    } else if (temp == 4) {
                                        pifukeBean.dm_sizhi = "1";
                                    } else if (temp == 5) {
                                        pifukeBean.dm_shenqu = "1";
                                    } else if (temp == 6) {
                                        pifukeBean.dm_bijini = "1";
                                    }else if (temp == 7) {
                                        pifukeBean.dm_shouzu = "1";
                                    } else if (temp == 8) {
                                        pifukeBean.dm_qita = "1";
                                    }
                                }
                                if (s.length() > 0) {
                                    s.deleteCharAt(s.length() - 1);
                                }
                                duomaozheng.setValue(s.toString());
                            }
                        }).show();

                break;

            // Save calls reqCreate directly, which posts the event and closes the screen.
            case R.id.bt_save:
                reqCreate();
                break;

        }
    }
}
