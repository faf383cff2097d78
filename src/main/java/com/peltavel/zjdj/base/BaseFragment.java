package com.peltavel.zjdj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void a(Activity activity) {
        super.a(activity);
        // Keeps the application context, not the Activity, so holding this field does not keep the
        // Activity alive after it is destroyed.
        this.context = activity.getApplicationContext();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        if (shouldSetClickListener()) {
            // swallow clicks so they do not reach views underneath the fragment
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Subclasses return false to leave the root view without the click-swallowing listener.
     */
    public boolean shouldSetClickListener() {
        return true;
    }

    @Override
    public void r() {
        super.r();
    }

    @Override
    public void s() {
        super.s();
    }


}
