/*
 * Feeds the order-confirm list from the activity's shared state. HeaderRecyclerViewAdapter puts
 * the header at adapter position 0 and shifts later positions into goods indices before calling
 * the bind methods here. The adapter keeps no list of its own and reads activity.goods on every
 * count and bind, so code that changes that list must notify the adapter afterwards. The header
 * holder is also stored on the activity, which is how the receiver-info listeners reach its text
 * views.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.widget.HeaderRecyclerViewAdapter;

/**
 * Adapter with one header row for receiver and pay types, then one row per goods entry.
 */
class StockOrderConfirmActivity$GoodsListAdapter extends HeaderRecyclerViewAdapter {
  final StockOrderConfirmActivity activity;

  StockOrderConfirmActivity$GoodsListAdapter(StockOrderConfirmActivity activity) {
    this.activity = activity;
  }

  public int getHeaderType(int position) {
    // A single header type, so only one header layout is ever inflated.
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
    // Each new header holder replaces activity.headViewHolder, so that field always holds the
    // latest one.
    View itemView = this.activity.inflater.inflate(R.layout.goods_order_head_layout, parent, false);
    activity.headViewHolder = new StockOrderConfirmActivity$HeadViewHolder(this.activity, itemView);
    return this.activity.headViewHolder;
  }

  /**
   * Every header bind sends a receiver-info request and rebuilds the pay choices.
   */
  @Override
  public void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {
    ((StockOrderConfirmActivity$HeadViewHolder)holder).bind();
  }

  @Override
  public boolean useHeader() {
    return true;
  }

  @Override
  public int getBasicItemCount() {
    // Counts goods only. The header row is not part of this number.
    return this.activity.goods.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int itemType) {
    View itemView = this.activity.inflater.inflate(R.layout.item_card_goods_order_detail, parent, false);
    return new StockOrderConfirmActivity$GoodsItemViewHolder(this.activity, itemView);
  }

  /**
   * The position here is already shifted past the header, e.g. adapter position 3 binds goods
   * index 2.
   */
  @Override
  public void onBindBasicItemView(RecyclerView.ViewHolder holder, int position) {
    ((StockOrderConfirmActivity$GoodsItemViewHolder)holder).bind(position);
  }
}
