/*
 * Shows a form for one RecordSurgeryWaikeBean, lets the user fill its text items and pick options
 * in several multi-choice groups, and hands the finished bean to the rest of the app as an
 * EventBus event. onCreate binds the views, then either renders a bean passed in the intent or
 * starts from an empty one; without the edit flag, a passed bean is shown with the save area
 * hidden. Each choice group is stored in waikeBean as one "1"/"0" string flag per option, and an
 * option's position in its label array decides which flag it maps to. Dialogs opened from onClick
 * rewrite those flags, the init methods turn flags back into a label line, and reqCreate copies
 * the flags and the current text into a new bean, posts it and closes.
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
import belsator.aiyouyun.common.event.RecordSurgeryWaikeCompleteEvent;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.data.abe.RecordSurgeryWaikeBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RecordSurgeryWaikeActivity extends BaseEditActivity {

    /**
     * Intent extra key for a boolean. When it is true, a bean passed under EXTRA_OBJ stays
     * editable and save_layout stays visible.
     */
    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    /**
     * zhenduan, zhushemingcheng, shoushujingguo, zhushebuweizhushi, qingkuangjichuli and qita hold
     * free text that reqCreate reads straight from the widgets. The other five items only show a
     * label line built from flags in waikeBean, and each opens a dialog when clicked.
     */
    @Bind(R.id.iev_zhenduan)
    ItemEditView zhenduan;
    @Bind(R.id.iev_zhushemingcheng)
    ItemEditView zhushemingcheng;
    @Bind(R.id.iev_zhushebuwei)
    ItemEditView zhushebuwei;
    @Bind(R.id.iev_bingrenquwen)
    ItemEditView bingrenquwen;
    @Bind(R.id.iev_mazuifangshi)
    ItemEditView mazuifangshi;
    @Bind(R.id.iev_shoushujingguo)
    ItemEditView shoushujingguo;
    @Bind(R.id.iev_zhusheweizhi)
    ItemEditView zhusheweizhi;
    @Bind(R.id.iev_zhushebuweijilutu)
    ItemEditView zhushebuweijilutu;
    @Bind(R.id.iev_zhushebuweizhushi)
    ItemEditView zhushebuweizhushi;
    @Bind(R.id.iev_qingkuangjichuli)
    ItemEditView qingkuangjichuli;
    /**
     * Hidden in onCreate when a passed bean is opened without the edit flag.
     */
    @Bind(R.id.bt_save_layout)
    LinearLayout save_layout;
    @Bind(R.id.iev_qita)
    ItemEditView qita;

    /**
     * Read once in onCreate from EXTRA_IS_EDIT; it is false when the extra is missing.
     */
    public boolean isEdit;

    /**
     * The working bean, which holds the option flags that the dialogs change in place. After
     * onCreate it is never null, because either the passed object or a new bean is assigned.
     * reqCreate does not post this object; it posts a new one built from it.
     */
    public RecordSurgeryWaikeBean waikeBean;
    /**
     * Labels for the twelve-option group whose flags are ebu through qita1. Index i here must
     * match the i-th flag in onClick, initZhushebuwei and the positive handler, or a saved flag
     * shows under the wrong label. The same alignment rule holds for the four arrays below.
     */
    final String[] zsbwArray = {"额部", "颞部", "眉间", "外眼角", "眶下缘", "鼻部", "颊部", "唇部", "下颊", "鼻沟唇", "咬肌","其他"};
    /**
     * Three options mapped to yangwo, banwo and zuowei, in that order.
     */
    final String[] brqwArray = {"仰卧位","半卧位","坐位"};
    /**
     * Two options mapped to liduokayin and juma.
     */
    final String[] mzfsArray = {"利多卡因软骨皮肤表面麻醉", "局部麻醉"};
    /**
     * Four options mapped to zhenpi, pixia, jirou and gumo.
     */
    final String[] zswzArray = {"真皮深层", "皮下", "肌肉", "骨膜表面注入"};
    /**
     * Twenty-two options mapped to eding through qita2, in the order listed in
     * initZhushebuweijilutu. A label added here without a matching flag and index branch can be
     * ticked in the dialog, but no flag records it.
     */
    final String[] zsbwjltArray = {"额顶发际线", "额骨凹陷", "额头修形","额发际线","印堂","眉骨","苹果肌","太阳穴发际线","鼻子","太阳穴","鼻支架","眼角纹","人中线","颊泪沟","鼻唇沟","上颊凹陷","下巴","颧骨凹陷","下颌骨","颊凹陷","下腮线","其它"};



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. bind must also run before renderOld, which writes to the bound fields.
        setContentView(R.layout.activity_record_surgery_waike);

        ButterKnife.bind(this);
        initView();

        // A missing extra gives false, so an intent with a bean but no EXTRA_IS_EDIT opens that
        // bean read-only.
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        // The bean arrives under the key EXTRA_OBJ. The cast below throws ClassCastException if
        // some other Serializable is stored under that key.
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            waikeBean = (RecordSurgeryWaikeBean) obj;
            renderOld();
            // Read-only mode only hides save_layout. The items stay in place, and onClick still
            // opens their dialogs.
            if(!isEdit){
                save_layout.setVisibility(View.GONE);
            }
        }else {
            // With no passed bean every flag starts null. renderOld and the init methods are not
            // run, so the choice items keep what the layout shows. Null flags read as unselected
            // in the dialogs and become "0" in reqCreate.
            waikeBean = new RecordSurgeryWaikeBean();
        }
    }

    /**
     * Copies the six text values into their items and rebuilds each choice item's label from
     * waikeBean's flags. It relies on waikeBean already being set, which onCreate does just before
     * calling it.
     */
    @Override
    public void renderOld() {
        zhenduan.setValue(waikeBean.zhenduan);
        zhushemingcheng.setValue(waikeBean.zhusheming);
        // Each init call reads only flags and writes only its own item, so the order of these
        // calls does not matter.
        initZhushebuwei();
        initBingrenquwei();
        initMazuifangshi();
        initZhusheweizhi();
        initZhushebuweijilutu();
        shoushujingguo.setValue(waikeBean.shoushujingguo);
        zhushebuweizhushi.setValue(waikeBean.zsbwzs);
        qingkuangjichuli.setValue(waikeBean.qkjcl);
        qita.setValue(waikeBean.waikeqita);
    }

    @Override
    public boolean checkUIParams() {
        return false;
    }

    /**
     * Builds the bean to publish rather than posting waikeBean itself. Text comes from the widgets
     * as they are now, and each option flag is copied from waikeBean with null replaced by "0". A
     * flag set to "1" by a dialog stays "1", and a flag never touched on a new bean becomes "0",
     * so the result has no null flags.
     */
    @Override
    public void reqCreate() {
        RecordSurgeryWaikeBean bean = new RecordSurgeryWaikeBean();
        bean.zhenduan = zhenduan.getValue();
        bean.zhusheming = zhushemingcheng.getValue();
        bean.shoushujingguo = shoushujingguo.getValue();
        bean.zsbwzs = zhushebuweizhushi.getValue();
        bean.qkjcl = qingkuangjichuli.getValue();
        bean.waikeqita = qita.getValue();


        // Each block below first sets the default "0" and then overwrites it with any non-null
        // value from waikeBean, so a value other than "1" or "0" passes through unchanged.
        // Example: a null waikeBean.ebu gives bean.ebu "0", and a waikeBean.ebu of "1" gives "1".
        bean.ebu = "0";
        if (waikeBean.ebu != null) {
            bean.ebu = waikeBean.ebu;
        }
        bean.niebu = "0";
        if (waikeBean.niebu != null) {
            bean.niebu = waikeBean.niebu;
        }
        bean.meijian = "0";
        if (waikeBean.meijian != null) {
            bean.meijian = waikeBean.meijian;
        }
        bean.waiyanjiao = "0";
        if (waikeBean.waiyanjiao != null) {
            bean.waiyanjiao = waikeBean.waiyanjiao;
        }
        bean.kuangxiayuan = "0";
        if (waikeBean.kuangxiayuan != null) {
            bean.kuangxiayuan = waikeBean.kuangxiayuan;
        }
        bean.bibu = "0";
        if (waikeBean.bibu != null) {
            bean.bibu = waikeBean.bibu;
        }
        bean.jiabu = "0";
        if (waikeBean.jiabu != null) {
            bean.jiabu = waikeBean.jiabu;
        }
        bean.chunbu = "0";
        if (waikeBean.chunbu != null) {
            bean.chunbu = waikeBean.chunbu;
        }
        bean.xiajia = "0";
        if (waikeBean.xiajia != null) {
            bean.xiajia = waikeBean.xiajia;
        }
        bean.bigouchun = "0";
        if (waikeBean.bigouchun != null) {
            bean.bigouchun = waikeBean.bigouchun;
        }
        bean.yaoji = "0";
        if (waikeBean.yaoji != null) {
            bean.yaoji = waikeBean.yaoji;
        }
        bean.qita1 = "0";
        if (waikeBean.qita1 != null) {
            bean.qita1 = waikeBean.qita1;
        }

        // Position flags, in brqwArray order.
        bean.yangwo = "0";
        if (waikeBean.yangwo != null) {
            bean.yangwo = waikeBean.yangwo;
        }
        bean.banwo = "0";
        if (waikeBean.banwo != null) {
            bean.banwo = waikeBean.banwo;
        }
        bean.zuowei = "0";
        if (waikeBean.zuowei != null) {
            bean.zuowei = waikeBean.zuowei;
        }

        // Flags for the two mzfsArray options.
        bean.liduokayin = "0";
        if (waikeBean.liduokayin != null) {
            bean.liduokayin = waikeBean.liduokayin;
        }
        bean.juma= "0";
        if (waikeBean.juma != null) {
            bean.juma = waikeBean.juma;
        }

        // Flags for the four zswzArray options.
        bean.zhenpi = "0";
        if (waikeBean.zhenpi != null) {
            bean.zhenpi = waikeBean.zhenpi;
        }
        bean.pixia = "0";
        if (waikeBean.pixia != null) {
            bean.pixia = waikeBean.pixia;
        }
        bean.jirou= "0";
        if (waikeBean.jirou != null) {
            bean.jirou = waikeBean.jirou;
        }
        bean.gumo = "0";
        if (waikeBean.gumo != null) {
            bean.gumo = waikeBean.gumo;
        }

        // Flags for the twenty-two zsbwjltArray options, copied in the order the dialog lists
        // them.
        bean.eding = "0";
        if (waikeBean.eding != null) {
            bean.eding = waikeBean.eding;
        }
        bean.egu = "0";
        if (waikeBean.egu != null) {
            bean.egu = waikeBean.egu;
        }
        bean.etou = "0";
        if (waikeBean.etou != null) {
            bean.etou = waikeBean.etou;
        }
        bean.efajixian = "0";
        if (waikeBean.efajixian != null) {
            bean.efajixian = waikeBean.efajixian;
        }


        bean.yintang = "0";
        if (waikeBean.yintang != null) {
            bean.yintang = waikeBean.yintang;
        }
        bean.meigu = "0";
        if (waikeBean.meigu != null) {
            bean.meigu = waikeBean.meigu;
        }
        bean.pingguoji = "0";
        if (waikeBean.pingguoji != null) {
            bean.pingguoji = waikeBean.pingguoji;
        }
        bean.tyxfjx= "0";
        if (waikeBean.tyxfjx != null) {
            bean.tyxfjx = waikeBean.tyxfjx;
        }

        bean.bizi = "0";
        if (waikeBean.bizi != null) {
            bean.bizi = waikeBean.bizi;
        }
        bean.taiyangxue = "0";
        if (waikeBean.taiyangxue != null) {
            bean.taiyangxue = waikeBean.taiyangxue;
        }
        bean.bizhijia = "0";
        if (waikeBean.bizhijia != null) {
            bean.bizhijia = waikeBean.bizhijia;
        }
        bean.yanjiaowen = "0";
        if (waikeBean.yanjiaowen != null) {
            bean.yanjiaowen = waikeBean.yanjiaowen;
        }


        bean.renzhongxian = "0";
        if (waikeBean.renzhongxian != null) {
            bean.renzhongxian = waikeBean.renzhongxian;
        }
        bean.jialeigou= "0";
        if (waikeBean.jialeigou != null) {
            bean.jialeigou = waikeBean.jialeigou;
        }
        bean.bichungou = "0";
        if (waikeBean.bichungou != null) {
            bean.bichungou = waikeBean.bichungou;
        }
        bean.shangjia = "0";
        if (waikeBean.shangjia != null) {
            bean.shangjia = waikeBean.shangjia;
        }
        bean.xiaba = "0";
        if (waikeBean.xiaba != null) {
            bean.xiaba = waikeBean.xiaba;
        }
        bean.quangu = "0";
        if (waikeBean.quangu != null) {
            bean.quangu = waikeBean.quangu;
        }
        bean.xiahegu = "0";
        if (waikeBean.xiahegu != null) {
            bean.xiahegu = waikeBean.xiahegu;
        }
        bean.jiaaoxian = "0";
        if (waikeBean.jiaaoxian != null) {
            bean.jiaaoxian = waikeBean.jiaaoxian;
        }
        bean.xiasaixian= "0";
        if (waikeBean.xiasaixian != null) {
            bean.xiasaixian = waikeBean.xiasaixian;
        }
        bean.qita2 = "0";
        if (waikeBean.qita2 != null) {
            bean.qita2 = waikeBean.qita2;
        }

        // The bean goes out through the default EventBus, so it reaches only subscribers to
        // RecordSurgeryWaikeCompleteEvent. This method sends no request of its own, so
        // onReqCreateSucc and onReqCreateFail do not take part. finish runs immediately
        // afterwards, so a subscriber cannot rely on this activity still being open.
        EventBus.getDefault().post(new RecordSurgeryWaikeCompleteEvent(bean));
        finish();
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity result) {

    }

    @Override
    public void onReqCreateFail(String msg) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity result) {

    }

    @Override
    public void onReqEditFail(String msg) {

    }

    /**
     * Handles every bound click by view id. Save publishes the form, back closes without posting,
     * and each of the five choice items opens a multi-choice dialog over its label array. Each
     * dialog preselects the options whose flag in waikeBean is "1", and only the positive button
     * writes back. Cancelling or dismissing a dialog leaves waikeBean and the item's label
     * unchanged.
     */
    @Override
    @OnClick({R.id.bt_save, R.id.iev_zhushebuwei, R.id.iev_bingrenquwen, R.id.iev_mazuifangshi, R.id.iev_zhusheweizhi, R.id.iev_zhushebuweijilutu, R.id.iv_back})
    public void onClick(View view) {

        switch (view.getId()) {
            // Save behaves the same for a new form and for a passed bean: it always builds and
            // posts a new bean.
            case R.id.bt_save:
                reqCreate();
                break;

            case R.id.iev_bingrenquwen:
                // Collects, in ascending order, the indices of options whose flag is already "1".
                // A null flag is skipped, because "1".equals(null) is false.
                ArrayList<Integer> selected = new ArrayList<>();
                //判断选中的取值并填充
                if (waikeBean != null) {
                    // The array order must match brqwArray: index 0 is yangwo, 1 is banwo and 2 is
                    // zuowei.
                    String[] arrays = new String[]{waikeBean.yangwo, waikeBean.banwo, waikeBean.zuowei};
                    for (int i = 0; i < arrays.length; i++) {
                        if ("1".equals(arrays[i])) {
                            selected.add(i);
                        }
                    }
                }

                // The dialog takes an Integer[] of preselected indices; an empty array opens it
                // with nothing ticked.
                Integer[] intSelected = selected.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("病人取位")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(brqwArray)
                        .itemsCallbackMultiChoice(intSelected, new MaterialDialog.ListCallbackMultiChoice() {
                            // Returning true accepts every toggle. With
                            // alwaysCallMultiChoiceCallback this callback runs on each change
                            // rather than only on confirm, and it does not limit how many options
                            // can be picked.
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            // Rebuilds all three flags from the dialog's final selection. Every
                            // flag is reset to "0" first so that unticked options are cleared.
                            // Then each selected index sets its flag to "1" and appends its label
                            // and a "、" separator.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // The indices come from the dialog's current tick state, not from
                                // the preselected list built before it opened.
                                Integer[] selected = dialog.getSelectedIndices();

                                StringBuffer mBuffer = new StringBuffer();
                                waikeBean.yangwo = "0";
                                waikeBean.banwo = "0";
                                waikeBean.zuowei = "0";


                                // Example: a selection of {0, 2} sets yangwo and zuowei to "1",
                                // leaves banwo at "0", and builds brqwArray[0]、brqwArray[2]、
                                // before trimming.
                                for (int i = 0; i < selected.length; i++) {
                                    Integer position = selected[i];
                                    mBuffer.append(brqwArray[position]);
                                    mBuffer.append("、");

                                    if (position == 0) {
                                        waikeBean.yangwo = "1";
                                    } else if (position == 1) {
                                        waikeBean.banwo = "1";
                                    } else if (position == 2) {
                                        waikeBean.zuowei = "1";
                                    }

                                }
                                // The separator is one character, so deleting the last char
                                // removes exactly the trailing "、". The guard skips this for an
                                // empty selection, which leaves an empty label and all flags "0".
                                if (mBuffer.length() > 0) {
                                    mBuffer.deleteCharAt(mBuffer.length() - 1);
                                }
                                // Only the label is written here. The flags already sit in
                                // waikeBean and reach the published bean when reqCreate copies
                                // them.
                                bingrenquwen.setValue(mBuffer.toString());

                            }
                        }).show();
                break;


            case R.id.iev_mazuifangshi:

                ArrayList<Integer> selected2 = new ArrayList<>();
                //判断选中的取值并填充
                if (waikeBean != null) {
                    // The order must match mzfsArray: liduokayin, then juma.
                    String[] arrays = new String[]{waikeBean.liduokayin, waikeBean.juma};
                    for (int i = 0; i < arrays.length; i++) {
                        if ("1".equals(arrays[i])) {
                            selected2.add(i);
                        }
                    }
                }

                Integer[] intSelected2 = selected2.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("麻醉方式")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(mzfsArray)
                        .itemsCallbackMultiChoice(intSelected2, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Integer[] selected = dialog.getSelectedIndices();

                                StringBuffer mBuffer = new StringBuffer();
                                // Both flags are reset before the selected ones are set, the same
                                // pattern as in the position dialog.
                                waikeBean.liduokayin = "0";
                                waikeBean.juma = "0";

                                for (int i = 0; i < selected.length; i++) {
                                    Integer position = selected[i];
                                    mBuffer.append(mzfsArray[position]);
                                    mBuffer.append("、");

                                    if (position == 0) {
                                        waikeBean.liduokayin = "1";
                                    } else if (position == 1) {
                                        waikeBean.juma = "1";
                                    }

                                }
                                if (mBuffer.length() > 0) {
                                    mBuffer.deleteCharAt(mBuffer.length() - 1);
                                }
                                // Example: if only index 1 is picked, juma becomes "1", liduokayin
                                // stays "0", and the label is mzfsArray[1] with no separator left.
                                mazuifangshi.setValue(mBuffer.toString());

                            }
                        }).show();

                break;

            case R.id.iev_zhushebuwei:
                ArrayList<Integer> selected3 = new ArrayList<>();
                //判断选中的取值并填充
                if (waikeBean != null) {
                    // Twelve flags in zsbwArray order; index 11 is qita1.
                    String[] arrays = new String[]{waikeBean.ebu, waikeBean.niebu, waikeBean.meijian,
                            waikeBean.waiyanjiao, waikeBean.kuangxiayuan, waikeBean.bibu,
                            waikeBean.jiabu, waikeBean.chunbu, waikeBean.xiajia,
                            waikeBean.bigouchun, waikeBean.yaoji, waikeBean.qita1};
                    for (int i = 0; i < arrays.length; i++) {
                        if ("1".equals(arrays[i])) {
                            selected3.add(i);
                        }
                    }
                }

                Integer[] intSelected3 = selected3.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("注射部位")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(zsbwArray)
                        .itemsCallbackMultiChoice(intSelected3, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Integer[] selected = dialog.getSelectedIndices();

                                StringBuffer mBuffer = new StringBuffer();
                                // All twelve flags are cleared, so after the loop below exactly
                                // the selected options are "1".
                                waikeBean.ebu = "0";
                                waikeBean.niebu = "0";
                                waikeBean.meijian = "0";
                                waikeBean.waiyanjiao = "0";
                                waikeBean.kuangxiayuan = "0";
                                waikeBean.bibu = "0";
                                waikeBean.jiabu = "0";
                                waikeBean.chunbu = "0";
                                waikeBean.xiajia = "0";
                                waikeBean.bigouchun = "0";
                                waikeBean.yaoji = "0";
                                waikeBean.qita1 = "0";

                                // Example: picking indices 1 and 10 sets niebu and yaoji to "1"
                                // and, after the trim, sets the label to
                                // zsbwArray[1]、zsbwArray[10].
                                for (int i = 0; i < selected.length; i++) {
                                    Integer position = selected[i];
                                    mBuffer.append(zsbwArray[position]);
                                    mBuffer.append("、");

                                    if (position == 0) {
                                        waikeBean.ebu = "1";
                                    } else if (position == 1) {
                                        waikeBean.niebu = "1";
                                    } else if (position == 2) {
                                        waikeBean.meijian = "1";
                                    } else if (position == 3) {
                                        waikeBean.waiyanjiao = "1";
                                    } else if (position == 4) {
                                        waikeBean.kuangxiayuan = "1";
                                    } else if (position == 5) {
                                        waikeBean.bibu = "1";
                                    } else if (position == 6) {
                                        waikeBean.jiabu = "1";
                                    } else if (position == 7) {
                                        waikeBean.chunbu = "1";
                                    } else if (position == 8) {
                                        waikeBean.xiajia = "1";
                                    } else if (position == 9) {
                                        waikeBean.bigouchun = "1";
                                    } else if (position == 10) {
                                        waikeBean.yaoji = "1";
                                    } else if (position == 11) {
                                        waikeBean.qita1 = "1";
                                    }

                                }
                                if (mBuffer.length() > 0) {
                                    mBuffer.deleteCharAt(mBuffer.length() - 1);
                                }
                                // This label is built here from the dialog's selection, separately
                                // from initZhushebuwei, which builds the same text from flags.
                                zhushebuwei.setValue(mBuffer.toString());

                            }
                        }).show();

                break;


            case R.id.iev_zhushebuweijilutu:
                ArrayList<Integer> selected4 = new ArrayList<>();
                //判断选中的取值并填充
                if (waikeBean != null) {
                    // Twenty-two flags in zsbwjltArray order. The same list appears in
                    // initZhushebuweijilutu and again in the reset and branch chain below, and all
                    // three must stay in step.
                    String[] arrays = new String[]{waikeBean.eding, waikeBean.egu, waikeBean.etou,
                            waikeBean.efajixian, waikeBean.yintang, waikeBean.meigu,
                            waikeBean.pingguoji, waikeBean.tyxfjx, waikeBean.bizi,
                            waikeBean.taiyangxue,waikeBean.bizhijia, waikeBean.yanjiaowen,
                            waikeBean.renzhongxian, waikeBean.jialeigou, waikeBean.bichungou,
                            waikeBean.shangjia, waikeBean.xiaba, waikeBean.quangu,waikeBean.xiahegu,
                            waikeBean.jiaaoxian, waikeBean.xiasaixian, waikeBean.qita2};
                    for (int i = 0; i < arrays.length; i++) {
                        if ("1".equals(arrays[i])) {
                            selected4.add(i);
                        }
                    }
                }

                Integer[] intSelected4 = selected4.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("注射部位记录图")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(zsbwjltArray)
                        .itemsCallbackMultiChoice(intSelected4, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Integer[] selected = dialog.getSelectedIndices();

                                StringBuffer mBuffer = new StringBuffer();
                                // All twenty-two flags are cleared before the selected ones are
                                // set.
                                waikeBean.eding = "0";
                                waikeBean.egu = "0";
                                waikeBean.etou = "0";
                                waikeBean.efajixian = "0";
                                waikeBean.yintang = "0";
                                waikeBean.meigu = "0";
                                waikeBean.pingguoji = "0";
                                waikeBean.tyxfjx = "0";
                                waikeBean.bizi = "0";
                                waikeBean.taiyangxue = "0";
                                waikeBean.bizhijia = "0";
                                waikeBean.yanjiaowen = "0";
                                waikeBean.renzhongxian = "0";
                                waikeBean.jialeigou = "0";
                                waikeBean.bichungou = "0";
                                waikeBean.shangjia = "0";
                                waikeBean.xiaba = "0";
                                waikeBean.quangu = "0";
                                waikeBean.xiahegu = "0";
                                waikeBean.jiaaoxian = "0";
                                waikeBean.xiasaixian = "0";
                                waikeBean.qita2 = "0";
                                // Positions 0 to 21 map one-to-one to the flags reset above. For
                                // example, index 7 sets tyxfjx and index 21 sets qita2.
                                for (int i = 0; i < selected.length; i++) {
                                    Integer position = selected[i];
                                    mBuffer.append(zsbwjltArray[position]);
                                    mBuffer.append("、");

                                    if (position == 0) {
                                        waikeBean.eding = "1";
                                    } else if (position == 1) {
                                        waikeBean.egu = "1";
                                    } else if (position == 2) {
                                        waikeBean.etou = "1";
                                    } else if (position == 3) {
                                        waikeBean.efajixian = "1";
                                    } else if (position == 4) {
                                        waikeBean.yintang = "1";
                                    } else if (position == 5) {
                                        waikeBean.meigu = "1";
                                    } else if (position == 6) {
                                        waikeBean.pingguoji = "1";
                                    } else if (position == 7) {
                                        waikeBean.tyxfjx = "1";
                                    } else if (position == 8) {
                                        waikeBean.bizi = "1";
                                    } else if (position == 9) {
                                        waikeBean.taiyangxue = "1";
                                    } else if (position == 10) {
                                        waikeBean.bizhijia = "1";
                                    } else if (position == 11) {
                                        waikeBean.yanjiaowen = "1";
                                    } else if (position == 12) {
                                        waikeBean.renzhongxian = "1";
                                    } else if (position == 13) {
                                        waikeBean.jialeigou = "1";
                                    } else if (position == 14) {
                                        waikeBean.bichungou = "1";
                                    } else if (position == 15) {
                                        waikeBean.shangjia = "1";
                                    } else if (position == 16) {
                                        waikeBean.xiaba = "1";
                                    } else if (position == 17) {
                                        waikeBean.quangu = "1";
                                    } else if (position == 18) {
                                        waikeBean.xiahegu = "1";
                                    } else if (position == 19) {
                                        waikeBean.jiaaoxian = "1";
                                    } else if (position == 20) {
                                        waikeBean.xiasaixian = "1";
                                    } else if (position == 21) {
                                        waikeBean.qita2 = "1";
                                    }

                                }
                                if (mBuffer.length() > 0) {
                                    mBuffer.deleteCharAt(mBuffer.length() - 1);
                                }
                                // The label shows the selected options in the order
                                // getSelectedIndices returns them.
                                zhushebuweijilutu.setValue(mBuffer.toString());
                            }
                        }).show();

                break;

            case R.id.iev_zhusheweizhi:

                ArrayList<Integer> selected5 = new ArrayList<>();
                //判断选中的取值并填充
                if (waikeBean != null) {
                    // The order must match zswzArray: zhenpi, pixia, jirou, gumo.
                    String[] arrays = new String[]{waikeBean.zhenpi, waikeBean.pixia, waikeBean.jirou, waikeBean.gumo};
                    for (int i = 0; i < arrays.length; i++) {
                        if ("1".equals(arrays[i])) {
                            selected5.add(i);
                        }
                    }
                }

                Integer[] intSelected5 = selected5.toArray(new Integer[]{});
                new MaterialDialog.Builder(this)
                        .title("注射位置")
                        .positiveText("确认")
                        .negativeText("取消")
                        .items(zswzArray)
                        .itemsCallbackMultiChoice(intSelected5, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, Integer[] integers, CharSequence[] charSequences) {
                                return true;
                            }
                        })
                        .alwaysCallMultiChoiceCallback()
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                Integer[] selected = dialog.getSelectedIndices();

                                StringBuffer mBuffer = new StringBuffer();
                                // All four flags are reset before the selected ones are set.
                                waikeBean.zhenpi = "0";
                                waikeBean.pixia = "0";
                                waikeBean.jirou= "0";
                                waikeBean.gumo = "0";
                                // Example: selecting only index 3 sets gumo to "1", keeps the
                                // other three at "0", and, after the trim, sets the label to
                                // zswzArray[3].
                                for (int i = 0; i < selected.length; i++) {
                                    Integer position = selected[i];
                                    mBuffer.append(zswzArray[position]);
                                    mBuffer.append("、");

                                    if (position == 0) {
                                        waikeBean.zhenpi = "1";
                                    } else if (position == 1) {
                                        waikeBean.pixia = "1";
                                    } else if (position == 2) {
                                        waikeBean.jirou = "1";
                                    } else if (position == 3) {
                                        waikeBean.gumo = "1";
                                    }

                                }
                                if (mBuffer.length() > 0) {
                                    mBuffer.deleteCharAt(mBuffer.length() - 1);
                                }
                                zhusheweizhi.setValue(mBuffer.toString());

                            }
                        }).show();

                break;

            // Back closes without posting. Flag changes made in the dialogs stay only in waikeBean
            // and are not published.
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * 设置注射部位记录图界面
     */
    public void initZhushebuweijilutu() {
        // Rebuilds the label line from flags without opening a dialog. Indices whose flag is "1"
        // are gathered in ascending order, mapped to zsbwjltArray labels and joined with "、".
        // Example: eding and qita2 set to "1" give zsbwjltArray[0]、zsbwjltArray[21]. No "1" flags
        // give an empty label.
        ArrayList<Integer> selected4 = new ArrayList<>();
        //判断选中的取值并填充
        if (waikeBean != null) {
            String[] arrays = new String[]{waikeBean.eding, waikeBean.egu, waikeBean.etou,
                    waikeBean.efajixian, waikeBean.yintang, waikeBean.meigu,
                    waikeBean.pingguoji, waikeBean.tyxfjx, waikeBean.bizi,
                    waikeBean.taiyangxue,waikeBean.bizhijia, waikeBean.yanjiaowen,
                    waikeBean.renzhongxian, waikeBean.jialeigou, waikeBean.bichungou,
                    waikeBean.shangjia, waikeBean.xiaba, waikeBean.quangu,waikeBean.xiahegu,
                    waikeBean.jiaaoxian, waikeBean.xiasaixian, waikeBean.qita2};
            for (int i = 0; i < arrays.length; i++) {
                if ("1".equals(arrays[i])) {
                    selected4.add(i);
                }
            }
        }

        Integer[] intSelected4 = selected4.toArray(new Integer[]{});
        StringBuffer mBuffer = new StringBuffer();
        // The gathering loop only yields indices below the flag count, so each index stays inside
        // the label array as long as both have twenty-two entries.
        for (int i = 0; i < intSelected4.length; i++) {
            Integer position = intSelected4[i];
            mBuffer.append(zsbwjltArray[position]);
            mBuffer.append("、");

        }
        // Drops the single trailing separator; it is skipped when no flag is "1".
        if (mBuffer.length() > 0) {
            mBuffer.deleteCharAt(mBuffer.length() - 1);
        }
        zhushebuweijilutu.setValue(mBuffer.toString());
    }

    /**
     * 设置注射位置界面
     */
    public void initZhusheweizhi() {
        // The same flag-to-label conversion for the four zswzArray options. Example: pixia and
        // gumo set to "1" give zswzArray[1]、zswzArray[3].
        ArrayList<Integer> selected5 = new ArrayList<>();
        //判断选中的取值并填充
        if (waikeBean != null) {
            String[] arrays = new String[]{waikeBean.zhenpi, waikeBean.pixia, waikeBean.jirou, waikeBean.gumo};
            for (int i = 0; i < arrays.length; i++) {
                if ("1".equals(arrays[i])) {
                    selected5.add(i);
                }
            }
        }

        Integer[] intSelected5 = selected5.toArray(new Integer[]{});
        StringBuffer mBuffer = new StringBuffer();
        for (int i = 0; i < intSelected5.length; i++) {
            Integer position = intSelected5[i];
            mBuffer.append(zswzArray[position]);
            mBuffer.append("、");

        }
        if (mBuffer.length() > 0) {
            mBuffer.deleteCharAt(mBuffer.length() - 1);
        }
        zhusheweizhi.setValue(mBuffer.toString());
    }


    /**
     * 设置麻醉方式界面
     */
    public void initMazuifangshi() {
        // The same conversion for the two mzfsArray options. With both flags "1", the label is
        // mzfsArray[0]、mzfsArray[1].
        ArrayList<Integer> selected2 = new ArrayList<>();
        //判断选中的取值并填充
        if (waikeBean != null) {
            String[] arrays2 = new String[]{waikeBean.liduokayin, waikeBean.juma};
            for (int i = 0; i < arrays2.length; i++) {
                if ("1".equals(arrays2[i])) {
                    selected2.add(i);
                }
            }
        }

        Integer[] intSelected2 = selected2.toArray(new Integer[]{});
        StringBuffer mBuffer2 = new StringBuffer();
        for (int i = 0; i < intSelected2.length; i++) {
            Integer position = intSelected2[i];
            mBuffer2.append(mzfsArray[position]);
            mBuffer2.append("、");

        }
        // Same trim guard as the other init methods: it is skipped when neither flag is "1".
        if (mBuffer2.length() > 0) {
            mBuffer2.deleteCharAt(mBuffer2.length() - 1);
        }
        mazuifangshi.setValue(mBuffer2.toString());
    }


    /**
     * 设置注射部位界面信息
     */
    public void initZhushebuwei() {
        // The same conversion for the twelve zsbwArray options, with flags ebu through qita1.
        ArrayList<Integer> selected = new ArrayList<>();
        //判断选中的取值并填充
        if (waikeBean != null) {
            String[] arrays = new String[]{waikeBean.ebu, waikeBean.niebu, waikeBean.meijian,
                    waikeBean.waiyanjiao, waikeBean.kuangxiayuan, waikeBean.bibu,
                    waikeBean.jiabu, waikeBean.chunbu, waikeBean.xiajia,
                    waikeBean.bigouchun, waikeBean.yaoji, waikeBean.qita1};
            for (int i = 0; i < arrays.length; i++) {
                if ("1".equals(arrays[i])) {
                    selected.add(i);
                }
            }
        }

        Integer[] intSelected = selected.toArray(new Integer[]{});
        StringBuffer mBuffer = new StringBuffer();
        for (int i = 0; i < intSelected.length; i++) {
            Integer position = intSelected[i];
            mBuffer.append(zsbwArray[position]);
            mBuffer.append("、");

        }
        if (mBuffer.length() > 0) {
            mBuffer.deleteCharAt(mBuffer.length() - 1);
        }
        // Only renderOld calls this method. The dialog for this item builds its own label instead.
        zhushebuwei.setValue(mBuffer.toString());
    }

    /**
     * 设置病人取位界面信息
     */
    public void initBingrenquwei() {
        // The same conversion for the three brqwArray options. Any value other than "1", including
        // null, counts as unselected.
        ArrayList<Integer> selected2 = new ArrayList<>();
        //判断选中的取值并填充
        if (waikeBean != null) {
            String[] arrays2 = new String[]{waikeBean.yangwo, waikeBean.banwo, waikeBean.zuowei};
            for (int i = 0; i < arrays2.length; i++) {
                if ("1".equals(arrays2[i])) {
                    selected2.add(i);
                }
            }
        }

        Integer[] intSelected2 = selected2.toArray(new Integer[]{});
        StringBuffer mBuffer2 = new StringBuffer();
        for (int i = 0; i < intSelected2.length; i++) {
            Integer position = intSelected2[i];
            mBuffer2.append(brqwArray[position]);
            mBuffer2.append("、");

        }
        if (mBuffer2.length() > 0) {
            mBuffer2.deleteCharAt(mBuffer2.length() - 1);
        }
        // Writes into bingrenquwen, the item whose click opens the matching position dialog.
        bingrenquwen.setValue(mBuffer2.toString());
    }

}
