/*
 * Shows a form of fourteen item values held in a RecordSurgeryPifukeBean, filled from an EXTRA_OBJ
 * extra when one is passed. If the extra is present and the edit flag is not set, the save area is
 * hidden, so the form can only be viewed. Otherwise, saving reads the fields into a new bean,
 * posts it in a RecordSurgeryPifukeCompleteEvent and closes, with no server request. The operator
 * field is filled by picking a clerk on a list screen, and the choice comes back as a
 * ClerkSelectEvent.
 */
package belsator.aiyouyun.ui.record;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.ClerkSelectEvent;
import belsator.aiyouyun.common.event.RecordSurgeryPifukeCompleteEvent;
import belsator.aiyouyun.common.views.ItemEditView;
import belsator.aiyouyun.data.abe.RecordSurgeryPifukeBean;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordSurgeryPifukeActivity extends BaseEditActivity{

    public static final String EXTRA_IS_EDIT = "EXTRA_IS_EDIT";

    /**
     * 是否是编辑界面过来
     */
    public boolean isEdit = false;
    /**
     * Holds the passed bean, or a fresh one when none is given. renderOld reads from it, while
     * reqCreate builds its own bean and leaves this one untouched.
     */
    public RecordSurgeryPifukeBean pifukeBean;

    @Bind(R.id.iev_caozuoren) ItemEditView caozuoren;
    @Bind(R.id.iev_shengyu) ItemEditView shengyu;
    @Bind(R.id.iev_pifuzhuangkuang) ItemEditView pifuzhuangkuang;
    @Bind(R.id.iev_shouju) ItemEditView shouju;
    @Bind(R.id.iev_nengliang) ItemEditView nengliang;
    @Bind(R.id.iev_maikuan) ItemEditView maikuan;
    @Bind(R.id.iev_pinlv) ItemEditView pinlv;
    @Bind(R.id.iev_maichongshu) ItemEditView maichongshu;
    @Bind(R.id.iev_qita) ItemEditView qita;
    @Bind(R.id.iev_nengliangtiaojie) ItemEditView nengliangtiaojie;
    @Bind(R.id.iev_shijiantiaojie) ItemEditView shijiantiaojie;
    @Bind(R.id.iev_fanying) ItemEditView fanying;
    @Bind(R.id.iev_chanpin) ItemEditView chanpin;
    @Bind(R.id.iev_yizhoufanying) ItemEditView yizhoufanying;
    @Bind(R.id.bt_save_layout) LinearLayout save_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_surgery_pifuke);
        // Views must be bound before renderOld writes to them and before save_layout can be
        // hidden.
        ButterKnife.bind(this);
        initView();

        // A missing intent or a missing extra both mean "not editing".
        isEdit = getIntent() == null ? false : getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
        Serializable obj = getIntent() == null ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
        if (obj != null) {
            pifukeBean = (RecordSurgeryPifukeBean) obj;
            renderOld();
            // A bean was passed but editing is off, so the values are shown and the save area is
            // hidden.
            if (!isEdit) {
                save_layout.setVisibility(View.GONE);
            }
        } else {
            pifukeBean = new RecordSurgeryPifukeBean();
        }
    }

    @Override
    public void renderOld() {
        // Several views map to bean fields with other names, for example pifuzhuangkuang to
        // zlqpfzk and maichongshu to maichong. reqCreate uses the same pairs in reverse, so the
        // two methods must be changed together.
        caozuoren.setValue(pifukeBean.caozuoren);
        shengyu.setValue(pifukeBean.shengyu);
        pifuzhuangkuang.setValue(pifukeBean.zlqpfzk);
        shouju.setValue(pifukeBean.shouju);
        nengliang.setValue(pifukeBean.nengliang);
        maikuan.setValue(pifukeBean.maikuan);
        pinlv.setValue(pifukeBean.pinlv);
        maichongshu.setValue(pifukeBean.maichong);
        qita.setValue(pifukeBean.pfkqita);
        nengliangtiaojie.setValue(pifukeBean.nltj);
        shijiantiaojie.setValue(pifukeBean.sjtj);
        fanying.setValue(pifukeBean.zlshfy);
        chanpin.setValue(pifukeBean.hqhlcp);
        yizhoufanying.setValue(pifukeBean.zlyzfy);
    }

    @Override
    public boolean checkUIParams() {
        return false;
    }

    @Override
    public void reqCreate() {
        // A new bean is built instead of updating pifukeBean, so the posted bean carries only
        // these fourteen values.
        RecordSurgeryPifukeBean bean = new RecordSurgeryPifukeBean();
        bean.caozuoren = caozuoren.getValue();
        bean.shengyu = shengyu.getValue();
        bean.zlqpfzk = pifuzhuangkuang.getValue();
        bean.shouju = shouju.getValue();
        bean.nengliang = nengliang.getValue();
        bean.maikuan = maikuan.getValue();
        bean.pinlv = pinlv.getValue();
        bean.maichong = maichongshu.getValue();
        bean.pfkqita = qita.getValue();
        bean.nltj = nengliangtiaojie.getValue();
        bean.sjtj = shijiantiaojie.getValue();
        bean.zlshfy = fanying.getValue();
        bean.hqhlcp = chanpin.getValue();
        bean.zlyzfy = yizhoufanying.getValue();

        // This is a non-sticky post, so only subscribers registered at this moment receive the
        // bean. The activity then closes without waiting for any result.
        EventBus.getDefault().post(new RecordSurgeryPifukeCompleteEvent(bean));
        finish();
    }

    @Override
    public void reqEdit() {

    }

    @Override
    public void onReqCreateSucc(BaseResultEntity entity) {

    }
    @Override
    public void onReqCreateFail(String errorMsg) {

    }
    @Override
    public void onReqEditSucc(BaseResultEntity entity) {

    }
    @Override
    public void onReqEditFail(String errorMsg) {

    }

    @OnClick({R.id.iv_back, R.id.bt_save, R.id.iev_caozuoren})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back closes without posting anything, so any values typed on the form are
                // dropped.
                finish();
                break;
            case R.id.bt_save:
                reqCreate();
                break;
            case R.id.iev_caozuoren:
                // Opens the clerk list with the tag "iev_caozuoren". onSelectEvent accepts
                // only selections that carry this tag back.
                PageCtrl.start2AllClerkListActivity(mContext, "9999", "iev_caozuoren");
                break;
        }
    }

    @Subscribe
    public void onSelectEvent(ClerkSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // Events without a bean are ignored. The from check keeps clerk picks started for other
        // fields off the operator item.
        if (event != null && event.bean != null ) {
            if (event.from.equals("iev_caozuoren")) {
                // Only the clerk's name goes into the operator field.
                caozuoren.setValue(event.bean.getClerkname());
            }
        }
    }
}
