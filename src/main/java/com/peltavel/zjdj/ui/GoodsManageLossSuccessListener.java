/*
 * After a successful loss request, toasts the chosen count and reloads the owning fragment's list
 * from page 0 by walking the listener chain back to the row holder's owner.
 */
package com.peltavel.zjdj.ui;

import com.android.volley.Response;
import com.peltavel.zjdj.http.response.BaseResult;

class GoodsManageLossSuccessListener implements Response.Listener<BaseResult> {
	final GoodsManageLossNumberSelectedListener parent;
	final int number;
	
	GoodsManageLossSuccessListener(GoodsManageLossNumberSelectedListener parent, int number) {
		this.parent = parent;
		this.number = number;
	}

	@Override
	public void onResponse(BaseResult response) {
		Toasts.show("损耗" + number + "件商品");
		parent.parent.holder.owner.loadGoods(0);
	}
}
