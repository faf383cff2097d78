/*
 * Receives push text messages and decodes each JSON payload into a PushMessage. Each message is
 * appended to a static history list persisted as JSON under CommonPushMessages. A notification
 * then opens a web page, customer order or stock order, and the new unread count and the message
 * are posted on the EventBus. The list and redCount are shared by every static method and guarded
 * by locking the list object. redCount, persisted under RedCommonPushMessageCount, counts the read
 * messages at the head of the list, so the unread count is size minus redCount.
 */
package com.peltavel.zjdj.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.model.PushMessage;
import com.peltavel.zjdj.model.PushMessages;
import com.peltavel.zjdj.model.UncheckMessageCountEvent;
import com.peltavel.zjdj.ui.CustomerOrderDetailActivity;
import com.peltavel.zjdj.ui.StockOrderDetailActivity;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.USettings;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XGPushReceiver extends XGPushBaseReceiver {
    /**
     * The object also serves as the lock, so it is never reassigned; loadMessages refills it in
     * place.
     */
    private static List<PushMessage> pushMessages = new ArrayList<>();
    private static int redCount = 0;

    public static int getUnreadCount() {
        synchronized (pushMessages) {
            // For example, 5 stored messages with redCount 3 give 2 unread.
            return pushMessages.size() - redCount;
        }
    }

    private void handleMessage(Context context, PushMessage pushMessage) {
        synchronized (pushMessages) {
            if (pushMessages.isEmpty()) {
                // With an empty list, stored history is loaded first so the new message is
                // appended to it rather than replacing it; the nested lock on the same object is
                // reentrant.
                XGPushReceiver.loadMessages();
            }

            pushMessages.add(pushMessage);
            PushMessages stored = new PushMessages();
            // The whole list, not just the new entry, is serialized and saved on each arrival.
            stored.pushMessages = pushMessages;

            String info = JSONObject.toJSONString(stored);
            USettings.putString(Global.getAppContext(), "CommonPushMessages",
                    info);
        }
        Intent intent = null;
        String soundFile = "";

        // Branch order sets priority: a url wins over an order id, and a shop order id over a
        // warehouse one. Only the customer order case gets a sound, and with none of them intent
        // stays null.
        if (!TextUtils.isEmpty(pushMessage.url)) {
            intent = new Intent(context, WebAppActivity.class);
            intent.putExtra("resUrl", pushMessage.url);
        } else if (pushMessage.shop_order_id > 0) {
            intent = new Intent(context, CustomerOrderDetailActivity.class);
            intent.putExtra("IntentExtra_CustomerOrderID", String.valueOf(pushMessage.shop_order_id));
            soundFile = "android.resource://com.peltavel.zjdj/raw/notification_message";
        } else if (pushMessage.warehouse_shop_order_id > 0) {
            intent = new Intent(context, StockOrderDetailActivity.class);
            intent.putExtra("IntentExtra_StockOrderID", String.valueOf(pushMessage.warehouse_shop_order_id));
        }

        // With a null intent the notification has no click action.
        showNotification(context, pushMessage.title, pushMessage.content, intent, soundFile);

        // post message count event
        UncheckMessageCountEvent event = new UncheckMessageCountEvent();
        // Subscribers receive the count first and the message second.
        event.unread = getUnreadCount();
        EventBus.getDefault().post(event);

        // post message event
        EventBus.getDefault().post(pushMessage);
    }

    private void showNotification(Context context, CharSequence title, CharSequence msg, Intent intent, String soundFile) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(title)
                .setContentText(msg)
                .setTicker(msg)
                .setAutoCancel(true);

        // Both settings default to true when never stored.
        boolean sound = USettings.getBoolean(Global.getAppContext(), "Setting_Sound", true);
        if (!TextUtils.isEmpty(soundFile) && sound) {
            builder.setSound(Uri.parse(soundFile));
        }

        boolean vibrate = USettings.getBoolean(Global.getAppContext(), "Setting_Vibrate", true);
        // Lights always; vibration only when the setting is on.
        builder.setDefaults(vibrate
                ? Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS
                : Notification.DEFAULT_LIGHTS);

        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT: extras are not compared when pending
            // intents are matched, so a later notification for the same activity replaces the
            // extras of the earlier one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }

        Notification notification = builder.build();
        // Fixed id 0, so each notification replaces the one shown before.
        manager.notify(0, notification);
    }

    /**
     * An out-of-range position returns false and changes nothing. redCount drops by one only when
     * the removed message had been read (one of the first redCount), so the unread count is kept.
     */
    public static boolean removeMessage(int position) {
        boolean removed;

        synchronized (pushMessages) {
            if (position < 0 || position >= pushMessages.size()) {
                removed = false;
            } else {
                pushMessages.remove(position);
                // For example, with redCount 3, removing position 1 drops it to 2, while removing
                // position 4 leaves it at 3.
                if (position < redCount) {
                    --redCount;
                }
                removed = true;

                PushMessages stored = new PushMessages();
                stored.pushMessages = pushMessages;
                String jsonStr = JSONObject.toJSONString(stored);
                USettings.putString(Global.getAppContext(), "CommonPushMessages", jsonStr);
                // Both values are saved so a later loadMessages restores the same read split.
                USettings.putInt(Global.getAppContext(), "RedCommonPushMessageCount", redCount);
            }
        }

        return removed;
    }

    /**
     * Starts from an empty list and zero read. A missing or empty stored string leaves it that
     * way. Otherwise the parsed messages fill the same list object, which callers lock and hold.
     */
    public static void loadMessages() {
        String messageStr;

        synchronized (pushMessages) {
            pushMessages.clear();

            redCount = 0;
            messageStr = USettings.getString(Global.getAppContext(),
                    "CommonPushMessages", "");
            if (messageStr != null && !messageStr.isEmpty()) {
                JSONObject messages = JSON.parseObject(messageStr);
                pushMessages.addAll(JSONObject.toJavaObject(messages, PushMessages.class).pushMessages);
                // redCount is restored only when messages were found; otherwise it stays zero.
                redCount = USettings.getInt(Global.getAppContext(),
                        "RedCommonPushMessageCount", 0);
            }
        }
    }

    public static List<PushMessage> getMessagesAndMarkRead() {
        List<PushMessage> messages;

        synchronized(pushMessages) {
            // Every message now counts as read, so getUnreadCount returns 0 until a new one
            // arrives.
            redCount = pushMessages.size();
            USettings.putInt(Global.getAppContext(),
                    "RedCommonPushMessageCount", redCount);
            // This is the shared list itself, so the caller sees later additions and removals.
            messages = pushMessages;
        }

        return messages;
    }

    /**
     * Only onTextMessage does work; the registration, tag and notification callbacks are left
     * empty.
     */
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 获取消息内容
        try {
            String content = message.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            JSONObject json = JSON.parseObject(content);
            PushMessage pushMessage = JSONObject.toJavaObject(json, PushMessage.class);
            // Stamped with the local arrival time in milliseconds, replacing any time decoded from
            // the payload.
            pushMessage.time = new Date().getTime();

            handleMessage(context, pushMessage);
        } catch (Exception e) {
            // Any parse or handling failure is printed and the message dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode,
                                  String tagName) {
    }

    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
    }

    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult message) {
    }
}
