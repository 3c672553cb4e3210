/*
 * Shows a full-screen, half-transparent popup listing a 全部 row followed by every entry of
 * Tables.JZ_STATUS_TB in one column, and marks the row equal to the type passed in. A row tap
 * passes its bean to FilterCallBack.onSelect and dismisses the popup; a background tap only
 * dismisses. Every dismissal runs onDismiss and calls onCancel, so a selection yields onSelect and
 * then onCancel. Register the callback before showing, because both calls are skipped while
 * mFilterCallBack is null.
 */
package belsator.aiyouyun.ui.selector;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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

import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.data.bean.TypeBean;
import belsator.aiyouyun.data.local.Tables;

import java.util.ArrayList;

/**
 * 状态单选筛选
 */

public class JzStatusSelectorSingle extends PopupWindow implements PopupWindow.OnDismissListener {

    @Bind(R.id.list)
    RecyclerView rv_list;

    public PotatoBaseRecyclerViewAdapter item1Adapter;

    Context mContext;
    /**
     * Overwritten in the constructor by the caller's type. Each row bind calls mType.equals, so a
     * null type throws, and the match chooses the marked row.
     */
    TypeBean mType = new TypeBean();
    /**
     * Rows for the adapter, rebuilt in initData each time it runs.
     */
    ArrayList<TypeBean> mList = new ArrayList<>();

    FilterCallBack mFilterCallBack;

    public JzStatusSelectorSingle(Context context, TypeBean type) {
        super(context);

        mContext = context;
        mType = type;

        // 设置关闭监听
        setOnDismissListener(this);
        // 初始化要显示的View
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = inflater.inflate(R.layout.view_visit_type_selector_single, null, false);
        inflate.setTag(R.layout.view_visit_type_selector_single);
        // Binding sets rv_list and the background click. It must happen before initData, which
        // reads rv_list.
        ButterKnife.bind(this, inflate);
        // 设置我们要显示的View
        setContentView(inflate);
        // 设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置显示隐藏动画
        setAnimationStyle(R.style.PopupAnimation);
        // 设置可触
        setFocusable(true);

        // 设置背景半透明
        setBackgroundDrawable(new ColorDrawable(0x40000000));

        // 设置软键盘的模式：  SOFT_INPUT_ADJUST_RESIZE  这个属性表示Activity的主窗口总是会被调整大小，从而保证软键盘显示空间。
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        initData();
    }

    @OnClick(R.id.v_bg)
    public void click_v_bg(View v) {
        this.dismiss();
    }

    void initData() {
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 1));
        item1Adapter = new AAdapter(mContext);
        rv_list.setAdapter(item1Adapter);

        mList.clear();
        mList.add(new TypeBean("","全部"));
        // The table entries follow the 全部 row in the table's own order. The caller's type is
        // marked only when TypeBean.equals matches one of them or the 全部 row.
        mList.addAll(Tables.JZ_STATUS_TB);

        item1Adapter.setDataList(mList);
        item1Adapter.notifyDataSetChanged();

    }


    public void setFilterCallBack(FilterCallBack callBack) {
        mFilterCallBack = callBack;
    }

    /**
     * 弹出框关闭时通知回调取消
     */
    @Override
    public void onDismiss() {
        // Runs on every dismissal, including after a row tap, so callers get onCancel even when
        // something was picked.
        if (null != mFilterCallBack) {
            mFilterCallBack.onCancel();
        }
    }

    /**
     * On API levels 24 and 25 only, the height is set to the screen height minus the anchor's
     * bottom on screen, so the popup fills only the space below the anchor. For example, a
     * 2000-pixel screen with the anchor's bottom at 500 gives 1500. That height remains for later
     * shows; other levels keep MATCH_PARENT.
     */
    @Override
    public void showAsDropDown(View view) {
        //适配 android 7.0/7.1
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(view);
    }


    public interface FilterCallBack {

        void onCancel();

        void onSelect(TypeBean bean);

    }


    /**
     * An inner class, so rows reach mType and mFilterCallBack and can dismiss the popup.
     */
    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.item_visit_type, viewGroup, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final TypeBean bean = (TypeBean) mData.get(position);

            // Reset first because holders are recycled. Otherwise a reused row would carry the
            // mark from its earlier position.
            holder.cv_prov.setSelected(false);
            if (mType.equals(bean)) {
                holder.cv_prov.setSelected(true);
            }
            holder.tv_title.setText(bean.name);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind replaces the listener with one that captures the bean now shown,
                    // so a recycled holder reports its current row.
                    if (mFilterCallBack != null) {
                        mFilterCallBack.onSelect(bean);
                    }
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

}
