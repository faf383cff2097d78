/*
 * Shows one customer's details. onCreate binds the display views and reads the customer id from
 * the intent that started the screen. Each onResume then sends a CustomerInfoRequest for that id
 * on the app's request queue. Replies go to listener objects built around this activity. Because
 * the request is sent from onResume, the data is fetched again every time the screen comes back to
 * the foreground.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;
import com.peltavel.zjdj.http.request.CustomerInfoRequest;

/**
 * 顾客信息
 */
public class CustomerInfoActivity extends WhiteNoMoreBaseActivity {

    ImageView avatarView;
    TextView nameView;
    TextView infoView;
    TextView universityNameView;
    TextView startYearView;
    TextView majorNameView;
    TextView registerTimeView;

    /**
     * Stays 0 when there is no intent or the extra is absent, and 0 is then sent as the id.
     */
    private int customerId = 0;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info);

        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one used when the intent was built; a different key silently
            // leaves the id at 0.
            customerId = intent.getIntExtra("IntentExtra_Name", 0);
        }
    }

    @Override protected void onResume() {
        super.onResume();

        CustomerInfoRequest request = new CustomerInfoRequest(customerId, new CustomerInfoActivity$CustomerInfoListener(this),
                new CustomerInfoActivity$CustomerInfoErrorListener(this));
        ZJDJApp.getRequestQueue().add(request);
    }
}
