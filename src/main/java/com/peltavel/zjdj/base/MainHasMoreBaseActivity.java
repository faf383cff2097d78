/*
 * Screen base with the blue toolbar and status bar colors, a white title, the default left layout
 * and a right "more" layout whose button reads "完成" in white.
 */
package com.peltavel.zjdj.base;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.peltavel.zjdj.R;

public class MainHasMoreBaseActivity extends YSBaseActivity {
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarBackground(R.color.blue);
        setStatusBarColor(R.color.blue);
        setTitleColor(Color.WHITE);
        inflateLeftLayout(R.layout.left_layout_default);
        inflateRightLayout(R.layout.right_layout_more);

        // The parent's onCreate already inflated this right layout; inflating it again replaced
        // that copy, so more_button is looked up only afterwards.
        confirmButton = (TextView) findViewById(R.id.more_button);
        confirmButton.setText("完成");
        confirmButton.setTextColor(Color.WHITE);
    }

    /**
     * Works only after onCreate, since confirmButton is null before then.
     */
    protected void setConfirmText(String text) {
        confirmButton.setText(text);
    }
}
