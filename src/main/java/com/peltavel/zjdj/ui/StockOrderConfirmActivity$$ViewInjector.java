package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

public class StockOrderConfirmActivity$$ViewInjector {
  /**
   * Binds the activity's views when ButterKnife.inject runs. findRequiredView throws if an id is
   * missing, so each field is non-null after inject.
   */
  public static void inject(Finder paramFinder, StockOrderConfirmActivity paramStockOrderConfirmActivity, Object paramObject) {
    paramStockOrderConfirmActivity.rootLayout2 = paramFinder.findRequiredView(paramObject, 2131558655, "field 'mRootLayout'");
    paramStockOrderConfirmActivity.goodsList = ((RecyclerView)paramFinder.findRequiredView(paramObject, 2131558535, "field 'mGoodsList'"));
    paramStockOrderConfirmActivity.totalMoney = ((TextView)paramFinder.findRequiredView(paramObject, 2131558650, "field 'mTotalMoney'"));
    paramFinder.findRequiredView(paramObject, 2131558656, "method 'pay'")
        .setOnClickListener(new StockOrderConfirmActivity$$ViewInjector$PayClickListener(paramStockOrderConfirmActivity));
  }

  /**
   * Nulls only the view fields. The pay button's listener stays on its view.
   */
  public static void reset(StockOrderConfirmActivity paramStockOrderConfirmActivity) {
    paramStockOrderConfirmActivity.rootLayout2 = null;
    paramStockOrderConfirmActivity.goodsList = null;
    paramStockOrderConfirmActivity.totalMoney = null;
  }
}
