/*
 * Shows a searchable, paged list of records and lets a user with the right permission start a new
 * record by picking a customer. reqRefresh and reqLoadMore send the search text to RecordApi with
 * this activity as the callback target. Creating goes through the customer selector with tag "8",
 * and the matching CustomerSelectEvent triggers a detail request. When that request succeeds, the
 * list is refreshed and the detail tabs are opened. Tapping a row opens the detail tabs straight
 * from the row's fields, without a request.
 */
package belsator.aiyouyun.ui.record;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.cache.CacheMode;
import com.potato.library.adapter.PotatoBaseRecyclerViewAdapter;

import belsator.aiyouyun.R;
import belsator.aiyouyun.common.api.BaseResultEntity;
import belsator.aiyouyun.common.app.PageCtrl;
import belsator.aiyouyun.common.base.BaseListActivity;
import belsator.aiyouyun.common.base.DetailViewPage;
import belsator.aiyouyun.common.event.CustomerSelectEvent;
import belsator.aiyouyun.common.event.RefreshEvent;
import belsator.aiyouyun.common.util.StringUtils;
import belsator.aiyouyun.common.util.UIUtils;
import belsator.aiyouyun.common.views.ClearEditText;
import belsator.aiyouyun.data.abe.RecordApi;
import belsator.aiyouyun.data.abe.RecordBean;
import belsator.aiyouyun.data.abe.RecordDetailBean;
import belsator.aiyouyun.data.abe.RecordDetailEntity;
import belsator.aiyouyun.data.local.PowerTable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordActivity extends BaseListActivity implements DetailViewPage {

	public static final String TAG = "RecordActivity";

	@Bind(R.id.et_search) ClearEditText etSearch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		ButterKnife.bind(this);

		// mId becomes an empty string when the intent has no extras, but null when extras exist
		// without EXTRA_ID.
		mId = getIntent().getExtras() == null ? "" :  getIntent().getStringExtra("EXTRA_ID");

		initListView();
		reqRefresh();
	}

	@Override public void initView() {}
	@Override public void render() {}

	@Override
	public PotatoBaseRecyclerViewAdapter getAdapter() {
		return new AAdapter(mContext);
	}

	@Override
	public void reqRefresh() {
		String word = etSearch.getText().toString();
		hideInput();
		mSwipeContainer.showProgress();
		// reqLoadMore asks for mPage+1, for example page 3 after two pages, so this reset to 1
		// keeps a fresh search from continuing the old paging.
		mPage = 1;
		new RecordApi().reqList(CacheMode.NET_ONLY, word, "1", mPageSize, this);
	}

	@Override
	public void reqLoadMore() {
		// The field is read again here, so text typed without pressing search changes the filter
		// used for the later pages.
		String word = etSearch.getText().toString();
		new RecordApi().reqList(CacheMode.NET_ONLY, word, (mPage+1)+"", mPageSize, this);
	}

	/**
	 * The no-argument form from the interface does nothing; detail requests go through
	 * reqDetail(String) instead.
	 */
	@Override
	public void reqDetail() {}

	/**
	 * The progress dialog opened here is closed in both onReqDetailSucc and onReqDetailFail.
	 */
	public void reqDetail(String id) {
		showProgressDialog("正在加载");
		new RecordApi().reqDetail(CacheMode.NET_ONLY, id, this);
	}

	@Override
	public void onReqDetailSucc(BaseResultEntity resultEntity) {
		dissmissProgressDialog();
		// The list is reloaded before the detail tabs open, so it reflects the server state when
		// the user comes back.
		reqRefresh();
		// The cast assumes the detail response is a RecordDetailEntity; any other type throws
		// ClassCastException.
		RecordDetailBean bean = ((RecordDetailEntity) resultEntity).bean;
		PageCtrl.start2RecordDetailTabActivity(mContext, bean);
	}

	@Override
	public void onReqDetailFail(String errorinfo) {
		dissmissProgressDialog();
		UIUtils.toast(mContext, errorinfo);
	}

	@Override
	@OnClick({R.id.iv_back, R.id.bt_create, R.id.iv_search})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.iv_search:
			reqRefresh();
			break;
		case R.id.bt_create:
			// Without this permission key the create button only shows a toast.
			if (PowerTable.hasPower("bpm/medicalrecord/info")) {
				// Tag "8" identifies this screen as the requester; the CustomerSelectEvent handler
				// below reacts only to events whose from equals "8".
				PageCtrl.start2CustomerSelecterTabActivity(mContext, "8", false);
			} else {
				UIUtils.toast(mContext, noPermission);
			}
			break;
		}
	}

	/**
	 * Delivery on the main thread is required because reqRefresh reads and updates views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(RefreshEvent event) {
		reqRefresh();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(CustomerSelectEvent event) {
		// event.from must be non-null here, or equals throws.
		if (event.from.equals("8")) {
			reqDetail(event.bean.id);
		}
	}

	public class AAdapter extends PotatoBaseRecyclerViewAdapter<AAdapter.VH> {

		public AAdapter(Context context) {
			super(context);
		}

		@Override
		public VH onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = mInflater.inflate(R.layout.item_record, parent, false);
			return new VH(view);
		}

		@Override
		public void onBindViewHolder(VH holder, int position) {
			// Every element of mData is expected to be a RecordBean; any other type fails this
			// cast.
			final RecordBean bean = (RecordBean) mData.get(position);
			holder.tv_title.setText(bean.realname);
			holder.tv_case_no.setText(bean.case_no);
			holder.tv_content.setText("主：" + StringUtils.getHideMobile(bean.mobile) + " 副：" +
					StringUtils.getHideMobile(bean.vice_mobile));
			// An empty or null vice_mobile replaces the two-number text with the masked main
			// number alone, written with an ASCII colon.
			if (TextUtils.isEmpty(bean.vice_mobile)) {
				holder.tv_content.setText("主:" + StringUtils.getHideMobile(bean.mobile));
			}
			// A new listener is set on each bind, so a recycled row opens the bean for its current
			// position.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The detail bean is built only from the list fields, so tapping a row makes
					// no network request.
					RecordDetailBean bean1 = new RecordDetailBean();
					bean1.id = bean.id;
					bean1.realname = bean.realname;
					bean1.case_no = bean.case_no;
					bean1.mobile = bean.mobile;
					bean1.vice_mobile = bean.vice_mobile;
					PageCtrl.start2RecordDetailTabActivity(AAdapter.this.mContext, bean1);
				}
			});
		}

		class VH extends RecyclerView.ViewHolder {
			@Bind(R.id.tv_title) TextView tv_title;
			@Bind(R.id.tv_content) TextView tv_content;
			@Bind(R.id.tv_case_no) TextView tv_case_no;
			public VH(View itemView) {
				super(itemView);
				ButterKnife.bind(this, itemView);
			}
		}
	}

}
