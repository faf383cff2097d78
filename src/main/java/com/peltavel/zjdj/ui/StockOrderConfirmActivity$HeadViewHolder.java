/*
 * Header holder for the confirm screen: bind queues a request for the receiver's contact details,
 * rebuilds the pay type radio buttons, and shows the current shop's card money. Each button is
 * recorded in the activity's payTypes map by its view id, and bind also sets the activity's
 * payType and defaultPayTypeId. The activity's pay step therefore relies on bind having run first.
 * The contact request's result goes to separate listener objects that hold this holder.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.BuildingMasterInfoRequest;
import com.peltavel.zjdj.utils.Global;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

 class StockOrderConfirmActivity$HeadViewHolder extends RecyclerView.ViewHolder {
  TextView userName;
  TextView userMobile;
  TextView address;


  RadioGroup payTypeGroup;


  TextView snacksCardMoney;
  View snacksCardLayout;
  final StockOrderConfirmActivity activity;

  public StockOrderConfirmActivity$HeadViewHolder(StockOrderConfirmActivity activity, View itemView) {
    super(itemView);
    this.activity = activity;
    ButterKnife.inject(this, itemView);
  }

  public void bind() {
  // 加载收货人信息、配送地址、联系方式
    BuildingMasterInfoRequest request = new BuildingMasterInfoRequest(
    new StockOrderConfirmActivity$HeadViewHolder$BuildingMasterInfoListener(this),
    new StockOrderConfirmActivity$HeadViewHolder$BuildingMasterInfoErrorListener(this)
  );
    // The request is only queued here; its response arrives later through the listeners, after
    // bind has returned.
    ZJDJApp.getRequestQueue().add(request);

    // 加载支付方式和购物卡信息
    List<StockOrderConfirmActivity$PayType> payTypeList = new ArrayList();
    StockOrderConfirmActivity$PayType t1 = new StockOrderConfirmActivity$PayType(activity);
    t1.name = "零食卡支付"; t1.type = 1;
    payTypeList.add(t1);
    StockOrderConfirmActivity$PayType t2 = new StockOrderConfirmActivity$PayType(activity);
    t2.name = "指尖钱包支付"; t2.type = 2;
    payTypeList.add(t2);
    StockOrderConfirmActivity$PayType t3 = new StockOrderConfirmActivity$PayType(activity);
    t3.name = "支付宝支付"; t3.type = 3;
    payTypeList.add(t3);

    // Removing old children and detaching the listener first means a repeated bind adds no
    // duplicate buttons. The change listener also cannot fire while the first button is checked
    // below.
    payTypeGroup.removeAllViews();
    payTypeGroup.setOnCheckedChangeListener(null);
    Iterator iter = payTypeList.iterator();
    while (iter.hasNext()) {
    StockOrderConfirmActivity$PayType item = (StockOrderConfirmActivity$PayType) iter.next();
    // The button's id is read only after addView, because RadioGroup gives an id to children added
    // without one.
    RadioButton radioButton = new RadioButton(activity);
    radioButton.setText( "  " + item.name);
    radioButton.setTextSize(18);
    radioButton.setTextColor(0xff333333);
    radioButton.setButtonDrawable(R.drawable.jellybean_bg_selector);

    RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    lp.setMargins(Global.dipToPx(16), Global.dipToPx(12), Global.dipToPx(16), Global.dipToPx(12));
    payTypeGroup.addView(radioButton, lp);

    // defaultPayTypeId is written only while it is still -1, so it keeps the first button id it
    // ever sees, even across repeated binds.
    if (activity.defaultPayTypeId == -1) {
    activity.defaultPayTypeId = radioButton.getId();
}
    // A child count of 1 means this is the first button. Type 1 is therefore checked and becomes
    // the activity's payType before the user picks anything.
    if (payTypeGroup.getChildCount() == 1) {
    payTypeGroup.check(radioButton.getId());
    activity.payType = item.type;
}
    // Lets a checked button id be looked up back to its PayType and type code.
    activity.payTypes.put(radioButton.getId(), item);
}
    // Attached only after all buttons are added and the first is checked.
    payTypeGroup.setOnCheckedChangeListener(new StockOrderConfirmActivity$HeadViewHolder$PayTypeCheckedChangeListener(this));

    DecimalFormat df =new DecimalFormat("0.00");
    // MainActivity.currentShopIndex must be set by this point; a card money of 30 shows as ¥30.00.
    snacksCardMoney.setText("¥" + df.format(MainActivity.currentShopIndex.shop.card_money));
}
}
