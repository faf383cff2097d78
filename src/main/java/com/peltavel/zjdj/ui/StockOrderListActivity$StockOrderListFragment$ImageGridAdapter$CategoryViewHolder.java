package com.peltavel.zjdj.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.model.GoodsItems;

/**
 * Holder for one goods picture cell. It is stored in the cell's tag and reused with it.
 */
class StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder
{
  ImageView imageView;
  final StockOrderListActivity$StockOrderListFragment$ImageGridAdapter adapter;

  public StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder(StockOrderListActivity$StockOrderListFragment$ImageGridAdapter adapter, View view)
  {
    this.adapter = adapter;
    ButterKnife.inject(this, view);
  }

  /**
   * An empty pic loads a null path, which cancels the cell's earlier load and clears it. Any loader
   * error is printed and swallowed so the grid still draws.
   */
  public void loadImage(GoodsItems goodsItems)
  {
    try
    {
      if (!TextUtils.isEmpty(goodsItems.pic))
        ZJDJApp.getImageLoader().load(goodsItems.pic).into(this.imageView);
      else
        ZJDJApp.getImageLoader().load((String) null).into(this.imageView);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
