/*
 * Shows the settings screen. Two checkboxes mirror the persisted sound and vibrate flags and write
 * each change straight back. The rows bound by the view injector open other screens or log out.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.USettings;

/**
 * @func 设置界面
 */
public class SettingActivity extends MainNoMoreBaseActivity {


    CheckBox soundSwitch;

    CheckBox vibrateSwitch;
    void openSetPayPassword() {
        startActivity(new Intent(this, SetPayPasswordActivity.class));
    }

    void openChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // 依赖注入
        ButterKnife.inject(this);


        // 声音
        boolean soundOpen = USettings.getBoolean(Global.getAppContext(), "Setting_Sound", true);
        // Defaults to true, so a fresh install shows sound on; each toggle is written back at once
        // under the same Setting_Sound key.
        soundSwitch.setChecked(soundOpen);
        // The listener is attached after setChecked, so loading the stored value does not trigger
        // a write.
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                USettings.putBoolean(Global.getAppContext(), "Setting_Sound", isChecked);
            }

        });

        // 震动
        boolean vibrate = USettings.getBoolean(Global.getAppContext(), "Setting_Vibrate", true);
        // Same pattern as sound: defaults to true, and each toggle is stored under
        // Setting_Vibrate.
        vibrateSwitch.setChecked(vibrate);
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                USettings.putBoolean(Global.getAppContext(), "Setting_Vibrate", isChecked);
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }
    void openFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }
    void openCustomerService() {
        startActivity(new Intent(this, CustomerServiceActivity.class));
    }
    void logout() {
        // The stored login is cleared before the login screen starts.
        Login.getInstance(Global.getAppContext()).logout();

        // 重新建立LoginActivity
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so pressing back on
        // the login screen cannot return to screens of the signed-out session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    void openAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }
}
