/*
 * Shows a full-screen popup where the user picks a category at up to three levels, each level in
 * its own list. The constructor inflates and binds the layout, then requests the category tree for
 * a type code and fills the first list with an extra placeholder row first. Binding the
 * highlighted row of one level refills the next level's list from that row's children. Picking a
 * row with no children, or any row at the third level, reports the chosen categories through
 * FilterCallBack and dismisses. Every dismissal then calls onCancel.
 */
package belsator.aiyouyun.ui.selector;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import belsator.aiyouyun.data.abe.ProjectCategoryBean;
import belsator.aiyouyun.data.abe.ProjectCategoryListEntity;
import belsator.aiyouyun.data.request.AiyouyunApi;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ProjectCateSelectorSingle extends PopupWindow implements PopupWindow.OnDismissListener {

    @Bind(R.id.rv_1)
    RecyclerView rv_1;
    @Bind(R.id.rv_2)
    RecyclerView rv_2;
    @Bind(R.id.rv_3)
    RecyclerView rv_3;

    /**
     * item2Adapter and item3Adapter start empty. Their data is replaced whenever the level above
     * binds its highlighted row or handles a click.
     */
    public PotatoBaseRecyclerViewAdapter item1Adapter;
    public PotatoBaseRecyclerViewAdapter item2Adapter;
    public PotatoBaseRecyclerViewAdapter item3Adapter;

    /**
     * May stay null. Every use checks for null first, so the popup still works, but without
     * reporting anything.
     */
    FilterCallBack mFilterCallBack;

    /**
     * Tapping the dimmed background dismisses the popup, which through onDismiss calls onCancel.
     */
    @OnClick(R.id.v_bg) public void click_v_bg(View view){
        this.dismiss();
    }

    Context mContext;
    /**
     * Sent to the category request as the type. The constructor sets it to "1" or "2".
     */
    String  mType = "";
    /**
     * Field initializers run before the constructor body, so the initial mCate1_tmp and mCate1
     * always get this default title, even when the constructor later picks another.
     */
    String mRtypeTitle = "全部项目";
    /**
     * The _tmp fields decide which row is highlighted at levels 1 and 2. mCate1 to mCate3 are the
     * values handed to onSelect. The ids -1, -2 and -3 mark the placeholder rows of levels 1, 2
     * and 3.
     */
    ProjectCategoryBean mCate1_tmp = new ProjectCategoryBean("-1",mRtypeTitle);
    ProjectCategoryBean mCate2_tmp = new ProjectCategoryBean("-2","全部");
    public ProjectCategoryBean mCate1 = new ProjectCategoryBean("-1",mRtypeTitle);
    public ProjectCategoryBean mCate2 = new ProjectCategoryBean("-2","全部");
    public ProjectCategoryBean mCate3 = new ProjectCategoryBean("-3","全部");
    /**
     * isDisplayAllCate is not used. This delegates with an empty type, which takes the last branch
     * below and sets mType to "1".
     */
    public ProjectCateSelectorSingle(Context context,
                               final ProjectCategoryBean cate1,
                               final ProjectCategoryBean cate2,
                               final ProjectCategoryBean cate3,
                               boolean isDisplayAllCate) {
        this(context,cate1,cate2,cate3,true,"");
    }
    public ProjectCateSelectorSingle(Context context,
                               final ProjectCategoryBean cate1,
                               final ProjectCategoryBean cate2,
                               final ProjectCategoryBean cate3,
                               boolean isDisplayAllCate,
                               String type) {
        super(context);
        // type must be non-null. Types "1" and "2" both request mType "2" and differ only in the
        // placeholder title; any other value requests "1".
        if(type.equals("1")){
            mType="2";
            mRtypeTitle="全部物品";
        }else if(type.equals("2")){
            mType="2";
            mRtypeTitle="全部药品";
        }else{
            mType="1";
            mRtypeTitle="全部项目";
        }
        this.mContext = context;
        // cate1, cate2 and cate3 must be non-null, because their ids are read when rows are bound
        // and when the response arrives. Each _tmp field starts as the same object, so the
        // caller's choice is highlighted at first.
        this.mCate1 = cate1;
        mCate1_tmp = mCate1;
        this.mCate2 = cate2;
        mCate2_tmp = mCate2;
        this.mCate3 = cate3;
        // Registers this popup as its own dismiss listener, so onDismiss runs on every dismissal,
        // whatever the cause.
        setOnDismissListener(this);
        View view = ((LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_cate_selector_single, null, false);
        view.setTag(R.layout.view_cate_selector_single);
        // Binding has to come before initData, which uses rv_1 to rv_3 straight away.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAnimation);
        // Covers the full-screen popup with black at alpha 0x40 out of 0xFF, a light dim behind
        // the lists.
        this.setBackgroundDrawable(new ColorDrawable(0x40000000));
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Runs last because it needs the bound lists and the mType chosen above.
        initData();
    }

    /**
     * Sets up the three lists, each scrolling vertically. A GridLayoutManager with one span lays
     * rows out like a plain list. Then it starts the asynchronous request that fills level 1.
     */
    void initData(){
        rv_1.setLayoutManager(new LinearLayoutManager(mContext));
        rv_2.setLayoutManager(new GridLayoutManager(mContext,1));
        rv_3.setLayoutManager(new GridLayoutManager(mContext,1));

        item1Adapter = new Item1Adapter(mContext);
        item2Adapter = new Item2Adapter(mContext);
        item3Adapter = new Item3Adapter(mContext);

        rv_1.setAdapter(item1Adapter);
        rv_2.setAdapter(item2Adapter);
        rv_3.setAdapter(item3Adapter);


        // With FIRST_CACHE_THEN_REQUEST, onResponse can run twice, once for the cached copy and
        // once for the network result. Each run rebuilds level 1 from scratch. onError does
        // nothing, so on failure level 1 stays as it was.
        AiyouyunApi.project_category(CacheMode.FIRST_CACHE_THEN_REQUEST, mType,new AiyouyunCallback<ProjectCategoryListEntity>() {

            @Override
            public void onResponse(boolean isFromCache, ProjectCategoryListEntity categoryEntity, Request request, @Nullable Response response) {
                // A cached copy is only logged. A fresh result is stamped with the current time in
                // milliseconds, and testKey holds the same number as text.
                if (isFromCache) {
                    if (categoryEntity.cacheTime == 0) L.i("categoryEntity.cacheTime=" + categoryEntity.cacheTime);
                    L.i("categoryEntity.cacheTime=" + StringUtils.convertCacheTime(categoryEntity.cacheTime));
                    L.i("categoryEntity.cacheTime=" + categoryEntity.cacheTime);
                } else {
                    categoryEntity.cacheTime = System.currentTimeMillis();
                    categoryEntity.testKey = categoryEntity.cacheTime + "";
                }

                // Clearing first keeps a second delivery from adding the categories twice.
                mList.clear();
                mList.addAll(categoryEntity.list);


                // Adds the level-1 placeholder (id -1, titled for the type) at position 0.
                ProjectCategoryBean cate = new ProjectCategoryBean("-1",mRtypeTitle);

                mList.add(0,cate);
                // Finds the row whose id equals mCate1. The last match wins, and with no match
                // index stays 0, the placeholder. Example: if mCate1 has id "5" and that category
                // is third in the response, it sits at position 3 after the prepend, so the list
                // scrolls to 3.
                int index =0;
                for (int i = 0; i < mList.size(); i++) {
                    if(mList.get(i).getId().equals(mCate1.getId())){
                        index = i;
                    }
                }
                item1Adapter.setDataList(mList);
                rv_1.scrollToPosition(index);
                item1Adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
            }
        });
    }

    public interface FilterCallBack{
        public void onSelect(ProjectCategoryBean cate1,ProjectCategoryBean cate2,ProjectCategoryBean cate3);
        public void onCancel();
    }
    public void setFilterCallBack(FilterCallBack filterCallBack){
        this.mFilterCallBack = filterCallBack;
    }
    ArrayList<ProjectCategoryBean> mList = new ArrayList<ProjectCategoryBean>();

    /**
     * Level-1 adapter. Binding the highlighted row also fills level 2, so level 2 follows whatever
     * level 1 shows as selected.
     */
    class Item1Adapter extends PotatoBaseRecyclerViewAdapter<Item1Adapter.VH>{
        public Item1Adapter(Context context) {
            super(context);
        }
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_filter_cate1, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }
        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ProjectCategoryBean bean = (ProjectCategoryBean) mData.get(position);
            // Holders are recycled, so the marker is reset before it is set for this row only.
            holder.cv_prov.setSelected(false);
            if(mCate1_tmp.getId().equals(bean.getId())){
                holder.cv_prov.setSelected(true);

                // getChild must be non-null. Example: a highlighted parent with id "7" and two
                // children gives level 2 the rows "7-2" (the 全部 entry), then both children. A
                // parent with no children gives an empty level 2.
                ArrayList<ProjectCategoryBean> list = new ArrayList<ProjectCategoryBean>();
                list.addAll(bean.getChild());

                if(bean.getChild().size()>0){
                    ///全部
                    ProjectCategoryBean cate = new ProjectCategoryBean(mCate1_tmp.getId()+"-2","全部");
                    list.add(0,cate);
                }

                item2Adapter.setDataList(list);
                item2Adapter.notifyDataSetChanged();
            }
            holder.tv_title.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mCate1 and mCate1_tmp are updated together. The rebind requested next
                    // happens after this handler returns. That rebind replaces level 2 again, this
                    // time with the 全部 entry first.
                    mCate1 = bean;
                    mCate1_tmp = bean;
                    item1Adapter.notifyDataSetChanged();

                    // A category with no children is final: it is reported with new level-2 and
                    // level-3 placeholders, and the popup closes. Otherwise its children fill
                    // level 2, and level 3 is emptied until a level-2 row is chosen.
                    if(bean.getChild().size()==0){
                        if(mFilterCallBack!=null){
                            mFilterCallBack.onSelect(mCate1,
                                    new ProjectCategoryBean("-2","全部"),
                                    new ProjectCategoryBean("-3","全部"));
                        }
                        dismiss();
                    }else{

                        item2Adapter.setDataList(bean.getChild());
                        item2Adapter.notifyDataSetChanged();
                        item3Adapter.setDataList(new ArrayList<ProjectCategoryBean>());
                        item3Adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title) TextView tv_title;
            @Bind(R.id.cv_prov) View cv_prov;
            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
    /**
     * Level-2 adapter. It uses mCate2_tmp to decide the highlighted row, and binding that row
     * fills level 3 the same way level 1 fills level 2.
     */
    class Item2Adapter extends PotatoBaseRecyclerViewAdapter<Item2Adapter.VH>{
        public Item2Adapter(Context context) {
            super(context);
        }
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_filter_cate2, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }
        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ProjectCategoryBean bean = (ProjectCategoryBean) mData.get(position);
            holder.cv_prov.setSelected(false);
            if(mCate2_tmp.getId().equals(bean.getId())){
                holder.cv_prov.setSelected(true);

                ArrayList<ProjectCategoryBean> list = new ArrayList<ProjectCategoryBean>();
                // Example: a highlighted row with id "12" and children gives level 3 the 全部 entry
                // with id "12-3" first, then the children.
                list.addAll(bean.getChild());
                if(bean.getChild().size()>0){
                    ///全部
                    ProjectCategoryBean cate = new ProjectCategoryBean(mCate2_tmp.getId()+"-3","全部");
                    list.add(0,cate);
                }
                item3Adapter.setDataList(list);
                item3Adapter.notifyDataSetChanged();
            }
            holder.tv_title.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the row has no children, the selection ends here. The level-1 highlight
                    // is copied into mCate1 before the callback, and the level-3 value is a new
                    // placeholder. Otherwise its children fill level 3.
                    mCate2 = bean;
                    mCate2_tmp = bean;
                    item2Adapter.notifyDataSetChanged();

                    if(bean.getChild().size()==0){
                        if(mFilterCallBack!=null){
                            mCate1 = mCate1_tmp;
                            mFilterCallBack.onSelect(mCate1,mCate2,
                                    new ProjectCategoryBean("-3","全部"));
                        }
                        dismiss();
                    }else{
                        item3Adapter.setDataList(bean.getChild());
                        item3Adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title) TextView tv_title;
            @Bind(R.id.cv_prov) View cv_prov;
            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }
    /**
     * Level-3 adapter. There is no _tmp field here: mCate3 is both the highlight and the reported
     * value, because every click at this level ends the selection.
     */
    class Item3Adapter extends PotatoBaseRecyclerViewAdapter<Item3Adapter.VH>{

        public Item3Adapter(Context context) {
            super(context);
        }
        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_filter_cate3, parent, false);
            VH vh = new VH(itemView);
            return vh;
        }
        @Override
        public void onBindViewHolder(VH holder, int position) {
            final ProjectCategoryBean bean = (ProjectCategoryBean) mData.get(position);
            holder.cv_prov.setSelected(false);
            if(mCate3.getId().equals(bean.getId())){
                holder.cv_prov.setSelected(true);
            }
            holder.tv_title.setText(bean.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlighted levels 1 and 2 are copied into the reported fields, all
                    // three are passed to onSelect, and the popup closes, even when no callback is
                    // set.
                    mCate3 = bean;
                    item3Adapter.notifyDataSetChanged();
                    if(mFilterCallBack!=null){
                        if(mFilterCallBack!=null) {
                            mCate1 = mCate1_tmp;
                            mCate2 = mCate2_tmp;
                            mFilterCallBack.onSelect(mCate1, mCate2, mCate3);
                        }
                    }
                    dismiss();
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_title) TextView tv_title;
            @Bind(R.id.cv_prov) View cv_prov;

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }
    }

    /**
     * Runs after every dismissal, including the ones that follow onSelect. A listener therefore
     * receives onSelect and then onCancel for a single choice.
     */
    @Override
    public void onDismiss() {
        if(mFilterCallBack!=null){
            mFilterCallBack.onCancel();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Example: with a 1920-pixel-tall display and the anchor's visible bottom at 300, the
        // popup height becomes 1620.
        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {// limit height to the space below the anchor
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
