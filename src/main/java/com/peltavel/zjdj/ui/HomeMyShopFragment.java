/*
 * Shop home screen. onCreateView inflates the layout, caches its text and image views and links
 * each entry to the activity it opens. onResume and onHiddenChanged then request the shop index
 * through Volley, and the success callback stores the reply for other screens and binds it into
 * the cached views. Each showing sends a new request, so replies can arrive in any order and the
 * last to arrive is what stays on screen. A failure only shows a toast and leaves the previous
 * values in place.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.BaseFragment;
import com.peltavel.zjdj.http.request.AppShopIndexRequest;
import com.peltavel.zjdj.http.response.AppShopIndexResult;
import com.peltavel.zjdj.model.IndexShop;
import com.peltavel.zjdj.model.IndexUnread;
import com.peltavel.zjdj.utils.MyToasts;

import java.text.DecimalFormat;

/**
 * The shop owner's home, MainActivity's first tab: the shop and its unread counts from
 * AppShopIndexRequest, and the ways into the shop's screens. Loads again each time the tab shows.
 */
public class HomeMyShopFragment extends BaseFragment {

    // 店铺状态:0=待申请零售店铺;1=校园Banner任务;2=校园任务;3=待申请仓库店铺;4=已有仓库店铺;
    private static final String[] SHOP_STATUS = {"待申请零售店铺", "校园Banner任务", "校园任务", "待申请仓库店铺", "已有仓库店铺"};

    /**
     * These are set in onCreateView, and bind writes to them without null checks, so a reply must
     * not be bound before the view exists.
     */
    ImageView logoView;
    TextView nameText;
    TextView addressText;
    TextView statusText;
    TextView cardMoneyText;
    TextView customerOrderUnread;
    TextView stockOrderUnread;
    TextView goodsUnread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_my_shop, container, false);
        logoView = (ImageView) view.findViewById(R.id.shop_logo);
        nameText = (TextView) view.findViewById(R.id.shop_name);
        addressText = (TextView) view.findViewById(R.id.shop_address);
        statusText = (TextView) view.findViewById(R.id.shop_status);
        cardMoneyText = (TextView) view.findViewById(R.id.card_money);
        customerOrderUnread = (TextView) view.findViewById(R.id.customer_order_unread);
        stockOrderUnread = (TextView) view.findViewById(R.id.stock_order_unread);
        goodsUnread = (TextView) view.findViewById(R.id.goods_unread);

        setOpenOnClick(view, R.id.shop_info, ShopSettingActivity.class);
        setOpenOnClick(view, R.id.setting, SettingActivity.class);
        setOpenOnClick(view, R.id.snacks_card, SnacksCardActivity.class);
        setOpenOnClick(view, R.id.customer_order, CustomerOrderListActivity.class);
        setOpenOnClick(view, R.id.stock_order, StockOrderListActivity.class);
        setOpenOnClick(view, R.id.goods_management, GoodsManagementListActivity.class);
        setOpenOnClick(view, R.id.stock, StockActivity.class);
        return view;
    }

    /**
     * Each tap builds a new explicit Intent from the host activity to the given class. The id must
     * exist under root, or findViewById returns null and setOnClickListener throws.
     */
    private void setOpenOnClick(View root, int id, final Class<?> screen) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the data is fetched again after coming back from any screen
        // opened here.
        loadShopIndex();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible triggers a fetch. Hiding the tab requests nothing.
        if (!hidden) {
            loadShopIndex();
        }
    }

    /**
     * The reply is kept in MainActivity.currentShopIndex, where the stock order confirmation reads
     * the card balance.
     */
    void loadShopIndex() {
        AppShopIndexRequest request = new AppShopIndexRequest(new Response.Listener<AppShopIndexResult>() {
            @Override
            public void onResponse(AppShopIndexResult result) {
                MainActivity.currentShopIndex = result;
                bind(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToasts.showError(error);
            }
        });
        // The request goes on the app-wide queue and is not tied to this fragment, and nothing
        // here cancels it.
        ZJDJApp.getRequestQueue().add(request);
    }

    void bind(AppShopIndexResult result) {
        IndexShop shop = result.shop;
        // A null shop leaves the header as it was, while unread counts are still handled below.
        if (shop != null) {
            // A null or empty logo falls back to the bundled drawable, so a logo from an earlier
            // bind does not stay.
            if (!TextUtils.isEmpty(shop.logo)) {
                ZJDJApp.getImageLoader().load(shop.logo).into(logoView);
            } else {
                logoView.setImageResource(R.drawable.logo);
            }
            nameText.setText(shop.name);
            addressText.setText(shop.address);
            // status indexes SHOP_STATUS, so 3 shows its fourth entry. A status of -1 or 5 shows
            // empty text instead of throwing.
            statusText.setText(shop.status >= 0 && shop.status < SHOP_STATUS.length ? SHOP_STATUS[shop.status] : "");
            // The "0.00" pattern always gives two decimals: 12.5 shows as ¥12.50 and 3 shows as
            // ¥3.00.
            cardMoneyText.setText("¥" + new DecimalFormat("0.00").format(shop.card_money));
        }
        IndexUnread unread = result.unread;
        if (unread != null) {
            // Customer orders use shop_order, stock orders use warehouse_order and goods use
            // shop_goods.
            showUnread(customerOrderUnread, unread.shop_order);
            showUnread(stockOrderUnread, unread.warehouse_order);
            showUnread(goodsUnread, unread.shop_goods);
        }
    }

    /**
     * A count shows only when above zero.
     */
    private static void showUnread(TextView view, int count) {
        // The text is set even when the badge is then hidden, so 0 writes "0" out of sight. A
        // negative count is hidden as well.
        view.setText(String.valueOf(count));
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
