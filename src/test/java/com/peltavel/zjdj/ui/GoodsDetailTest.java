/*
 * Walks from the goods management list to a goods detail screen, and from that screen's log rows
 * to order screens. The detail RecyclerView has one header row for the goods followed by one row
 * per log entry. Each log row opens a different screen depending on which kind of order it came
 * from. The file reuses view and text from CustomerOrderListTest, which scroll a row into layout
 * and return null until the row exists.
 */
package com.peltavel.zjdj.ui;

import static com.peltavel.zjdj.ui.CustomerOrderListTest.text;
import static com.peltavel.zjdj.ui.CustomerOrderListTest.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    @Test
    public void aRowOpensTheGoodsWithItsLogAndEachLogRowOpensItsOrder() {
        TestServer.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.goods_management).performClick();
        Activity manage = Robolectric.buildActivity(GoodsManagementListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ViewPager pager = manage.findViewById(R.id.goods_manage_pager);
        // instantiateItem returns the page-0 fragment the pager already holds, and that fragment's
        // list is where the goods cards appear.
        RecyclerView goods = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.recyclerViewGoodsList);
        // Polls until the first card has been bound, because clicking before then would hit a null
        // view.
        TestServer.await(() -> view(goods, 0, R.id.card_view) != null);
        view(goods, 0, R.id.card_view).performClick();
        Intent next = shadowOf(manage).getNextStartedActivity();
        // The detail activity is built from the intent the card click started, which carries the
        // chosen goods.
        Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();

        RecyclerView list = detail.findViewById(R.id.list_view);
        TestServer.await(() -> "冰红茶 500ml".equals(text(list, 0, R.id.tv_title)));
        assertEquals("101 ¥3.00 总销量 36 库存 24", text(list, 0, R.id.goods_id) + " " + text(list, 0, R.id.price_text) + " "
                + text(list, 0, R.id.total_sales_number) + " " + text(list, 0, R.id.total_stock_number));
        // One header row plus two log rows.
        assertEquals(1 + 2, list.getAdapter().getItemCount());
        // A log row's total is quantity times unit price, 24 × 2.00 = 48.00.
        assertEquals("1004 类型：下单 数量(件)：24 单价(元)：2.00 总价(元)：48.00", text(list, 1, R.id.order_id) + " "
                + text(list, 1, R.id.type_text) + " " + text(list, 1, R.id.quantity) + " " + text(list, 1, R.id.unit_price)
                + " " + text(list, 1, R.id.total_price));

        // Row 1 is a stock order and opens StockOrderDetailActivity with its id as a string extra.
        // Row 2 is a customer order and opens CustomerOrderDetailActivity instead.
        view(list, 1, R.id.item_layout).performClick();
        Intent stockOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(StockOrderDetailActivity.class.getName(), stockOrder.getComponent().getClassName());
        assertEquals("1004", stockOrder.getStringExtra("IntentExtra_StockOrderID"));
        view(list, 2, R.id.item_layout).performClick();
        Intent customerOrder = shadowOf(detail).getNextStartedActivity();
        assertEquals(CustomerOrderDetailActivity.class.getName(), customerOrder.getComponent().getClassName());
        assertEquals("5005", customerOrder.getStringExtra("IntentExtra_CustomerOrderID"));
    }
}
