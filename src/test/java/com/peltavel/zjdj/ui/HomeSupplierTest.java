/*
 * Hosts the supplier fragment in a bare AppCompatActivity under Robolectric and checks that its
 * two tab buttons swap the child fragment in R.id.content_view and restyle both buttons. After
 * every click the main looper is idled, so the posted fragment transaction and the view updates
 * land before assertShows reads them.
 */
package com.peltavel.zjdj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.peltavel.zjdj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSupplierTest {

    @Test
    public void theGoodsTabShowsFirstAndEachButtonSwapsTheTabAndTheButtonsLook() {
        // no screen of the app hosts this fragment yet
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeSupplierFragment supplier = new HomeSupplierFragment();
        // commitNow attaches the fragment at once, so its views exist for findViewById. The idle
        // that follows runs whatever the fragment posted while starting, such as its first child
        // transaction.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, supplier).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Button goods = host.findViewById(R.id.tab_goods);
        Button brand = host.findViewById(R.id.tab_brand);
        assertShows(supplier, SupplierGoodsFragment.class, goods, brand, true);

        brand.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(supplier, SupplierBrandFragment.class, brand, goods, false);
        goods.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(supplier, SupplierGoodsFragment.class, goods, brand, true);
    }

    /**
     * The on button is the one expected to be selected. goodsOn picks the drawables: goods is the
     * left button, so with true the on button shows tab_left_selected and the off button
     * tab_right_normal. With false, brand (the right button) shows tab_right_selected and goods
     * shows tab_left_normal.
     */
    private static void assertShows(HomeSupplierFragment supplier, Class<?> tab, Button on, Button off, boolean goodsOn) {
        assertTrue(tab.isInstance(supplier.getChildFragmentManager().findFragmentById(R.id.content_view)));
        assertEquals(on.getResources().getColor(R.color.tab_text_selected), on.getCurrentTextColor());
        assertEquals(on.getResources().getColor(R.color.theme_color), off.getCurrentTextColor());
        // getCreatedFromResId gives the drawable resource the background was inflated from, so
        // comparing ids checks the style without comparing pixels.
        assertEquals(goodsOn ? R.drawable.tab_left_selected : R.drawable.tab_right_selected, shadowOf(on.getBackground()).getCreatedFromResId());
        assertEquals(goodsOn ? R.drawable.tab_right_normal : R.drawable.tab_left_normal, shadowOf(off.getBackground()).getCreatedFromResId());
    }
}
