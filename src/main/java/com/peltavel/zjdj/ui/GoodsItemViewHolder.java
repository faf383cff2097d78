/*
 * Holds one shopping-cart row. bind(position) copies an item from the activity's goods list into
 * the row's views. The plus and minus buttons change the shown count by the item's unit quantity
 * and send the new total to activity.updateCart. The number in selectNum is the working count, and
 * both buttons parse it back from the text. bind must therefore run before any click, since it
 * sets that text and goodsDetail.
 */
package com.peltavel.zjdj.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.text.DecimalFormat;

class GoodsItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Supplies the goods list that bind reads by position, and the updateCart call that both
     * buttons use.
     */
    final ShoppingCartActivity activity;

    // Views are set by GoodsItemViewHolder$$ViewInjector
    ImageView goodsImage;

    TextView goodsName;

    TextView price;

    TextView stock;

    TextView selectNum;

    public GoodsItemViewHolder(ShoppingCartActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        ButterKnife.inject(this, itemView);
    }

    /**
     * Set by bind and null until then; increase and decrease read its id and unit_quantity.
     */
    WarehouseGoodsDetail goodsDetail;

    void increase() {
        // The new count is the shown count plus one unit, for example a shown "4" with
        // unit_quantity 2 gives 6.
        int count = Integer.parseInt(selectNum.getText().toString()) + goodsDetail.unit_quantity;
        selectNum.setText(String.valueOf(count));
        activity.updateCart(goodsDetail.id, count);
    }

    public void bind(int position) {
        this.goodsDetail = this.activity.goods.get(position);
        // Image loading errors are caught and printed, so the text fields below are still filled
        // in.
        try {
            if (!TextUtils.isEmpty(goodsDetail.pic))
                ZJDJApp.getImageLoader().load(goodsDetail.pic).into(goodsImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        goodsName.setText(goodsDetail.title);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Always shows two decimals, for example a price of 12.5 shows as "¥12.50".
        price.setText("¥" + decimalFormat.format(goodsDetail.price));
        stock.setText("库存 " + goodsDetail.stock);
        this.selectNum.setText(String.valueOf(goodsDetail.quantity));
    }

    void decrease() {
        int count = Integer.parseInt(selectNum.getText().toString());
        // At zero the click does nothing and no update request is sent.
        if (count > 0) {
            count = count - goodsDetail.unit_quantity;
            // A count below one unit drops to zero rather than going negative, for example 1 minus
            // 3 is clamped to 0.
            if (count < 0)
                count = 0;
            selectNum.setText(String.valueOf(count));
            activity.updateCart(goodsDetail.id, count);
        }
    }

}
