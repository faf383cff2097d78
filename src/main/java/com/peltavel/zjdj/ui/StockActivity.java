/*
 * Hosts a StockFragment in this activity's stockcontainer, passing arguments that switch off the
 * fragment's status bar background and its title.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;

public class StockActivity extends MainNoMoreBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stock);

        StockFragment fragment = new StockFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_HASStatusBarColorBg", false);
        bundle.putBoolean("ARG_HasTitle", false);
        fragment.setArguments(bundle);

        // Only on first creation; after a recreation the fragment manager restores the earlier
        // fragment, so the one built above goes unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.stockcontainer, fragment)
                    .commit();
        }
    }

}
