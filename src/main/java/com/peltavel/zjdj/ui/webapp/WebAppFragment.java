/*
 * Hosts a web page given in the fragment arguments, with a toolbar, progress display and error
 * view. Phone, SMS, mail, market and download links go to other apps. onCreateView reads the
 * arguments, sets up the toolbar and progress mode, then, when the network is up, configures the
 * WebView in initWebView and loads the URL in loadPage. loadPage adds a session header, query
 * token and cookie for the app's own hosts. MyWebViewClient calls back into injectScripts,
 * showError and handleSpecialUrl, and the chrome client drives the progress bar and the title. The
 * retry button calls reload, which repeats configuration and load.
 */
package com.peltavel.zjdj.ui.webapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.base.BaseFragment;
import com.peltavel.zjdj.ui.Toasts;
import com.peltavel.zjdj.ui.widget.AnimationListenerAdapter;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.Utils;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetJavaScriptEnabled")
public class WebAppFragment extends BaseFragment {

    /**
     * Page address from the "url" argument, always read through getUrl so a subclass can supply
     * another.
     */
    private String url;
    private String background;
    /**
     * From "need_auth_token"; when set, loadPage also puts the session token into the query string
     * of own-host URLs.
     */
    private boolean needAuthToken;
    /**
     * Cache mode for WebSettings; starts at LOAD_DEFAULT, may be replaced by the "cacheMode"
     * argument, and reload sets it back to LOAD_DEFAULT.
     */
    private int cacheMode = WebSettings.LOAD_DEFAULT;

    @InjectView(R.id.status_bar_black_bg)
    View statusBarBlackBg;
    @InjectView(R.id.top_divider)
    View topDivider;
    @InjectView(R.id.empty_webapp)
    View emptyView;
    @InjectView(R.id.note)
    TextView noteView;
    @InjectView(R.id.webView)
    protected HTML5WebView mWebView;
    @InjectView(R.id.webview_full)
    ViewGroup nonVideoLayout;
    @InjectView(R.id.loadingView)
    View loadingView;
    @InjectView(R.id.webViewProgressBar)
    ProgressBar webViewProgressBar;

    @InjectView(R.id.tv_title)
    TextView mTitleTextView;
    @InjectView(R.id.horizontalProgressBar)
    ProgressBar mHorizontalProgressBar;

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    @InjectView(R.id.action_item)
    TextView mActionItem;

    /**
     * Title from the "title" argument or setTitle; while it is empty, every page title from the
     * chrome client becomes the activity title.
     */
    CharSequence title = null;
    /**
     * True uses the animated horizontal bar; false uses the full loadingView with its own progress
     * bar instead.
     */
    boolean showTopProgressBar = true;
    private boolean showToolBar = true;
    HTML5WebChromeClient chromeClient;
    /**
     * Highest progress shown for the current load. 0 marks a new load, which animates more slowly,
     * and it returns to 0 once progress reaches 100.
     */
    int lastProgress = 0;
    /**
     * Set after the first page title arrives, so later titles replace even a title given in the
     * arguments.
     */
    boolean titleReceived = false;

    /**
     * Optional "inject_js" argument, passed to WebView.loadUrl after each finished page.
     */
    private String injectJs = null;
    private OnOptionsHandler optionsHandler = null;

    public interface OnOptionsHandler {
        void handleOptions(String options);
    }

