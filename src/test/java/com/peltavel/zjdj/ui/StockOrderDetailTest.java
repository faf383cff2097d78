/*
 * Exercises StockOrderDetailActivity under Robolectric against TestServer. Each test signs in and
 * opens the detail with an order id extra. It then waits until a field that only the server's
 * answer fills shows up, and reads the header, goods rows, footer, log lines and the four action
 * buttons. Taps that ask for confirmation go through confirm, which idles the main looper so the
 * DialogConfirm exists, checks its message and presses ok. The text helpers pass null through, so
 * TestServer.await predicates can poll before the views are bound.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StockOrderDetailTest {

    @Test
    public void theDetailShowsTheOrderAndReceivingItReloadsIt() {
        TestServer.signIn();
        StockOrderDetailActivity detail = open("1003");
        // The user name comes only from the loaded order, so waiting on it keeps the assertions
        // below from reading the layout's defaults.
        TestServer.await(() -> "王楼长".equals(text(detail, R.id.user_name)));
        // Brings adapter position 0 into view so the header's views, found by id through the decor
        // view, are attached and bound.
        scrollTo(detail, 0);
        assertEquals("订单号：1003", text(detail, R.id.order_id));
        // goods walks the rows between header and footer and leaves the list at the footer, so the
        // totals, contact, status and log read next come from the bound footer; 50.00 + 24.00
        // gives the ¥74.00 total.
        assertEquals(Arrays.asList("红烧牛肉面 ¥50.00 x 1", "矿泉水 550ml ¥24.00 x 1"), goods(detail));
        assertEquals("共2件", text(detail, R.id.total_quantity));
        assertEquals("¥74.00", text(detail, R.id.total_money_text));
        assertEquals("13900000001", text(detail, R.id.user_mobile));
        assertEquals("江南大学东校区紫荆公寓3号楼101室", text(detail, R.id.user_address));
        assertEquals("指尖钱包支付", text(detail, R.id.pay_type_view));
        assertEquals("已发货", text(detail, R.id.order_status_text));
        // Formatting with the default time zone makes the expected string match whatever zone the
        // test JVM runs in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1717400000000L)), text(detail, R.id.order_created_time));
        assertEquals(Arrays.asList("提交订单", "订单已支付（指尖钱包支付）", "仓库已发货"), log(detail));
        // The order follows buttons(): receive, close, refund, pay; a delivered order shows only
        // receive.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), buttons(detail));

        detail.findViewById(R.id.receive_button).performClick();
        confirm("确认收货？");
        // After the confirmed receive, the order is loaded again, so the wait is on the new status
        // and the log grows to a fourth line at index 3.
        TestServer.await(() -> "已完成".equals(text(detail, R.id.order_status_text)));
        assertEquals("已确认收货", log(detail).get(3));
        assertEquals(View.GONE, detail.findViewById(R.id.buttons_layout).getVisibility());
    }

    @Test
    public void theButtonsFollowTheOrdersFlags() {
        TestServer.signIn();
        StockOrderDetailActivity unpaid = open("1001");
        TestServer.await(() -> "待付款".equals(text(unpaid, R.id.order_status_text)));
        // An unpaid order shows close and pay only.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE), buttons(unpaid));
        unpaid.findViewById(R.id.pay_button).performClick();
        assertEquals(StockOrderConfirmActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());
        // StockOrderConfirmActivity takes the id as a string through a static field.
        assertEquals("1001", StockOrderConfirmActivity.orderId);
        unpaid.findViewById(R.id.close_button).performClick();
        confirm("确定取消订单？");
        TestServer.await(() -> "已关闭".equals(text(unpaid, R.id.order_status_text)));
        assertEquals(View.GONE, unpaid.findViewById(R.id.buttons_layout).getVisibility());

        StockOrderDetailActivity undelivered = open("1002");
        TestServer.await(() -> "待发货".equals(text(undelivered, R.id.order_status_text)));
        // A paid, undelivered order shows only refund, which also asks for confirmation before
        // starting its activity.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.VISIBLE, View.GONE), buttons(undelivered));
        undelivered.findViewById(R.id.refund_button).performClick();
        confirm("确定退款？");
        assertEquals(ApplyForRefundMoneyActivity.class.getName(), shadowOf(undelivered).getNextStartedActivity().getComponent().getClassName());
        // ApplyForRefundMoneyActivity's static orderId is an int, hence 1002 and not "1002".
        assertEquals(1002, ApplyForRefundMoneyActivity.orderId);
    }

    @Test
    public void anUnknownOrderShowsTheServersError() {
        TestServer.signIn();
        StockOrderDetailActivity detail = open("9999");
        // An id the server doesn't know shows the server's message as a toast, and the button bar
        // stays hidden.
        TestServer.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.buttons_layout).getVisibility());
    }

    /** The detail as a row's tap in the stock order list opens it. */
    static StockOrderDetailActivity open(String orderId) {
        // Same extra key the list row's tap puts on its intent.
        Intent intent = new Intent().putExtra("IntentExtra_StockOrderID", orderId);
        return Robolectric.buildActivity(StockOrderDetailActivity.class, intent).setup().get();
    }

    /** The goods rows between the header and the footer; leaves the list at its footer. */
    private static List<String> goods(StockOrderDetailActivity detail) {
        int count = ((RecyclerView) detail.findViewById(R.id.goods_recycler_view)).getAdapter().getItemCount();
        List<String> rows = new ArrayList<>();
        // Skips the header at 0 and the footer at count - 1; with count 4 this reads rows 1 and 2.
        for (int i = 1; i < count - 1; i++) {
            View row = scrollTo(detail, i);
            rows.add(text(row, R.id.goods_name_text) + " " + text(row, R.id.price_text) + " " + text(row, R.id.quantity));
        }
        scrollTo(detail, count - 1);
        return rows;
    }

    private static View scrollTo(StockOrderDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.goods_recycler_view);
        list.scrollToPosition(position);
        // Runs the layout pass the scroll queued; without it findViewHolderForAdapterPosition can
        // return null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> log(StockOrderDetailActivity detail) {
        // Each child of the footer's log layout is one log line with its own title view.
        ViewGroup lines = detail.footViewHolder.orderLogLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            titles.add(text(lines.getChildAt(i), R.id.tv_log_title));
        }
        return titles;
    }

    /** Receive, close, refund and pay, as the button bar holds them. */
    private static List<Integer> buttons(StockOrderDetailActivity detail) {
        return Arrays.asList(detail.findViewById(R.id.receive_button).getVisibility(), detail.findViewById(R.id.close_button).getVisibility(),
                detail.findViewById(R.id.refund_button).getVisibility(), detail.findViewById(R.id.pay_button).getVisibility());
    }

    private static void confirm(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogConfirm dialog = (DialogConfirm) ShadowDialog.getLatestDialog();
        assertEquals(message, text(dialog.findViewById(R.id.content_view)));
        dialog.findViewById(R.id.ok).performClick();
    }

    private static String text(StockOrderDetailActivity detail, int id) {
        return text(detail.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // A null root or missing view gives null instead of throwing, so await predicates can poll
        // freely.
        View view = root == null ? null : root.findViewById(id);
        return view == null ? null : text(view);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
