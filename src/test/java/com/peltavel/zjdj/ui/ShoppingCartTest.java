/*
 * Covers the purchase cart and stock order placement, using StockTest helpers to fill the
 * server-side cart before any screen opens. Quantity changes go to the server and the total line
 * is read back after each round trip, so every check waits on the displayed text. Orders are
 * placed from the stock tab's button and from the cart, each behind a confirm dialog, and are
 * checked through the server's order detail. openStockTab, awaitStarted and orderDetail are
 * package-visible so other tests share them.
 */
package com.peltavel.zjdj.ui;

import static com.peltavel.zjdj.ui.StockTest.click;
import static com.peltavel.zjdj.ui.StockTest.putInCart;
import static com.peltavel.zjdj.ui.StockTest.serverCart;
import static com.peltavel.zjdj.ui.StockTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.WarehouseShopOrderDetailRequest;
import com.peltavel.zjdj.http.response.WarehouseOrderDetailResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The purchase cart, and placing a stock order from the stock tab and from the cart. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

    @Test
    public void cartShowsLinesAndSendsNewQuantities() {
        TestServer.signIn();
        putInCart(201, 24);
        putInCart(203, 10);
        ShoppingCartActivity cart = openCart(openStockTab());
        RecyclerView lines = cart.findViewById(R.id.goods_list);
        TextView total = cart.findViewById(R.id.total_money);
        TestServer.await(() -> lines.getChildCount() == 2);
        // 24 of the first goods plus 10 chips at ¥52 give 34 items; ¥1672 − ¥520 leaves ¥1152 for
        // the 24, that is ¥48 each.
        assertEquals("共34件，总计¥1672.00", total.getText().toString());
        View chips = lines.getChildAt(1);
        assertEquals("原味薯片 70g|¥52.00|库存 20|10", text(chips, R.id.goods_name) + "|" + text(chips, R.id.price)
                + "|" + text(chips, R.id.stock) + "|" + text(chips, R.id.select_num));

        click(chips, R.id.increase);
        // One tap on increase adds 10: the chips go to 20, so 44 items and ¥1152 + ¥1040 = ¥2192.
        TestServer.await(() -> "共44件，总计¥2192.00".equals(total.getText().toString()));
        click(lines.getChildAt(0), R.id.decrese);
        // After the decrease only the 20 chips at ¥52 are counted: 20 items, ¥1040.
        TestServer.await(() -> "共20件，总计¥1040.00".equals(total.getText().toString()));

        // 30 passes the stock of 20: the server refuses and the lines come back from it
        click(chips, R.id.increase);
        assertEquals("30", text(chips, R.id.select_num));
        // The field shows 30 at once, before the server answers; after the refusal the list is
        // rebuilt from the server, leaving one line at the stock limit of 20.
        TestServer.await(() -> "20".equals(text(lines.getChildAt(0), R.id.select_num)) && lines.getChildCount() == 1);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(20, serverCart().stat.total_quantity);
    }

    @Test
    public void orderIsPlacedAfterTheConfirmDialogFromStockTabAndCart() {
        TestServer.signIn();
        putInCart(201, 24);
        MainActivity main = openStockTab();

        // cancelling sends nothing
        click(main.getWindow().getDecorView(), R.id.mBtnChosen);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.cancel);
        assertEquals(24, serverCart().stat.total_quantity);
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.getWindow().getDecorView(), R.id.mBtnChosen);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ok);
        Intent next = awaitStarted(main);
        assertEquals(StockOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1007", StockOrderConfirmActivity.orderId);
        // Placing the order empties the server cart and moves its 24 items into the new order.
        assertEquals(0, serverCart().stat.total_quantity);
        assertEquals(24, orderDetail("1007").goods.get(0).quantity);

        // from the cart, which then closes
        putInCart(203, 10);
        ShoppingCartActivity cart = openCart(main);
        click(cart.getWindow().getDecorView(), R.id.confirm_order);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.ok);
        next = awaitStarted(cart);
        assertEquals(StockOrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1008", StockOrderConfirmActivity.orderId);
        assertTrue(cart.isFinishing());
        // The cart's order holds only the 10 chips added after the first order emptied the cart:
        // 10 × ¥52.
        assertEquals(52f * 10, orderDetail("1008").money, 0.001);
    }

    static MainActivity openStockTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.supplier).performClick();
        // The goods list lives in the stock tab's view, which may not exist right after the click,
        // so the null check comes before the cast and the child count.
        TestServer.await(() -> main.findViewById(R.id.mGoodsList) != null
                && ((RecyclerView) main.findViewById(R.id.mGoodsList)).getChildCount() > 0);
        return main;
    }

    private static ShoppingCartActivity openCart(MainActivity main) {
        click(main.getWindow().getDecorView(), R.id.mShoppingCartImg);
        return Robolectric.buildActivity(ShoppingCartActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static Intent awaitStarted(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the intent is stored the
        // moment it is non-null, in a one-element array because a lambda cannot assign a local;
        // polling again would lose it.
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static WarehouseOrderDetailResult orderDetail(String id) {
        TestServer.Result<WarehouseOrderDetailResult> result = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new WarehouseShopOrderDetailRequest(id, result, result));
        // Sends the detail request through the app's own queue and blocks on the shared Result,
        // which serves as both the success and the error listener.
        return result.await().value;
    }
}
