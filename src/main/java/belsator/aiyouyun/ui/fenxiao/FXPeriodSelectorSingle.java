/*
 * Shows a full-screen popup that lists three fixed stage options in a one-column grid, marks the
 * option equal to the current TypeBean as selected, and reports the user's choice through
 * FilterCallBack. The constructor inflates and binds the layout, then initData fills the adapter.
 * Tapping a row calls onSelect and dismisses; tapping the background only dismisses. Every
 * dismissal reaches onDismiss, so after a pick the callback gets onSelect followed by onCancel.
 */
package belsator.aiyouyun.ui.fenxiao;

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

import java.util.ArrayList;

public class FXPeriodSelectorSingle extends PopupWindow implements PopupWindow.OnDismissListener {
    public PotatoBaseRecyclerViewAdapter item1Adapter;
    Context mContext;
    /**
     * Current selection, compared against each row to pick the highlighted one; the constructor
     * replaces this default with the caller's bean.
     */
    TypeBean mType = new TypeBean();
    ArrayList<TypeBean> mList = new ArrayList<>();

    @Bind(R.id.list)
    RecyclerView rv_list;

    public FXPeriodSelectorSingle(Context context, TypeBean mType) {
        super(context);
        this.mContext = context;
        this.mType = mType;
        setOnDismissListener(this);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.view_visit_type_selector_single, null, false);
        layout.setTag(R.layout.view_visit_type_selector_single);
        // Binding must come before initData, which dereferences rv_list.
        ButterKnife.bind(this, layout);
        setContentView(layout);
        // Matching the parent in both directions makes the popup cover the screen, and tapping the
        // v_bg view dismisses it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // 0x40000000 is ARGB black at alpha 0x40, about 25% opacity, which dims whatever lies
        // behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x40000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData();
    }

    @OnClick(R.id.v_bg)
    public void click_v_bg(View view) {
        dismiss();
    }

    void initData() {
        rv_list.setLayoutManager(new GridLayoutManager(mContext, 1));
        item1Adapter = new AAdapter(mContext);
        rv_list.setAdapter(item1Adapter);

        // Clearing first keeps a repeated call from appending the three options a second time.
        mList.clear();
        TypeBean bean1 = new TypeBean("1", "初步沟通");
        mList.add(bean1);
        TypeBean bean2 = new TypeBean("2", "确定意向");
        mList.add(bean2);
        TypeBean bean3 = new TypeBean("3", "等待付款");
        mList.add(bean3);
        item1Adapter.setDataList(mList);
        item1Adapter.notifyDataSetChanged();
    }


    public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

        public AAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_visit_type, parent, false);
            VH holder = new VH(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            final TypeBean bean = (TypeBean) mData.get(position);
            // Reset before the match check because a recycled holder may still carry the selected
            // state from another row.
            holder.cv_prov.setSelected(false);
            // Whether a row matches depends on TypeBean.equals.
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
                    // dismiss() also fires onDismiss, so the callback receives onSelect and then
                    // onCancel.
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

    FilterCallBack mFilterCallBack;

    public void setFilterCallBack(FilterCallBack filterCallBack) {
        this.mFilterCallBack = filterCallBack;
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, whether it comes from the background tap, a row tap or any
        // other call to dismiss().
        if (mFilterCallBack != null) {
            mFilterCallBack.onCancel();
        }
    }

    public interface FilterCallBack {
        void onSelect(TypeBean mData);

        void onCancel();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and 25, limit the height to the space below the anchor
        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Example: a display 1920 pixels tall and an anchor whose visible bottom is at y=300
            // give a height of 1620.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
