/*
 * Binds a GoodsManageViewHolder's widget fields to views in its row layout and wires the card
 * click to itemButton, while reset nulls those fields again. ButterKnife looks this class up by
 * name for GoodsManageViewHolder, so each field name here must match a field in the holder.
 */
package com.peltavel.zjdj.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.peltavel.zjdj.R;

public class GoodsManageViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the inflated row and names the field in its
   * message, so a layout missing any of these ids cannot be bound.
   */
  public static void inject(Finder finder, final GoodsManageViewHolder target, Object source) {
    target.mPicImage = ((ImageView) finder.findRequiredView(source, R.id.img_pic, "field 'mPicImage'"));
    target.mTitleText = ((TextView) finder.findRequiredView(source, R.id.text_goods_title, "field 'mTitleText'"));
    target.mPriceText = ((TextView) finder.findRequiredView(source, R.id.text_goods_price, "field 'mPriceText'"));
    target.mTotalSalesNumberText = ((TextView) finder.findRequiredView(source, R.id.text_total_sales_quantity, "field 'mTotalSalesNumberText'"));
    target.mTotalStockNumberText = ((TextView) finder.findRequiredView(source, R.id.text_total_inventory_quantity, "field 'mTotalStockNumberText'"));
    target.mBtnStick = ((Button) finder.findRequiredView(source, R.id.btnStick, "field 'mBtnStick'"));
    target.mBtnShow = ((Button) finder.findRequiredView(source, R.id.btnShow, "field 'mBtnShow'"));
    target.mBtnOff = ((Button) finder.findRequiredView(source, R.id.btnOff, "field 'mBtnOff'"));
    target.mBtnLoss = ((Button) finder.findRequiredView(source, R.id.btnLoss, "field 'mBtnLoss'"));
    // The card view is not stored; only its click listener is kept, and it calls itemButton on the
    // holder captured as target.
    View view = finder.findRequiredView(source, R.id.card_view, "method 'itemButton'");
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        target.itemButton();
      }
    });
  }
  
  /**
   * Clears only the widget fields; the card's click listener set in inject stays on the view.
   */
  public static void reset(GoodsManageViewHolder target)
  {
    target.mPicImage = null;
    target.mTitleText = null;
    target.mPriceText = null;
    target.mTotalSalesNumberText = null;
    target.mTotalStockNumberText = null;
    target.mBtnStick = null;
    target.mBtnShow = null;
    target.mBtnOff = null;
    target.mBtnLoss = null;
  }
}
