/*
 * Shows one tab of the goods management list: a RecyclerView reads goodsList through getItem, and
 * loadGoods refills it with GoodsListRequest pages filtered by showType and the activity's
 * listFilter. Row holders call back into updateStatus, updateTop and loadGoods, which send
 * requests whose listeners receive this fragment. onCreate must run before getItem or loadGoods,
 * since both touch goodsList, and every onResume starts again from page 0.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.BaseFragment;
import com.peltavel.zjdj.http.request.GoodsListRequest;
import com.peltavel.zjdj.http.request.GoodsUpdateRequest;
import com.peltavel.zjdj.model.GoodsListItem;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsManageFragment extends BaseFragment {

	View rootView;
	@InjectView(R.id.recyclerViewGoodsList) RecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	@InjectView(R.id.pullToRefreshLayout) PullToRefreshLayout refreshLayout;
	@InjectView(R.id.view_empty) LinearLayout emptyView;
	GoodsManageFooterViewHolder footerViewHolder;
	
	/**
	 * Page last passed to loadGoods; page 0 means the list was emptied and is being refilled from
	 * the start.
	 */
	int page = 0;
	/**
	 * While true, loadGoods returns without sending anything, so overlapping calls are dropped
	 * rather than queued.
	 */
	boolean loading = false;
	
	/**
	 * List type sent with GoodsListRequest, set to 0, 1 or 2 by setShowType and written out under
	 * "ArgType".
	 */
	private int showType = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_list, container, false);
		ButterKnife.inject(this, view);
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		refreshLayout.setPullable(new GoodsManageFragmentPullable(this));
		refreshLayout.setOnRefreshListener(new GoodsManageFragmentRefresh(this));
		return view;
	}

	/**
	 * Null until onCreate(Bundle) runs, so getItem must not be called before that.
	 */
	List<GoodsListItem> goodsList = null;
	public GoodsListItem getItem(int pos) {
		return goodsList.get(pos);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		goodsList = new ArrayList<GoodsListItem>();
		page = 0;
		loading = false;
		
		if (savedInstanceState != null)
		{
			// Restores the type saved by onSaveInstanceState(Bundle) under the same "ArgType" key.
			showType = savedInstanceState.getInt("ArgType");
		}
	}
	
	RecyclerView.Adapter adapter = new GoodsManageAdapter(this);
	/**
	 * Read from the static instance when the fragment object is built; supplies listFilter and the
	 * context for intents and dialogs.
	 */
	GoodsManagementListActivity activity = GoodsManagementListActivity.instance;
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("ArgType", showType);
	}
	
	void updateStatus(final int goodsId, final int status) {
		this.updateGoods(goodsId, status, -1);
	}

	void updateTop(final int goodsId, final boolean isTop) {
		this.updateGoods(goodsId, -1, isTop ? 1 : 0);
	}
	
	/**
	 * A negative status or isTop leaves that key out, so updateTop(5, true) sends only goods_id
	 * "5" and is_top "1".
	 */
	private void updateGoods(final int goodsId, final int status, final int isTop) {
		Map<String, String> dataMap = new HashMap<String, String>();
		dataMap.put("goods_id", String.valueOf(goodsId));
		if (status >= 0)
			dataMap.put("status", String.valueOf(status));
		if (isTop >= 0)
			dataMap.put("is_top", String.valueOf(isTop));
		GoodsUpdateRequest request = new GoodsUpdateRequest(dataMap, new GoodsUpdateSuccessListener(this), new GoodsUpdateErrorListener(this));
		ZJDJApp.getRequestQueue().add(request);
	}

	void loadGoods(int mPage) {
		if (loading)
			return;
		loading = true;
		page = mPage;
		// Page 0 empties the list and notifies the adapter before sending, so old rows disappear
		// before the response arrives.
		if (mPage == 0) {
			goodsList.clear();
			adapter.notifyDataSetChanged();
		}
		GoodsListRequest goodsListRequest = new GoodsListRequest(showType, activity.listFilter, mPage, new GoodsListSuccessListener(this), new GoodsListErrorListener(this));
		ZJDJApp.getRequestQueue().add(goodsListRequest);
	}

	final void updateEmptyView() {
		if (goodsList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
		}
	}

	public void setShowType(GoodsShowType showType) {
		switch (showType)
		{
		case All: this.showType = 0; break;
		case AlreadyShow: this.showType = 1; break;
		case NoShow: this.showType = 2; break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads from page 0; if loading is still set, this call is dropped.
		loadGoods(0);
	}
}
