/*
 * Exercises the shop's customer order list, reached from the main screen, against the test server.
 * It covers the five seeded orders, search, pull-to-refresh, paging and the action buttons on each
 * row. The file also holds static helpers that the other UI tests reuse. confirm answers the app's
 * yes/no dialog, pull fakes a drag gesture, and view and text fetch a child of a RecyclerView row
 * after scrolling it into layout. The row lookups return null while a row is not laid out, so
 * conditions passed to TestServer.await can poll them before the data arrives.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.OrderDeliveryRequest;
import com.peltavel.zjdj.http.response.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomerOrderListTest {

    @Test
    public void theListShowsEachOrderAndASearchWithoutMatchesShowsTheEmptyView() {
        TestServer.signIn();
        Activity list = openFromShopHome();
        RecyclerView rows = list.findViewById(R.id.customer_order_list);
        // The adapter fills asynchronously, so reading starts only after all five seeded orders
        // are in.
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        assertEquals("5001", text(rows, 0, R.id.id_text));
        assertEquals("待发货", text(rows, 0, R.id.status_text));
        assertEquals("共3件，合计￥12.5", text(rows, 0, R.id.total_text));
        assertEquals("张明 13700000301", text(rows, 0, R.id.consignee));
        assertEquals(2, ((GridView) view(rows, 0, R.id.image_grid)).getAdapter().getCount());
        View empty = list.findViewById(R.id.customer_order_empty);
        // The empty view stays hidden while the list has rows.
        assertEquals(View.GONE, empty.getVisibility());

        // Searching by order number narrows the list to the one match, and a number with no match
        // leaves zero rows and turns the empty view on.
        search(list, "5003");
        // Both parts are needed: row 0 reads 5003 only after the reload, and the count confirms
        // the other rows are gone.
        TestServer.await(() -> "5003".equals(text(rows, 0, R.id.id_text)) && rows.getAdapter().getItemCount() == 1);
        search(list, "9999");
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void pullDownReloadsAfterARefusedActionAndPullUpLoadsTheNextPage() {
        TestServer.signIn();
        Activity list = openFromShopHome();
        RecyclerView rows = list.findViewById(R.id.customer_order_list);
        View refresh = list.findViewById(R.id.customer_order_refresh);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        // delivered elsewhere meanwhile: the stale row's action is refused with the server's message
        TestServer.Result<BaseResult> sent = new TestServer.Result<>();
        // The request goes straight to the queue and skips the screen, so row 0 still shows 待发货
        // and offers deliver. sent.await() blocks for the answer, whose error must be null.
        ZJDJApp.getRequestQueue().add(new OrderDeliveryRequest(5001, sent, sent));
        assertEquals(null, sent.await().error);
        view(rows, 0, R.id.delivery).performClick();
        confirm("确定送货？", R.id.ok);
        // The refusal arrives as a toast, and the row keeps its old status until a reload.
        TestServer.await(() -> "订单当前状态不能进行此操作".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("待发货", text(rows, 0, R.id.status_text));

        // A positive dy drags downward, which reloads the list, and row 0 then shows the status
        // the server holds.
        pull(refresh, 400);
        TestServer.await(() -> "配送中".equals(text(rows, 0, R.id.status_text)));
        // Scrolls the last of the five rows into view so the upward drag below starts at the
        // bottom and asks for the next page.
        view(rows, 4, R.id.id_text);
        pull(refresh, -400);
        // The layout stays offset while the page load is pending and returns to zero when the
        // answer arrives. The count stays at five because nothing more came.
        assertTrue(refresh.getScrollY() > 0);
        TestServer.await(() -> refresh.getScrollY() == 0);
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void aRowOffersOnlyTheActionsItsFlagsAllowAndEachActs() {
        TestServer.signIn();
        Activity list = openFromShopHome();
        RecyclerView rows = list.findViewById(R.id.customer_order_list);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        // Row 0, order 5001 waiting for delivery, offers only deliver and contact buyer.
        assertVisible(rows, 0, R.id.delivery, R.id.item_contact_buyer);

        view(rows, 0, R.id.item_contact_buyer).performClick();
        assertEquals("tel:13700000301", shadowOf(list).getNextStartedActivity().getDataString());
        // item_button opens the detail screen, and the order id travels as a string extra.
        view(rows, 0, R.id.item_button).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CustomerOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("IntentExtra_CustomerOrderID"));

        view(rows, 0, R.id.delivery).performClick();
        confirm("确定送货？", R.id.ok);
        TestServer.await(() -> "配送中".equals(text(rows, 0, R.id.status_text)));
        assertEquals("已确认送货", ShadowToast.getTextOfLatestToast());
        assertVisible(rows, 0, R.id.sign_received, R.id.item_contact_buyer);
        view(rows, 0, R.id.sign_received).performClick();
        confirm("确定标记签收？", R.id.ok);
        TestServer.await(() -> "已完成".equals(text(rows, 0, R.id.status_text)));
        // With the order completed, none of the six action buttons remain visible.
        assertVisible(rows, 0);

        // 5004 waits on the buyer's cancel request
        assertEquals("申诉中", text(rows, 2, R.id.status_text));
        assertVisible(rows, 2, R.id.item_contact_buyer, R.id.item_contact_service, R.id.disagree, R.id.agree);
        view(rows, 2, R.id.item_contact_service).performClick();
        assertEquals("tel:4000000000", shadowOf(list).getNextStartedActivity().getDataString());
        // Agree is answered with cancel, so nothing is sent, and the disagree that follows still
        // finds the order in dispute and returns it to 待发货.
        view(rows, 2, R.id.agree).performClick();
        confirm("确定同意取消？", R.id.cancel);
        view(rows, 2, R.id.disagree).performClick();
        confirm("确定不同意取消？", R.id.ok);
        TestServer.await(() -> "待发货".equals(text(rows, 2, R.id.status_text)));
        assertEquals("不同意取消", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the list the way a user does: it taps the customer order entry on MainActivity and
     * builds the list activity from the intent that tap started.
     */
    private static Activity openFromShopHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.customer_order).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerOrderListActivity.class, next).setup().get();
    }

    /**
     * Sets the query and fires the search IME action, which is what the keyboard's search key
     * delivers.
     */
    private static void search(Activity list, String text) {
        EditText edit = list.findViewById(R.id.customer_order_search);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Checks the dialog's question and taps its OK or cancel button. */
    static void confirm(String question, int button) {
        // The first idle lets the click that opened the dialog finish showing it, so
        // ShadowDialog.getLatestDialog returns that dialog, and its question is checked before the
        // chosen button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
        dialog.findViewById(button).performClick();
        // The second idle runs the work the button posted, so callers can check its effect
        // straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pull(View layout, float dy) {
        // All three events share one timestamp at x 100. DOWN lands at y 200, and MOVE and UP land
        // at 200 + dy, so pull(layout, 400) drags 400 px down and -400 drags up.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, action == MotionEvent.ACTION_DOWN ? 200 : 200 + dy, 0));
        }
    }

    /** The row at the position, scrolled into view; null until the list has laid it out. */
    static View view(RecyclerView list, int position, int id) {
        // A RecyclerView binds only rows near its viewport, so a null holder means the row is off
        // screen or not yet laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // Scrolls and then idles so layout runs. If the adapter still has no such position,
            // the holder stays null and so does the result.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        View view = view(list, position, id);
        // Null passes through so await conditions can compare against it before the row exists.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static void assertVisible(RecyclerView rows, int position, int... ids) {
        // These are every row action button, each expected VISIBLE when listed in ids and GONE
        // otherwise; a failure names the button by its id in hex.
        int[] all = {R.id.delivery, R.id.sign_received, R.id.item_contact_buyer, R.id.item_contact_service, R.id.disagree, R.id.agree};
        for (int id : all) {
            boolean shown = java.util.Arrays.stream(ids).anyMatch(i -> i == id);
            assertEquals("button " + Integer.toHexString(id), shown ? View.VISIBLE : View.GONE, view(rows, position, id).getVisibility());
        }
    }
}
