/*
 * Shows the warehouse shopping cart. onResume calls loadCart, which fetches the totals and goods,
 * replaces the goods list and refreshes the adapter. Each row's buttons call updateCart with the
 * new count. On success only the totals are refetched through reloadCart, so the rows keep the
 * counts the user set. On failure the full cart is reloaded, so the rows go back to the server's
 * values. confirmOrder asks before submitting the order.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.WarehouseCartUpdateRequest;
import com.peltavel.zjdj.http.request.WarehouseCartViewRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.WarehouseCartViewResult;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;
import com.peltavel.zjdj.utils.MyToasts;
import com.peltavel.zjdj.utils.RequestUtils;
import com.peltavel.zjdj.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends WhiteNoMoreBaseActivity {

    // Views are set by ShoppingCartActivity$$ViewInjector
    RecyclerView goodsList;

    TextView totalMoney;

    LayoutInflater inflater;

    /**
     * This list instance is only cleared and refilled, never replaced, so the adapter and every
     * holder read the same list by position.
     */
    List<WarehouseGoodsDetail> goods = new ArrayList<>();

    /**
     * Sends the absolute count for the goods id, not a change, so repeated clicks each send the
     * latest total.
     */
    void updateCart(int goods_id, int count) {
        WarehouseCartUpdateRequest request = new WarehouseCartUpdateRequest(goods_id, count,
                new Response.Listener<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult result) {
                        // On success only the totals line is refreshed; the rows already show the
                        // count that was sent.
                        reloadCart();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyToasts.showError(volleyError);
                // On failure the full cart is reloaded, so a row whose count was not saved shows
                // the server's count again.
                loadCart();
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }


    private void showStat(WarehouseCartViewResult result) {
        // Without stat the previous totals text stays on screen.
        if (result.stat != null) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // For example a total_quantity of 3 and a total_money of 45.5 give "共3件，总计¥45.50".
            totalMoney.setText("共" + result.stat.total_quantity + "件，总计¥" + decimalFormat.format(result.stat.total_money));
        }
    }

    final void loadCart() {
        WarehouseCartViewRequest request = new WarehouseCartViewRequest(WarehouseCartViewRequest.TYPE_STAT_AND_GOODS,
                new Response.Listener<WarehouseCartViewResult>() {
                    @Override
                    public void onResponse(WarehouseCartViewResult result) {
                        showStat(result);
                        // The list is cleared first, so a null or empty goods result leaves an
                        // empty cart list.
                        goods.clear();
                        if (result.goods != null && !result.goods.isEmpty()) {
                            goods.addAll(result.goods);
                        }
                        // Rebinds every row, which resets each count text to the fetched quantity.
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyToasts.showError(volleyError);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }

    final void reloadCart() {
        // Asks only for totals, so the goods list and the rows are left untouched.
        WarehouseCartViewRequest request = new WarehouseCartViewRequest(WarehouseCartViewRequest.TYPE_STAT,
                new Response.Listener<WarehouseCartViewResult>() {
                    @Override
                    public void onResponse(WarehouseCartViewResult result) {
                        showStat(result);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                MyToasts.showError(volleyError);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }


    // Bound to the confirm button by ShoppingCartActivity$$ViewInjector
    void confirmOrder() {
        // Only the OK button submits the order; Cancel just closes the dialog.
        Utils.showConfirmDialog(this, "确定下单？", "确定", new DialogConfirm.OnClickOK() {
            @Override
            public void onOk() {
                RequestUtils.submitOrder(ShoppingCartActivity.this, true);
            }
        }, "取消", new DialogConfirm.OnClickCancel() {
            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Initialized with the activity and reads goods live, so getItemCount follows each clear and
     * refill.
     */
    RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        public int getItemCount() {
            return goods.size();
        }

        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ((GoodsItemViewHolder) viewHolder).bind(position);
        }

        // Each row uses the my_orders_item layout, which must hold every id that the row injector
        // requires.
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            // inflater is set in onCreate before the adapter is attached, so it is non-null by
            // the time rows are created.
            View itemView = inflater.inflate(R.layout.my_orders_item, viewGroup, false);
            return new GoodsItemViewHolder(ShoppingCartActivity.this, itemView);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopping_cart_activity);
        // Injection has to come after setContentView, because the views are looked up in the
        // content view just set.
        ButterKnife.inject(this);
        inflater = LayoutInflater.from(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsList.setLayoutManager(layoutManager);
        // The adapter is attached while goods is still empty, so the list shows nothing until
        // loadCart's response arrives.
        goodsList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Reloads the cart every time the screen returns to the foreground, so changes made on
        // other screens show up.
        super.onResume();
        loadCart();
    }
}
