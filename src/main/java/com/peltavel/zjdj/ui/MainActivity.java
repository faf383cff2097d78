/*
 * Hosts the three bottom tabs of the main screen, swapping a shop fragment, a stock fragment and a
 * web-app wallet fragment into the content area. onCreate first sends users who need to log in to
 * StartActivity. Otherwise it binds the tab views, makes the status bar translucent on KitKat and
 * later, calls UmengUpdateAgent.update with Wi-Fi-only turned off, builds the three fragments with
 * their arguments and opens the shop tab. Each show method restyles the tabs and records
 * currentFragment, and Back needs two presses to exit.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.update.UmengUpdateAgent;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.base.BaseActivity;
import com.peltavel.zjdj.http.response.AppShopIndexResult;
import com.peltavel.zjdj.ui.webapp.WebAppFragment;
import com.peltavel.zjdj.utils.Global;

public class MainActivity extends BaseActivity {
    /**
     * This field is public and static, so any class can read or replace it; nothing in this class
     * touches it.
     */
    public static AppShopIndexResult currentShopIndex = null;

    ImageView moduleImage1;
    ImageView moduleSelectedImage1;
    ImageView moduleImage2;
    ImageView moduleSelectedImage2;
    ImageView moduleImage3;
    ImageView moduleSelectedImage3;

    TextView moduleName1;
    TextView moduleName2;
    TextView moduleName3;
    private HomeMyShopFragment myShopFragment;
    private StockFragment stockFragment;
    private WebAppFragment webAppFragment;

    /**
     * Puts all three tabs in their unselected look; each show method calls this before marking its
     * own tab.
     */
    private void resetTabColors() {
        //默认显示的图标
        moduleImage1.setVisibility(View.VISIBLE);
        //选中以后显示的图标
        moduleSelectedImage1.setVisibility(View.GONE);
        moduleImage2.setVisibility(View.VISIBLE);
        moduleSelectedImage2.setVisibility(View.GONE);
        moduleImage3.setVisibility(View.VISIBLE);
        moduleSelectedImage3.setVisibility(View.GONE);

        moduleName1.setTextColor(getResources().getColor(R.color.module_name_normal));
        moduleName2.setTextColor(getResources().getColor(R.color.module_name_normal));
        moduleName3.setTextColor(getResources().getColor(R.color.module_name_normal));
    }

    void showMyShopTab() {
        // The identity check makes a tap on the tab already shown do nothing, with no new
        // transaction and no restyling.
        if (currentFragment != myShopFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_view, myShopFragment).commit();

            resetTabColors();
            moduleImage1.setVisibility(View.GONE);
            moduleSelectedImage1.setVisibility(View.VISIBLE);

            moduleName1.setTextColor(getResources().getColor(R.color.theme_color));

            currentFragment = myShopFragment;
        }
    }

    void showSupplierTab() {
        if (currentFragment != stockFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_view, stockFragment).commit();

            resetTabColors();
            moduleImage2.setVisibility(View.GONE);
            moduleSelectedImage2.setVisibility(View.VISIBLE);

            moduleName2.setTextColor(getResources().getColor(R.color.theme_color));

            currentFragment = stockFragment;
        }
    }

    void showWalletTab() {
        if (currentFragment != webAppFragment) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_view, webAppFragment).commit();

            resetTabColors();
            moduleImage3.setVisibility(View.GONE);
            moduleSelectedImage3.setVisibility(View.VISIBLE);

            moduleName3.setTextColor(getResources().getColor(R.color.theme_color));

            currentFragment = webAppFragment;
        }
    }

    final Handler handler = new Handler();
    boolean exitPending = false;
    final Runnable exitResetTask = new MainActivity$ExitResetRunnable(this);

    @Override
    public void onBackPressed() {
        // The first Back press only sets exitPending, shows a toast and posts exitResetTask 10 *
        // 1000 = 10000 ms later; a second press while exitPending is still true goes to the
        // default Back handling.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toasts.show(this, "再按一次退出");
            handler.postDelayed(exitResetTask, 10 * 1000);
        }
    }

    /**
     * This starts as null, so the first showMyShopTab call from onCreate always commits.
     */
    private Fragment currentFragment = null;

    private boolean statusBarTranslucent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Login mgr = Login.getInstance(Global.getAppContext());
        // 检测登录状态，未登录，跳到StartActivity
        if (mgr.needsLogin()) {
            Intent intent = new Intent(this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);

        // statusBarTranslucent is true only when this flag was applied, and it decides below
        // whether the wallet fragment gets ARG_STATUS_BAR_BLACK_BG.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);
            statusBarTranslucent = true;
        }

        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);

        // Fragments are created after the views are bound and before showMyShopTab, which needs
        // myShopFragment to be set for its transaction.
        myShopFragment = new HomeMyShopFragment();
        stockFragment = new StockFragment();
        Bundle stockArgs = new Bundle();
        stockArgs.putBoolean("ARG_HASStatusBarColorBg", true);
        stockArgs.putBoolean("ARG_HasTitle", true);
        stockFragment.setArguments(stockArgs);
        webAppFragment = new WebAppFragment();
        Bundle bundle = new Bundle();
        // The wallet fragment loads the Api wallet URL with its top progress bar and tool bar
        // turned off.
        bundle.putString("url", Api.getWalletUrl());
        bundle.putBoolean("show_top_progress_bar", false);
        bundle.putBoolean("show_tool_bar", false);
        if (statusBarTranslucent) {
            bundle.putBoolean("ARG_STATUS_BAR_BLACK_BG", true);
        }
        webAppFragment.setArguments(bundle);

        showMyShopTab();
    }
}
