/*
 * One shared click handler for both toolbar containers: it routes by view id to the activity's
 * back or more callback and ignores any other id.
 */
package com.peltavel.zjdj.base;

import android.view.View;

import com.peltavel.zjdj.R;

class YSBaseActivity$MyOnClickListener implements View.OnClickListener {
    final YSBaseActivity activity;

    YSBaseActivity$MyOnClickListener(YSBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_container:
                activity.onBackClicked();
                break;
            case R.id.right_container:
                activity.onMoreClicked();
                break;
        }
    }
}
