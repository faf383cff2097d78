/*
 * Drives the customer order detail screen against the test server for two orders: one with a
 * buyer's cancel request waiting and one waiting for delivery. Each test signs in, opens the
 * screen through open with an order id, and waits for the loaded status. It then taps buttons and
 * answers the confirm dialogs using the helper borrowed from CustomerOrderListTest. After each
 * step, assertShown checks that the views driven by the order's flags match the order's new state,
 * and text reads any TextView by id.
 */
package com.peltavel.zjdj.ui;

import static com.peltavel.zjdj.ui.CustomerOrderListTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CustomerOrderDetailTest {

    @Test
    public void theDetailShowsTheCancelRequestAndAgreeingClosesTheOrder() {
        TestServer.signIn();
        Activity detail = open("5004");
        // The status appears only after the asynchronous load has answered, so every other field
        // is read after this wait.
        TestServer.await(() -> "申诉中".equals(text(detail, R.id.order_status)));
        assertEquals("订单号：5004", text(detail, R.id.order_number_text));
        assertEquals("原味薯片 70g ¥6.50 x 1", text(detail, R.id.goods_name) + " " + text(detail, R.id.goods_price)
                + " " + text(detail, R.id.goods_quantity));
        assertEquals("共1件 ¥6.50", text(detail, R.id.total_goods_amount) + " " + text(detail, R.id.order_total_money));
        assertEquals("13700000303 紫荆公寓3号楼520 在线支付 无", text(detail, R.id.customer_mobile) + " "
                + text(detail, R.id.customer_address) + " " + text(detail, R.id.pay_type) + " " + text(detail, R.id.order_remark));
        // The screen formats the creation instant in the device's time zone, so the expected text
        // is built from the same epoch millis with the same pattern instead of being written out.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1717570000000L)), text(detail, R.id.order_createdtime));
        LinearLayout logs = detail.findViewById(R.id.order_logs);
        // There is one log row per status change, and here the second row is the buyer's cancel
        // request; agreeing below appends a third.
        assertEquals(2, logs.getChildCount());
        assertEquals("买家申请取消订单", ((TextView) logs.getChildAt(1).findViewById(R.id.log_status)).getText().toString());
        assertEquals("下错单了，想取消", text(detail, R.id.dispute_detail));
        assertShown(detail, R.id.dispute_detail, R.id.contact_buyer, R.id.contact_service, R.id.dispute_agree_button, R.id.dispute_disagree_button);

        detail.findViewById(R.id.contact_service).performClick();
        assertEquals("tel:4000000000", shadowOf(detail).getNextStartedActivity().getDataString());
        // Disagree is declined with cancel, so nothing is sent and the order is still in dispute
        // when agree is tapped next.
        detail.findViewById(R.id.dispute_disagree_button).performClick();
        confirm("确定不同意取消？", R.id.cancel);
        detail.findViewById(R.id.dispute_agree_button).performClick();
        confirm("确定同意取消？", R.id.ok);
        TestServer.await(() -> "已关闭".equals(text(detail, R.id.order_status)));
        assertEquals("同意取消", ShadowToast.getTextOfLatestToast());
        assertEquals(3, logs.getChildCount());
        // Once the order is closed the whole action container is gone, so assertShown with no ids
        // holds because isShown is false for children of a hidden parent.
        assertEquals(View.GONE, detail.findViewById(R.id.order_action_buttons).getVisibility());
        assertShown(detail);
    }

    @Test
    public void deliverThenMarkReceivedAfterTheDialogAndCancelSendsNothing() {
        TestServer.signIn();
        Activity detail = open("5001");
        TestServer.await(() -> "待发货".equals(text(detail, R.id.order_status)));
        assertEquals("放门口就行", text(detail, R.id.order_remark));
        assertShown(detail, R.id.contact_buyer, R.id.delivery_action_button);
        detail.findViewById(R.id.contact_buyer).performClick();
        assertEquals("tel:13700000301", shadowOf(detail).getNextStartedActivity().getDataString());

        // The first tap is answered with cancel and the second with ok, so only one delivery
        // request should reach the server.
        detail.findViewById(R.id.delivery_action_button).performClick();
        confirm("确定送货？", R.id.cancel);
        detail.findViewById(R.id.delivery_action_button).performClick();
        confirm("确定送货？", R.id.ok);
        // a delivery sent on cancel would make this one refused
        TestServer.await(() -> "配送中".equals(text(detail, R.id.order_status)));
        assertEquals("已确认送货", ShadowToast.getTextOfLatestToast());
        assertShown(detail, R.id.contact_buyer, R.id.receive_action_button);
        // After delivery the receive button replaces the deliver button, and confirming it
        // completes the order.
        detail.findViewById(R.id.receive_action_button).performClick();
        confirm("确认标记签收？", R.id.ok);
        TestServer.await(() -> "已完成".equals(text(detail, R.id.order_status)));
        assertEquals(View.GONE, detail.findViewById(R.id.order_action_buttons).getVisibility());
    }

    /**
     * Runs the detail activity through its full lifecycle, with the order id passed as a string
     * extra in the same form the list screen sends it.
     */
    private static Activity open(String orderId) {
        // as on a phone: buttons take no focus, so the list does not scroll to them
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(Global.getAppContext(), CustomerOrderDetailActivity.class);
        intent.putExtra("IntentExtra_CustomerOrderID", orderId);
        return Robolectric.buildActivity(CustomerOrderDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Exactly these of the flag-driven views are visible. */
    private static void assertShown(Activity detail, int... ids) {
        // These are the views whose visibility follows the order's flags, and each must be shown
        // exactly when its id is in ids. isShown counts a view inside a hidden container as
        // hidden, and the failure message names the resource entry.
        int[] all = {R.id.dispute_detail, R.id.contact_buyer, R.id.contact_service, R.id.delivery_action_button,
                R.id.receive_action_button, R.id.dispute_agree_button, R.id.dispute_disagree_button};
        for (int id : all) {
            // For example, ids {contact_buyer, delivery_action_button} expects those two shown and
            // the other five hidden.
            boolean shown = java.util.Arrays.stream(ids).anyMatch(i -> i == id);
            View view = detail.findViewById(id);
            assertEquals(detail.getResources().getResourceEntryName(id), shown, view.isShown());
        }
    }
}