    /**
     * Needs the injected views and the arguments already read, since it uses mWebView, background
     * and cacheMode. reload calls it again on the same WebView, so the client, bridge and
     * listeners are installed once more each time.
     */
    private void initWebView() {
        mWebView.setBackgroundColor(Utils.parseColor(background, Color.WHITE));
        WebSettings settings = mWebView.getSettings();
        mWebView.setWebViewClient(new MyWebViewClient(this));
        // appendUserAgent checks for its marker first, so running this again through reload does
        // not add the suffix twice.
        settings.setUserAgentString(appendUserAgent(mWebView.getSettings().getUserAgentString()));

        settings.setJavaScriptEnabled(true);

        // HTML5 API关于允许js代码执行数据库操作
        settings.setDomStorageEnabled(true);
        // Both the database and the app cache use the app-private "database" directory.
        String appCacheDir = this.context.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(appCacheDir);

        settings.setAppCachePath(this.context.getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setAppCacheEnabled(true);

        settings.setCacheMode(getCacheMode());
        // Exposes WebappInterface to page scripts as the global Youjia; injectScripts sets its
        // version fields, and pay pages call Youjia.payResult.
        mWebView.addJavascriptInterface(new WebappInterface(getActivity()), "Youjia");

        mWebView.setDownloadListener(new MyDownloadListener());

        mWebView.setActivity(getActivity());
        mWebView.setOnLoadUrlListener(new HTML5WebView.OnLoadUrlListener() {
        });
    }

    /**
     * 页面加载完成后注入脚本: run from MyWebViewClient.onPageFinished, since a script run before the
     * page loads applies to the blank document and is lost with it.
     */
    void injectScripts() {
        // The optional argument script runs first, then platform and version fields are set on
        // Youjia; both repeat for every page that finishes loading.
        if (!TextUtils.isEmpty(injectJs)) {
            mWebView.loadUrl(injectJs);
        }
        // The version written here matches the one in appendUserAgent's suffix.
        mWebView.loadUrl("javascript:(function(){" +
                "Youjia.appPlatform='android';" +
                "console.log('===Youjia.appPlatform='+Youjia.appPlatform+'===');" +
                "Youjia.appVersion='1.1.0';" +
                "console.log('===Youjia.appVersion='+Youjia.appVersion+'===');" +
                "Youjia.appVersionCode='1010000';" +
                "console.log('===Youjia.appVersionCode='+Youjia.appVersionCode+'===');"
                + "})();");
    }

    /**
     * 下载监听器
     */
    private class MyDownloadListener implements DownloadListener {

        /**
         * The file is not fetched in the app: its URL goes to whatever activity handles
         * ACTION_VIEW, and with none installed a toast is shown. User agent, disposition and
         * length are ignored.
         */
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            Log.i("WebAppActivity", String.format("onDownloadStart url:%s,minetype:%s", url, mimetype));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasts.showWithContext(context, "没有可以打开的应用");
            }
        }
    }

    /**
     * 网页错误
     */
    private String errorMessage(int errorCode) {
        // Codes not listed keep the generic hint. For example, ERROR_TIMEOUT picks the timeout
        // hint, and the final format joins it with the advice to check the network and retry.
        String hint = "网络异常";
        switch (errorCode) {
            case WebViewClient.ERROR_CONNECT:
                hint = "无法连接到服务器";
                break;
            case WebViewClient.ERROR_IO:
                hint = "网络连接出错";
                break;
            case WebViewClient.ERROR_TIMEOUT:
                hint = "连接超时";
                break;
            default:
                break;
        }
        return String.format("%s，请检查网络连接后重试", hint);
    }

    /**
     * User-Agent补充
     */
    private String appendUserAgent(String userAgent) {
        // Returns the input unchanged when the marker is already there, which keeps repeated
        // initWebView calls from growing the user agent.
        if (userAgent != null && userAgent.contains("zjdj/Android/")) {
            return userAgent;
        }
        return userAgent + " zjdj/Android/1.1.0";
    }

    /**
     * Null or empty URL does nothing. Otherwise the WebView is made visible, auth data is added
     * for own hosts, a cookie is set for the web app's domain, and plain-http URLs are tagged
     * before loading.
     */
    private void loadPage(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.setVisibility(View.VISIBLE);
            String token = Login.getToken();

            Map<String, String> headers = new HashMap<String, String>();
            // Auth goes only to own hosts; with no login (null token) there is no header, no query
            // token and no token in the cookie.
            if (token != null && isOwnHost(url)) {
                headers.put("X-Auth-Token", token);
                if (needAuthToken) {
                    int qIndex = url.indexOf('?');
                    if (qIndex > 0) {
                        url += "&token=" + token;
                    } else {
                        url += "?token=" + token;
                    }
                }
            }

            int p = url.indexOf("http://");
            int ps = "http://".length();
            if (p < 0) {
                p = url.indexOf("https://");
                ps = "https://".length();
            }
            if (p >= 0) {
                String host = url.substring(p + ps);
                int slash = host.indexOf("/");
                if (slash > 0) {
                    host = host.substring(0, slash);
                }
                int hp = host.indexOf("webapp.example");
                // Accepts the domain itself or a subdomain: the match must start the host or
                // follow a dot, and must end it. For "m.webapp.example", hp is 2, the character
                // before is '.', and 2 + 14 equals the length 16, so the cookie is set;
                // "xwebapp.example" fails the dot test.
                if (hp == 0 || (hp > 0 && host.substring(hp - 1, hp).equals("."))) {
                    if (hp + "webapp.example".length() == host.length()) {
                        String cookie;
                        if (token != null) {
                            cookie = "token=" + token + "; path=/; domain=webapp.example; HttpOnly";
                        } else {
                            cookie = "path=/; domain=webapp.example; HttpOnly";
                        }
                        // CookieSyncManager needs createInstance before getInstance; sync writes
                        // the cookie out before the page request is made below.
                        CookieSyncManager.createInstance(this.context);
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setCookie(url, cookie);
                        CookieSyncManager.getInstance().sync();
                    }
                }
            }

            if (url.contains("http://")) {
                int qIndex = url.indexOf('?');
                if (qIndex > 0) {
                    url += "&from=android";
                } else {
                    url += "?from=android";
                }
            }

            // The header map stays empty unless the own-host check passed.
            mWebView.loadUrl(url, headers);
        }
    }

    /**
     * The session goes only to the app's own hosts: those of Api and the web app's domain.
     */
    private static boolean isOwnHost(String url) {
        // A URL without a host, such as a relative path, gives null and counts as foreign.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // endsWith needs the leading dot, so "xwebapp.example" is not treated as a subdomain.
        if (host.equals("webapp.example") || host.endsWith(".webapp.example")) {
            return true;
        }
        // Otherwise the host must equal exactly the host of one of the four Api URLs; paths and
        // ports are not compared.
        for (String own : new String[]{Api.getLoginUrl(), Api.getGoodsListUrl(), Api.getWalletUrl(), Api.getWebBaseUrl()}) {
            if (host.equals(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True means another app was asked to open the URL, so shouldOverrideUrlLoading and loadUrl
     * skip the WebView; every other scheme returns false. Prefixes are case-sensitive, so "TEL:"
     * is not matched.
     */
    boolean handleSpecialUrl(String url) {
        boolean handled = true;
        if (url.startsWith("tel:")) {
            dialPhone(url);
        } else if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
            openSms(url);
        } else if (url.startsWith("mailto:")) {
            openMail(url);
        } else if (url.startsWith("market://")) {
            openMarket(url);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Any exception while starting the store activity, not only a missing handler, ends in the
     * no-store toast.
     */
    private void openMarket(String url) {
        Intent in;
        try {
            in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(in);// 跳转market
        } catch (Exception e) {
            e.printStackTrace();
            Toasts.showWithContext(this.context, "没有应用商店");
        }

    }

    private void openMail(String url) {
        Intent in;
        in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException e) {
            Toasts.showWithContext(this.context, "没有邮件应用");
        }
    }

    private void openSms(String url) {
        Intent in;
        in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException e) {
            Toasts.showWithContext(this.context, "没有短信应用");
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    private void dialPhone(String url) {
        Intent in = new Intent(Intent.ACTION_DIAL);
        in.setData(Uri.parse(url));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException e) {
            Toasts.showWithContext(this.context, "没有拨号应用");
        }
    }

    protected int getCacheMode() {
        return cacheMode;
    }

    /**
     * Discards any "cacheMode" argument, then configures and loads as onCreateView does, but
     * without its network check.
     */
    public void reload() {
        cacheMode = WebSettings.LOAD_DEFAULT;
        initWebView();
        loadPage(getUrl());
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Order matters: views are injected, then arguments are read, then the toolbar and progress
     * mode are set up before the page load that uses them starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webapp, container, false);
        ButterKnife.inject(this, view);


        // Without arguments, url stays null and loadPage does nothing.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            background = bundle.getString("background");
            needAuthToken = bundle.getBoolean("need_auth_token");
            cacheMode = bundle.getInt("cacheMode", WebSettings.LOAD_DEFAULT);
            showTopProgressBar = bundle.getBoolean("show_top_progress_bar", true);
            showToolBar = bundle.getBoolean("show_tool_bar", true);
            injectJs = bundle.getString("inject_js");

            // "set_title" goes to the toolbar text view; the separate "title" argument sets the
            // activity title.
            CharSequence title1 = bundle.getCharSequence("set_title");
            if (!TextUtils.isEmpty(title1)) {
                mTitleTextView.setText(title1);
                mTitleTextView.setVisibility(View.VISIBLE);
            }
            if (bundle.getBoolean("ARG_STATUS_BAR_BLACK_BG")) {
                statusBarBlackBg.setVisibility(View.VISIBLE);
            }
        }

        final ActionBar actionBar;
        if (showToolBar) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_grey600_24dp);
            actionBar.setDisplayShowTitleEnabled(false);

            // The divider follows the action bar's visibility at creation only.
            if (actionBar.isShowing()) {
                topDivider.setVisibility(View.VISIBLE);
            } else {
                topDivider.setVisibility(View.GONE);
            }
        } else {
            mToolbar.setVisibility(View.GONE);
            topDivider.setVisibility(View.GONE);
        }

        if (showTopProgressBar) {
            loadingView.setVisibility(View.GONE);
            mHorizontalProgressBar.setVisibility(View.VISIBLE);
            mHorizontalProgressBar.setProgress(0);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            mHorizontalProgressBar.setVisibility(View.GONE);
        }

        mHorizontalProgressBar.setProgressDrawable(getActivity().getResources().getDrawable(R.drawable.progress_rotatetile));

        if (!TextUtils.isEmpty(title)) {
            getActivity().setTitle(title);
        }

        // When offline, only the error view appears; the WebView is neither configured nor loaded
        // until retry reaches them through reload.
        if (Global.isNetworkAvailable()) {
            initWebView();
            loadPage(getUrl());
        } else {
            showError(WebViewClient.ERROR_CONNECT);
        }

        ViewGroup videoLayout = (ViewGroup) view.findViewById(R.id.videoLayout);
        videoLayout.setVisibility(View.GONE);

        webViewProgressBar.setMax(100);
        lastProgress = 0;
        chromeClient = new HTML5WebChromeClient(getActivity(), nonVideoLayout, videoLayout, null, mWebView) {
            @Override
            public void onProgressChanged(WebView view, final int progress) {
                do {
                    // Lower values are ignored. Progress 10, 30, 25, 100 animates to 10 over 1000
                    // ms (lastProgress was 0), to 30 over 500 ms, skips 25, and on 100 finishes
                    // and resets lastProgress to 0.
                    if (lastProgress <= progress) {
                        // At 100 the bar animates to full over 500 ms, then a further 100 ms step
                        // ends by hiding it; without the top bar, loadingView fades out and is
                        // then set GONE.
                        if (progress >= 100) {
                            lastProgress = 0;
                            if (showTopProgressBar) {
                                ObjectAnimator animator = ObjectAnimator.ofInt(mHorizontalProgressBar, "progress", progress);
                                animator.setDuration(500);
                                animator.setInterpolator(new DecelerateInterpolator());
                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        ObjectAnimator animator1 = ObjectAnimator.ofInt(mHorizontalProgressBar, "progress", progress);
                                        animator1.setDuration(100);
                                        animator1.setInterpolator(new DecelerateInterpolator());
                                        animator1.addListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                mHorizontalProgressBar.setVisibility(View.GONE);
                                                super.onAnimationEnd(animation);
                                            }
                                        });
                                        animator1.start();
                                        super.onAnimationEnd(animation);
                                    }
                                });
                                animator.start();
                            } else {
                                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                                anim.setAnimationListener(new AnimationListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        super.onAnimationEnd(animation);
                                        loadingView.setVisibility(View.GONE);
                                    }
                                });
                                loadingView.startAnimation(anim);
                            }
                        } else {
                            if (showTopProgressBar) {
                                mHorizontalProgressBar.setVisibility(View.VISIBLE);
                                ObjectAnimator animator = ObjectAnimator.ofInt(mHorizontalProgressBar, "progress", progress);
                                if (lastProgress == 0) {
                                    animator.setDuration(1000);
                                } else {
                                    animator.setDuration(500);
                                }
                                animator.setInterpolator(new AccelerateInterpolator());
                                animator.start();
                            } else {
                                loadingView.setVisibility(View.VISIBLE);
                                webViewProgressBar.setProgress(progress);
                            }
                            lastProgress = progress;
                        }
                    }
                } while (false);
                // The superclass sees every value, including ignored ones.
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // With a title from the arguments, the first page title is skipped and later ones
                // are shown; with none, every page title is shown.
                if (TextUtils.isEmpty(WebAppFragment.this.title) || titleReceived) {
                    getActivity().setTitle(title);
                }
                titleReceived = true;
            }
        };
        // Entering or leaving fullscreen video changes the window flags and hides or shows the
        // action bar together.
        chromeClient.setOnToggledFullscreen(new HTML5WebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void onFullscreenToggled(boolean enterFullscreen) {
                Utils.setWindowFullscreen(getActivity().getWindow(), enterFullscreen);
                setFullscreen(enterFullscreen);
            }
        });
        mWebView.setWebChromeClient(chromeClient);
        // Enable remote debugging via chrome://inspect, in debuggable builds only
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        return view;
    }

    protected String getUrl() {
        return url;
    }

    /**
     * Swaps the WebView for the empty view with a message for the code and a general toast; used
     * by MyWebViewClient.onReceivedError and when offline at start.
     */
    public void showError(int errorCode) {
        noteView.setText(errorMessage(errorCode));
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        Toasts.show("亲，您的手机网络不太顺畅喔~");
        mWebView.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @OnClick(R.id.btn_retry)
    public void onRetryClick(View view) {
        emptyView.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            reload();
        }
    }

    public void setOptionsHandler(OnOptionsHandler optionsHandler) {
        this.optionsHandler = optionsHandler;
    }

    /**
     * Ignored while mTitleTextView is null, before injection; otherwise it also changes the title
     * that onReceivedTitle checks.
     */
    public void setTitle(CharSequence sequence) {
        if (mTitleTextView != null) {
            this.title = sequence;
            mTitleTextView.setText(sequence);
        }
    }

    public void setActionItem(CharSequence text, View.OnClickListener listener) {
        mActionItem.setText(text);
        mActionItem.setVisibility(View.VISIBLE);
        mActionItem.setOnClickListener(listener);
    }

    /**
     * Unlike loadPage, this adds no header, token, cookie or tag to the URL.
     */
    public void loadUrl(String url) {
        if (!handleSpecialUrl(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Does nothing unless the activity is an AppCompatActivity with an action bar.
     */
    public void setFullscreen(boolean fullscreen) {
        if (getActivity() instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                if (fullscreen) {
                    actionBar.hide();
                } else {
                    actionBar.show();
                }
            }
        }
    }

    /**
     * chromeClient is null before onCreateView and after onDestroyView, so the script is dropped
     * then.
     */
    public void runScript(String script) {
        if (chromeClient != null) {
            chromeClient.executeScript(script);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        nonVideoLayout.removeView(mWebView);
        mWebView.destroy();
        mWebView = null;
        chromeClient = null;

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(getClass().getSimpleName(), "newConfig=" + newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.pauseWebView(mWebView);
    }
}
