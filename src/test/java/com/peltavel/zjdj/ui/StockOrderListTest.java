/*
 * Tests StockOrderListActivity opened from MainActivity's stock order button. Its pager holds four
 * StockOrderListFragment pages: the first, with a filter bar of done, closed and in-progress, and
 * three fixed to one kind. ids waits for a fragment's loading flag to clear, then scrolls each row
 * into view to read its order number. pull fakes drags on the refresh layout, search fires the
 * search box's editor action, and placeOrder adds orders through the same requests the stock cart
 * uses. The tests check that a filter, search or page answer arriving late never leaves another
 * request's rows behind.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.WarehouseCartConfirmRequest;
import com.peltavel.zjdj.http.request.WarehouseCartUpdateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockOrderListTest {

    @Test
    public void eachPageHoldsItsTypeAndTheFilterBarSwitchesTheFirstPage() {
        TestServer.signIn();
        StockOrderListActivity list = openFromShopHome();
        // Page 0 shows every order, and the only filter bar.
        StockOrderListActivity$StockOrderListFragment all = page(list, 0);
        assertEquals(View.VISIBLE, all.filterBar.getVisibility());
        // The seed holds six orders, 1001 to 1006.
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004", "1005", "1006"), ids(all));
        all.doneBar.performClick();
        // Scrolling right after the tap, while the done page is still loading, must not leave rows
        // of the earlier list once it answers.
        all.recyclerView.scrollBy(0, -300);  // scrolled, before the tab's page comes
        assertEquals(Arrays.asList("1004"), ids(all));
        all.closedBar.performClick();
        assertEquals(Arrays.asList("1006"), ids(all));
        all.inProgressBar.performClick();
        assertEquals(Arrays.asList("1001", "1002", "1003", "1005"), ids(all));
        // The second tap starts another load, and the done tab is chosen while it is in flight;
        // only the done rows may show afterwards.
        all.inProgressBar.performClick();
        all.selectDoneTab();  // its tap, while the other tab's page is loading
        assertEquals(Arrays.asList("1004"), ids(all));

        ViewPager pager = list.findViewById(R.id.stock_order_pager);
        assertEquals("已完成", pager.getAdapter().getPageTitle(2));
        List<List<String>> pages = new ArrayList<>();
        // Pages 1 to 3 hide the filter bar and hold the same orders the first page's in-progress,
        // done and closed filters gave.
        for (int p = 1; p < 4; p++) {
            StockOrderListActivity$StockOrderListFragment f = page(list, p);
            assertEquals(View.GONE, f.filterBar.getVisibility());
            pages.add(ids(f));
        }
        assertEquals(Arrays.asList(Arrays.asList("1001", "1002", "1003", "1005"), Arrays.asList("1004"), Arrays.asList("1006")), pages);
    }

    @Test
    public void theSearchFiltersEveryRequestAndNoneFoundShowsTheEmptyView() {
        TestServer.signIn();
        StockOrderListActivity list = openFromShopHome();
        StockOrderListActivity$StockOrderListFragment all = page(list, 0);
        // Waits for the first load before searching, since a request sent while a load is in
        // flight is dropped.
        ids(all);
        // The search text matches the goods in an order, not only its number.
        search(list, "冰红茶 500ml");
        assertEquals(Arrays.asList("1002", "1004"), ids(all));
        all.doneBar.performClick();
        assertEquals(Arrays.asList("1004"), ids(all));
        assertEquals(View.GONE, all.emptyView.getVisibility());
        all.closedBar.performClick();
        // An empty list still has its footer, so ids returns nothing and the empty view shows.
        assertEquals(Arrays.asList(), ids(all));
        assertEquals(View.VISIBLE, all.emptyView.getVisibility());
    }

    @Test
    public void pullUpLoadsTheNextPagePullDownStartsOverAndALoadInFlightDropsASecond() {
        TestServer.signIn();
        // Six more orders make twelve, more than one page of ten.
        for (int i = 0; i < 6; i++) {
            placeOrder();
        }
        StockOrderListActivity list = openFromShopHome();
        StockOrderListActivity$StockOrderListFragment all = page(list, 0);
        assertEquals(10, ids(all).size());
        pull(all, -400);
        // This search is dropped because the load-more is still in flight, so the second page
        // holds the unfiltered orders.
        search(list, "1001");  // dropped: the next page is still loading
        List<String> twoPages = ids(all);
        assertEquals(12, twoPages.size());
        assertEquals("1006", twoPages.get(11));
        // A pull-down starts over from the first page and now applies the kept search text.
        pull(all, 400);
        assertEquals(Arrays.asList("1001"), ids(all));
        ((EditText) list.findViewById(R.id.stock_order_search)).setText("");
        // With the box cleared, the reload is unfiltered and fills one page of ten.
        pull(all, 400);
        assertEquals(10, ids(all).size());
        pull(all, -400);
        assertEquals(twoPages, ids(all));

        // a load-more that found nothing keeps its page: once more orders came, the next one asks it again
        pull(all, -400);
        assertEquals(12, ids(all).size());
        for (int i = 0; i < 9; i++) {
            placeOrder();
        }
        // With 21 orders, asking the third page again returns the one order at position 20, so 12
        // rows become 13.
        pull(all, -400);
        List<String> threePages = ids(all);
        assertEquals(13, threePages.size());
        assertEquals("1006", threePages.get(12));   // the oldest order, now on page 2
    }

    @Test
    public void eachRowActionShowsOnlyWithItsFlag() {
        TestServer.signIn();
        StockOrderListActivity list = openFromShopHome();
        StockOrderListActivity$StockOrderListFragment all = page(list, 0);
        ids(all);
        // Row 0 is 1001, unpaid: pay and close show.
        View unpaid = row(all, 0);
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), buttons(unpaid));
        unpaid.findViewById(R.id.need_pay_button).performClick();
        assertEquals(StockOrderConfirmActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", StockOrderConfirmActivity.orderId);
        // The row's tap opens the detail with the same extra key the detail test uses.
        unpaid.findViewById(R.id.item_button).performClick();
        assertEquals("1001", shadowOf(list).getNextStartedActivity().getStringExtra("IntentExtra_StockOrderID"));

        View undelivered = row(all, 1);
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE, View.GONE), buttons(undelivered));
        undelivered.findViewById(R.id.allow_refund_button).performClick();
        assertEquals(ApplyForRefundMoneyActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1002, ApplyForRefundMoneyActivity.orderId);

        View delivered = row(all, 2);
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE), buttons(delivered));
        delivered.findViewById(R.id.allow_receive_button).performClick();
        confirm("确认收货？");
        // Receiving reloads the row, so the wait polls its status text.
        TestServer.await(() -> "已完成".equals(status(all, 2)));

        row(all, 0).findViewById(R.id.allow_close_button).performClick();
        confirm("确定取消订单？");
        TestServer.await(() -> "已关闭".equals(status(all, 0)));
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE), buttons(row(all, 0)));

        // A DialogConfirm built with labels shows them on its ok and cancel buttons.
        DialogConfirm labelled = new DialogConfirm(list, "确定删除？", "删除", () -> { }, "保留", () -> { });
        labelled.show();
        assertEquals("删除 保留", ((TextView) labelled.findViewById(R.id.ok)).getText() + " " + ((TextView) labelled.findViewById(R.id.cancel)).getText());
    }

    static StockOrderListActivity openFromShopHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.stock_order).performClick();
        // The list is built from the intent MainActivity really started, so it gets the same
        // extras as in the app.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(StockOrderListActivity.class, next).setup().get();
    }

    private static StockOrderListActivity$StockOrderListFragment page(StockOrderListActivity list, int position) {
        ((ViewPager) list.findViewById(R.id.stock_order_pager)).setCurrentItem(position, false);
        idle();
        return list.fragments[position];
    }

    /** The order numbers the page shows, once its load has answered, scrolling through the rows. */
    private static List<String> ids(StockOrderListActivity$StockOrderListFragment f) {
        // Waits out the load, then reads every row but the last, which is the footer.
        TestServer.await(() -> !f.loading);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < f.recyclerView.getAdapter().getItemCount() - 1; i++) {
            ids.add(text(row(f, i), R.id.id_text));
        }
        return ids;
    }

    private static View row(StockOrderListActivity$StockOrderListFragment f, int position) {
        f.recyclerView.scrollToPosition(position);
        idle();
        return f.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(StockOrderListActivity$StockOrderListFragment f, int position) {
        f.recyclerView.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = f.recyclerView.findViewHolderForAdapterPosition(position);
        TextView status = holder == null ? null : holder.itemView.findViewById(R.id.status_text);  // none on the footer
        return status == null ? null : status.getText().toString();
    }

    private static List<Integer> buttons(View row) {
        return Arrays.asList(row.findViewById(R.id.need_pay_button).getVisibility(), row.findViewById(R.id.allow_close_button).getVisibility(),
                row.findViewById(R.id.allow_refund_button).getVisibility(), row.findViewById(R.id.allow_receive_button).getVisibility());
    }

    /** A finger drag on the page's refresh layout: down for dy > 0 (at the top), up for dy < 0 (at the last row). */
    private static void pull(StockOrderListActivity$StockOrderListFragment f, float dy) {
        // A pull-up must start with the footer in view and a pull-down with row 0, or the refresh
        // layout won't take the drag.
        if (dy < 0) {
            row(f, f.recyclerView.getAdapter().getItemCount() - 1);
        } else {
            row(f, 0);
        }
        View layout = f.refreshLayout;
        // Ten moves of dy / 10 from y = 200; dy = -400 steps by 40 and ends at y = -200.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_MOVE, 100, 200 + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 11, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
    }

    private static void search(StockOrderListActivity list, String text) {
        EditText box = list.findViewById(R.id.stock_order_search);
        box.setText(text);
        // The search action, as the keyboard's search key sends it, is what starts the request.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void confirm(String message) {
        idle();
        DialogConfirm dialog = (DialogConfirm) ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
    }

    /** One more unpaid order, placed the way the stock cart does: a cart line, then the cart's confirm. */
    private static void placeOrder() {
        TestServer.Result<Object> line = new TestServer.Result<>();
        // One unit of goods 202 in the cart, waited for before the confirm so the order is not
        // empty.
        ZJDJApp.getRequestQueue().add(new WarehouseCartUpdateRequest(202, 1, line::onResponse, line));
        line.await();
        TestServer.Result<Object> order = new TestServer.Result<>();
        // An empty map of confirm parameters; the test only needs no error back.
        ZJDJApp.getRequestQueue().add(new WarehouseCartConfirmRequest(new HashMap<>(), order::onResponse, order));
        assertEquals(null, order.await().error);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
