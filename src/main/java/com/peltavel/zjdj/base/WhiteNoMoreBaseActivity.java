/*
 * Screen base with a white toolbar, the lightGray status bar color, the back-style left layout and
 * a black title, with the right container hidden as GONE.
 */
package com.peltavel.zjdj.base;

import android.graphics.Color;
import android.os.Bundle;

import com.peltavel.zjdj.R;

public class WhiteNoMoreBaseActivity extends YSBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackground(R.color.white);
        setStatusBarColor(R.color.lightGray);
        inflateLeftLayout(R.layout.left_layout_back);
        setTitleColor(Color.BLACK);
        setRightVisible(false);

    }
}
