/*
 * Exercises the stock order confirm screen on seeded order 1001: the receiver header, the three
 * pay types, and the trade-password, wallet and Alipay paths. open() first loads the shop home so
 * that MainActivity's static shop data, which the confirm screen reads for the card balance, is
 * filled. It then sets the static order id before building the screen. Payments are checked
 * afterwards against the server through orderDetail, ShopCardRequest and status, all sent on the
 * app's request queue. The receiver test signs in with a seed whose building master is blank.
 */
package com.peltavel.zjdj.ui;

import static com.peltavel.zjdj.ui.ShoppingCartTest.awaitStarted;
import static com.peltavel.zjdj.ui.ShoppingCartTest.orderDetail;
import static com.peltavel.zjdj.ui.StockTest.click;
import static com.peltavel.zjdj.ui.StockTest.signInWithSeed;
import static com.peltavel.zjdj.ui.StockTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.jungly.gridpasswordview.GridPasswordView;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.SetPayPasswordReq;
import com.peltavel.zjdj.http.request.ShopCardRequest;
import com.peltavel.zjdj.http.request.VerifyCodeReq;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.ShopCardResult;
import com.peltavel.zjdj.http.response.VerifyCodeResult;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;
import com.peltavel.zjdj.ui.webapp.WebappInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The stock order confirm screen, on the seeded unpaid order 1001 (2 x 矿泉水 ¥24, 1 x 原味薯片 ¥52). */
@RunWith(RobolectricTestRunner.class)
public class StockOrderConfirmTest {

    @Test
    public void confirmScreenShowsGoodsReceiverPayTypesAndCard() {
        TestServer.signIn();
        StockOrderConfirmActivity confirm = open();
        // 2 × ¥24 + 1 × ¥52 = ¥100 for 3 items.
        assertEquals("共3件，总计¥100.00", text(confirm.getWindow().getDecorView(), R.id.total_money_text));
        RecyclerView list = confirm.findViewById(R.id.goods_recycler_view);
        // Row 0 is the receiver and pay-type header, so goods start at position 1.
        View water = row(list, 1);
        assertEquals("矿泉水 550ml ¥24.00 x 2", text(water, R.id.goods_name_text) + " " + text(water, R.id.price_text)
                + " " + text(water, R.id.quantity));
        assertEquals("原味薯片 70g", text(row(list, 2), R.id.goods_name_text));

        View head = row(list, 0);
        TestServer.await(() -> "王楼长".equals(text(head, R.id.user_name)));
        assertEquals("13900000001 江南大学东校区紫荆公寓3号楼101室", text(head, R.id.user_mobile) + " " + text(head, R.id.user_address));
        RadioGroup payTypes = head.findViewById(R.id.pay_type_view);
        assertEquals(3, payTypes.getChildCount());
        assertEquals("  零食卡支付|  指尖钱包支付|  支付宝支付", ((RadioButton) payTypes.getChildAt(0)).getText() + "|"
                + ((RadioButton) payTypes.getChildAt(1)).getText() + "|" + ((RadioButton) payTypes.getChildAt(2)).getText());
        // The snack card is the first button and is checked by default, so tests that pay by card
        // choose nothing.
        assertTrue(((RadioButton) payTypes.getChildAt(0)).isChecked());
        assertEquals("¥200.00", text(head, R.id.snacks_card_money));
    }

    @Test
    public void receiverShowsUnsetPartsAndDashesAfterAFailedLookup() {
        // Blank strings in every building master field make the header show its unset placeholder
        // for name, mobile and address.
        signInWithSeed(db -> db.put("building_master", JSON.parseObject("{\"university_name\":\"\",\"campus_name\":\"\","
                + "\"building_name\":\"\",\"address\":\"\",\"mobile\":\"\",\"realname\":\"\"}")));
        View head = ((RecyclerView) open().findViewById(R.id.goods_recycler_view)).getChildAt(0);
        TestServer.await(() -> "(未设置)".equals(text(head, R.id.user_name)));
        assertEquals("(未设置)|(未设置)", text(head, R.id.user_mobile) + "|" + text(head, R.id.user_address));

        // the session is gone on the server: the lookup fails
        TestServer.reset();
        Login.setToken("gone");
        // Built without open(): the static order id is still 1001 and requests carry a token the
        // server no longer knows, so the receiver lookup fails and each field shows a dash.
        StockOrderConfirmActivity confirm = Robolectric.buildActivity(StockOrderConfirmActivity.class).setup().get();
        TestServer.await(() -> ((RecyclerView) confirm.findViewById(R.id.goods_recycler_view)).getChildCount() > 0);
        View failed = ((RecyclerView) confirm.findViewById(R.id.goods_recycler_view)).getChildAt(0);
        TestServer.await(() -> "-".equals(text(failed, R.id.user_name)));
        assertEquals("-|-", text(failed, R.id.user_mobile) + "|" + text(failed, R.id.user_address));
    }

    @Test
    public void snackCardWithoutTradePasswordOpensItsSetup() {
        TestServer.signIn();
        StockOrderConfirmActivity confirm = open();
        click(confirm.getWindow().getDecorView(), R.id.pay);
        Intent next = awaitStarted(confirm);
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Paying by card with no trade password set opens its setup instead of the password
        // dialog, and the order stays unpaid.
        assertEquals("请先设置交易密码", ShadowToast.getTextOfLatestToast());
        assertEquals("unpay", status("1001"));
    }

