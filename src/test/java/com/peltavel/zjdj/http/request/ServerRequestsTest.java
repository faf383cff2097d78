/*
 * Sends real request objects through the app's shared Volley queue to the local test server and
 * blocks until each answers. A TestServer.Result is passed as both the success and the error
 * listener, so every call ends in either value or error. TestServer.signIn establishes the session
 * whose token later requests send back. reset clears the server's sessions, and in one test the
 * app's session too. The remaining tests each check one endpoint's parsing against the server's
 * seeded data.
 */
package com.peltavel.zjdj.http.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.response.AppShopIndexResult;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.CommentListResult;
import com.peltavel.zjdj.http.response.FeedbackIndexResult;
import com.peltavel.zjdj.http.response.GoodsCategoryResult;
import com.peltavel.zjdj.http.response.OrderStatusResult;
import com.peltavel.zjdj.http.response.WarehouseShopOrderStatusResult;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The app's own requests against the shop server's stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {

    /**
     * Queues the request and blocks on await until the listener or error listener fires, so the
     * assertions never see an empty Result.
     */
    private static <T> TestServer.Result<T> send(TestServer.Result<T> result, Request<?> request) {
        ZJDJApp.getRequestQueue().add(request);
        return result.await();
    }

    /**
     * The same Result object serves as listener and error listener, so a failure lands in error
     * instead of being dropped.
     */
    private static TestServer.Result<AppShopIndexResult> shopIndex() {
        TestServer.Result<AppShopIndexResult> r = new TestServer.Result<>();
        return send(r, new AppShopIndexRequest(r, r));
    }

    @Test
    public void loginKeepsTheTokenAndSendsItBackAsTheCookie() {
        TestServer.signIn();
        assertFalse(Login.getInstance(Global.getAppContext()).needsLogin());

        // A successful shop lookup with the seeded name shows the token kept at sign-in was sent
        // back and accepted.
        TestServer.Result<AppShopIndexResult> index = shopIndex();
        assertNull(index.error);
        assertEquals("林记零食小铺", index.value.shop.name);
    }

    @Test
    public void aCallWithoutALiveSessionGivesTheServersMessageAndEndsTheSession() throws Exception {
        TestServer.reset();
        // With no session at all the server replies with the USER_NOT_LOGIN code, which arrives as
        // a FaildError.
        FaildError none = (FaildError) shopIndex().error;
        assertEquals("USER_NOT_LOGIN", none.code);

        TestServer.signIn();
        TestServer.get().reset();   // the server forgets the token the app still holds
        // The app still sends its old token, so the server's message is what the user sees, and
        // Login is cleared in the same parse step.
        FaildError expired = (FaildError) shopIndex().error;
        assertEquals("请先登录", expired.message);
        assertTrue(Login.getInstance(Global.getAppContext()).needsLogin());
        assertNull(Login.getToken());
    }

    @Test
    public void commentListFiltersByReplyStatus() {
        TestServer.signIn();
        TestServer.Result<CommentListResult> unreplied = new TestServer.Result<>();
        // With the filter value 1, the seeded data yields two comments, and the first has a null
        // reply.
        send(unreplied, new CommentListRequest(1, unreplied, unreplied));
        assertEquals(2, unreplied.value.data.size());
        assertEquals("水不错", unreplied.value.data.get(0).content);
        assertNull(unreplied.value.data.get(0).reply);
    }

    @Test
    public void orderStatusCountsCustomerOrders() {
        TestServer.signIn();
        TestServer.Result<OrderStatusResult> r = new TestServer.Result<>();
        send(r, new OrderStatusRequest(r, r));
        // Each unread counter is 1 for the seeded orders, so a wrong JSON key would read 0 and
        // fail.
        assertEquals(1, r.value.unread.undelivery);
        assertEquals(1, r.value.unread.problem);
    }

    @Test
    public void warehouseOrderStatusCountsStockOrders() {
        TestServer.signIn();
        TestServer.Result<WarehouseShopOrderStatusResult> r = new TestServer.Result<>();
        send(r, new WarehouseShopOrderStatusRequest(r, r));
        assertEquals(1, r.value.unread.unpay);
        assertEquals(1, r.value.unread.refund);
    }

    @Test
    public void updateShopStatusChangesTheShop() {
        TestServer.signIn();
        Map<String, String> params = new HashMap<>();
        params.put("status", "3");
        TestServer.Result<BaseResult> r = new TestServer.Result<>();
        send(r, new UpdateShopStatusRequest(params, r, r));
        assertTrue(r.value.ok);
        // The status is read back through a fresh shop index request, proving the server stored
        // the change rather than only answering ok.
        assertEquals(3, shopIndex().value.shop.status);
    }

    @Test
    public void goodsCategoriesAreListed() {
        TestServer.signIn();
        TestServer.Result<GoodsCategoryResult> r = new TestServer.Result<>();
        send(r, new GoodsCategoryRequest(r, r));
        assertEquals(3, r.value.data.size());
        assertEquals("零食", r.value.data.get(1).name);
    }

    @Test
    public void feedbackIndexGivesTheConversation() {
        TestServer.signIn();
        TestServer.Result<FeedbackIndexResult> r = new TestServer.Result<>();
        // Page 0 returns all three messages, and is_have_more is false, so no second page exists.
        send(r, new FeedbackIndexRequest(0, r, r));
        assertEquals(3, r.value.feedback.size());
        assertEquals(2, r.value.feedback.get(1).type);
        assertFalse(r.value.is_have_more);
    }
}
