/*
 * Screen base with a white toolbar, the lightGray status bar color, the back-style left layout, a
 * black title and a right "more" layout.
 */
package com.peltavel.zjdj.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.peltavel.zjdj.R;

public class WhiteHasMoreBaseActivity extends YSBaseActivity {
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackground(R.color.white);
        setStatusBarColor(R.color.lightGray);
        inflateLeftLayout(R.layout.left_layout_back);
        inflateRightLayout(R.layout.right_layout_more);
        setTitleColor(Color.BLACK);

        // Looked up after inflateRightLayout, which replaced the copy inflated by the parent's
        // onCreate.
        confirmButton = (TextView) findViewById(R.id.more_button);
        confirmButton.setText("完成");
        confirmButton.setTextColor(Color.WHITE);
    }
}
