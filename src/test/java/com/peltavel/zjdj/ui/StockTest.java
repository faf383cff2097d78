package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void explore() {
        TestServer.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.supplier).performClick();
        TestServer.await(() -> main.findViewById(R.id.mGoodsList) != null);
        RecyclerView goods = main.findViewById(R.id.mGoodsList);
        TestServer.await(() -> goods.getChildCount() > 0);
        ListView cats = main.findViewById(R.id.mCategoryList);
        System.out.println("cats " + cats.getChildCount() + " goods " + goods.getChildCount());
        for (int i = 0; i < goods.getChildCount(); i++) {
            View r = goods.getChildAt(i);
            System.out.println(text(r, R.id.mGoodsName) + "|" + text(r, R.id.mPrice) + "|" + text(r, R.id.mStock) + "|" + text(r, R.id.mSelectNum));
        }
        System.out.println("title " + main.findViewById(R.id.mTitle).getVisibility());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
