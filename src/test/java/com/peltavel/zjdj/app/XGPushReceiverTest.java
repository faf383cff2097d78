/*
 * Sends push broadcasts into the app's receiver and checks the result: the notification, what it
 * opens, its sound and defaults under the settings, the EventBus events, and the stored message
 * list across reloads. Each test starts from a reset server and reloaded messages, with the Events
 * object registered for the test's length. The last test covers push registration at launch and at
 * login, reading the device token from the server's private state.
 */
package com.peltavel.zjdj.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.model.PushMessage;
import com.peltavel.zjdj.model.UncheckMessageCountEvent;
import com.peltavel.zjdj.server.ShopServer;
import com.peltavel.zjdj.ui.CustomerOrderDetailActivity;
import com.peltavel.zjdj.ui.EntranceActivity;
import com.peltavel.zjdj.ui.SettingActivity;
import com.peltavel.zjdj.ui.StockOrderDetailActivity;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.USettings;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Push messages through the receiver, and push registration at launch and login. */
@RunWith(RobolectricTestRunner.class)
public class XGPushReceiverTest {
    /**
     * JUnit makes a new instance per test, so these lists start empty in each test.
     */
    private final Events events = new Events();

    /** What the app's screens hear on the EventBus. */
    public static class Events {
        final List<Integer> counts = new ArrayList<>();
        final List<PushMessage> messages = new ArrayList<>();

        public void onEvent(UncheckMessageCountEvent event) {
            // One entry per count event, in the order received.
            counts.add(event.unread);
        }

        public void onEvent(PushMessage message) {
            messages.add(message);
        }
    }

    @Before
    public void listen() {
        TestServer.reset();
        XGPushReceiver.loadMessages();   // as EntranceActivity and login do
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    private static void push(String content) {
        // A broadcast on the app context reaches the receiver registered for ACTION_PUSH_MESSAGE;
        // the message JSON travels in the "content" extra.
        Global.getAppContext().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("content", content));
        // Idling runs the receiver, which Robolectric delivers on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) Global.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static Intent opens(Notification notification) {
        // The PendingIntent's saved intent is the one the notification would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aCustomerOrderMessageIsKeptNotifiedWithSoundAndPosted() {
        push("{\"title\":\"新订单\",\"content\":\"您有一个新订单，请及时处理\",\"shop_order_id\":12}");

        // Each message is posted under id 0, so a later push replaces this notification; the tests
        // below rely on that.
        Notification notification = notifications().getNotification(0);
        assertEquals("新订单", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一个新订单，请及时处理", notification.extras.getString(Notification.EXTRA_TEXT));
        // Of the messages in these tests, only the customer-order one carries the raw
        // notification_message sound.
        assertEquals(Uri.parse("android.resource://com.peltavel.zjdj/raw/notification_message"), notification.sound);
        assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, notification.defaults);
        Intent order = opens(notification);
        assertEquals(CustomerOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order id arrives as a string extra: "12" from the JSON number 12.
        assertEquals("12", order.getStringExtra("IntentExtra_CustomerOrderID"));

        // One message gives one count event, with unread 1.
        assertEquals(List.of(1), events.counts);
        assertEquals("新订单", events.messages.get(0).title);

        XGPushReceiver.loadMessages();   // the next launch reads it back
        assertEquals(1, XGPushReceiver.getUnreadCount());
        assertEquals(12, XGPushReceiver.getMessagesAndMarkRead().get(0).shop_order_id);
    }

    @Test
    public void theNotificationOpensWhatTheMessageNamesAndFollowsTheSettings() {
        // A url takes precedence over shop_order_id, so the page opens and no sound plays.
        push("{\"title\":\"活动\",\"content\":\"新品上架\",\"url\":\"http://m.webapp.example/news\",\"shop_order_id\":3}");
        Notification page = notifications().getNotification(0);
        assertEquals(WebAppActivity.class.getName(), opens(page).getComponent().getClassName());
        assertEquals("http://m.webapp.example/news", opens(page).getStringExtra("resUrl"));
        assertNull(page.sound);

        push("{\"title\":\"进货单已发货\",\"content\":\"订单已发货\",\"warehouse_shop_order_id\":8}");
        Notification stock = notifications().getNotification(0);
        assertEquals(StockOrderDetailActivity.class.getName(), opens(stock).getComponent().getClassName());
        assertEquals("8", opens(stock).getStringExtra("IntentExtra_StockOrderID"));
        // A stock order message has no sound either.
        assertNull(stock.sound);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each click flips one setting, turning off the sound and vibration that were on by
        // default.
        setting.findViewById(R.id.sound_switch).performClick();
        setting.findViewById(R.id.vibrate_switch).performClick();
        push("{\"title\":\"新订单\",\"content\":\"您有一个新订单\",\"shop_order_id\":13}");
        Notification quiet = notifications().getNotification(0);
        assertNull(quiet.sound);
        // Only lights remain in the defaults.
        assertEquals(Notification.DEFAULT_LIGHTS, quiet.defaults);
        // Nothing was read in this test, so the unread count rises by one per message.
        assertEquals(List.of(1, 2, 3), events.counts);
    }

    @Test
    public void theStoredListAndCountStayRight() {
        push("{\"title\":\"一\",\"content\":\"1\"}");
        push("{\"title\":\"二\",\"content\":\"2\"}");
        assertEquals(2, XGPushReceiver.getUnreadCount());

        List<PushMessage> shown = XGPushReceiver.getMessagesAndMarkRead();
        assertEquals(0, XGPushReceiver.getUnreadCount());
        push("{\"title\":\"三\",\"content\":\"3\"}");
        assertEquals(1, XGPushReceiver.getUnreadCount());
        // The list from getMessagesAndMarkRead is the live store: it grew to 3 with the third
        // push.
        assertEquals(3, shown.size());

        // Index 0 is the oldest message, "一", which was read, so the unread count stays 1.
        assertTrue(XGPushReceiver.removeMessage(0));   // a read one
        assertEquals(1, XGPushReceiver.getUnreadCount());
        push("{\"title\":\"四\",\"content\":\"4\"}");
        // After "四" the list is 二, 三, 四. Index 2 is "四", which is unread, so the count falls from
        // 2 to 1.
        assertTrue(XGPushReceiver.removeMessage(2));   // an unread one
        assertEquals(1, XGPushReceiver.getUnreadCount());
        // An index past the end returns false and changes nothing.
        assertFalse(XGPushReceiver.removeMessage(5));
        // Reloading shows the removals were saved, with the oldest message first.
        XGPushReceiver.loadMessages();
        List<PushMessage> kept = XGPushReceiver.getMessagesAndMarkRead();
        assertEquals("二", kept.get(0).title);
        assertEquals("三", kept.get(1).title);
        assertEquals(2, kept.size());
        XGPushReceiver.loadMessages();
        // The read marks were saved too: a fresh load counts 0 unread.
        assertEquals(0, XGPushReceiver.getUnreadCount());
    }

    @Test
    public void anEmptyOrBrokenMessageDoesNothing() {
        // This covers empty content, truncated JSON and, below, a broadcast with no content extra.
        push("");
        push("{\"title\":");
        Global.getAppContext().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE));
        shadowOf(Looper.getMainLooper()).idle();

