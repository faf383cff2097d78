/*
 * Base fragment that keeps the application context for subclasses and, once the view exists, gives
 * its root view an empty click handler by default. Subclasses turn that off by overriding
 * shouldSetClickListener.
 */
package com.peltavel.zjdj.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    protected Context context;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application context is kept rather than the activity, so it stays valid after the
        // activity is destroyed.
        this.context = activity.getApplicationContext();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
     * Hook read in onViewCreated; return false to leave the root view without a click listener.
     */
    public boolean shouldSetClickListener() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
