/*
 * Drives MainActivity against the test server after a sign-in: switching its three bottom tabs,
 * reading the shop home's fields, and following each home link. start() signs in, builds the
 * activity and blocks until the shop name is filled, the sign that the home data has arrived.
 * Every test calls it first, and the helpers then read through the shared main field. click()
 * returns whatever fragment sits in R.id.content_view after the tap.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.OrderDeliveryRequest;
import com.peltavel.zjdj.http.request.UpdateShopStatusRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.ui.webapp.WebAppFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** MainActivity's tabs and its first tab, the shop home, signed in against the server's seed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    private MainActivity start() {
        TestServer.signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shop name stays empty until the server's home data arrives, so waiting for non-empty
        // text makes the later reads of the other fields see loaded values.
        TestServer.await(() -> text(R.id.shop_name).length() > 0);
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Fragment click(int tab) {
        main.findViewById(tab).performClick();
        // Idling runs the fragment transaction the tab posts, so findFragmentById sees the new
        // fragment rather than the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_view);
    }

    @Test
    public void theThreeTabsSwitch() {
        start();
        Fragment supplier = click(R.id.supplier);
        assertTrue(supplier instanceof StockFragment);
        // Each tab has its own selection marker image: with the second tab chosen, image2 shows
        // and image1 of the home tab is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.module_selected_image2).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.module_selected_image1).getVisibility());

        assertTrue(click(R.id.wallet) instanceof WebAppFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.module_selected_image3).getVisibility());
        assertTrue(click(R.id.my_shop) instanceof HomeMyShopFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.module_selected_image1).getVisibility());
    }

    @Test
    public void theShopHomeShowsTheServersShopAndRefreshesWhenShownAgain() {
        start();
        assertEquals("林记零食小铺", text(R.id.shop_name));
        assertEquals("紫荆公寓3号楼101", text(R.id.shop_address));
        assertEquals("已有仓库店铺", text(R.id.shop_status));
        assertEquals("¥200.00", text(R.id.card_money));
        assertEquals("1", text(R.id.customer_order_unread));
        assertEquals("2", text(R.id.stock_order_unread));
        assertEquals("3", text(R.id.goods_unread));
        // currentShopIndex is a static field that keeps the last home data where other code can
        // read it without a new request.
        assertEquals("林记零食小铺", MainActivity.currentShopIndex.shop.name);

        // Changes the shop status and delivers order 5001 on the server directly through the
        // request queue. Waiting on both means the server holds the new state before the home is
        // shown again.
        TestServer.Result<BaseResult> status = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new UpdateShopStatusRequest(Collections.singletonMap("status", "3"), status, status));
        TestServer.Result<BaseResult> delivery = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new OrderDeliveryRequest(5001, delivery, delivery));
        status.await();
        delivery.await();

        // Leaving the home tab and coming back is what makes it fetch again. The test waits for
        // the new status text, and the customer order badge is then expected to be hidden.
        click(R.id.supplier);
        click(R.id.my_shop);
        TestServer.await(() -> text(R.id.shop_status).equals("待申请仓库店铺"));
        assertEquals(View.GONE, main.findViewById(R.id.customer_order_unread).getVisibility());
    }

    @Test
    public void eachHomeLinkOpensItsScreen() {
        start();
        int[] links = {R.id.customer_order, R.id.stock_order, R.id.goods_management, R.id.snacks_card,
                R.id.shop_info, R.id.setting, R.id.stock};
        Class<?>[] screens = {CustomerOrderListActivity.class, StockOrderListActivity.class, GoodsManagementListActivity.class,
                SnacksCardActivity.class, ShopSettingActivity.class, SettingActivity.class, StockActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            // getNextStartedActivity pops the started intent, so each pass sees only the intent
            // from its own click. The links and screens arrays must stay in matching order.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
