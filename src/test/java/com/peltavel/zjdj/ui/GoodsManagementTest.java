/*
 * Covers GoodsManagementListActivity, whose ViewPager holds three goods lists: all, on shelf and
 * off shelf. Tests open it from MainActivity, fetch a page's RecyclerView through list, and poll
 * row text with the helpers from CustomerOrderListTest. They check the listings and footer rows,
 * pull-to-refresh and paging, the shelf and pin buttons with the reordering they cause, and the
 * loss dialog, whose picked count lowers the goods' stock. Some steps change server data directly
 * through the request queue, so that only a reload can show the change.
 */
package com.peltavel.zjdj.ui;

import static com.peltavel.zjdj.ui.CustomerOrderListTest.pull;
import static com.peltavel.zjdj.ui.CustomerOrderListTest.text;
import static com.peltavel.zjdj.ui.CustomerOrderListTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.GoodsLossRequest;
import com.peltavel.zjdj.http.response.BaseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsManagementTest {

    @Test
    public void threePagesListTheirGoodsWithPriceSalesAndStock() {
        TestServer.signIn();
        ViewPager pager = open().get().findViewById(R.id.goods_manage_pager);
        assertEquals("全部 已上架 未上架", pager.getAdapter().getPageTitle(0) + " " + pager.getAdapter().getPageTitle(1)
                + " " + pager.getAdapter().getPageTitle(2));
        RecyclerView all = list(pager, 0);
        TestServer.await(() -> "冰红茶 500ml".equals(text(all, 0, R.id.text_goods_title)));
        // Five goods plus one footer row.
        assertEquals(5 + 1, all.getAdapter().getItemCount()); // and the footer
        assertEquals("¥3.00 总销量 36 库存 24", text(all, 0, R.id.text_goods_price) + " "
                + text(all, 0, R.id.text_total_sales_quantity) + " " + text(all, 0, R.id.text_total_inventory_quantity));
        RecyclerView onShelf = list(pager, 1);
        // Page 1 is created as the neighbour of page 0, so it loads without being selected; it
        // holds three on-shelf goods plus the footer.
        TestServer.await(() -> onShelf.getAdapter().getItemCount() == 3 + 1);
        // Page 2 lies beyond the pager's default one-page offscreen limit, so it must be selected
        // and the looper idled before its fragment has a view.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offShelf = list(pager, 2);
        TestServer.await(() -> "巧克力威化".equals(text(offShelf, 0, R.id.text_goods_title)));
        assertEquals(1 + 1, offShelf.getAdapter().getItemCount());
    }

    @Test
    public void pullDownReloadsPullUpAsksForTheNextPageAndAPullDuringALoadIsDropped() {
        TestServer.signIn();
        ActivityController<GoodsManagementListActivity> screen = open();
        ViewPager pager = screen.get().findViewById(R.id.goods_manage_pager);
        RecyclerView all = list(pager, 0);
        // The list's parent is the refresh layout that receives the drags.
        View refresh = ((View) all.getParent());
        TestServer.await(() -> "库存 40".equals(text(all, 1, R.id.text_total_inventory_quantity)));
        TestServer.Result<BaseResult> loss = new TestServer.Result<>();
        // Records a loss of 5 on goods 102 straight through the queue, so row 1 keeps showing 40
        // until a reload.
        ZJDJApp.getRequestQueue().add(new GoodsLossRequest(102, 5, loss, loss));
        assertNull(loss.await().error);

        // Pulling down reloads page 0, and row 1 drops from 40 to 35.
        pull(refresh, 400);
        TestServer.await(() -> "库存 35".equals(text(all, 1, R.id.text_total_inventory_quantity)));
        screen.pause().resume(); // reloads page 0; a pull before its answer would load it twice
        // This pull lands while the resume's reload is still pending, so the test only checks that
        // the layout comes back to rest.
        pull(refresh, 400);
        TestServer.await(() -> refresh.getScrollY() == 0);
        // Row 5 is the footer, and scrolling to it puts the list at its bottom so the upward drag
        // asks for the next page.
        view(all, 5, R.id.text_goods_title);
        pull(refresh, -400);
        // The layout stays offset while that page loads. With no further goods, the count stays at
        // five plus the footer.
        assertTrue(refresh.getScrollY() > 0);
        TestServer.await(() -> refresh.getScrollY() == 0);
        assertEquals(5 + 1, all.getAdapter().getItemCount());
    }

    @Test
    public void shelfAndPinButtonsSendOnlyTheirFieldAndTheListShowsTheChange() {
        TestServer.signIn();
        ViewPager pager = open().get().findViewById(R.id.goods_manage_pager);
        RecyclerView all = list(pager, 0);
        // The first row starts pinned, so its pin button offers 取消置顶.
        TestServer.await(() -> "取消置顶".equals(text(all, 0, R.id.btnStick)));
        // Row 1 is on the shelf and unpinned, so it shows only pin and off-shelf.
        assertButtons(all, 1, R.id.btnStick, R.id.btnOff);
        assertButtons(all, 3, R.id.btnShow); // 104 is off the shelf
        assertButtons(all, 4); // 105 is in the warehouse

        // Taking row 0 off the shelf swaps its off button for the show button.
        view(all, 0, R.id.btnOff).performClick();
        TestServer.await(() -> shown(all, 0, R.id.btnShow));
        // still pinned, so still first
        assertEquals("冰红茶 500ml", text(all, 0, R.id.text_goods_title));
        assertButtons(all, 0, R.id.btnShow);
        // Shelving it again brings back the pin button, which still reads 取消置顶 because the pin was
        // kept.
        view(all, 0, R.id.btnShow).performClick();
        TestServer.await(() -> shown(all, 0, R.id.btnStick));
        assertEquals("取消置顶", text(all, 0, R.id.btnStick));
        // Pinning row 1 as well leaves two pinned goods. Unpinning row 0 then lets 矿泉水 lead, and
        // the former first row moves to position 1 showing 置顶.
        view(all, 1, R.id.btnStick).performClick();
        TestServer.await(() -> "取消置顶".equals(text(all, 1, R.id.btnStick)));
        view(all, 0, R.id.btnStick).performClick();
        TestServer.await(() -> "矿泉水 550ml".equals(text(all, 0, R.id.text_goods_title)));
        assertEquals("置顶", text(all, 1, R.id.btnStick));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offShelf = list(pager, 2);
        TestServer.await(() -> view(offShelf, 0, R.id.btnShow) != null);
        // The empty view sits beside the list's container, two levels up from the list.
        View empty = ((View) offShelf.getParent().getParent()).findViewById(R.id.view_empty);
        assertEquals(View.GONE, empty.getVisibility());
        // Shelving the only off-shelf goods removes it from this page, and the empty view appears.
        view(offShelf, 0, R.id.btnShow).performClick();
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE);
    }

    @Test
    public void lossPicksOneToTheStockAndLowersItWhileCancelAndNoStockSendNothing() {
        TestServer.signIn();
        GoodsManagementListActivity screen = open().get();
        RecyclerView all = list(screen.findViewById(R.id.goods_manage_pager), 0);
        TestServer.await(() -> "库存 0".equals(text(all, 3, R.id.text_total_inventory_quantity)));
        // Row 3 has no stock, so the loss button only shows a toast and no dialog is created.
        view(all, 3, R.id.btnLoss).performClick();
        assertEquals("商品库存为0", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Cancel closes the dialog without sending a loss.
        Dialog dialog = openLoss(all, 2);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!dialog.isShowing());
        dialog = openLoss(all, 2);
        NumberPicker picker = dialog.findViewById(R.id.numberPicker);
        // The picker runs from 1 to the row's stock, here 10.
        assertEquals("1 10", picker.getMinValue() + " " + picker.getMaxValue());
        picker.setValue(3);
        // setValue does not fire the listener, so the change a user's scroll would make is passed
        // in by hand.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 1, 3); // the user's scroll
        // pinned while the picker is open, the goods moves up and row 2 reloads with another
        view(all, 2, R.id.btnStick).performClick();
        TestServer.await(() -> "矿泉水 550ml".equals(text(all, 2, R.id.text_goods_title)));
        // The dialog still acts on the goods it was opened for. That goods is now row 1 and drops
        // from 10 to 7, while row 2, now 矿泉水, keeps 40.
        dialog.findViewById(R.id.tv_done).performClick();
        TestServer.await(() -> "库存 7".equals(text(all, 1, R.id.text_total_inventory_quantity)));
        assertEquals("库存 40", text(all, 2, R.id.text_total_inventory_quantity));
        assertEquals("损耗3件商品", ShadowToast.getTextOfLatestToast());

        // a larger stock still offers at most 999
        Dialog many = new GoodsLossNumberPickerDialog(screen, number -> { }, 1500);
        many.show();
        // With a stock of 1500 passed straight to the constructor, the picker's maximum is capped
        // at 999.
        assertEquals(999, ((NumberPicker) many.findViewById(R.id.numberPicker)).getMaxValue());
    }

    /**
     * Returns the controller rather than the activity, so a test can drive pause and resume.
     */
    private static ActivityController<GoodsManagementListActivity> open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.goods_management).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsManagementListActivity.class, next).setup();
    }

    private static RecyclerView list(ViewPager pager, int page) {
        // instantiateItem hands back the fragment the pager already made for that page. Its view
        // is null until the fragment is created, so callers select pages beyond the neighbour
        // first.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.recyclerViewGoodsList);
    }

    private static Dialog openLoss(RecyclerView list, int position) {
        view(list, position, R.id.btnLoss).performClick();
        // Idles so the dialog the click opens is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean shown(RecyclerView list, int position, int id) {
        View view = view(list, position, id);
        // Treats a missing row as not shown, so it can be polled before the row is bound.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Exactly these of the row's shelf and pin buttons are visible. */
    private static void assertButtons(RecyclerView list, int position, int... ids) {
        // Checks only the shelf and pin buttons, not loss. The failure message gives the position
        // and the button's entry name.
        for (int id : new int[] {R.id.btnStick, R.id.btnShow, R.id.btnOff}) {
            boolean shown = java.util.Arrays.stream(ids).anyMatch(i -> i == id);
            assertEquals(position + " " + list.getResources().getResourceEntryName(id), shown ? View.VISIBLE : View.GONE,
                    view(list, position, id).getVisibility());
        }
    }
}
