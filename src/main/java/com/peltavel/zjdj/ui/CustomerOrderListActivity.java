/*
 * Hosts the customer order list fragment in customer_order_container and owns the search field the
 * fragment reads. onCreate sets the static instance first. It then adds a new fragment on a fresh
 * start or finds the restored one, and wires the editor action to reload the list.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;

/**
 * Customer orders in one list, with a search box whose text the list sends on its next load.
 */
public class CustomerOrderListActivity extends MainNoMoreBaseActivity {
    /**
     * Set before super.onCreate, because the fragment reads it when it is constructed, also when it
     * is restored.
     */
    static CustomerOrderListActivity instance;

    /**
     * The fragment reads this on every load. It is found in onCreate, before the fragment's first
     * loadOrders call from onResume.
     */
    EditText searchEdit;
    CustomerOrderListActivity$CustomerOrderListFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_order_list);
        setTitle("客户订单");

        searchEdit = (EditText) findViewById(R.id.customer_order_search);
        // A restored activity keeps the fragment the fragment manager rebuilt.
        if (savedInstanceState == null) {
            fragment = new CustomerOrderListActivity$CustomerOrderListFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.customer_order_container, fragment).commit();
        } else {
            fragment = (CustomerOrderListActivity$CustomerOrderListFragment) getSupportFragmentManager().findFragmentById(R.id.customer_order_container);
        }

        // The search key reloads the list from the start with the new text.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                fragment.loadOrders(0);
                // Returning true consumes the action, so it is not handled further.
                return true;
            }
        });
    }
}
