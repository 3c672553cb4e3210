/*
 * Shows a full-screen popup that lists four fixed transaction types in a four-column grid and
 * reports the one the user taps. The constructor inflates and binds the layout, sets up the
 * window, then fills the list in initData. While binding, each row is compared with the type
 * passed in to decide whether it is marked selected. A tap on a row calls onSelect and then
 * dismisses the popup. Every dismissal, whether after a selection or from a tap on the dimmed
 * background, calls onCancel through onDismiss.
 */
package belsator.aiyouyun.ui.selector;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.data.bean.TypeBean;

import java.util.ArrayList;

public class RTypeSelectorSingle extends PopupWindow implements PopupWindow.OnDismissListener {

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


    public RTypeSelectorSingle(Context context, TypeBean bean) {
        super(context);
        this.mContext = context;
        this.mType = bean;
        setOnDismissListener(this);

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_r_type_selector_single, null, false);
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

    /**
     * Builds a fixed list: a leading entry with an empty id, then ids 1, 3 and 4. mList is never
     * cleared here, so running initData a second time would add the four entries again.
     */
    void initData() {
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 4));
        item1Adapter = new AAdapter(mContext);
        rv_list.setAdapter(item1Adapter);

        //上面是recyclerView代码

        TypeBean bean = new TypeBean("", "全部");
        mList.add(bean);

        TypeBean bean1 = new TypeBean("1","消费");
        mList.add(bean1);

        TypeBean bean2 = new TypeBean("3","收欠款");
        mList.add(bean2);

        TypeBean bean3 = new TypeBean("4","退款");
        mList.add(bean3);


        item1Adapter.setDataList(mList);
        item1Adapter.notifyDataSetChanged();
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
            View view = mInflater.inflate(R.layout.item_r_type, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Holders are recycled, so the selected flag is reset before it is set. Otherwise a
            // row reused from a selected item would stay marked.
            final TypeBean bean = (TypeBean) mData.get(position);
            holder.tv_title.setSelected(false);
            if (mType.equals(bean)) {
                holder.tv_title.setSelected(true);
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

            public VH(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Only on API 24 and 25, the height is set to the screen height minus the anchor's visible
     * bottom edge. For example, a 1920 px screen with the anchor ending at 300 gives 1620. On all
     * other versions MATCH_PARENT is kept. The new height stays set for any later show.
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
