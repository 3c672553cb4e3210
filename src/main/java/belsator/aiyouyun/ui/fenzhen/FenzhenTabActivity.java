/*
 * Shows a two-tab triage list: the sliding tab layout is linked to a pager whose adapter serves
 * the pending list at position 0 and the triaged list at position 1. One click handler covers
 * back, create and the QR icon, with the create path chosen by two data-power checks. EventBus
 * handlers react to a customer selection by opening the create screen, to a save by switching to
 * the triaged tab, and to a QR event by storing its url. The qrcode field is shared state: the QR
 * event writes it and toggles the icon, and the icon click reads it.
 */
package belsator.aiyouyun.ui.fenzhen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.event.JiuzhenSaveEvent;
import belsator.aiyouyun.common.event.QrCodeEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.data.abe.JiuzhenParamBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.map.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分诊列表 TabActivity文件
 */
public class FenzhenTabActivity extends BaseActivity {
    public static final String TAG = "FenzhenTabActivity";
    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    
    @Bind(R.id.iv_code)
    View ivCode;
    
    public String[] mTitles = { "待分诊", "已分诊" };
    public HeaderPageAdapter adapter;
    
    /**
     * Empty until a QrCodeEvent sets it; the icon click opens it only when non-empty.
     */
    public String qrcode = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fenzhen_tab);
        // Binding must come before initView, which dereferences tabLayout, viewPager and ivCode.
        ButterKnife.bind(this);
        
        initView();
    }
    
    private void initView() {
        // The icon stays hidden until a QrCodeEvent carries a non-empty url.
        ivCode.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The adapter is set first so the tab layout can read its page count and titles when
        // linked.
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
        tabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.iv_back, R.id.bt_create, R.id.iv_code})
    void OnClick_view(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.bt_create: {
                // Worked cases: with both powers, the customer selector opens with true; with only
                // the first, it opens with false; with only the second, the create screen opens
                // directly; with neither, a no-permission toast shows.
                if (PowerTable.hasDataPower("bpm_triage_tjlkhjz")) {
                    if (PowerTable.hasDataPower("bpm_triage_tjxkhjz")) {
                        PageCtrl.start2CustomerSelecterTabActivity(mContext, "2", true);
                    } else {
                        PageCtrl.start2CustomerSelecterTabActivity(mContext, "2", false);
                    }
                } else if (PowerTable.hasDataPower("bpm_triage_tjxkhjz")) {
                    PageCtrl.start2JiuzhenCreateActivity(mContext);
                } else {
                    UIUtils.toast(mContext, noPermission);
                }
                break;
            }
            case R.id.iv_code:{
                if(!TextUtils.isEmpty(qrcode)){
                    PageCtrl.startQuickActivity(mContext,qrcode);
                }else{
                    ToastUtil.show(mContext, "未配置二维码地址");
                }
                break;
            }
        }
    }

    @Subscribe
    public void onSelectEvent(CustomerSelectEvent event) {
        L.i("onSelectEvent", event.toString());
        // Only selections tagged "2" are handled, the same tag this activity passes to the
        // selector; a null from would throw here.
        if (event.from.equals("2")) {
            // A null bean opens a blank create form; otherwise the form is prefilled from a copy
            // of the chosen customer.
            if (event.bean == null) {
                PageCtrl.start2JiuzhenCreateActivity(mContext);
            } else {
                PageCtrl.start2JiuzhenCreateActivity(mContext, JiuzhenParamBean.copyFrom(event.bean));
            }
        }
    }

    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiuzhenSaveEvent event) {
        // Guards against a save event arriving after unbind has nulled the field.
        if (null != tabLayout) {
            // Index 1 is the triaged tab, matching the adapter's second page.
            tabLayout.setCurrentTab(1); // 当分诊信息成功保存的时候，切换到已分诊列表
        }
    }
    
    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QrCodeEvent event) {
        qrcode = event.url;
        // A null or empty url hides the icon, so it is visible only when a click can open
        // something.
        if(TextUtils.isEmpty(qrcode)){
            ivCode.setVisibility(View.GONE);
        }else{
            ivCode.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * EventBus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent event) {
       
    }

    private class HeaderPageAdapter extends FragmentPagerAdapter {

        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            // Every position other than 0 yields the triaged list; getCount limits positions to 0
            // and 1.
            if(position == 0)
                return NoFenzhenListFragment.instance(mContext, "1");  //待分诊
           return JiuzhenListFragment.instance(mContext, "2"); //已分诊
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles has exactly two entries, matching getCount, so positions 0 and 1 stay in
            // bounds.
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
