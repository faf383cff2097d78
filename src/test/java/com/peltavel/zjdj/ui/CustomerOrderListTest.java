package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerOrderListTest {

    @Test
    public void theListShowsEachOrderWithItsGoodsAndTotals() {
        TestServer.signIn();
        Activity list = openFromShopHome();
        RecyclerView rows = list.findViewById(R.id.customer_order_list);
        TestServer.await(() -> rows.getAdapter().getItemCount() == 5);
        View first = rows.getChildAt(0);
        assertEquals("5001", text(first, R.id.id_text));
        assertEquals("待发货", text(first, R.id.status_text));
        assertEquals("共3件，合计￥12.5", text(first, R.id.total_text));
        assertEquals("张同学 13700000301", text(first, R.id.consignee));
        assertEquals(View.GONE, list.findViewById(R.id.customer_order_empty).getVisibility());
    }

    private static Activity openFromShopHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.customer_order).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerOrderListActivity.class, next).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
