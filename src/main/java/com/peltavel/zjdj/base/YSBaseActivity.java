/*
 * Activity base that wraps every screen in a shared layout with a toolbar, a custom title view and
 * left and right containers. onCreate installs that layout first. After that, setContentView
 * inflates the subclass layout into rootLayout instead of replacing the whole window. Taps on
 * either container go through one listener to onBackClicked and onMoreClicked, which subclasses
 * can override. The status bar color is drawn by SystemBarTintManager over a translucent status
 * bar.
 */
package com.peltavel.zjdj.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.ui.Toasts;

public class YSBaseActivity extends BaseActivity {
    protected Toolbar toolbar;
    RelativeLayout rootLayout;// content的container
    LinearLayout leftContainer;
    LinearLayout rightContainer;
    TextView titleView;
    LayoutInflater inflater;


    /**
     * Created by the field initializer, before onCreate, and attached to both containers there.
     */
    private YSBaseActivity$MyOnClickListener clickListener = new YSBaseActivity$MyOnClickListener(this);
    private int contentLayoutId;

    /**
     * 给Activity 设置透明的状态栏
     */
    private static void applyStatusBarColor(Activity activity,
                                            int statusColor) {

        // FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19) on; on older versions only the tint
        // manager calls run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(activity, true);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(statusColor);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);

    }

    // 设置状态栏颜色
    public void setStatusBarColor(int color) {
        // Takes a color resource id and resolves it to an ARGB value, unlike setTitleColor, which
        // takes the ARGB value itself, e.g. Color.WHITE.
        applyStatusBarColor(this, getResources().getColor(color));
    }


    // 设置Toolbar的背景
    public void setToolbarBackground(int color) {
        // Also takes a resource id, which setBackgroundResource accepts for color or drawable
        // resources.
        toolbar.setBackgroundResource(color);
    }

    public void setLeftVisible(boolean visible) {
        if (visible) leftContainer.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden container takes no space.
        if (!visible) leftContainer.setVisibility(View.GONE);
    }

    public void inflateLeftLayout(int layoutId) {
        // Inflating against the container with attachToRoot false gives the view the container's
        // layout params. Removing the old children first makes each call replace the content
        // rather than add to it.
        View v = inflater.inflate(layoutId, leftContainer, false);
        leftContainer.removeAllViews();
        leftContainer.addView(v);
    }

    public void setRightVisible(boolean visible) {
        if (visible) rightContainer.setVisibility(View.VISIBLE);
        if (!visible) rightContainer.setVisibility(View.GONE);
    }

    public void inflateRightLayout(int layoutId) {
        View v = inflater.inflate(layoutId, rightContainer, false);
        rightContainer.removeAllViews();
        rightContainer.addView(v);
    }

    // 点击事件
    public void onBackClicked() {
        finish();
    }

    public void onMoreClicked() {
        Toasts.show("点击了更多");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView is called explicitly because this class overrides setContentView to
        // inflate into rootLayout, which does not exist yet.
        super.setContentView(R.layout.activity_ysbase);
        // inflater and rootLayout are set only here, so subclasses must call setContentView after
        // super.onCreate.
        inflater = LayoutInflater.from(this);
        toolbar = (Toolbar) findViewById(R.id.base_toolbar);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        leftContainer = (LinearLayout) findViewById(R.id.left_container);
        rightContainer = (LinearLayout) findViewById(R.id.right_container);
        leftContainer.setOnClickListener(clickListener);
        rightContainer.setOnClickListener(clickListener);
        setSupportActionBar(toolbar);
        inflateLeftLayout(R.layout.left_layout_back);
        inflateRightLayout(R.layout.right_layout_more);
        titleView = (TextView) findViewById(R.id.base_title);
        // Copies the activity label into the custom title view, since setTitle is overridden to
        // write there.
        setTitle(getTitle().toString());

    }


    @Override
    public void setContentView(int layoutResID) {
        contentLayoutId = layoutResID;
        // Adds the subclass layout as a child of rootLayout, so the toolbar from the base layout
        // stays on screen.
        inflater.inflate(layoutResID, rootLayout);
    }

    public void setLeftView(View v) {
        leftContainer.removeAllViews();
        leftContainer.addView(v);
    }

    public void setRightView(View v) {
        rightContainer.removeAllViews();
        rightContainer.addView(v);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }
}
