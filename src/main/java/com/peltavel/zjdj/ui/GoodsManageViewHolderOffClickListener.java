/*
 * Takes the bound item off sale by sending Status_Off through the fragment's updateStatus; the
 * button is shown only for Status_Up items.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import com.peltavel.zjdj.model.GoodsListItem;

class GoodsManageViewHolderOffClickListener implements View.OnClickListener {
	final GoodsManageViewHolder holder;
	
	GoodsManageViewHolderOffClickListener(GoodsManageViewHolder holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		holder.owner.updateStatus(holder.item.id, GoodsListItem.Status_Off);
	}
}
