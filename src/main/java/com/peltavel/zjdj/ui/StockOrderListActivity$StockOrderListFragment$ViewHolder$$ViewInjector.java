/*
 * Copies each view of an order row out of the layout into the holder's fields by id, and reset
 * sets those same ten fields back to null. Every lookup is required, so a layout that lacks any of
 * these ids fails at inject, and the message quotes the field name given here.
 */
package com.peltavel.zjdj.ui;

import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;

public class StockOrderListActivity$StockOrderListFragment$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, StockOrderListActivity$StockOrderListFragment$ViewHolder holder, Object source)
  {
    holder.mIdText = ((TextView)finder.findRequiredView(source, R.id.id_text, "field 'mIdText'"));
    holder.mStatusTextText = ((TextView)finder.findRequiredView(source, R.id.status_text, "field 'mStatusTextText'"));
    holder.mTimeText = ((TextView)finder.findRequiredView(source, R.id.time_text, "field 'mTimeText'"));
    holder.mMoneyText = ((TextView)finder.findRequiredView(source, R.id.money_text, "field 'mMoneyText'"));
    holder.mNeedPayButton = ((Button)finder.findRequiredView(source, R.id.need_pay_button, "field 'mNeedPayButton'"));
    holder.mAllowCloseButton = ((Button)finder.findRequiredView(source, R.id.allow_close_button, "field 'mAllowCloseButton'"));
    holder.mAllowReceiveButton = ((Button)finder.findRequiredView(source, R.id.allow_receive_button, "field 'mAllowReceiveButton'"));
    holder.mAllowRefundButton = ((Button)finder.findRequiredView(source, R.id.allow_refund_button, "field 'mAllowRefundButton'"));
    holder.mGridView = ((GridView)finder.findRequiredView(source, R.id.image_grid, "field 'mGridView'"));
    // The quoted name in the message is mItemButton, but the view is stored in itemButton.
    holder.itemButton = ((Button)finder.findRequiredView(source, R.id.item_button, "field 'mItemButton'"));
  }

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
