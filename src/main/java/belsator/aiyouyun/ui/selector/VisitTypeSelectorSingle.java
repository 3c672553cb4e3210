/*
 * Shows a full-screen popup that lists visit types in a two-column grid and reports the one the
 * user taps. The constructor inflates and binds the layout, sets up the window and calls initData.
 * initData requests the types from VisitTypeListApi, reading the cache first. Each response
 * rebuilds mList with an extra entry with an empty id at the front and refreshes the adapter. Rows
 * are marked selected when they equal the type passed in. A tap calls onSelect and dismisses, and
 * every dismissal calls onCancel through onDismiss.
 */
package belsator.aiyouyun.ui.selector;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.AiyouyunCallback;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.data.abe.VisitTypeListApi;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.result.TypeListEntity;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VisitTypeSelectorSingle extends PopupWindow implements PopupWindow.OnDismissListener {

    Context mContext;

    @Bind(R.id.list)
    RecyclerView rv_list;
    public PotatoBaseRecyclerViewAdapter item1Adapter;

    FilterCallBack mFilterCallBack;

    /**
     * The type to show as selected, replaced by the constructor's bean; it must be non-null
     * because every row bind calls mType.equals on it.
     */
    TypeBean mType = new TypeBean();
    ArrayList<TypeBean> mList = new ArrayList<>();

    public interface FilterCallBack {
        void onCancel();

        void onSelect(TypeBean bean);
    }


    public VisitTypeSelectorSingle(Context context, TypeBean bean) {
        super(context);
        this.mContext = context;
        this.mType = bean;
        setOnDismissListener(this);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_visit_type_selector_single, null, false);
        view.setTag(R.layout.view_cate_selector_single);
        // Binding must happen before initData, because initData reads rv_list, which stays null
        // until this call fills it.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // ARGB 0x40000000 is black at an alpha of 0x40 out of 0xFF, so the area outside the
        // content is dimmed rather than hidden.
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData();
    }

    @OnClick(R.id.v_bg)
    public void click_v_bg(View view) {
        dismiss();
    }

    void initData() {
        // The adapter starts empty and gets its rows only when the request's onResponse runs.
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        item1Adapter = new AAdapter(mContext);
        rv_list.setAdapter(item1Adapter);

        //上面是recyclerView代码
        new VisitTypeListApi().req(CacheMode.FIRST_CACHE_THEN_REQUEST, new AiyouyunCallback<TypeListEntity>() {
            @Override
            public void onResponse(boolean isFromCache, TypeListEntity categoryEntity, Request request, @Nullable Response response) {
                if (isFromCache) {
                    // This if has no braces, so only the next log line depends on it. The two log
                    // lines after it run for every cached response.
                    if (categoryEntity.cacheTime == 0)
                        L.i("categoryEntity.cacheTime=" + categoryEntity.cacheTime);
                    L.i("categoryEntity.cacheTime=" + StringUtils.convertCacheTime(categoryEntity.cacheTime));
                    L.i("categoryEntity.cacheTime=" + categoryEntity.cacheTime);
                } else {
                    // A network result is stamped with the current time in milliseconds, and
                    // testKey gets that number as text; for example, 12345 becomes "12345".
                    categoryEntity.cacheTime = System.currentTimeMillis();
                    categoryEntity.testKey = "" + categoryEntity.cacheTime;
                }

                // Clearing first makes a later response replace the earlier rows instead of
                // appending to them. addAll throws if categoryEntity.list is null.
                mList.clear();
                mList.addAll(categoryEntity.list);
                TypeBean bean = new TypeBean("", "全部");
                // The extra entry is inserted at index 0, so it is always the first cell ahead of
                // the fetched types.
                mList.add(0, bean);
                item1Adapter.setDataList(mList);
                item1Adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });
    }


    public void setFilterCallBack(FilterCallBack callBack) {
        this.mFilterCallBack = callBack;
    }

    /**
     * This runs on every dismissal, including the one that follows a row tap. A caller therefore
     * receives onSelect and then onCancel for a single choice.
     */
    @Override
    public void onDismiss() {
        if (mFilterCallBack != null) {
            mFilterCallBack.onCancel();
        }
    }


    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_visit_type, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Holders are recycled, so the card's selected flag is reset before it is set.
            // Otherwise a reused card would stay marked.
            final TypeBean bean = (TypeBean) mData.get(position);
            holder.cv_prov.setSelected(false);
            if (mType.equals(bean)) {
                holder.cv_prov.setSelected(true);
            }
            holder.tv_title.setText(bean.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterCallBack != null) {
                        mFilterCallBack.onSelect(bean);
                    }
                    // Dismissing after the callback also triggers onDismiss, which calls onCancel.
                    dismiss();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {

            @Bind(R.id.tv_title)
            TextView tv_title;
            @Bind(R.id.cv_prov)
            CardView cv_prov;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Only on API 24 and 25, the height becomes the screen height minus the anchor's visible
     * bottom edge. For example, 1920 px minus 300 gives 1620. On all other versions MATCH_PARENT
     * is kept. The height stays set for later shows.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
