/*
 * Shows one customer's details as swipeable tabs, one page per kind of record. The factory method
 * puts the two customer beans into the fragment arguments, and onCreateView reads them back, binds
 * the views and calls initView. initView builds mTitles from PowerTable permission checks. The
 * inner adapter turns each title back into the fragment for that page, so one list drives both the
 * tab labels and the page content. The titles must be filled before the adapter is attached,
 * because the adapter takes its count and labels from that list.
 */
package belsator.aiyouyun.ui.crm.customerdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.base.BaseFragment;
import belsator.aiyouyun.data.bean.CustomerBean;
import belsator.aiyouyun.data.bean.CustomerDetailBean;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.crm.shoushu.ShoushuImageListFragment;
import belsator.aiyouyun.ui.recordlist.ConsumeRecordsFragment;
import belsator.aiyouyun.ui.recordlist.HuifangRecordsFragment;
import belsator.aiyouyun.ui.recordlist.MedicalRecodsFragment;
import belsator.aiyouyun.ui.recordlist.TreatRecordsFragment;
import belsator.aiyouyun.ui.recordlist.YuyueRecordsFragment;
import belsator.aiyouyun.ui.wdzx.WDZXRecordsFragment;

import java.util.ArrayList;

public class InfoTabFragment extends BaseFragment {

    /**
     * The beans travel in the argument Bundle, not in fields, so they can be read back from the
     * arguments when the system recreates the fragment.
     */
    public static InfoTabFragment instance(Context context,
                                  CustomerDetailBean bean ,CustomerBean customerBean) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CustomerDetailBean, bean);
        args.putSerializable(EXTRA_CustomerBean, customerBean);
        return (InfoTabFragment) Fragment.instantiate(context,
                InfoTabFragment.class.getName(), args);
    }

    private CustomerDetailBean mCustomerDetailBean;
    private CustomerBean mCustomerBean;

    public static final String TAG = InfoTabFragment.class.getSimpleName();

    public static final String EXTRA_ID = "EXTRA_TIME";
    public static final String EXTRA_CustomerDetailBean = "EXTRA_CustomerDetailBean";
    public static final String EXTRA_CustomerBean = "EXTRA_CustomerBean";

    @Bind(R.id.tabs)
    SlidingTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    public HeaderPageAdapter adapter;
    public ArrayList<String> mTitles = new ArrayList<>();

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_detail, container, false);

        // With no arguments both beans become null; initView then reads mCustomerDetailBean.from,
        // so a detail bean has to be supplied through instance().
        mCustomerDetailBean = getArguments() == null ? null : (CustomerDetailBean) getArguments().getSerializable(EXTRA_CustomerDetailBean);
        mCustomerBean = getArguments() == null ? null : (CustomerBean) getArguments().getSerializable(EXTRA_CustomerBean);
        // Binding must happen before initView, which uses tabLayout and viewPager.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }


    // Tabs shown depend on the user's permissions; "wdzx" customers use the consultation permissions instead.
    private void initView() {
        viewPager.setVisibility(View.VISIBLE);
        // initView runs on every onCreateView, but mTitles lives as long as the fragment, so
        // clearing it keeps tabs from doubling when the view is rebuilt.
        mTitles.clear();
        mTitles.add("快速操作");
        boolean has;
        // Each tab below follows the same steps: the bpm check is overwritten, not combined, when
        // from is "wdzx", so for those customers only the consultation permission decides.
        has = PowerTable.hasPower("bpm/customer/info");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/customer_info");

        if (has)
            mTitles.add("客户资料");
        has = PowerTable.hasPower("bpm/customer/order_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/order_list");
        if (has)
            mTitles.add("消费记录");
        has = PowerTable.hasPower("bpm/customer/triage_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/triage_list");
        if (has)
            mTitles.add("就诊记录");
        has = PowerTable.hasPower("bpm/customer/visit_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/visit_list");
        if (has)
            mTitles.add("回访记录");

        has = PowerTable.hasPower("bpm/customer/consultation_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/consultation_list");
        if (has) {
            mTitles.add("网电咨询");
        }
        has = PowerTable.hasPower("bpm/customer/book_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/book_list");
        if (has) {
            mTitles.add("咨询预约记录");
        }

        has = PowerTable.hasPower("bpm/customer/treatment_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = PowerTable.hasPower("consultation/index/treatment_list");
        if (has)
            mTitles.add("治疗预约记录");
        // This tab has no consultation permission to fall back on, so for "wdzx" customers it is
        // hidden whatever the bpm check says.
        has = PowerTable.hasPower("bpm/customer/comparison_list");
        if ("wdzx".equals(mCustomerDetailBean.from))
            has = false;
        if (has)
            mTitles.add("手术对比照");
        // "快速操作" and "预存款" are added without any check, so there are at least two pages; with no
        // permissions the titles are just these two, and position 1 gives CustomerDepositFragment.
        mTitles.add("预存款");


        // The child fragment manager makes the page fragments belong to this fragment, so they are
        // removed along with it.
        adapter = new HeaderPageAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        adapter.notifyDataSetChanged();
        tabLayout.setCurrentTab(0);
    }

    private class HeaderPageAdapter extends FragmentStatePagerAdapter {
        public HeaderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are chosen by title text, not by position, because positions move with the
            // permissions granted; each string here must match the one added in initView exactly.
            L.d("In ViewPager#getItem, header: , position: " + position);
            Fragment fragment;
            String title = mTitles.get(position);
            if (title.equals("快速操作")) {
                fragment = CustomerKsczFragment.instance(mContext, mCustomerBean);
            } else if (title.equals("客户资料")) {
                fragment = CustomerInfoFragment.instance(mContext, mCustomerDetailBean.getId());
            } else if (title.equals("消费记录")) {
                fragment = ConsumeRecordsFragment.instance(mContext, mCustomerDetailBean);
            } else if (title.equals("就诊记录")) {
                fragment = MedicalRecodsFragment.instance(mContext, mCustomerDetailBean);
            } else if (title.equals("回访记录")) {
                fragment = HuifangRecordsFragment.instance(mContext, mCustomerDetailBean);
            } else if (title.equals("网电咨询")) {
                fragment = WDZXRecordsFragment.instance(mContext, mCustomerDetailBean);
            } else if (title.equals("咨询预约记录")) {
                fragment = YuyueRecordsFragment.instance(mContext, mCustomerDetailBean);
            } else if (title.equals("治疗预约记录")) {
                fragment = TreatRecordsFragment.instance(mContext, mCustomerDetailBean);
            } else if (title.equals("预存款")) {
                fragment = CustomerDepositFragment.instance(mContext, mCustomerDetailBean.getId());
            } else {
                // Of the titles initView adds, only "手术对比照" reaches this branch, and its page gets
                // a CustomerBean copied out of the detail bean.
                fragment = ShoushuImageListFragment.instance(mContext, CustomerBean.copyFrom(mCustomerDetailBean));
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Count and labels both come from mTitles, so the pager and the tab strip stay in step
            // with the list initView built.
            return mTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
