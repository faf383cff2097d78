/*
 * Puts the bound item on sale by sending Status_Up through the fragment's updateStatus; the button
 * is shown only for Status_Off items.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import com.peltavel.zjdj.model.GoodsListItem;

class GoodsManageViewHolderShowClickListener implements View.OnClickListener {
	final GoodsManageViewHolder holder;
	
	GoodsManageViewHolderShowClickListener(GoodsManageViewHolder holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		holder.owner.updateStatus(holder.item.id, GoodsListItem.Status_Up);
	}
}
