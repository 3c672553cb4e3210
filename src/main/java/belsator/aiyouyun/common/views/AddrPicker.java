/*
 * Shows a three-column province, city and county wheel picker built on LinkagePicker, with
 * animated showing and dismissal. AddressProvider flattens a ProvinceBean tree into parallel lists
 * keyed by index, padding a province without cities or a city without counties with one blank
 * bean. makeCenterView builds three weighted WheelViews. Their select listeners write the selected
 * index and item fields inherited from the parent, reset the lower indices to 0 and reload the
 * lower wheels from the provider. onSubmit reads those indices back through getSelectedProvince,
 * getSelectedCity and getSelectedCounty and reports the result only to OnAddressPickListener,
 * because the parent's linkage listener is blocked.
 */
package belsator.aiyouyun.common.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.util.LogUtils;
import cn.qqtheme.framework.widget.WheelView;

import belsator.aiyouyun.data.bean.CityBean;
import belsator.aiyouyun.data.bean.DistBean;
import belsator.aiyouyun.data.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址联动选择器
 * <li>省市区三级联动</li>
 */
public class AddrPicker extends LinkagePicker<ProvinceBean, CityBean, DistBean> {

    //元素集合
    private List<ProvinceBean> provinces = new ArrayList<>();

    /**
     * Read only in makeCenterView and onSubmit, so changing these after the view is built does not
     * change the wheels already shown.
     */
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    private OnWheelListener onWheelListener;
    private OnAddressPickListener onAddressPickListener;

    /**
     * 地址选择器
     */
    public AddrPicker(Activity activity, AddressProvider addressProvider) {
        super(activity, addressProvider);
        // Shares the provider's own province list, so getSelectedProvince indexes exactly the list
        // the first wheel shows.
        provinces = addressProvider.firstList;
    }

    /**
     * 地址选择器
     */
    public AddrPicker(Activity activity, ArrayList<ProvinceBean> provinces) {
        // parseData calls setPcode on each city and district bean it reads from the given
        // provinces, and pads empty levels only inside the provider's lists, not in
        // this.provinces.
        super(activity, new AddressProvider(provinces));
        this.provinces = provinces;
    }

    /*****************************************************
     * 主体函数
     *****************************************************/

    @Override
    protected void showAfter() {
        ViewGroup viewGroup = getRootView();
        // Fade from transparent to opaque while sliding up from 300 px below, both over 300 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewGroup, "alpha", 0.0f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewGroup, "translationY", 300, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(300);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }

    @Override
    public void dismiss() {
        ViewGroup viewGroup = getRootView();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(viewGroup, "alpha", 1.0f, 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(viewGroup, "translationY", 0, 300);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(300);
        set.setInterpolator(new AccelerateInterpolator());
        // The listener keeps the view on screen until the reverse fade and slide finish; only
        // onAnimationEnd removes it.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismissImmediately();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    @Override
    public void setSelectedItem(ProvinceBean province, CityBean city, DistBean county) {
        super.setSelectedItem(province, city, county);
    }

    /**
     * Builds beans from the given strings alone and hands them to the bean overload.
     */
    public void setSelectedItem(String province, String city, String county) {
        ProvinceBean provinceEntity = new ProvinceBean(province);
        CityBean cityEntity = new CityBean(city);
        DistBean countyEntity = new DistBean(county);
        setSelectedItem(provinceEntity, cityEntity, countyEntity);
    }

    public ProvinceBean getSelectedProvince() {
        // No bounds check: selectedFirstIndex must lie within provinces, or this throws.
        return provinces.get(selectedFirstIndex);
    }

    public CityBean getSelectedCity() {
        List<CityBean> cityBeenList = getSelectedProvince().getSeconds();
        // A province with no cities yields a blank CityBean instead of null, so getSelectedCounty
        // and onSubmit can chain calls safely.
        if (cityBeenList == null || cityBeenList.size() == 0) {
            return new CityBean();
        }
        return cityBeenList.get(selectedSecondIndex);
    }

    public DistBean getSelectedCounty() {
        // Goes through getSelectedCity, so a missing city level gives a blank CityBean whose empty
        // or null county list in turn yields a blank DistBean.
        List<DistBean> countyList = getSelectedCity().getThirds();
        if (countyList == null || countyList.size() == 0) {
            return new DistBean();
        }
        return countyList.get(selectedThirdIndex);
    }

    /*****************************************************
     * 属性设置
     *****************************************************/

    /**
     * 设置是否隐藏省
     */
    public void setHideProvince(boolean hide) {
        this.hideProvince = hide;
    }

    /**
     * 设置是否隐藏区
     */
    public void setHideCounty(boolean hide) {
        this.hideCounty = hide;
    }

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        this.onWheelListener = onWheelListener;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Deprecated
    @Override
    public final void setOnLinkageListener(OnLinkageListener listener) {
        // Always throws, so the parent's linkage callback can never be registered and picked
        // results arrive only through onAddressPicked.
        throw new UnsupportedOperationException("Please use setOnAddressPickListener instead.");
    }


    /*****************************************************
     * 主体函数
     *****************************************************/

    @Override
    @NonNull
    protected View makeCenterView() {
        if (provider == null) {
            throw new IllegalArgumentException("please set address provider before make view");
        }
        float provinceWeight = firstColumnWeight;
        float cityWeight = secondColumnWeight;
        float districtWeight = thirdColumnWeight;
        // If both flags are set, the county column wins and the province column stays visible.
        if (hideCounty) {
            hideProvince = false;//优先隐藏区县
        }
        // With the province hidden, its weights shift one column left, e.g. weights 1, 2, 3 become
        // 0 for province, 1 for city and 2 for district.
        if (hideProvince) {
            cityWeight = firstColumnWeight;
            districtWeight = secondColumnWeight;
            provinceWeight = 0;
        }
        dividerConfig.setRatio(0);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        //省级
        final WheelView provinceView = createWheelView();
        provinceView.setUseWeight(true);
        // Width 0 with a weight makes the horizontal LinearLayout split its width among the three
        // wheels by weight.
        provinceView.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, provinceWeight));
        layout.addView(provinceView);
        if (hideProvince) {
            provinceView.setVisibility(View.GONE);
        }

        //市级
        final WheelView cityView = createWheelView();
        cityView.setUseWeight(true);
        cityView.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, cityWeight));
        layout.addView(cityView);

