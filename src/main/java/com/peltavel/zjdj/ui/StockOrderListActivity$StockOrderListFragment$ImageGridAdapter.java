/*
 * Feeds one order's goods to a grid, one picture cell per item. Cells are recycled, and each cell
 * carries its holder in the view tag.
 */
package com.peltavel.zjdj.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.model.GoodsItems;

import java.util.List;

public class StockOrderListActivity$StockOrderListFragment$ImageGridAdapter extends ArrayAdapter<GoodsItems>
{
  final StockOrderListActivity$StockOrderListFragment fragment;
  private LayoutInflater inflater;

  public StockOrderListActivity$StockOrderListFragment$ImageGridAdapter(StockOrderListActivity$StockOrderListFragment fragment, Context context, List<GoodsItems> goods)
  {
    // The adapter keeps the given goods list, and its count follows that list.
    super(context, R.layout.item_order_goods_image, goods);
    this.fragment = fragment;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder holder;
    // Only a new cell is inflated and given a holder. A recycled cell already holds one in its
    // tag, so the cast below works only because every cell comes from this branch.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_order_goods_image, parent, false);
      holder = new StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder(this, convertView);
      convertView.setTag(holder);
    }
    else
    {
      holder = (StockOrderListActivity$StockOrderListFragment$ImageGridAdapter$CategoryViewHolder)convertView.getTag();
    }
    // The picture is reloaded on every call, because a recycled cell may still show another item's
    // image.
    holder.loadImage(getItem(position));
    return convertView;
  }
}
