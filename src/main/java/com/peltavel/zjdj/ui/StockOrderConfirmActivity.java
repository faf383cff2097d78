/*
 * Confirmation screen for a warehouse order. Each resume reloads the order detail for the static
 * orderId, a goods adapter lists the items, and the header holder builds the pay type choices.
 * Tapping pay branches on payType: code 1 first sends a shop card request, while codes 2 and 3
 * send the pay request at once with an empty password. Each network result is handled by a
 * separate listener object holding this activity. Because orderId is static, it must be set before
 * the screen resumes.
 */
package com.peltavel.zjdj.ui;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.ShopCardRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderDetailRequest;
import com.peltavel.zjdj.http.request.WarehouseShopOrderPayRequest;
import com.peltavel.zjdj.model.WarehouseGoodsDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockOrderConfirmActivity extends MainNoMoreBaseActivity {
    /**
     * Shared by all instances; an empty value is sent unchanged to both the detail and pay
     * requests.
     */
    public static String orderId = "";
    View rootLayout;
    RecyclerView goodsList;
    TextView totalMoney;
    LayoutInflater inflater;
    List<WarehouseGoodsDetail> goods = new ArrayList<>();

    /**
     * Reached through the click listener on the pay view. A payType outside 1 to 3 does nothing,
     * including the default 0 seen when the header has not bound yet.
     */
    void pay() {
        switch (payType) {
            case 1:
                // The card path carries on in the shop card listeners, not in this method.
                ShopCardRequest request = new ShopCardRequest(
                        1, new StockOrderConfirmActivity$ShopCardListener(this), new StockOrderConfirmActivity$ShopCardErrorListener(this));
                ZJDJApp.getRequestQueue().add(request);
                break;
            case 2:
            case 3:
                payWithPassword("");
                break;
        }
    }

    StockOrderConfirmActivity$HeadViewHolder headViewHolder;
    /**
     * -1 means no radio button id has been recorded yet; the header bind replaces it with the
     * first button's id.
     */
    int defaultPayTypeId = -1;
    /**
     * 0 until the header binds; after that it holds code 1, 2 or 3.
     */
    int payType;
    Map<Integer, StockOrderConfirmActivity$PayType> payTypes = new HashMap<>();

    /**
     * Builds the dialog on the first call and returns the same instance afterwards, so the window
     * setup below runs only once.
     */
    final TradePasswordDialog getPasswordDialog() {
        if (passwordDialog == null) {
            passwordDialog = new TradePasswordDialog(StockOrderConfirmActivity.this, new StockOrderConfirmActivity$PasswordInputFinishListener(this));

            Window window = passwordDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            WindowManager windowManager = getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            Display d = windowManager.getDefaultDisplay();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            Point size = new Point();
            d.getSize(size);
            // Bottom padding of 40% of the display height; on a 1920 px tall display this is
            // (int)(1920 * 0.4) = 768 px.
            window.getDecorView().setPadding(0, 0, 0, (int) (size.y * 0.4));
            window.getDecorView().setBackgroundColor(Color.WHITE);

            passwordDialog.setCanceledOnTouchOutside(true);
            passwordDialog.setCancelable(true);
        }
        return passwordDialog;
    }

    /**
     * Stays null until getPasswordDialog first runs.
     */
    private TradePasswordDialog passwordDialog = null;

    /**
     * The result goes to OrderDetailListener, a failure to OrderDetailErrorListener.
     */
    private void loadOrderDetail() {
        WarehouseShopOrderDetailRequest request = new WarehouseShopOrderDetailRequest(StockOrderConfirmActivity.orderId,
                new StockOrderConfirmActivity$OrderDetailListener(this), new StockOrderConfirmActivity$OrderDetailErrorListener(this));
        ZJDJApp.getRequestQueue().add(request);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_confirm_order);
        ButterKnife.inject(this);
        inflater = LayoutInflater.from(this);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        goodsList.setLayoutManager(llm);
        // adapter comes from a field initializer, so it already exists here and already holds this
        // activity.
        goodsList.setAdapter(adapter);
    }

    RecyclerView.Adapter adapter = new StockOrderConfirmActivity$GoodsListAdapter(this);


    /**
     * Sends the order id, payType and password as request parameters. payType is read from the
     * field, not passed in, so it must already be set.
     */
    void payWithPassword(String password) { // 零食卡支付、指尖钱包支付、支付宝支付
        Map<String, String> params = new HashMap<>();
        params.put("order_id", StockOrderConfirmActivity.orderId);
        params.put("pay_type", String.valueOf(payType));
        params.put("password", password);
        WarehouseShopOrderPayRequest request = new WarehouseShopOrderPayRequest(params,
                new StockOrderConfirmActivity$PayListener(this), new StockOrderConfirmActivity$PayErrorListener(this));
        ZJDJApp.getRequestQueue().add(request);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the order every time the screen comes
        // back to the foreground.
        loadOrderDetail();
    }
}
