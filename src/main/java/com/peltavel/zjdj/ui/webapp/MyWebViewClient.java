/*
 * Passes WebView page events to WebAppFragment. When a page finishes, the fragment injects its
 * scripts. On a load error it shows its error view. For each non-empty navigation URL, the
 * fragment decides whether to hand the URL to another app. The other callbacks only log and keep
 * the default behaviour.
 */
package com.peltavel.zjdj.ui.webapp;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyWebViewClient extends WebViewClient
{
    final WebAppFragment fragment;

    MyWebViewClient(WebAppFragment fragment)
    {
        this.fragment = fragment;
    }

    public void onLoadResource(WebView view, String url)
    {
        super.onLoadResource(view, url);
        Log.i("WebAppActivity", "onLoadResource#" + url);
    }

    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        Log.i("WebAppActivity", "onPageFinished#" + url);
        // Runs after every finished page, so each new document gets the scripts again.
        this.fragment.injectScripts();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        super.onPageStarted(view, url, favicon);
        Log.i("WebAppActivity", "onPageStarted#" + url);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        Log.i("WebAppActivity", "onReceivedError#[" + errorCode + "," + description + "," + failingUrl + "]");
        this.fragment.showError(errorCode);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        super.onReceivedSslError(view, handler, error);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean result;
        // Returning false lets the WebView load the URL itself; an empty URL is never passed to
        // the fragment.
        if (TextUtils.isEmpty(url))
            result = false;
        else
        {
            Log.i("WebAppActivity", "shouldOverrideUrlLoading# =" + url);
            // True means another app took the URL and the WebView does not load it; http and https
            // URLs come back false.
            result = this.fragment.handleSpecialUrl(url);
        }

        return result;
    }
}
