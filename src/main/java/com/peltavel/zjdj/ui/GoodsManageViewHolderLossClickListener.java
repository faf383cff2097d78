/*
 * Opens the loss quantity picker for the clicked row, bounded by the item's stock, as a full-width
 * dialog pinned to the bottom of the screen; zero stock shows a toast instead.
 */
package com.peltavel.zjdj.ui;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class GoodsManageViewHolderLossClickListener implements View.OnClickListener {
	final GoodsManageViewHolder holder;
	
	GoodsManageViewHolderLossClickListener(GoodsManageViewHolder holder) {
		this.holder = holder;
	}
	@Override
	public void onClick(View v) {
		if (holder.item.stock == 0) {
			Toasts.show("商品库存为0");
			return;
		}
		GoodsLossNumberPickerDialog dialog = new GoodsLossNumberPickerDialog(holder.owner.activity, new GoodsManageLossNumberSelectedListener(this), holder.item.stock);
		Window w = dialog.getWindow();
		w.setGravity(Gravity.BOTTOM);
		// Zero decor padding together with a MATCH_PARENT width lets the dialog span the screen
		// from edge to edge.
		w.getDecorView().setPadding(0, 0, 0, 0);
		holder.owner.getActivity().getWindowManager();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		dialog.show();
	}
}
