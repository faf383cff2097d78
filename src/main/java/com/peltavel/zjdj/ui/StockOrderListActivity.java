/*
 * Hosts the stock-order pages in a ViewPager and routes the search key to the page on screen. The
 * pager adapter builds pages through getFragment, which records each fragment in fragments by
 * position, so the search handler can find the current page by its pager index. The static
 * instance lets fragments reach this activity without it being passed in.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;

/**
 * Stock orders in four pages, with a search box whose text every page sends on its next load.
 */
public class StockOrderListActivity extends WhiteNoMoreBaseActivity {
    /**
     * Set before super.onCreate, because the fragments read it when they are constructed, also
     * when they are restored.
     */
    static StockOrderListActivity instance;

    View tipView;
    EditText searchEdit;
    ViewPager viewPager;

    // the page fragments, by position
    StockOrderListActivity$StockOrderListFragment[] fragments = new StockOrderListActivity$StockOrderListFragment[4];

    /**
     * Page 0 gets order type 1, which shows the fragment's filter bar; the others get types 2 to 4.
     */
    Fragment getFragment(int position) {
        // Each call replaces the slot for its position, so the search reaches the most recently
        // built page.
        StockOrderListActivity$StockOrderListFragment fragment = new StockOrderListActivity$StockOrderListFragment();
        // Order type is position + 1, e.g. page 2 loads type 3.
        fragment.setOrderType(position + 1);
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_order_list);
        setTitle("进货订单");

        tipView = findViewById(R.id.stock_order_tip);
        searchEdit = (EditText) findViewById(R.id.stock_order_search);
        viewPager = (ViewPager) findViewById(R.id.stock_order_pager);
        viewPager.setAdapter(new StockOrderListActivity$StockOrderListPagerAdapter(this, getSupportFragmentManager()));

        // The search key reloads the shown page from the start with the new text.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A slot stays null until getFragment has filled it, so the null check skips a
                // page that has not been built.
                StockOrderListActivity$StockOrderListFragment fragment = fragments[viewPager.getCurrentItem()];
                if (fragment != null) {
                    fragment.loadOrders(0);
                }
                // Returning true marks every editor action as handled, whatever its action id.
                return true;
            }
        });
    }
}