        // None of these posted a notification, raised an event or stored a message.
        assertEquals(0, notifications().size());
        assertTrue(events.counts.isEmpty());
        XGPushReceiver.loadMessages();
        assertEquals(0, XGPushReceiver.getMessagesAndMarkRead().size());
    }

    private static String serverDeviceToken() {
        try {
            // The token is read from the server's api field and then its "shop" JSON; it is null
            // until the app has sent one.
            Field api = ShopServer.class.getDeclaredField("api");
            api.setAccessible(true);
            Object shopApi = api.get(TestServer.get());
            Field shop = shopApi.getClass().getDeclaredField("shop");
            shop.setAccessible(true);
            return ((JSONObject) shop.get(shopApi)).getString("device_token");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int registeredVersion() {
        // The launch writes this setting after a successful registration; 0 means none yet.
        return USettings.getInt(Global.getAppContext(), "LastUpdateVersion", 0);
    }

    @Test
    public void launchAndLoginRegisterPushAndSendTheDeviceToken() {
        // without a session the server refuses the token: the user is told, and the next launch tries again
        Robolectric.buildActivity(EntranceActivity.class).create();
        // The refusal is answered through the looper, so the test waits for the toast.
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("注册推送服务失败,可能收不到消息,请尝试重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, registeredVersion());
        assertNull(serverDeviceToken());

        TestServer.signIn();   // login registers with the account and sends the token
        TestServer.await(() -> serverDeviceToken() != null);
        assertEquals(TestServer.PHONE, XGPushManager.getLastAccount());
        assertEquals(XGPushManager.getLastToken(), serverDeviceToken());

        Robolectric.buildActivity(EntranceActivity.class).create();
        // Waits until the launch records the version value.
        TestServer.await(() -> registeredVersion() == 1010000);
        assertEquals(TestServer.PHONE, XGPushManager.getLastAccount());
        assertEquals(XGPushManager.getLastToken(), serverDeviceToken());

        // once one registration at this version succeeded, later launches leave push alone
        XGPushManager.unregisterPush(Global.getAppContext());
        Robolectric.buildActivity(EntranceActivity.class).create();
        // unregisterPush cleared the account, and it stays null because this launch did not
        // register again.
        assertNull(XGPushManager.getLastAccount());
    }
}
