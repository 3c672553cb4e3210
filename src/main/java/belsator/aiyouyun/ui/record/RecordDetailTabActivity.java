/*
 * Shows one medical record as five swipeable tabs. onCreate reads the record id and, if present, a
 * serialized record bean from the launching intent. It then builds a title list that drives a
 * fragment-state pager adapter linked to a sliding tab strip. Each tab's fragment is chosen by
 * matching its title text, so the title list decides both what the tabs display and which fragment
 * is created. The back button closes the activity.
 */
package belsator.aiyouyun.ui.record;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.data.abe.RecordDetailBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordDetailTabActivity extends BaseActivity {
    public static final String TAG = "RecordDetailTabActivity";

    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    public HeaderPageAdapter adapter;

    public ArrayList<String> mTitles = new ArrayList<>();
    public RecordDetailBean mRecordDetailBean = new RecordDetailBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record_detail_tab);
        ButterKnife.bind(this);

        // Without an intent the id becomes empty. A record bean in EXTRA_OBJ overrides this id
        // with its own, so the object extra wins over EXTRA_ID.
        mId = getIntent() == null ? "" : (String) getIntent().getStringExtra("EXTRA_ID");
        Serializable rbean = getIntent() == null ? null : (Serializable) getIntent().getSerializableExtra("EXTRA_OBJ");
        if (rbean != null) {
            mRecordDetailBean = (RecordDetailBean) rbean;
            mId = mRecordDetailBean.id;
        }
        initView();
    }

    private void initView() {
        viewPager.setVisibility(View.VISIBLE);

        // These titles must match the literals in getItem exactly; a title that matches none falls
        // back to the record-info fragment.
        mTitles.add("病历首页");
        mTitles.add("病历记录");
        mTitles.add("手术记录");
        mTitles.add("非手术治疗记录");
        mTitles.add("护理单记录");


        adapter = new HeaderPageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The strip builds its tabs from the pager's adapter, so the adapter is set on the pager
        // first.
        tabLayout.setViewPager(viewPager);

        adapter.notifyDataSetChanged();
        tabLayout.setCurrentTab(0);

    }


    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            L.d("In ViewPager#getItem, header: , position: " + position);
            // Position indexes mTitles, so it must stay below getCount. For example, position 3
            // gives the fourth title and a RecordSurgeryFragment created with type "2", while
            // position 2 gives the same fragment class with "1".
            String title = mTitles.get(position);
            return title.equals("病历首页") ? RecordInfoFragment.instance(mContext, mRecordDetailBean.id) :
                    title.equals("病历记录") ? RecordBookFragment.instance(mContext, mRecordDetailBean) :
                    title.equals("手术记录") ? RecordSurgeryFragment.instance(mContext, mRecordDetailBean, "1") :
                    title.equals("非手术治疗记录") ? RecordSurgeryFragment.instance(mContext, mRecordDetailBean, "2") :
                    title.equals("护理单记录") ? RecordCareFragment.instance(mContext, mRecordDetailBean) :
                    RecordInfoFragment.instance(mContext, mRecordDetailBean.id);
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }


}
