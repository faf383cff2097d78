/*
 * Connects the pull layout's two gestures to the fragment's loadGoods and picks the page number
 * from the fragment's page field.
 */
package com.peltavel.zjdj.ui;

import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

/**
 * Pull down reloads from the first page; pull up asks for the page after the last one requested.
 * Either is dropped by loadGoods while a load is running.
 */
class GoodsManageFragmentRefresh implements PullToRefreshLayout.OnRefreshListener {
	final GoodsManageFragment fragment;

	GoodsManageFragmentRefresh(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		fragment.loadGoods(0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// If page is 2, this asks for page 3. page is only read here and is not advanced.
		fragment.loadGoods(fragment.page + 1);
	}
}
