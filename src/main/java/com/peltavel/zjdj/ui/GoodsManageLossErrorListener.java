/*
 * Handles a failed loss request, created per request by GoodsManageLossNumberSelectedListener, by
 * showing the Volley error as a toast without reloading the list.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.utils.MyToasts;

class GoodsManageLossErrorListener implements Response.ErrorListener {
	final GoodsManageLossNumberSelectedListener parent;

	GoodsManageLossErrorListener(GoodsManageLossNumberSelectedListener parent) {
		this.parent = parent;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		MyToasts.showError(error);
	}
}
