/*
 * A WebView subclass that also holds a hosting activity and a load listener handed in from
 * outside; its constructors only pass through.
 */
package com.peltavel.zjdj.ui.webapp;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web app page's WebView, declared in fragment_webapp. WebAppFragment hands it the hosting
 * activity and a load listener when it sets the view up.
 */
public class HTML5WebView extends WebView {

    /**
     * Set by WebAppFragment, which overrides nothing in it.
     */
    public interface OnLoadUrlListener {
    }

    /**
     * Both fields start null and are set only through their setters.
     */
    private Activity activity;
    private OnLoadUrlListener onLoadUrlListener;

    public HTML5WebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, which is what lets the view be
     * declared in XML.
     */
    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnLoadUrlListener(OnLoadUrlListener onLoadUrlListener) {
        this.onLoadUrlListener = onLoadUrlListener;
    }
}
