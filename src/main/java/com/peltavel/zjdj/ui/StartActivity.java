/*
 * Entry screen with a single action: its login button, wired by the generated injector after the
 * layout is set, starts LoginActivity.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.BaseActivity;

public class StartActivity extends BaseActivity {
    /**
     * 开始登录
     */
    void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must follow setContentView, because the injector looks up login_button in the inflated
        // layout.
        ButterKnife.inject(this);
    }

}
