/*
 * Handles a goods update reply by calling loadGoods(0) on the owning fragment. The reply body is
 * not read, so any reply delivered here starts the reload.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.peltavel.zjdj.http.response.BaseResult;

/**
 * Reloads the list from the first page so it shows the changed shelf or pin state. This is
 * skipped if a load is already running.
 */
class GoodsUpdateSuccessListener implements Response.Listener<BaseResult> {
	final GoodsManageFragment fragment;

	GoodsUpdateSuccessListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(BaseResult response) {
		fragment.loadGoods(0);
	}
}
