/*
 * Supplies rows for HeaderRecyclerViewAdapter's split between basic items and a footer. The item
 * count and binding come from the owning fragment's goodsList. Each goods row is a
 * GoodsManageViewHolder that gets the fragment, and the footer holder is stored back on the
 * fragment once it is created.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;

/**
 * Shows the fragment's goods with one item view type and a trailing footer. It holds no data of
 * its own.
 */
class GoodsManageAdapter extends HeaderRecyclerViewAdapter {
	/**
	 * This is the owning fragment, and it is the only source of goods for this adapter.
	 */
	final GoodsManageFragment fragment;

	GoodsManageAdapter(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getBasicItemCount() {
		// Reads the live list, so a clear on page 0 shows at the next layout.
		return fragment.goodsList.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself, so the parent only
		// supplies layout params.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manage, parent, false);
		// The same fragment fills both of the holder's first two parameters.
		return new GoodsManageViewHolder(fragment, fragment, view);
	}

	@Override
	public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
		((GoodsManageViewHolder) holder).bind(position);
	}

	// The footer is shown even when there are no goods.
	@Override
	public boolean useFooter() {
		return true;
	}

	@Override
	public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manage_footer, parent, false);
		// Stored on the fragment so it can reach the footer row. A footer holder created later
		// replaces the earlier one in this field.
		fragment.footerViewHolder = new GoodsManageFooterViewHolder(fragment, view);
		return fragment.footerViewHolder;
	}

	@Override
	public void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
		((GoodsManageFooterViewHolder) holder).bind();
	}
}
