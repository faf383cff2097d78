/*
 * Shows the pending-review layout and binds its ok view through ButterKnife; goBack finishes the
 * activity.
 */
package com.peltavel.zjdj.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.WhiteNoMoreBaseActivity;

public class PendingReviewActivity extends WhiteNoMoreBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_review);
        ButterKnife.inject(this);
    }

    /**
     * Finishing returns the user to whatever sits below this activity in the back stack.
     */
    void goBack() {
        finish();
    }
}
