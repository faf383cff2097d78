/*
 * Lets in-page video go full screen by swapping layouts. onShowCustomView stores the view and
 * callback the WebView hands over, hides the page layout and shows the video layout holding that
 * view. onHideCustomView reverses those steps and clears both fields. A non-null customView is the
 * only marker of the full-screen state.
 */
package com.peltavel.zjdj.ui.webapp;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the web app page. WebAppFragment overrides onProgressChanged and
 * onReceivedTitle; full-screen video moves the page's video view from the web view layout into the
 * video layout and back, telling the fullscreen callback each time.
 */
public class HTML5WebChromeClient extends WebChromeClient {

    public interface ToggledFullscreenCallback {
        void onFullscreenToggled(boolean enterFullscreen);
    }

    private final ViewGroup nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private final WebView webView;

    /**
     * Non-null only between onShowCustomView and onHideCustomView; it is the view to remove on
     * exit.
     */
    private View customView;
    /**
     * Must be told when the custom view is gone, so that the WebView stops treating the video as
     * full screen.
     */
    private CustomViewCallback customViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * @param activity       the hosting screen; the fullscreen callback changes its window
     * @param nonVideoLayout holds the web view, hidden while a video is full screen
     * @param videoLayout    holds the full-screen video view
     * @param loadingView    shown while a video loads, or null for the default
     */
    public HTML5WebChromeClient(Activity activity, ViewGroup nonVideoLayout, ViewGroup videoLayout,
                                View loadingView, WebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    /**
     * Runs the script in the page; a "javascript:" prefix is optional. Null or empty does nothing.
     */
    public void executeScript(String script) {
        // TextUtils.isEmpty covers both null and "".
        if (!TextUtils.isEmpty(script)) {
            // Example: "alert(1)" becomes "javascript:alert(1)", while a script that already has
            // the prefix loads as given. loadUrl with a javascript: URL runs the script in the
            // current page.
            webView.loadUrl(script.startsWith("javascript:") ? script : "javascript:" + script);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        nonVideoLayout.setVisibility(View.GONE);
        // MATCH_PARENT in both directions makes the video fill the video layout.
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        // The callback is optional; without one the layouts still swap and nothing else is told.
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.onFullscreenToggled(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // Returns early on a hide with no matching show, which would otherwise remove a null view
        // and call a null callback.
        if (customView == null) {
            return;
        }
        videoLayout.setVisibility(View.GONE);
        videoLayout.removeView(customView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        // The WebView is told only after its view is detached and the page layout is visible
        // again.
        customViewCallback.onCustomViewHidden();
        // Cleared before the fullscreen callback runs, so a second hide call stops at the guard.
        customView = null;
        customViewCallback = null;
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.onFullscreenToggled(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }
}
