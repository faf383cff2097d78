/*
 * Binds the header holder's name, mobile and address text views, the pay type radio group, the
 * card money text and the card layout view by id. reset nulls the same six fields.
 */
package com.peltavel.zjdj.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class StockOrderConfirmActivity$HeadViewHolder$$ViewInjector {
  public static void inject(Finder finder, StockOrderConfirmActivity$HeadViewHolder holder, Object source) {
    holder.userName = ((TextView)finder.findRequiredView(source, R.id.user_name, "field 'mUserName'"));
    holder.userMobile = ((TextView)finder.findRequiredView(source, R.id.user_mobile, "field 'mUserMobile'"));
    holder.address = ((TextView)finder.findRequiredView(source, R.id.user_address, "field 'mAddress'"));

    // Only the empty container comes from the layout; its radio buttons are created later when the
    // header binds.
    holder.payTypeGroup = ((RadioGroup)finder.findRequiredView(source, R.id.pay_type_view, "field 'mRadioGroupPayType'"));

    holder.snacksCardMoney = ((TextView)finder.findRequiredView(source, R.id.snacks_card_money, "field 'mSnacksCardMoney'"));
    // No cast is applied here because snacksCardLayout is declared as a plain View.
    holder.snacksCardLayout = finder.findRequiredView(source, R.id.snacks_card_layout, "field 'mSnacksCardLayout'");
  }

  public static void reset(StockOrderConfirmActivity$HeadViewHolder holder) {
    holder.userName = null;
    holder.userMobile = null;
    holder.address = null;

    holder.payTypeGroup = null;

    holder.snacksCardMoney = null;
    holder.snacksCardLayout = null;
  }
}
