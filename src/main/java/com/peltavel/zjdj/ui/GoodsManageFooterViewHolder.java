/*
 * Footer row holder that GoodsManageAdapter creates and stores on the fragment. The adapter calls
 * bind whenever the footer is bound, and bind is empty.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the footer row below the goods. It keeps a fragment reference but binds no data.
 */
class GoodsManageFooterViewHolder extends RecyclerView.ViewHolder {
	/**
	 * This is the fragment that the adapter passes in when the holder is created.
	 */
	final GoodsManageFragment fragment;

	GoodsManageFooterViewHolder(GoodsManageFragment fragment, View itemView) {
		super(itemView);
		this.fragment = fragment;
	}

	// The footer has nothing to bind.
	public void bind() {
	}
}
