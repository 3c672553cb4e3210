/*
 * Edits two lists of MinusHaocaiBean entries, shown through one RecyclerView behind a two-tab
 * switch. The isHaocai flag, set by the tabs, chooses which list and which total field are live.
 * onCreate can preload both lists and both totals from a bean in the intent. The add button and a
 * tap on a row open the add screen; that screen's result arrives as a MinusHaocaiSaveEvent, which
 * onSelectEvent appends or writes back into the current list. Save posts both lists and totals as
 * a MinusHaocaiEvent and closes the screen.
 */
package belsator.aiyouyun.ui.minus.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;
import com.potato.library.util.L;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseActivity;
import belsator.aiyouyun.common.event.MinusHaocaiEvent;
import belsator.aiyouyun.common.event.MinusHaocaiSaveEvent;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.bean.MinusHaocaiBean;
import belsator.aiyouyun.ui.advice.AdviceTabActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MinusHaocaiActivity extends BaseActivity {

    @Bind(R.id.list)
    RecyclerView list;
    @Bind(R.id.tabs)
    SegmentTabLayout tabLayout;
    @Bind(R.id.bt_add)
    Button bt_add;
    @Bind(R.id.et_total_amount_hc)
    ClearEditText et_total_amount_hc;
    @Bind(R.id.et_total_amount_yp)
    ClearEditText et_total_amount_yp;

    public static final String TAG = AdviceTabActivity.class.getSimpleName();

    /**
     * Tab positions follow this order, and only position 1 sets isHaocai to true.
     */
    public String[] mTitles = {"药品", "耗材"};

    /**
     * One adapter serves both tabs; refresh and the event handler swap its data list instead of
     * creating a new adapter.
     */
    public PotatoBaseRecyclerViewAdapter mClerkAdapter;

    public ArrayList<MinusHaocaiBean> yaopinList=new ArrayList<>();
    public ArrayList<MinusHaocaiBean> haocaiList=new ArrayList<>();

    /**
     * It starts false, which matches initView giving the adapter yaopinList first.
     */
    public boolean isHaocai;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minus_haocai);
        ButterKnife.bind(this);

        // The bean is null when there is no intent or no extra, and then both lists stay empty and
        // both totals keep their layout text.
        MinusHaocaiBean bean = getIntent() == null ? null : (MinusHaocaiBean) getIntent().getSerializableExtra("EXTRA_OBJ2");

        if(bean!=null){
            yaopinList=bean.ypList;
            haocaiList=bean.hcList;
            et_total_amount_hc.setText(bean.hcTotalAmount);
            et_total_amount_yp.setText(bean.ypTotalAmount);
        }

        // initView runs after the lists are replaced, so the adapter starts with the loaded list
        // and not the empty default.
        initView();
    }

    @OnClick({R.id.iv_back,R.id.bt_add,R.id.bt_save})
    void OnClick_view(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_add:
                // A null bean marks a new entry, and isHaocai tells the add screen which tab it is
                // for.
                PageCtrl.start2MinusAddHaocaiActivity(mContext,null,isHaocai);
                break;
            case R.id.bt_save:
                // The event carries the activity's own list objects, and both totals are read
                // whatever tab is visible.
                MinusHaocaiBean bean=new MinusHaocaiBean();
                bean.hcList=haocaiList;
                bean.ypList=yaopinList;
                bean.hcTotalAmount=et_total_amount_hc.getText().toString();
                bean.ypTotalAmount=et_total_amount_yp.getText().toString();
                EventBus.getDefault().post(new MinusHaocaiEvent(bean));
                finish();
                break;
        }
    }

    /**
     * Shows the list and total field of the current tab and hides the other total, so only one
     * total field is ever visible.
     */
    public void refresh(){
        if(isHaocai){
            mClerkAdapter.setDataList(haocaiList);
            et_total_amount_hc.setVisibility(View.VISIBLE);
            et_total_amount_yp.setVisibility(View.GONE);
        }else{
            mClerkAdapter.setDataList(yaopinList);
            et_total_amount_hc.setVisibility(View.GONE);
            et_total_amount_yp.setVisibility(View.VISIBLE);
        }
        mClerkAdapter.notifyDataSetChanged();
    }

    private void initView() {

        tabLayout.setTabData(mTitles);
        // Select and reselect run the same code: position 1 sets isHaocai to true, any other
        // position sets it to false, and then refresh redraws.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                L.i("onTabSelect=" + position);
                if (position == 1) {
                    isHaocai = true;
                } else {
                    isHaocai = false;
                }
                refresh();
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 1) {
                    isHaocai = true;
                } else {
                    isHaocai = false;
                }
                refresh();
            }
        });

        mClerkAdapter = new ClerkAdapter(mContext);
        // The starting state is tab 0: the yaopin list is shown and the hc total is hidden, while
        // the yp total keeps its layout visibility.
        mClerkAdapter.setDataList(yaopinList);
        list.setAdapter(mClerkAdapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));

        et_total_amount_hc.setVisibility(View.GONE);
    }


    class ClerkAdapter extends PotatoBaseRecyclerViewAdapter<ClerkAdapter.VH> {

        public ClerkAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // mData is the list last passed to setDataList.
            return mData.size();
        }


        @Override
        public ClerkAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View convertView = mInflater.inflate(R.layout.item_minus_haocai_list, parent, false);
            return new VH(convertView);
        }

        @Override
        public void onBindViewHolder(VH holder, final int position) {

            // The cast is needed because mData is read without the bean type.
            final MinusHaocaiBean itemData = (MinusHaocaiBean) mData.get(position);

            holder.tv_name.setText("名称：" + itemData.name);
            holder.tv_gg.setText("规格：" + itemData.gg);
            holder.tv_num.setText("数量：" + itemData.num);

            // The delete removes the entry at the bound index from the current tab's list.
            // notifyDataSetChanged then rebinds every row, so each row's listeners pick up its new
            // index.
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isHaocai) {
                        haocaiList.remove(position);
                        setDataList(haocaiList);
                    }else{
                        yaopinList.remove(position);
                        setDataList(yaopinList);
                    }
                    notifyDataSetChanged();
                }
            });
            // The entry's index is stored on the bean so that the edit screen's event can name
            // which entry to replace.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MinusHaocaiBean minusHaocaiBean;

                    if(isHaocai){
                        minusHaocaiBean=haocaiList.get(position);
                    }else{
                        minusHaocaiBean=yaopinList.get(position);
                    }
                    minusHaocaiBean.position=position;
                    PageCtrl.start2MinusAddHaocaiActivity(mContext,minusHaocaiBean,isHaocai);
                }
            });
        }

        class VH extends RecyclerView.ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;
            @Bind(R.id.tv_gg)
            TextView tv_gg;
            @Bind(R.id.tv_num)
            TextView tv_num;
            @Bind(R.id.iv_del)
            ImageView iv_del;

            public VH(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * If edit is set, the entry at the saved position is replaced. For example, with five entries
     * and position 2, remove(2) then add(2, bean) keeps the size at 5. Without edit, the bean is
     * appended at the end. The target list is chosen from isHaocai at the time the event arrives,
     * not from the tab that opened the add screen.
     */
    @Subscribe
    public void onSelectEvent(MinusHaocaiSaveEvent event) {
        MinusHaocaiBean minusHaocaiBean = event.haocaiBean;

        if(minusHaocaiBean.edit){
            // an edited item replaces the entry at its original position
            if(isHaocai){
                haocaiList.remove(minusHaocaiBean.position);
                haocaiList.add(minusHaocaiBean.position,minusHaocaiBean);
                mClerkAdapter.setDataList(haocaiList);
            }else{
                yaopinList.remove(minusHaocaiBean.position);
                yaopinList.add(minusHaocaiBean.position,minusHaocaiBean);
                mClerkAdapter.setDataList(yaopinList);
            }
        }else{
            if(isHaocai){
                haocaiList.add(minusHaocaiBean);
                mClerkAdapter.setDataList(haocaiList);
            }else{
                yaopinList.add(minusHaocaiBean);
                mClerkAdapter.setDataList(yaopinList);
            }
        }
        mClerkAdapter.notifyDataSetChanged();
    }

}
