/*
 * Adapts the fragment's items list to the order list. HeaderRecyclerViewAdapter adds one footer
 * after the items, and each row binds by item index through the fragment's ViewHolder. Both holder
 * types receive the fragment, so row and footer actions go back to it. Inflation uses
 * fragment.activity, so that field must be set before the first layout.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;

/**
 * Shows the fragment's items with one content view type and a trailing footer. It holds no data of
 * its own.
 */
class StockOrderListActivity$StockOrderListFragment$OrderListAdapter extends HeaderRecyclerViewAdapter
{
  final StockOrderListActivity$StockOrderListFragment fragment;

  StockOrderListActivity$StockOrderListFragment$OrderListAdapter(StockOrderListActivity$StockOrderListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public int getBasicItemCount()
  {
    // Reads the live list, so a clear on page 0 shows at the next layout.
    return this.fragment.items.size();
  }

  /**
   * The footer is counted too: with 3 items it sits at position 3 and gets id 3.
   */
  @Override
  public long getItemId(int position)
  {
    // Ids are positions, not order ids, so they do not follow an order that moves on reload.
    return position;
  }

  @Override
  public int getBasicItemType(int position)
  {
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(this.fragment.activity).inflate(R.layout.item_stock_order_list_footer, parent, false);
    return new StockOrderListActivity$StockOrderListFragment$FooterViewHolder(this.fragment, view);
  }

  @Override
  public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType)
  {
    View view = LayoutInflater.from(this.fragment.activity).inflate(R.layout.item_stock_order_list, parent, false);
    return new StockOrderListActivity$StockOrderListFragment$ViewHolder(this.fragment, this.fragment.activity, view);
  }

  /**
   * The footer bind gets the raw adapter position, e.g. items.size(), and the footer holder takes
   * no position.
   */
  @Override
  public void onBindFooterView(RecyclerView.ViewHolder holder, int position)
  {
    ((StockOrderListActivity$StockOrderListFragment$FooterViewHolder)holder).bind();
  }

  /**
   * No header is used, so this position is the index into items, e.g. position 0 binds
   * items.get(0).
   */
  @Override
  public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position)
  {
    ((StockOrderListActivity$StockOrderListFragment$ViewHolder)holder).bind(position);
  }

  @Override
  public boolean useFooter()
  {
    // The footer is shown even when there are no items.
    return true;
  }
}