        //区县级
        final WheelView countyView = createWheelView();
        countyView.setUseWeight(true);
        countyView.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, districtWeight));
        layout.addView(countyView);
        if (hideCounty) {
            countyView.setVisibility(View.GONE);
        }

        //设置省级
        provinceView.setItems(provider.initFirstData(), selectedFirstIndex);
        provinceView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The index is stored before getSelectedProvince runs, because that method reads
                // selectedFirstIndex.
                selectedFirstIndex = index;
                selectedFirstItem = getSelectedProvince();
                if (onWheelListener != null) {
                    onWheelListener.onProvinceWheeled(selectedFirstIndex, (ProvinceBean) selectedFirstItem);
                }
                LogUtils.verbose(this, "change cities after ProvinceBean wheeled: index=" + index);
                // Both lower indices drop to 0 so they stay in range for the new, possibly
                // shorter, city and county lists.
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;
                //省级更换后联级更新
                List<CityBean> cityBeanList = provider.linkageSecondData(selectedFirstIndex);
                if (cityBeanList.size() > 0) {
                    selectedSecondItem = cityBeanList.get(selectedSecondIndex);
                    cityView.setItems(cityBeanList, selectedSecondIndex);
                } else {
                    selectedSecondItem = null;
                    cityView.setItems(new ArrayList<CityBean>());
                }
                //二级联动
                List<DistBean> countyBeenList = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                // Uses the freshly reset city index 0, so the county wheel shows the districts of
                // the new province's first city.
                if (countyBeenList.size() > 0) {
                    selectedThirdItem = countyBeenList.get(selectedThirdIndex);
                    countyView.setItems(countyBeenList, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    countyView.setItems(new ArrayList<DistBean>());
                }
            }
        });

        //设置市级
        cityView.setItems(provider.linkageSecondData(selectedFirstIndex), selectedSecondIndex);
        // Picking a city resets only the county level; the province index is kept.
        cityView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedSecondIndex = index;
                selectedSecondItem = getSelectedCity();
                if (onWheelListener != null) {
                    onWheelListener.onCityWheeled(selectedSecondIndex, (CityBean) selectedSecondItem);
                }
                LogUtils.verbose(this, "change counties after CityBean wheeled: index=" + index);
                selectedThirdIndex = 0;
                //市级更换后二级联动更新
                List<DistBean> countyBeenList = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
                if (countyBeenList.size() > 0) {
                    selectedThirdItem = countyBeenList.get(selectedThirdIndex);
                    countyView.setItems(countyBeenList, selectedThirdIndex);
                } else {
                    selectedThirdItem = null;
                    countyView.setItems(new ArrayList<DistBean>());
                }
            }
        });

        //设置区县
        countyView.setItems(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), selectedThirdIndex);
        countyView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Only the county selection changes here; no other wheel depends on it.
                selectedThirdIndex = index;
                selectedThirdItem = getSelectedCounty();
                if (onWheelListener != null) {
                    onWheelListener.onCountyWheeled(selectedThirdIndex, (DistBean) selectedThirdItem);
                }
            }
        });
        return layout;
    }

    @Override
    public void onSubmit() {
        // The county passed is null when the county column is hidden, and a blank DistBean when
        // the chosen city has no counties.
        if (onAddressPickListener != null) {
            ProvinceBean province = getSelectedProvince();
            CityBean city = getSelectedCity();
            DistBean county = null;
            if (!hideCounty) {
                county = getSelectedCounty();
            }
            onAddressPickListener.onAddressPicked(province, city, county);
        }
    }


    /**
     * 适用于省市区三级联动，即有省市区数据
     */
    public static class AddressProvider implements Provider<ProvinceBean, CityBean, DistBean> {

        /**
         * Parallel lists: secondList.get(p) holds the cities of province p, and
         * thirdList.get(p).get(c) holds the counties of city c in province p.
         */
        private List<ProvinceBean> firstList = new ArrayList<ProvinceBean>();
        private List<List<CityBean>> secondList = new ArrayList<List<CityBean>>();
        private List<List<List<DistBean>>> thirdList = new ArrayList<List<List<DistBean>>>();

        public AddressProvider(List<ProvinceBean> data) {
            parseData(data);
        }

        @Override
        public boolean isOnlyTwo() {
            // True only when no province was parsed, because parseData adds one county list per
            // province.
            return thirdList.size() == 0;
        }

        @NonNull
        @Override
        public List<ProvinceBean> initFirstData() {
            return firstList;
        }

        @NonNull
        @Override
        public List<CityBean> linkageSecondData(int firstIndex) {
            // No bounds check; firstIndex must be a valid province index.
            return secondList.get(firstIndex);
        }

        @NonNull
        @Override
        public List<DistBean> linkageThirdData(int firstIndex, int secondIndex) {
            return thirdList.get(firstIndex).get(secondIndex);
        }

        /**
         * parse data
         */
        public void parseData(List<ProvinceBean> data) {
            // Appends to the existing lists, so a second call adds duplicates after the first data
            // instead of replacing it.
            int size = data.size();
            for (int index = 0; index < size; index++) {
                ProvinceBean firstBean = data.get(index);
                this.firstList.add(firstBean);

                List<CityBean> secondBeen = firstBean.getSeconds();
                List<CityBean> secondList = new ArrayList<CityBean>();
                List<List<DistBean>> thirdUnits = new ArrayList<List<DistBean>>();
                // Padding keeps every province at one or more cities, e.g. a province with a null
                // city list gets a single blank CityBean, so index 0 is always valid in the linked
                // wheels.
                if (secondBeen == null || secondBeen.size() == 0) {    //判断省级有没有市级地址
                    secondBeen = new ArrayList<CityBean>();
                    secondBeen.add(new CityBean());
                }
                int secondSize = secondBeen.size();
                for (int secondIndex = 0; secondIndex < secondSize; secondIndex++) {
                    CityBean secondUnit = secondBeen.get(secondIndex);
                    // Tags each city with its province's code and each county with its city's
                    // code.
                    secondUnit.setPcode(firstBean.getCode());
                    secondList.add(secondUnit);

                    List<DistBean> thirdBeen = secondUnit.getThirds();
                    List<DistBean> thirdList = new ArrayList<DistBean>();
                    if (thirdBeen == null || thirdBeen.size() == 0) {  //判断市级有没有区县地址
                        thirdBeen = new ArrayList<DistBean>();
                        thirdBeen.add(new DistBean());
                    }
                    int thirdSize = thirdBeen.size();
                    for (int thirdIndex = 0; thirdIndex < thirdSize; thirdIndex++) {
                        DistBean item = thirdBeen.get(thirdIndex);
                        item.setPcode(secondUnit.getCode());
                        thirdList.add(item);
                    }
                    thirdUnits.add(thirdList);
                }
                this.secondList.add(secondList);
                this.thirdList.add(thirdUnits);
            }
        }

    }

    /*****************************************************
     * 内部接口
     *****************************************************/

    /**
     * 选择地址监听器
     */
    public interface OnAddressPickListener {
        /**
         * 选择地址
         *
         * @param province 省或直辖市信息
         * @param city     市或地级市信息
         * @param county   区或县级市信息
         */
        void onAddressPicked(ProvinceBean province, CityBean city, DistBean county);
    }

    /**
     * 地址滚动监听
     */
    public interface OnWheelListener {
        /**
         * Fired on every wheel change with the new index and its bean, before the lower wheels are
         * reloaded.
         */
        void onProvinceWheeled(int index, ProvinceBean province);
        void onCityWheeled(int index, CityBean city);
        void onCountyWheeled(int index, DistBean county);
    }
}
