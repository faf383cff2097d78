/*
 * Checks the snack card screen opened from the shop home: the balance and payment log for the
 * seeded card, and the empty layout for a shop with no card. The empty case builds its own seed by
 * editing the default one and points the test server at it through a system property set only
 * around signIn.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.ui.webapp.WebAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The snack card: balance and log, or the empty layout with the card's two pages. */
@RunWith(RobolectricTestRunner.class)
public class SnacksCardTest {

    private static SnacksCardActivity openCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.snacks_card).performClick();
        return Robolectric.buildActivity(SnacksCardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Joins a log row's type, amount, state and time with bars, so one assertion compares the
     * whole row.
     */
    private static String row(View row) {
        return ShopSettingTest.text(row, R.id.type_text) + "|" + ShopSettingTest.text(row, R.id.money_text) + "|"
                + ShopSettingTest.text(row, R.id.state_text) + "|" + ShopSettingTest.text(row, R.id.time_text);
    }

    @Test
    public void balanceAndLogShowAndARowWithAnOrderOpensIt() {
        TestServer.signIn();
        SnacksCardActivity card = openCard();
        TestServer.await(() -> "200.00".equals(ShopSettingTest.text(card, R.id.money_text)));
        assertEquals(View.VISIBLE, card.findViewById(R.id.have_data_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.footer_view).getVisibility());
        RecyclerView list = card.findViewById(R.id.list_view);
        // Two log entries plus the footer row make three children.
        TestServer.await(() -> list.getChildCount() == 3);
        // The expected day is formatted in the default time zone rather than written out, so the
        // assertion does not depend on where the test runs.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("进货支付|-48.00|已支付|" + day.format(new Date(1717466400000L)), row(list.getChildAt(0)));
        assertEquals("零食卡充值|+248.00|已到账|" + day.format(new Date(1717300000000L)), row(list.getChildAt(1)));
        assertEquals("没有更多记录了", ((TextView) list.getChildAt(2)).getText().toString());

        list.getChildAt(1).performClick(); // no order: nothing opens
        assertNull(shadowOf(card).getNextStartedActivity());
        list.getChildAt(0).performClick();
        Intent order = shadowOf(card).getNextStartedActivity();
        assertEquals(StockOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // Only the payment row carries an order, and its id travels as a string extra.
        assertEquals("1002", order.getStringExtra("IntentExtra_StockOrderID"));
    }

    @Test
    public void aShopWithoutACardSeesTheEmptyLayoutAndTheCardPages() throws Exception {
        // Removing the card's money and clearing its log in the default seed makes the shop look
        // as if it has no card.
        JSONObject db = JSON.parseObject(Files.readString(Path.of("stubs/server/seed.json")));
        db.getJSONObject("card").remove("money");
        db.getJSONObject("card").getJSONArray("log").clear();
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, db.toJSONString());
        System.setProperty("zjdj.seed", seed.toString());
        try {
            TestServer.signIn();
        } finally {
            // Cleared in finally so a failed sign-in cannot leave the edited seed in place for
            // later tests.
            System.clearProperty("zjdj.seed");
        }
        SnacksCardActivity card = openCard();
        TestServer.await(() -> card.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.findViewById(R.id.have_data_layout).getVisibility());

        int[] links = {R.id.apply, R.id.detail};
        // urls[i] is the page expected for links[i]; both pages are on the test server's base URL.
        String[] urls = {TestServer.get().baseUrl() + "/goods/index/id/932", TestServer.get().baseUrl() + "/goods/content/id/932"};
        for (int i = 0; i < links.length; i++) {
            ShopSettingTest.tap(card.findViewById(links[i]));
            // Each tap starts one activity, which is read and consumed before the next tap.
            Intent page = shadowOf(card).getNextStartedActivity();
            assertEquals(WebAppActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("resUrl"));
        }
    }
}
