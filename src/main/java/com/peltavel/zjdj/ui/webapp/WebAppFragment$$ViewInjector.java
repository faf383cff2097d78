package com.peltavel.zjdj.ui.webapp;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WebAppFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final WebAppFragment target, Object source)
    {
        target.statusBarBlackBg = finder.findRequiredView(source, 2131558713, "field \'mStatusBarBlackBg\'");
        target.topDivider = finder.findRequiredView(source, 2131558512, "field \'mTopDivider\'");
        target.emptyView = finder.findRequiredView(source, 2131558716, "field \'mEmptyWebapp\'");
        target.noteView = (TextView)finder.findRequiredView(source, 2131558732, "field \'mNote\'");
        target.mWebView = (HTML5WebView)finder.findRequiredView(source, 2131558717, "field \'mWebView\'");
        target.nonVideoLayout = (ViewGroup)finder.findRequiredView(source, 2131558715, "field \'mNonVideoLayout\'");
        target.loadingView = finder.findRequiredView(source, 2131558718, "field \'mLoadingView\'");
        target.webViewProgressBar = (ProgressBar)finder.findRequiredView(source, 2131558719, "field \'mWebViewProgressBar\'");
        target.mTitleTextView = (TextView)finder.findRequiredView(source, 2131558474, "field \'mTitleTextView\'");
        target.mHorizontalProgressBar = (ProgressBar)finder.findRequiredView(source, 2131558721, "field \'mHorizontalProgressBar\'");
        target.mToolbar = (Toolbar)finder.findRequiredView(source, 2131558544, "field \'mToolbar\'");
        target.mActionItem = (TextView)finder.findRequiredView(source, 2131558714, "field \'mActionItem\'");
        View view;
        view = finder.findOptionalView(source, 2131558733);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener()
            {
                public void doClick(View clicked)
                {
                    target.onRetryClick(clicked);
                }
            });
        }
    }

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
