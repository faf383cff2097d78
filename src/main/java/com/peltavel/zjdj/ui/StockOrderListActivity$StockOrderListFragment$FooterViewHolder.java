/*
 * Holds the footer row at the end of the order list: binding fills in nothing, and the holder only
 * keeps the fragment that created it.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

class StockOrderListActivity$StockOrderListFragment$FooterViewHolder extends RecyclerView.ViewHolder
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  public StockOrderListActivity$StockOrderListFragment$FooterViewHolder(StockOrderListActivity$StockOrderListFragment fragment, View view)
  {
    super(view);
    this.fragment = fragment;
    ButterKnife.inject(this, view);
  }

  // The footer has nothing to bind.
  public void bind()
  {
  }
}
