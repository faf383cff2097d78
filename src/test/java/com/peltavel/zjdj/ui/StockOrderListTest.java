package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StockOrderListTest {

    @Test
    public void explore() {
        TestServer.signIn();
        StockOrderListActivity list = openFromShopHome();
        ViewPager pager = list.findViewById(R.id.stock_order_pager);
        System.out.println("pager children " + pager.getChildCount() + " current " + pager.getCurrentItem());
        TestServer.await(() -> list.fragments[0] != null && list.fragments[0].items.size() > 0);
        RecyclerView rows = list.fragments[0].recyclerView;
        TestServer.await(() -> rows.getChildCount() > 0);
        System.out.println("rows " + rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            TextView t = r.findViewById(R.id.id_text);
            System.out.println(i + " " + (t == null ? "-" : t.getText() + " " + ((TextView) r.findViewById(R.id.status_text)).getText()));
        }
        for (int p = 0; p < 4; p++) System.out.println(p + " " + list.fragments[p]);
    }

    private static StockOrderListActivity openFromShopHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.stock_order).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(StockOrderListActivity.class, next).setup().get();
    }
}
