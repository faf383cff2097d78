/*
 * Toggles the bound item's top flag through updateTop: an is_top of 1 sends false, and any other
 * value sends true.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

class GoodsManageViewHolderTopClickListener implements View.OnClickListener {
	final GoodsManageViewHolder holder;
	
	GoodsManageViewHolderTopClickListener(GoodsManageViewHolder holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		holder.owner.updateTop(holder.item.id, !(holder.item.is_top == 1));
	}
}
