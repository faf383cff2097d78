/*
 * Handles a failed goods list page request by clearing the fragment's loading flag, showing the
 * error as a toast, updating the empty view and ending the pull as failed.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * Reports the error, frees loadGoods for the next call and ends the pull as failed.
 */
class GoodsListErrorListener implements Response.ErrorListener {
	final GoodsManageFragment fragment;

	GoodsListErrorListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Cleared first, so a later pull can start a new load even though this one failed.
		fragment.loading = false;
		MyToasts.showError(error);
		fragment.updateEmptyView();
		fragment.refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
	}
}
