/*
 * Screen base with the blue toolbar and status bar colors, a white title and the default left
 * layout; the right container is set GONE, so it takes no space.
 */
package com.peltavel.zjdj.base;

import android.graphics.Color;
import android.os.Bundle;

import com.peltavel.zjdj.R;

public class MainNoMoreBaseActivity extends YSBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackground(R.color.blue);
        setStatusBarColor(R.color.blue);
        setTitleColor(Color.WHITE);
        inflateLeftLayout(R.layout.left_layout_default);
        setRightVisible(false);

    }
}
