package com.peltavel.zjdj.ui;

import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.GoodsLossRequest;
import com.peltavel.zjdj.model.GoodsListItem;

/**
 * Sends one loss request per picked number.
 */
class GoodsManageLossNumberSelectedListener implements GoodsLossNumberPickerDialog.OnNumberSelectedListener {
	final GoodsManageViewHolderLossClickListener parent;
	final GoodsListItem item;
	
	GoodsManageLossNumberSelectedListener(GoodsManageViewHolderLossClickListener parent) {
		this.parent = parent;
		this.item = parent.holder.item;
	}
	@Override
	public void onNumberSelected(int number) {
		// The id is the one of the item tapped when the dialog opened, even if the holder has been
		// bound to another item since.
		GoodsLossRequest request = new GoodsLossRequest(item.id, number, new GoodsManageLossSuccessListener(this, number), new GoodsManageLossErrorListener(this));
		ZJDJApp.getRequestQueue().add(request);
	}
}
