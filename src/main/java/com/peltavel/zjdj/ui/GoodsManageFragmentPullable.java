/*
 * Answers PullToRefreshLayout's questions about whether the goods list may be dragged, using
 * visible positions from the fragment's layoutManager.
 */
package com.peltavel.zjdj.ui;

import android.view.View;

import com.peltavel.zjdj.ui.widget.PullToRefreshLayout;

/**
 * Pull down is allowed when the list shows its first row at the top; pull up when the last goods
 * row is visible.
 */
class GoodsManageFragmentPullable implements PullToRefreshLayout.Pullable {
	final GoodsManageFragment fragment;

	GoodsManageFragmentPullable(GoodsManageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean canPullDown() {
		int first = fragment.layoutManager.findFirstVisibleItemPosition();
		View firstView = fragment.layoutManager.findViewByPosition(first);
		// Row 0 must be laid out with its top flush to the list. If it is scrolled up by even a
		// pixel, so getTop() is -5, pull down is refused.
		return first == 0 && firstView != null && firstView.getTop() == 0;
	}

	@Override
	public boolean canPullUp() {
		// With no goods there is no next page to ask for.
		int last = fragment.layoutManager.findLastVisibleItemPosition();
		// With 10 goods, pull up is allowed once the last visible position is 9 or higher.
		return fragment.goodsList.size() > 0 && last >= fragment.goodsList.size() - 1;
	}
}
