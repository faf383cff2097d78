/*
 * Binds the fragment's layout views to its fields by id and wires the retry button, as
 * ButterKnife.inject does when WebAppFragment.onCreateView calls it. reset clears the same fields
 * again when the views go away.
 */
package com.peltavel.zjdj.ui.webapp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltavel.zjdj.R;

public class WebAppFragment$$ViewInjector
{
    /**
     * source is the inflated view; every required view must exist in it before the fragment's own
     * setup code runs.
     */
    public static void inject(ButterKnife.Finder finder, final WebAppFragment target, Object source)
    {
        // findRequiredView throws when the id is missing from the layout; the quoted text names
        // the field in that error message.
        target.statusBarBlackBg = finder.findRequiredView(source, R.id.status_bar_black_bg, "field \'mStatusBarBlackBg\'");
        target.topDivider = finder.findRequiredView(source, R.id.top_divider, "field \'mTopDivider\'");
        target.emptyView = finder.findRequiredView(source, R.id.empty_webapp, "field \'mEmptyWebapp\'");
        target.noteView = (TextView)finder.findRequiredView(source, R.id.note, "field \'mNote\'");
        target.mWebView = (HTML5WebView)finder.findRequiredView(source, R.id.webView, "field \'mWebView\'");
        target.nonVideoLayout = (ViewGroup)finder.findRequiredView(source, R.id.webview_full, "field \'mNonVideoLayout\'");
        target.loadingView = finder.findRequiredView(source, R.id.loadingView, "field \'mLoadingView\'");
        target.webViewProgressBar = (ProgressBar)finder.findRequiredView(source, R.id.webViewProgressBar, "field \'mWebViewProgressBar\'");
        target.mTitleTextView = (TextView)finder.findRequiredView(source, R.id.tv_title, "field \'mTitleTextView\'");
        target.mHorizontalProgressBar = (ProgressBar)finder.findRequiredView(source, R.id.horizontalProgressBar, "field \'mHorizontalProgressBar\'");
        target.mToolbar = (Toolbar)finder.findRequiredView(source, R.id.toolbar, "field \'mToolbar\'");
        target.mActionItem = (TextView)finder.findRequiredView(source, R.id.action_item, "field \'mActionItem\'");
        View view;
        // The retry button is optional, so a layout without it gets no click listener instead of
        // an error.
        view = finder.findOptionalView(source, R.id.btn_retry);
        if (view != null) {
            // The debouncing listener ignores repeated taps in quick succession, so one tap starts
            // one reload.
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                public void doClick(View clicked)
                {
                    target.onRetryClick(clicked);
                }
            });
        }
    }

    /**
     * Only the view fields are nulled; the retry listener stays on its button, and the fields must
     * not be used afterwards.
     */
    public static void reset(WebAppFragment target)
    {
        target.statusBarBlackBg = null;
        target.topDivider = null;
        target.emptyView = null;
        target.noteView = null;
        target.mWebView = null;
        target.nonVideoLayout = null;
        target.loadingView = null;
        target.webViewProgressBar = null;
        target.mTitleTextView = null;
        target.mHorizontalProgressBar = null;
        target.mToolbar = null;
        target.mActionItem = null;
    }
}
