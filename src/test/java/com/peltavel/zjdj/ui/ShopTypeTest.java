/*
 * Drives the shop-type change end to end in Robolectric against the test server. It goes from the
 * shop settings screen to the type list, through the confirm dialog and the pending-review screen,
 * and back to settings through an activity result. The list activity only reports the chosen type
 * id. The settings activity is the one that sends it to the server once receiveResult hands it the
 * intent, so each server check first waits on the settings text. The second round reuses the same
 * signed-in shop, which by then already has the fruit type.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.http.response.ShopInfoResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the shop's type from the shop settings. */
@RunWith(RobolectricTestRunner.class)
public class ShopTypeTest {

    @Test
    public void aChosenTypeIsConfirmedReviewedAndSent() {
        TestServer.signIn();
        ShopSettingActivity setting = ShopSettingTest.openShopSetting();
        setting.findViewById(R.id.shop_type_layout).performClick();
        Intent open = shadowOf(setting).getNextStartedActivity();
        ShopTypeListAvtivity types = Robolectric.buildActivity(ShopTypeListAvtivity.class, open).setup().get();
        assertEquals("当前是零食店，可申请变更为：", ShopSettingTest.text(types, R.id.mCurType));
        RecyclerView list = types.findViewById(R.id.mList);
        // The rows come from a server request, so the list is empty right after setup; waiting for
        // all three children keeps getChildAt from returning null.
        TestServer.await(() -> list.getChildCount() == 3);
        View fruit = list.getChildAt(1);
        assertEquals("水果店", ShopSettingTest.text(fruit, R.id.mShopType));
        assertEquals("经营新鲜水果", ShopSettingTest.text(fruit, R.id.mIntroduction));
        assertEquals("本校名额 5", ShopSettingTest.text(fruit, R.id.mMaxTotal));
        // Quota and remaining places are shown separately: the seeded fruit type has 5 places with
        // 4 left.
        assertEquals("剩余4", ShopSettingTest.text(fruit, R.id.mCurTotal));

        // it asks first; cancelling keeps the list open
        fruit.findViewById(R.id.mItem).performClick();
        DialogConfirm ask = (DialogConfirm) ShadowDialog.getLatestDialog();
        assertEquals("谨慎！变更后，货架中原有不属于此类型，且库存为0的商品会消失不见喔", ShopSettingTest.text(ask.getWindow().getDecorView(), R.id.content_view));
        ShopSettingTest.tap(ask.findViewById(R.id.cancel)); // the dialog is laid out before the tap, as on screen
        TestServer.await(() -> !ask.isShowing());
        // Cancelling must neither start the review screen nor close the list, so the same row can
        // be clicked again below.
        assertNull(shadowOf(types).getNextStartedActivity());
        assertFalse(types.isFinishing());

        fruit.findViewById(R.id.mItem).performClick();
        ShopSettingTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Intent review = shadowOf(types).getNextStartedActivity();
        assertEquals(PendingReviewActivity.class.getName(), review.getComponent().getClassName());
        // Confirming both starts the review screen and finishes the list; the list's result intent
        // is read further down.
        assertTrue(types.isFinishing());
        PendingReviewActivity pending = Robolectric.buildActivity(PendingReviewActivity.class, review).setup().get();
        ShopSettingTest.tap(pending.findViewById(R.id.ok)); // 返回
        assertTrue(pending.isFinishing());
        Intent chosen = shadowOf(types).getResultIntent();
        // The id of the second row; -1 is only the fallback if the extra is missing.
        assertEquals(2, chosen.getIntExtra("IntentExtra_SelectedTypeID", -1));

        // Robolectric does not deliver results between these activities by itself, so the list's
        // result code and intent are passed to settings by hand, under the same intent that opened
        // the list.
        shadowOf(setting).receiveResult(open, shadowOf(types).getResultCode(), chosen);
        TestServer.await(() -> "水果店".equals(ShopSettingTest.text(setting, R.id.shop_type_text)));
        ShopInfoResult shop = ShopSettingTest.serverShop();
        assertEquals(2, shop.type_id);
        assertEquals("水果店", shop.type_text);

        // a type with no places left is refused by the server, and the shop keeps its type
        ShopSettingTest.tap(setting.findViewById(R.id.shop_type_layout));
        Intent again = shadowOf(setting).getNextStartedActivity();
        ShopTypeListAvtivity full = Robolectric.buildActivity(ShopTypeListAvtivity.class, again).setup().get();
        RecyclerView fullList = full.findViewById(R.id.mList);
        TestServer.await(() -> fullList.getChildCount() == 3);
        View stationery = fullList.getChildAt(2);
        assertEquals("剩余0", ShopSettingTest.text(stationery, R.id.mCurTotal));
        stationery.findViewById(R.id.mItem).performClick();
        ShopSettingTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        shadowOf(setting).receiveResult(again, shadowOf(full).getResultCode(), shadowOf(full).getResultIntent());
        // With 0 places left the server refuses, the refusal arrives as a toast, and both the
        // screen and the server still hold type 2.
        TestServer.await(() -> "该类型店铺已满，请选择其他类型".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("水果店", ShopSettingTest.text(setting, R.id.shop_type_text));
        assertEquals(2, ShopSettingTest.serverShop().type_id);
    }
}
