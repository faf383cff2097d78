/*
 * Offers two ways to reach customer service. openQqChat opens a QQ chat through an mqqwpa URL that
 * contains the qq_number string resource. callTelephone hands the call over to
 * Utils.contactService.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.MainNoMoreBaseActivity;
import com.peltavel.zjdj.utils.Utils;

/**
 * 客服
 */
public class CustomerServiceActivity extends MainNoMoreBaseActivity {

    //调出QQ窗口
    public void openQqChat() {
        String url = "mqqwpa://im/chat?" + "chat_type=wpa&uin=" + getResources().getText(R.string.qq_number);
        // startActivity throws when no installed app handles the mqqwpa scheme. The catch turns
        // any such failure into a short message instead of a crash.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.show("\u8bf7\u5148\u5b89\u88c5QQ");
        }
    }

    // 呼叫客服
    public void callTelephone() {
        Utils.contactService(this);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        ButterKnife.inject(this);
    }
}
