/*
 * Runs the home screen: a grid of feature modules, a scrolling notice bar above it, a settings
 * button and an exit prompt. onCreate binds the views, injects the presenter through a Dagger
 * component, and starts both the module request and an update check. The presenter answers through
 * onPower, which stores permission and channel settings in shared static holders, and then through
 * onRefreshSucc, which hands the list to the base list activity. Each onResume asks again for dots
 * and for the notice list, whose result arrives in on1Succ. The adapter decides for each module
 * whether its cell opens a screen or only shows a toast.
 */
package belsator.aiyouyun.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;
import com.potato.library.view.hfrecyclerview.HFGridlayoutSpanSizeLookup;
import com.potato.library.view.hfrecyclerview.HFRecyclerViewAdapter;
import com.umeng.message.PushAgent;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.event.LogoutEvent;
import belsator.aiyouyun.common.event.PushEvent;
import belsator.aiyouyun.common.update.CommonDialog;
import belsator.aiyouyun.common.update.UpdateEntity;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.LooperTextView;
import belsator.aiyouyun.data.abe.NotificationApi;
import belsator.aiyouyun.data.abe.NotificationBean;
import belsator.aiyouyun.data.abe.NotificationEntity;
import belsator.aiyouyun.data.bean.DotBean;
import belsator.aiyouyun.data.bean.ModuleBean;
import belsator.aiyouyun.data.bean.UserBean;
import belsator.aiyouyun.data.local.AppCacheMap;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.data.local.Tables;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.DotEntity;
import belsator.aiyouyun.data.result.ModulesEntity;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseListActivity implements Main.V{
    public static final String TAG = "MainActivity";

    /**
     * Last dot data from onDotSucc; it stays null until that callback first runs.
     */
    public DotBean mDotBean;

    @Bind(R.id.ltv_msg)
    LooperTextView ltvMsg;

    @Inject
    MainPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only phone-sized devices are locked to portrait; tablets keep free rotation.
        if(!PhoneUtils.isPad(mContext)) PhoneUtils.setPortrait(this);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // inflated layout and throws when one is absent.
        ButterKnife.bind(this);
        // Builds the component with a module that wraps this activity; inject then fills
        // presenter, which has to happen before reqRefresh below uses it.
        Main.C component = DaggerMain_C.builder().module(new Main.Module(this)).build();
        component.inject(this);

        //友盟推送统计app启动次数
        PushAgent.getInstance(mContext).onAppStart();

        // Sets the shared static flag from the logged-in user's role; it is true only when the
        // role string equals "5".
        isDriver = loginUser.getRole().equals("5");

        EventBus.getDefault().post(new PushEvent(1, loginUser.getId()));

        initListView();
        // The empty view's texts and drawables are set before reqRefresh, so the first loading and
        // failure states already use them.
        mNormalEmptyView.setmEmptyTxt("获取失败，点击重试");
        mNormalEmptyView.setmLoadingTxt("加载中");
        mNormalEmptyView.setmEmptyDrawableRes(R.drawable.trans_bg);
        mNormalEmptyView.setmErrorDrawableRes(R.drawable.trans_bg);

        mSwipeContainer.setmLoadMoreNever(true);
        mSwipeContainer.setRefreshEnable(false);

        reqRefresh();

        // NET_ONLY goes to the server without consulting the cache; an error is only logged and
        // does not affect the screen.
        AiyouyunApi.checkUpdate(CacheMode.NET_ONLY, new AiyouyunCallback<UpdateEntity>(){
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                Log.e("Update", "error");
            }

            @Override
            public void onResponse(boolean isFromCache, final UpdateEntity entity, Request request, @Nullable Response response) {
                // The dialog appears only when hasNewVersion is set; any exception thrown while
                // building or showing it is caught and printed instead of crashing the activity.
                try {
                    if (entity.hasNewVersion) {
                        MainActivity.this.showUpdateDialog(entity);
                    }
                }catch (Exception ex){ ex.printStackTrace();}

            }
        });

    }

    /**
     * Builds a two-button dialog whose title ends in "V" plus the version, e.g. version "2.3"
     * gives "…V2.3", with the server message as the body. The positive button opens the download
     * page and the negative button closes the dialog.
     */
    private void showUpdateDialog(final UpdateEntity updateEntity) {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage(updateEntity.msg).setTitle("发现新版本 V"+updateEntity.version)
            .setNegtive("取消")
            .setPositive("前往下载")
            .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                String page = updateEntity.page;
                // TextUtils.isEmpty treats both null and "" as empty, so a missing page field
                // falls back to the fixed download address.
                Uri uri = Uri.parse(
                        TextUtils.isEmpty(page) ?"http://www.download-portal.example/download.html":page
                );
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Any LogoutEvent finishes the home screen, so it does not stay on the back stack after a
     * logout.
     */
    @Subscribe
    public void onSelectEvent(LogoutEvent event){
        L.i("onSelectEvent", event.toString());
        this.finish();
    }

    @Override
    public void onResume(){
        super.onResume();

        // Both requests repeat on every resume, so dots and notices are fetched again when the
        // user comes back from a module screen.
        presenter.reqDot();
        req1();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        int spancount = PhoneUtils.isPad(mContext) ? 4 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spancount);
        // The lookup takes the adapter currently set on mListView and casts it to
        // HFRecyclerViewAdapter. This must therefore run after that adapter is in place, and the
        // adapter must be of that type. The span count comes from the manager, e.g. 4 on a tablet
        // and 3 on a phone.
        layoutManager.setSpanSizeLookup(
            new HFGridlayoutSpanSizeLookup(
                (HFRecyclerViewAdapter) mListView.getAdapter()
                , layoutManager.getSpanCount()));
        return layoutManager;
    }

    @Override
    public PotatoBaseRecyclerViewAdapter getAdapter() {
        // Keeps the new adapter in mAdapter so that onDotSucc can call notifyDataSetChanged on it.
        mAdapter = new AAdapter(mContext);
        return mAdapter;
    }

    @Override
    public void reqRefresh() {
        // Shows the progress state and resets the page to 1 before asking the presenter for the
        // module list.
        mSwipeContainer.showEmptyViewProgress();
        mPage = 1;
        presenter.reqRefresh();
    }

    @Override
    public void reqLoadMore() {

    }

    @Override
    public void onRefreshSucc(BaseResultEntity result) {
        super.onRefreshSucc(result);
    }

    @Override
    public void onRefreshFail(String err) {
        super.onRefreshFail(err);
        // Concatenating with "" turns a null message into the text "null", so the error view never
        // receives a null string.
        mNormalEmptyView.setmErrorTxt("" + err);
        mSwipeContainer.showEmptyViewFail();
    }

    /**
     * Reached through the debounced listener that the view binder sets on iv_setting; only that id
     * is handled, and any other id does nothing.
     */
    @Override
    @OnClick(R.id.iv_setting)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_setting:
                PageCtrl.start2SettingActivity(mContext);
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Back does not call super, so the activity closes only when the user confirms; the
        // negative button closes the dialog and keeps the screen.
        new MaterialDialog.Builder(this)
                .content("确认退出吗？")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MainActivity.this.finish();
                    }
                })
                .negativeText("返回")
                .show();
    }

    /**
     * Grid adapter over the items in mData; each cell gets its icon, title and click action from
     * the module's type and status.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = mInflater.inflate(R.layout.item_main, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(final VH holder, int position) {
            // The data list must hold ModuleBean objects; any other element makes this cast fail.
            final ModuleBean bean = (ModuleBean)mData.get(position);

            holder.tv_title.setText(bean.getTitle());
            // Hidden on every bind because holders are recycled; without this, a red dot shown for
            // an earlier cell could remain on this one.
            holder.tv_reddot.setVisibility(View.GONE);

            // There are three outcomes. A type in current_version_map_modules with status "0"
            // shows the disabled icon and a no-permission toast. The same type with any other
            // status shows the normal icon and opens the module. A type missing from that map,
            // such as "99", shows the disabled icon and asks the user to upgrade.
            if(MainPresenter.current_version_map_modules.containsKey(bean.getType())){
                if(bean.getStatus().equals("0")){
                    ImageLoaderUtil.displayImage(bean.getDis_icon(), holder.iv_pic, R.drawable.def_grid);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UIUtils.toast(mContext, "当前角色没有权限查看");
                        }
                    });
                }else{
                    ImageLoaderUtil.displayImage(bean.getIcon(), holder.iv_pic, R.drawable.def_grid);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type "16" opens the statistics web page through its own PageCtrl
                            // call. Other types start the class that map_modules gives for the
                            // type, passing false, an empty string and null.
                            if("16".equals(bean.getType())){
                                PageCtrl.start2WebViewActivityStatistics(mContext);
                            }else{
                                PageCtrl.start(mContext
                                        , MainPresenter.map_modules.get(bean.getType())
                                        , false
                                        , ""
                                        , null);
                            }
                        }
                    });
                }
            }else{
                ImageLoaderUtil.displayImage(bean.getDis_icon(), holder.iv_pic, R.drawable.def_grid);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIUtils.toast(mContext, "当前版本过低，请升级");
                    }
                });
            }
        }
        class VH extends RecyclerView.ViewHolder{
            @Bind(R.id.iv_pic)
            ImageView iv_pic;
            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.tv_reddot)
            TextView tv_reddot;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onDotSucc(DotEntity entity) {
        // Stores the dot data and rebinds every cell.
        this.mDotBean = entity.bean;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPower(ModulesEntity entity) {
        // Passes both power maps from the module response to PowerTable before the list reaches
        // the base class.
        PowerTable.replacePermissions(entity.powerMap, entity.dataPowerMap);

        // The status table is overwritten only by a non-empty list; null or empty keeps the
        // previous one. The four AppCacheMap fields below are overwritten even with null.
        if(entity.jz_status_tb != null && entity.jz_status_tb.size()>0){
            Tables.JZ_STATUS_TB = entity.jz_status_tb;
        }

        AppCacheMap.yuyue_need_channel = entity.required_channel;
        AppCacheMap.display_channel = entity.display_channel;
        AppCacheMap.voucher_set = entity.voucher_set;
        AppCacheMap.haspirnt = entity.hasprint;
    }

    @Override
    public void req1(){
        // Requests notices with the argument "1" straight from the network, passing the activity
        // itself as the receiver of the result.
        new NotificationApi().req(CacheMode.NET_ONLY, "1", this);
    }

    @Override
    public void on1Succ(BaseResultEntity entity) {
        NotificationEntity one = (NotificationEntity)entity;
        // A null or empty list hides the notice bar; otherwise the list becomes the bar's tips and
        // its click handler is replaced.
        if(one.list != null && one.list.size() != 0) {
            ltvMsg.setVisibility(View.VISIBLE);
            final List tips = entity.list;
            ltvMsg.setTipList(tips);
            ltvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The modulo keeps the index inside the list: with 3 tips and curTipIndex 7, 7
                    // % 3 = 1 picks the second tip.
                    NotificationBean bean = (NotificationBean) tips.get(ltvMsg.curTipIndex % tips.size());
                    if (bean.type.equals("1")) {//预约
                        PageCtrl.start2YuyueTabActivity(mContext);
                    } else if (bean.type.equals("2")) {//治疗
                        PageCtrl.start2TreatListActivity(mContext);
                    } else {//回访
                        PageCtrl.start2HuifangTabActivity(mContext);
                    }
                }
            });
        }else{
            ltvMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void on1Fail(String err) {

    }

    /**
     * Public and static, so other code can read the role check made in onCreate; the value
     * outlives this activity until the next onCreate sets it.
     */
    public static boolean isDriver = false;

    /**
     * Holds the header's logo, business name and nickname views bound from a root view; setData
     * copies a user's name fields into them and loads the picture with def_user as the
     * placeholder.
     */
    static class HeaderVH{
        @Bind(R.id.iv_pic_logo)
        ImageView iv_pic_logo;
        @Bind(R.id.tv_c_name)
        TextView tv_c_name;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;

        View rootView;

        public HeaderVH(View root){
            this.rootView = root;
            ButterKnife.bind(this, root);
        }

        public void setData(UserBean user){
            tv_nickname.setText(user.getUsername());
            tv_c_name.setText(user.getBusiness_name());
            ImageLoaderUtil.displayImage(user.getPic(), iv_pic_logo, R.drawable.def_user);
        }
    }

    @Override
    protected void onNewIntent(Intent intent){
        super.onNewIntent(intent);
    }
}
