/*
 * Collects an item name, a spec and a quantity, and passes the result to any subscriber of
 * MinusHaocaiSaveEvent instead of sending a request of its own. onCreate reads an optional bean
 * and a boolean flag from the intent, and a bean puts the screen into edit mode and keeps its
 * position. Tapping the name opens a selection page, and that page's MinusHaocaiSelectEvent fills
 * the name and spec back in here. Save runs checkUIParams, builds a new bean, posts it on the
 * default EventBus and then finishes.
 */
package belsator.aiyouyun.ui.minus.form;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseEditActivity;
import belsator.aiyouyun.common.event.MinusHaocaiSaveEvent;
import belsator.aiyouyun.common.event.MinusHaocaiSelectEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.bean.MinusHaocaiBean;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MinusAddHaocaiActivity extends BaseEditActivity {
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.et_gg)
    ClearEditText tv_gg;
    @Bind(R.id.et_num)
    ClearEditText tv_num;
    /**
     * Set only when a bean arrives in the intent; on save it and position are copied into the
     * posted bean.
     */
    public boolean isEdit;
    /**
     * Comes from the EXTRA_FROM boolean, which defaults to false. It chooses the titles and the
     * empty-name message, and it is passed on to the selection page.
     */
    public boolean isHoacai;
    public int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_add_haocai);
        ButterKnife.bind(this);
        // Both extras are read with a null-intent guard. Without EXTRA_OBJ the screen stays in add
        // mode with empty fields.
        Serializable haocaiBeanSerializable = getIntent() ==null? null :getIntent().getSerializableExtra("EXTRA_OBJ");
        isHoacai = getIntent() == null ? false:getIntent().getBooleanExtra("EXTRA_FROM",false);
        if (isHoacai){
            tv_title.setText("添加耗材");
        }else{
            tv_title.setText("添加药品");
        }
        if (haocaiBeanSerializable!=null){
            // The cast assumes EXTRA_OBJ holds a MinusHaocaiBean; any other Serializable throws
            // ClassCastException here.
            MinusHaocaiBean haocaiBean = (MinusHaocaiBean) haocaiBeanSerializable;
            tv_name.setText(haocaiBean.name);
            tv_gg.setText(haocaiBean.getGg());
            tv_num.setText(haocaiBean.num);
            // The edit title replaces the add title that was set just above.
            if (isHoacai){
                tv_title.setText("编辑耗材");
            }else{
                tv_title.setText("编辑药品");
            }
            isEdit = true;
            position = haocaiBean.position;
        }
    }
    @Subscribe
    public void onSelectEvent(MinusHaocaiSelectEvent event){
        // A selection replaces only the name and the spec, so a quantity the user has already
        // typed is kept.
        MinusHaocaiBean haocaiBean = event.haocaiBean;
        tv_name.setText(haocaiBean.name);
        tv_gg.setText(haocaiBean.getGg());
    }
    @OnClick({R.id.iv_back,R.id.bt_save,R.id.tv_name})
    void OnClick_view(View view){
        int i = view.getId();
        if (i == R.id.bt_save) {
            if (checkUIParams()) {
                // A new bean is built from the fields rather than reusing the received one. Only
                // name, gg, num and, in edit mode, edit and position are carried over.
                MinusHaocaiBean haocaiBean = new MinusHaocaiBean();
                haocaiBean.name = tv_name.getText().toString();
                haocaiBean.gg = tv_gg.getText().toString();
                haocaiBean.num = tv_num.getText().toString();
                if (isEdit){
                    haocaiBean.edit = true;
                    haocaiBean.position = position;
                }
                // The result leaves this screen only through this event; the activity finishes
                // right after posting.
                EventBus.getDefault().post(new MinusHaocaiSaveEvent(haocaiBean));
                finish();
            }
        } else if (i == R.id.iv_back) {
            onBackPressed();
        } else if (i == R.id.tv_name) {
            PageCtrl.start2MinusSelectHaocaiActivity(mContext, isHoacai);
        }
    }

    @Override
    public void renderOld() {

    }

    @Override
    public boolean checkUIParams() {
        // Checks run in the order name, spec, quantity and stop at the first empty field, so one
        // tap shows at most one toast. Text made only of spaces passes, because TextUtils.isEmpty
        // tests length only.
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            if (isHoacai){
                UIUtils.toast(mContext, "请选择耗材");
            }else{
                UIUtils.toast(mContext, "请选择药品");
            }
            return false;
        }
        if (TextUtils.isEmpty(tv_gg.getText().toString())) {
            UIUtils.toast(mContext, "请输入规格");
            return false;
        }
        if (TextUtils.isEmpty(tv_num.getText().toString())) {
            UIUtils.toast(mContext, "请输入数量");
            return false;
        }

        return true;
    }

    /**
     * These request hooks have empty bodies; this screen sends no create or edit request and
     * returns its data only through MinusHaocaiSaveEvent.
     */
    @Override
    public void onReqCreateSucc(BaseResultEntity minusListEntity) {

    }

    @Override
    public void onReqCreateFail(String error) {

    }

    @Override
    public void onReqEditSucc(BaseResultEntity minusListEntity) {

    }

    @Override
    public void onReqEditFail(String error) {

    }

    @Override
    public void reqCreate() {

    }

    @Override
    public void reqEdit() {

    }
}