    @Test
    public void snackCardPaysWithTheTradePassword() {
        TestServer.signIn();
        // Set on the server before the screen opens, so paying shows the password dialog.
        setTradePassword("135790");
        StockOrderConfirmActivity confirm = open();
        click(confirm.getWindow().getDecorView(), R.id.pay);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof TradePasswordDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first child of the grid password view is the EditText that takes the digits; setting
        // all six digits submits the entry.
        EditText input = (EditText) ((GridPasswordView) dialog.findViewById(R.id.pay_password_view)).getChildAt(0);

        input.setText("000000");
        TestServer.await(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password clears the entry and keeps the screen open for another try.
        assertEquals("", input.getText().toString());
        assertFalse(confirm.isFinishing());

        input.setText("135790");
        TestServer.await(confirm::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        TestServer.Result<ShopCardResult> card = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new ShopCardRequest(1, card, card));
        // The card starts at ¥200 and the order costs ¥100, leaving ¥100.00.
        assertEquals("100.00", card.await().value.base.money);
        assertEquals("零食卡支付", orderDetail("1001").pay_type_text);
    }

    @Test
    public void walletOpensThePayPageWhoseSuccessClosesIt() throws Exception {
        TestServer.signIn();
        StockOrderConfirmActivity confirm = open();
        // Index 1 is the wallet, whose page URL carries pay_type=2; index 2, Alipay, carries
        // pay_type=3.
        choosePayType(confirm, 1);
        click(confirm.getWindow().getDecorView(), R.id.pay);
        Intent page = awaitStarted(confirm);
        assertEquals(WebAppActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("resUrl").endsWith("/pay?order_id=1001&pay_type=2"));
        // The page gets a script that calls Youjia.payResult on success; the confirm screen closes
        // as soon as the page starts.
        assertTrue(page.getStringExtra("inject_js").contains("Youjia.payResult({ok:true})"));
        assertTrue(confirm.isFinishing());

        // the script reports the page's success on the page's own thread: the app shows it and closes the page
        WebAppActivity web = Robolectric.buildActivity(WebAppActivity.class, page).setup().get();
        Object youjia = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("Youjia");
        // Calls the bridge off the main thread, as the WebView would; join makes the call complete
        // before the checks.
        Thread bridge = new Thread(() -> ((WebappInterface) youjia).payResult("[object Object]"));
        bridge.start();
        bridge.join();
        // The bridge only hands the result to the main looper, so nothing has happened until the
        // looper is idled.
        assertFalse(web.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
    }

    @Test
    public void alipayCancelShowsAToastAndAFailureFallsBackToThePayPage() {
        TestServer.signIn();
        StockOrderConfirmActivity confirm = open();
        choosePayType(confirm, 2);
        click(confirm.getWindow().getDecorView(), R.id.pay);
        // With no result set on PayTask, the payment returns a status that the screen shows in
        // parentheses as a toast; the screen then closes without opening another.
        TestServer.await(() -> "(6001)".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());

        // A 4000 status is handled differently: the screen opens the web pay page for Alipay, and
        // the order stays unpaid.
        PayTask.setNextResult("resultStatus={4000};memo={系统繁忙};result={}");
        StockOrderConfirmActivity again = open();
        choosePayType(again, 2);
        click(again.getWindow().getDecorView(), R.id.pay);
        Intent page = awaitStarted(again);
        assertEquals(WebAppActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("resUrl").endsWith("/pay?order_id=1001&pay_type=3"));
        assertEquals("unpay", status("1001"));
    }

    /** The shop home keeps the card balance the screen shows; RequestUtils sets the order id and starts it. */
    private static StockOrderConfirmActivity open() {
        // The field is static and survives earlier tests, so it is cleared first; otherwise the
        // wait would pass before this sign-in's shop data arrives.
        MainActivity.currentShopIndex = null;
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.await(() -> MainActivity.currentShopIndex != null);
        StockOrderConfirmActivity.orderId = "1001";
        StockOrderConfirmActivity confirm = Robolectric.buildActivity(StockOrderConfirmActivity.class).setup().get();
        RecyclerView list = confirm.findViewById(R.id.goods_recycler_view);
        // An adapter count of 3 is the header plus two goods; also waiting for a laid-out child
        // lets row() and choosePayType read the header.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        return confirm;
    }

    /** The list's row at position, scrolled into view (the header fills most of the screen). */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A row off screen has no view holder until the list lays it out after the scroll.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void choosePayType(StockOrderConfirmActivity confirm, int index) {
        // Child 0 is the header only while the list is scrolled to the top, as it is right after
        // open().
        View head = ((RecyclerView) confirm.findViewById(R.id.goods_recycler_view)).getChildAt(0);
        ((RadioGroup) head.findViewById(R.id.pay_type_view)).getChildAt(index).performClick();
    }

    private static String status(String id) {
        // Reduces the order detail to the two states the tests compare: still needing payment, or
        // paid.
        return orderDetail(id).is_need_pay ? "unpay" : "paid";
    }

    /** As SetPayPasswordActivity does: a verify code for the account's phone, then the password. */
    private static void setTradePassword(String password) {
        TestServer.Result<VerifyCodeResult> code = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new VerifyCodeReq(TestServer.PHONE, code, code));
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("verifyCode", code.await().value.verifyCode);
        TestServer.Result<BaseResult> set = new TestServer.Result<>();
        ZJDJApp.getRequestQueue().add(new SetPayPasswordReq(params, set, set));
        // A null error means the server accepted the code and the password; otherwise the test
        // fails here, before any payment.
        assertNull(set.await().error);
    }
}
