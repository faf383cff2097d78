package com.peltavel.zjdj.ui;

import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.GoodsLossRequest;

/**
 * Sends one loss request per picked number.
 */
class GoodsManageLossNumberSelectedListener implements GoodsLossNumberPickerDialog.OnNumberSelectedListener {
	final GoodsManageViewHolderLossClickListener parent;
	
	GoodsManageLossNumberSelectedListener(GoodsManageViewHolderLossClickListener parent) {
		this.parent = parent;
	}
	@Override
	public void onNumberSelected(int number) {
		// The id is read when the number is picked, not when the dialog opened, so it follows
		// whatever item the holder is bound to then.
		GoodsLossRequest request = new GoodsLossRequest(parent.holder.item.id, number, new GoodsManageLossSuccessListener(this, number), new GoodsManageLossErrorListener(this));
		ZJDJApp.getRequestQueue().add(request);
	}
}
