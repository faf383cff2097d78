package com.peltavel.zjdj.ui;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the ten order-row views by id. findRequiredView throws if any is missing, so all ten ids
 * must exist in the row layout.
 */
public class StockOrderListActivity$StockOrderListFragment$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, StockOrderListActivity$StockOrderListFragment$ViewHolder holder, Object source)
  {
    holder.mIdText = ((TextView)finder.findRequiredView(source, 2131558756, "field 'mIdText'"));
    holder.mStatusTextText = ((TextView)finder.findRequiredView(source, 2131558757, "field 'mStatusTextText'"));
    holder.mTimeText = ((TextView)finder.findRequiredView(source, 2131558666, "field 'mTimeText'"));
    holder.mMoneyText = ((TextView)finder.findRequiredView(source, 2131558612, "field 'mMoneyText'"));
    holder.mNeedPayButton = ((Button)finder.findRequiredView(source, 2131558789, "field 'mNeedPayButton'"));
    holder.mAllowCloseButton = ((Button)finder.findRequiredView(source, 2131558788, "field 'mAllowCloseButton'"));
    holder.mAllowReceiveButton = ((Button)finder.findRequiredView(source, 2131558791, "field 'mAllowReceiveButton'"));
    holder.mAllowRefundButton = ((Button)finder.findRequiredView(source, 2131558790, "field 'mAllowRefundButton'"));
    holder.mGridView = ((GridView)finder.findRequiredView(source, 2131558614, "field 'mGridView'"));
    holder.itemButton = ((Button)finder.findRequiredView(source, 2131558759, "field 'mItemButton'"));
  }

  /**
   * Nulls every bound view so the holder keeps no reference to a discarded layout.
   */
  public static void reset(StockOrderListActivity$StockOrderListFragment$ViewHolder holder)
  {
    holder.mIdText = null;
    holder.mStatusTextText = null;
    holder.mTimeText = null;
    holder.mMoneyText = null;
    holder.mNeedPayButton = null;
    holder.mAllowCloseButton = null;
    holder.mAllowReceiveButton = null;
    holder.mAllowRefundButton = null;
    holder.mGridView = null;
    holder.itemButton = null;
  }
}
