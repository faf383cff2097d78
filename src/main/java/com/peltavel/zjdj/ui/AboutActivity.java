/*
 * Shows the about screen. onCreate inflates the layout, binds the views through ButterKnife and
 * fills in the version text. checkUpdate runs when the update-check view is clicked and starts a
 * forced update check through UmengUpdateAgent.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.update.UmengUpdateAgent;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;

/**
 * 关于
 */
public class AboutActivity extends MainNoMoreBaseActivity {

    TextView versionInfoView;

    void checkUpdate() {
        Toasts.showInfo("\u6b63\u5728\u68c0\u67e5\u66f4\u65b0");
        // The listener is registered before forceUpdate so that it is in place when the check
        // reports its result.
        UmengUpdateAgent.setUpdateListener(new AboutActivity$CheckUpdateListener(this));
        UmengUpdateAgent.forceUpdate(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        ButterKnife.inject(this);

        // versionInfoView is only set once inject has run, so this line must come after it.
        versionInfoView.setText(getString(R.string.version_info, "1.1.0"));
    }
}
