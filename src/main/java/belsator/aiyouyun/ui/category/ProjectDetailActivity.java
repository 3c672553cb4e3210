/*
 * Shows one project's details. onCreate fixes the orientation, reads the project id, cart id and
 * optional project object from the intent, and decides whether the add-to-cart area is shown. It
 * then sends the detail request with this activity as callback. render fills the title, the HTML
 * description WebView and the image banner from mEntity. The back button finishes the screen, and
 * the add-to-cart button opens a CartDialog for the project that was passed in.
 */
package belsator.aiyouyun.ui.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lzy.okhttputils.cache.CacheMode;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseDetailActivity;
import belsator.aiyouyun.common.util.ImageLoaderUtil;
import belsator.aiyouyun.common.util.PhoneUtils;
import belsator.aiyouyun.data.abe.CartItemBeanV2;
import belsator.aiyouyun.data.abe.ProjectBean;
import belsator.aiyouyun.data.abe.ProjectDetailApi;
import belsator.aiyouyun.data.abe.ProjectDetailBean;
import belsator.aiyouyun.data.abe.ProjectDetailEntity;
import belsator.aiyouyun.data.db.CartBeanDao;
import belsator.aiyouyun.data.local.PowerTable;
import belsator.aiyouyun.ui.zxsbench.cart.CartDialog;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectDetailActivity extends BaseDetailActivity {
    public final static String TAG = "ProjectDetailActivity";

    @Bind(R.id.bgab_pic)
    BGABanner bgab_pic;
    @Bind(R.id.vb_content)
    WebView vb_content;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_cart_add)
    View llCartAdd;//添加到购物车

    public ProjectDetailBean mProjectDetailBean;
    public ArrayList<String> mGalleryUrls = new ArrayList<>();
    public String mId = "";

    //添加到购物车
    public String mCid;
    public CartBeanDao mCartDao;
    public ProjectBean mProjectBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked before setContentView: portrait on phones, landscape on tablets.
        if (!PhoneUtils.isPad(mContext)) {
            PhoneUtils.setPortrait(this);//竖屏
        } else {
            PhoneUtils.setLandscape(this);//横屏
        }
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);

        llCartAdd.setVisibility(View.GONE);
        //购物车
        mCartDao = new CartBeanDao(mContext);
        // Only a missing intent gives ""; an intent without EXTRA_ID gives null, because
        // getStringExtra returns null for an absent key.
        mId = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_ID");

        //添加到购物车
        mCid = getIntent() == null ? "" : getIntent().getStringExtra("EXTRA_CID");
        if (!TextUtils.isEmpty(mCid)) {
            // mProjectBean is set only when a non-empty cid and an EXTRA_OBJ both arrived; an
            // extra of another Serializable type makes the cast below throw ClassCastException.
            Serializable ser = (getIntent() == null) ? null : getIntent().getSerializableExtra("EXTRA_OBJ");
            if (ser != null) {
                mProjectBean = (ProjectBean) ser;
                initCart();
            }
        }
        // The cart area is shown only when the user holds the bpm_triage_xmkd power and a
        // non-empty cid came in; for example, a cid of "" hides it even with the power.
        if (PowerTable.hasPower("bpm_triage_xmkd") && !TextUtils.isEmpty(mCid)) {
            llCartAdd.setVisibility(View.VISIBLE);
        } else {
            llCartAdd.setVisibility(View.GONE);
        }
        mSwipeContainer.setRefreshEnable(false);
        //加载(首次)
        reqDetail();
    }

    @Override
    public void render() {
        // mEntity must already hold a ProjectDetailEntity from the detail response, or this cast
        // throws.
        mProjectDetailBean = ((ProjectDetailEntity) mEntity).bean;
        tv_title.setText(mProjectDetailBean.getTitle());

        // A null description becomes empty so the replacements below do not fail. Only &quot;,
        // &lt; and &gt; are turned back into characters, so "&lt;p&gt;" reaches the WebView as
        // "<p>".
        String descStr = mProjectDetailBean.getDescription();
        if (descStr == null) descStr = "";
        descStr = descStr.replaceAll("&quot;", "\"");
        descStr = descStr.replaceAll("&lt;", "<");
        descStr = descStr.replaceAll("&gt;", ">");

        vb_content.loadDataWithBaseURL(null, descStr, "text/html", "utf-8", null);

        mGalleryUrls.clear();
        // getThumb_url must not return null, or addAll throws; the list is cleared first so a
        // second render does not duplicate images.
        mGalleryUrls.addAll(mProjectDetailBean.getThumb_url());

        // Autoplay runs only with two or more images, so a single thumbnail gives a static banner.
        bgab_pic.setAutoPlayAble(mGalleryUrls.size() > 1);
        bgab_pic.setData(mGalleryUrls, null);

        bgab_pic.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String url, int position) {
                ImageLoaderUtil.displayImage(url, itemView, R.drawable.def_normal);
            }
        });
        bgab_pic.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Passes the shared mGalleryUrls list and the tapped index, so the gallery opens
                // on the image that was tapped.
                PageCtrl.start2GalleryActivity(mContext, mGalleryUrls, position, 0);
            }
        });
    }

    @Override
    public void reqDetail() {
        showProgressDialog("加载中");
        // NET_ONLY fetches from the network without using the cache, and the response comes back
        // to this activity as callback.
        new ProjectDetailApi().req(CacheMode.NET_ONLY, mId, this);
    }

    //添加到购物车
    public void initCart() {

    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_add_cart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_add_cart: {
                showCartInfo(mProjectBean);
            }
            break;
        }
    }

    //添加到购物车
    public void showCartInfo(ProjectBean mProjectBean) {
        // The parameter hides the field of the same name. The dialog gets the base class's
        // loginUser, the cid from the intent and a CartItemBeanV2 copied from the project.
        new CartDialog(this, loginUser, mCid, CartItemBeanV2.copyFromProject(mProjectBean)).show();
    }
}
