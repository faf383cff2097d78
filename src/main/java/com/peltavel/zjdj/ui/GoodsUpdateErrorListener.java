/*
 * Handles a failed goods update request by showing the error as a toast. The loading flag, the
 * list and the pull layout are left as they were.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * Only reports the error. The list is not reloaded, so it keeps the old state.
 */
class GoodsUpdateErrorListener implements Response.ErrorListener {
	final GoodsManageFragment fragment;

	GoodsUpdateErrorListener(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyToasts.showError(error);
	}
}
