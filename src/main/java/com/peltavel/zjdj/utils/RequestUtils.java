/*
 * Three stock-order calls, each building one request and queuing it on the app's shared request
 * queue. One places an order from the purchase cart and opens its confirm-payment screen, one
 * confirms receipt, and one closes an order. Only success reaches the caller, so a caller waiting
 * on OnResponse hears nothing after a failure.
 */
package com.peltavel.zjdj.utils;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.WarehouseCartConfirmRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderCloseRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderReceiveRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.WarehouseCartConfirmResult;
import com.peltavel.zjdj.ui.StockOrderConfirmActivity;

import java.util.HashMap;

/**
 * Stock order requests shared by several screens. Failures show the error toast only.
 */
public class RequestUtils {

    // 请求成功回调
    public interface OnResponse {
        void onResponse();
    }

    /**
     * One stateless listener instance serves every request here.
     */
    private static final Response.ErrorListener SHOW_ERROR = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            MyToasts.showError(error);
        }
    };

    /**
     * 采购车下单: 确认采购车生成订单, 然后打开该订单的确认支付页面.
     *
     * @param finish 下单成功后是否关闭 activity
     */
    public static void submitOrder(final Activity activity, final boolean finish) {
        // The request is sent with an empty parameter map.
        WarehouseCartConfirmRequest request = new WarehouseCartConfirmRequest(new HashMap<String, String>(),
                new Response.Listener<WarehouseCartConfirmResult>() {
                    @Override
                    public void onResponse(WarehouseCartConfirmResult result) {
                        // The order id goes through a static field of the confirm screen, not an
                        // intent extra, so it is set before startActivity.
                        StockOrderConfirmActivity.orderId = result.order_id;
                        activity.startActivity(new Intent(activity, StockOrderConfirmActivity.class));
                        if (finish) {
                            // finish runs after startActivity, so the current screen closes only
                            // once the next one has been launched.
                            activity.finish();
                        }
                    }
                }, SHOW_ERROR);
        ZJDJApp.getRequestQueue().add(request);
    }

    // 确认收货
    public static void receiveOrder(int orderId, final OnResponse callback) {
        WarehouseShopOrderReceiveRequest request = new WarehouseShopOrderReceiveRequest(orderId,
                new Response.Listener<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult result) {
                        // The callback is called without a null check, so one must be passed; the
                        // same holds for closeOrder.
                        callback.onResponse();
                    }
                }, SHOW_ERROR);
        ZJDJApp.getRequestQueue().add(request);
    }

    // 取消订单
    public static void closeOrder(int orderId, final OnResponse callback) {
        WarehouseShopOrderCloseRequest request = new WarehouseShopOrderCloseRequest(orderId,
                new Response.Listener<BaseResult>() {
                    @Override
                    public void onResponse(BaseResult result) {
                        callback.onResponse();
                    }
                }, SHOW_ERROR);
        ZJDJApp.getRequestQueue().add(request);
    }
}
