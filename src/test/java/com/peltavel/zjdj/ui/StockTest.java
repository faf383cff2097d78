/*
 * Tests the stock tab inside MainActivity and the standalone StockActivity opened from the shop
 * home. Some tests run against an edited seed, built by signInWithSeed, which writes a temp copy
 * and points the zjdj.seed property at it while signing in. putInCart and serverCart send cart
 * requests through the app's request queue and block on a TestServer.Result. The UI is driven with
 * taps, category clicks and synthetic drags on the refresh layout, and each check waits with
 * TestServer.await for the loaded rows. Amounts follow price × quantity, stepped by each goods'
 * unit within its stock.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.WarehouseCartUpdateRequest;
import com.peltavel.zjdj.http.request.WarehouseCartViewRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.WarehouseCartViewResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

/** The stock tab: warehouse goods by category, paging, and changing cart quantities. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void stockTabShowsCategoriesAndGoodsAndPages() {
        // twelve drinks: one page of ten, then two more
        signInWithSeed(db -> {
            // Ids 211 to 220 join category 1 with stock 9 and unit 6, taking the category to
            // twelve goods.
            for (int i = 1; i <= 10; i++) {
                db.getJSONArray("warehouse_goods").add(JSON.parseObject("{\"id\":" + (210 + i) + ",\"category_id\":1,\"title\":\"果汁"
                        + i + "\",\"price\":30,\"stock\":9,\"pic\":\"\",\"unit_quantity\":6}"));
            }
        });
        // Puts 24 of goods 202 in the cart first, so its row and the cart badge show 24 on the
        // first load.
        putInCart(202, 24);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.supplier).performClick();
        // The goods list exists only once the tab's view is built, so the wait precedes
        // findViewById.
        TestServer.await(() -> main.findViewById(R.id.mGoodsList) != null);
        RecyclerView goods = main.findViewById(R.id.mGoodsList);
        // Waits for the full first page of ten and more than one laid-out row before reading rows
        // 0 and 1.
        TestServer.await(() -> goods.getAdapter().getItemCount() == 10 && goods.getChildCount() > 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mTitle).getVisibility());
        ListView categories = main.findViewById(R.id.mCategoryList);
        assertEquals(3, categories.getChildCount());
        assertEquals("饮料", text(categories.getChildAt(0), R.id.mCategoryName));
        assertEquals("[true, false, false]", selected(categories));
        // Row text is name|price|stock|count in cart.
        assertEquals("冰红茶 500ml|¥48.00|库存 50|0", row(goods.getChildAt(0)));
        assertEquals("矿泉水 550ml|¥24.00|库存 80|24", row(goods.getChildAt(1)));
        assertEquals("24", text(main.getWindow().getDecorView(), R.id.mShoppingCartUnreadCount));

        // pulling up at the end loads from the ten held; then there are no more
        View refresh = main.findViewById(R.id.mRefreshLayout);
        goods.scrollToPosition(9);
        // The last row must be laid out before the pull-up, or the layout is not at the end and no
        // load-more starts.
        TestServer.await(() -> goods.findViewHolderForAdapterPosition(9) != null);
        pull(refresh, -300);
        // 10 + 2: the second page holds the two remaining goods.
        TestServer.await(() -> goods.getAdapter().getItemCount() == 12);
        goods.scrollToPosition(11);
        TestServer.await(() -> goods.findViewHolderForAdapterPosition(11) != null);
        pull(refresh, -300);
        TestServer.await(() -> "没有更多商品了".equals(ShadowToast.getTextOfLatestToast()));
        // The empty third page adds nothing and only shows the toast.
        assertEquals(12, goods.getAdapter().getItemCount());

        // pulling down at the top reloads from 0
        goods.scrollToPosition(0);
        // A pull-down counts only with row 0 flush at the top, so the wait checks its top offset
        // and adapter position.
        TestServer.await(() -> goods.getChildAt(0) != null && goods.getChildAt(0).getTop() == 0
                && goods.getChildAdapterPosition(goods.getChildAt(0)) == 0);
        pull(refresh, 300);
        TestServer.await(() -> goods.getAdapter().getItemCount() == 10);

        // another category reloads from 0
        categories.getChildAt(1).performClick();
        // The second category holds two goods; waiting on the first name avoids reading rows of
        // the previous category.
        TestServer.await(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() == 2
                && "原味薯片 70g".equals(text(goods.getChildAt(0), R.id.mGoodsName)));
        assertEquals("巧克力威化|¥36.00|库存 0|0", row(goods.getChildAt(1)));
        assertEquals("[false, true, false]", selected(categories));

        // a category tapped while another's goods are loading shows only its own
        int[] loads = {0};
        // Counts every request the queue finishes from here, so the wait below ends once both
        // category loads have answered.
        ZJDJApp.getRequestQueue().addRequestFinishedListener(r -> loads[0]++);
        categories.getChildAt(2).performClick();
        // Tapped back before the third category's answer came; that answer must not replace these
        // two rows.
        categories.getChildAt(1).performClick();
        TestServer.await(() -> loads[0] == 2);
        assertEquals(2, goods.getAdapter().getItemCount());
    }

    @Test
    public void quantityStepsByUnitWithinStockAndUpdatesTheCart() {
        TestServer.signIn();
        // 10 of goods 201 in the cart before the activity opens.
        putInCart(201, 10);
        // from the shop home: StockActivity, without title
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.stock).performClick();
        StockActivity stock = Robolectric.buildActivity(StockActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView goods = stock.findViewById(R.id.mGoodsList);
        // Two rows means the first category's goods are loaded and laid out.
        TestServer.await(() -> goods.getChildCount() == 2);
        assertEquals(View.GONE, stock.findViewById(R.id.mTitle).getVisibility());
        assertEquals(View.GONE, stock.findViewById(R.id.mStatusBarColorBg).getVisibility());
        View row = goods.getChildAt(0);
        TextView count = row.findViewById(R.id.mSelectNum);
        TextView badge = stock.findViewById(R.id.mShoppingCartUnreadCount);
        TextView total = stock.findViewById(R.id.mTotalMoney);
        assertEquals("10", count.getText().toString());
        assertEquals("10", badge.getText().toString());

        // unit 24, stock 50
        click(row, R.id.mImgIncrese);
        // 10 + one unit of 24 = 34; at ¥48.00 each, 34 × 48 gives ¥1632.00.
        assertEquals("34", count.getText().toString());
        TestServer.await(() -> "共¥1632.00".equals(total.getText().toString()));
        assertEquals("34", badge.getText().toString());
        assertEquals(34, serverCart().stat.total_quantity);

        // another category and back: the row shows the cart's count, and the next step starts from it
        ListView categories = stock.findViewById(R.id.mCategoryList);
        categories.getChildAt(1).performClick();
        TestServer.await(() -> goods.getChildCount() > 0 && "原味薯片 70g".equals(text(goods.getChildAt(0), R.id.mGoodsName)));
        // After the round trip the row is rebound, so it and its count view are looked up again.
        categories.getChildAt(0).performClick();
        TestServer.await(() -> goods.getChildCount() > 0 && "冰红茶 500ml".equals(text(goods.getChildAt(0), R.id.mGoodsName)));
        row = goods.getChildAt(0);
        count = row.findViewById(R.id.mSelectNum);
        assertEquals("34", count.getText().toString());

        click(row, R.id.mImgIncrese);
        // 34 + 24 = 58 exceeds stock 50, so the step is refused with a toast and the count stays.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("34", count.getText().toString());

        click(row, R.id.mImgDecrese);
        // 34 - 24 = 10, and 10 × 48 = ¥480.00.
        TestServer.await(() -> "共¥480.00".equals(total.getText().toString()));
        click(row, R.id.mImgDecrese);
        // 10 - 24 would go negative; the count stops at 0.
        assertEquals("0", count.getText().toString());
        // At zero the badge, total and chosen button hide, and the server's cart is empty too.
        TestServer.await(() -> badge.getVisibility() == View.GONE);
        assertEquals(View.GONE, total.getVisibility());
        assertEquals(View.GONE, stock.findViewById(R.id.mBtnChosen).getVisibility());
        assertEquals(0, serverCart().stat.total_quantity);
    }

    /** Signs in against a server started from an edited copy of the seed. */
    static void signInWithSeed(Consumer<JSONObject> edit) {
        try {
            // Reads the seed relative to the working directory, lets the test edit it, and writes
            // it to a temp file.
            JSONObject db = JSON.parseObject(Files.readString(Path.of("stubs/server/seed.json")));
            edit.accept(db);
            Path seed = Files.createTempFile("seed", ".json");
            Files.writeString(seed, db.toJSONString());
            // The property is set before signIn and cleared in finally, so only this sign-in's
            // server reads the edited seed and later tests get the plain one.
            System.setProperty("zjdj.seed", seed.toString());
            TestServer.signIn();
        } catch (IOException e) {
            // An unreadable or unwritable seed fails the test instead of going on with the plain
            // data.
            throw new AssertionError(e);
        } finally {
            System.clearProperty("zjdj.seed");
        }
    }

    static void putInCart(int goodsId, int quantity) {
        TestServer.Result<BaseResult> result = new TestServer.Result<>();
        // The same Result takes both the response and the error.
        ZJDJApp.getRequestQueue().add(new WarehouseCartUpdateRequest(goodsId, quantity, result, result));
        assertNull(result.await().error);
    }

    static WarehouseCartViewResult serverCart() {
        TestServer.Result<WarehouseCartViewResult> result = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new WarehouseCartViewRequest(WarehouseCartViewRequest.TYPE_STAT_AND_GOODS, result, result));
        return result.await().value;
    }

    /** A tap, then the main looper runs (ButterKnife's debouncing re-enables clicks there). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void pull(View layout, float dy) {
        // All three events share time t. A pull-down starts near the top at y = 10, and a pull-up
        // at y = 400, ending at 100 for dy = -300.
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 10 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    /** Which category rows show the selected (white) background. */
    private static String selected(ListView categories) {
        java.util.List<Boolean> rows = new java.util.ArrayList<>();
        // Selection is read from the row's background colour, so each row's background must be a
        // ColorDrawable.
        int white = categories.getResources().getColor(R.color.white);
        for (int i = 0; i < categories.getChildCount(); i++) {
            rows.add(((ColorDrawable) categories.getChildAt(i).getBackground()).getColor() == white);
        }
        return rows.toString();
    }

    private static String row(View row) {
        return text(row, R.id.mGoodsName) + "|" + text(row, R.id.mPrice) + "|" + text(row, R.id.mStock) + "|" + text(row, R.id.mSelectNum);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
