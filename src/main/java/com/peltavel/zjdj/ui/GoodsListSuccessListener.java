/*
 * Handles a goods list page reply by adding its goods to the fragment's goodsList, then updating
 * the adapter, the empty view and the pull layout, in that order.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.peltavel.zjdj.http.response.GoodsListResult;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

/**
 * Appends the page to the list, then frees loadGoods for the next call and ends the pull.
 */
class GoodsListSuccessListener implements Response.Listener<GoodsListResult> {
	final GoodsManageFragment fragment;

	GoodsListSuccessListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(GoodsListResult response) {
		fragment.loading = false;
		// A reply with null data adds nothing, yet the pull still ends as succeeded.
		if (response.data != null)
			fragment.goodsList.addAll(response.data);
		// The adapter reads goodsList directly, so it has to be told that the list changed.
		fragment.adapter.notifyDataSetChanged();
		fragment.updateEmptyView();
		fragment.refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
	}
}
