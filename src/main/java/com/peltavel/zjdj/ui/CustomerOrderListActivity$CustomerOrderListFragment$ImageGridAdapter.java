/*
 * Supplies one image cell per GoodsItems entry for a grid inside an order row. Each cell inflates
 * item_order_goods_image and loads the item's pic through the app image loader. The ArrayAdapter
 * base holds the list and the count, so getView only reuses or creates a cell and starts its load.
 */
package com.peltavel.zjdj.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.model.GoodsItems;

import java.util.List;

/**
 * Grid of goods pictures inside one customer order row. Every cell uses the same layout, and the
 * adapter keeps no state beyond the goods list.
 */
public class CustomerOrderListActivity$CustomerOrderListFragment$ImageGridAdapter extends ArrayAdapter<GoodsItems>
{
  final CustomerOrderListActivity$CustomerOrderListFragment fragment;
  /**
   * Created once from the constructor's context, so every cell inflates with that context's theme.
   */
  private LayoutInflater inflater;

  public CustomerOrderListActivity$CustomerOrderListFragment$ImageGridAdapter(CustomerOrderListActivity$CustomerOrderListFragment fragment, Context context, List<GoodsItems> goods)
  {
    super(context, R.layout.item_order_goods_image, goods);
    this.fragment = fragment;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A new cell keeps its image view in its tag, so a recycled cell finds it there.
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_order_goods_image, parent, false);
      // getView casts this tag back to ImageView on every call. The cell layout must therefore
      // hold an ImageView under image_view for the cast to succeed.
      convertView.setTag(convertView.findViewById(R.id.image_view));
    }
    // The cell is recycled as it is, so the load below must replace or clear the previous item's
    // picture.
    ImageView imageView = (ImageView)convertView.getTag();
    GoodsItems goodsItems = getItem(position);
    // An empty pic loads a null path, which cancels the cell's earlier load and clears it. Any
    // loader error is printed and swallowed so the grid still draws.
    try
    {
      if (!TextUtils.isEmpty(goodsItems.pic))
        ZJDJApp.getImageLoader().load(goodsItems.pic).into(imageView);
      else
        ZJDJApp.getImageLoader().load((String) null).into(imageView);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return convertView;
  }
}
