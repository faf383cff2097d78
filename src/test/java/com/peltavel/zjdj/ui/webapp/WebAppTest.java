package com.peltavel.zjdj.ui.webapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.TestServer;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.ui.MainActivity;
import com.peltavel.zjdj.utils.Global;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

/** Web pages: what the app's own code does with the page address, options, child results and links. */
@RunWith(RobolectricTestRunner.class)
public class WebAppTest {
    private static final String PAGE = "http://m.webapp.example/activity?id=7";

    private static WebAppActivity open(String url, String... extras) {
        Intent intent = new Intent(Global.getAppContext(), WebAppActivity.class).putExtra("resUrl", url);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        WebAppActivity activity = Robolectric.buildActivity(WebAppActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();   // the options menu and its queued changes
        return activity;
    }

    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView));
    }

    private static String title(Activity activity) {
        TextView title = activity.findViewById(R.id.tv_title);
        return title.getVisibility() == View.VISIBLE ? title.getText().toString() : null;
    }

    @Test
    public void thePageIsLoadedWithTheSessionAndTheTitle() {
        TestServer.signIn();
        Intent intent = new Intent(Global.getAppContext(), WebAppActivity.class)
                .putExtra("resUrl", PAGE).putExtra("title", "店铺活动").putExtra("need_auth_token", true);
        WebAppActivity activity = Robolectric.buildActivity(WebAppActivity.class, intent).setup().get();
        String token = Login.getToken();

        ShadowWebView web = web(activity);
        assertEquals(PAGE + "&token=" + token + "&from=android", web.getLastLoadedUrl());
        assertEquals(token, web.getLastAdditionalHttpHeaders().get("X-Auth-Token"));
        assertTrue(CookieManager.getInstance().getCookie("http://m.webapp.example/").contains("token=" + token));
        assertEquals("店铺活动", title(activity));

        // another host gets no session
        WebAppActivity other = Robolectric.buildActivity(WebAppActivity.class, new Intent(intent)
                .putExtra("resUrl", "https://other.example/page")).setup().get();
        assertEquals("https://other.example/page", web(other).getLastLoadedUrl());
        assertNull(web(other).getLastAdditionalHttpHeaders().get("X-Auth-Token"));

        // the page's own title counts only once it moved on from the first page
        web.getWebChromeClient().onReceivedTitle(null, "活动首页");
        assertEquals("店铺活动", title(activity));
        web.getWebChromeClient().onReceivedTitle(null, "活动详情");
        assertEquals("活动详情", title(activity));
    }

    @Test
    public void withoutATitleThePageNamesItselfAndHttpsPagesKeepTheirAddress() {
        TestServer.signIn();
        WebAppActivity activity = open("https://m.webapp.example/help");
        assertEquals("https://m.webapp.example/help", web(activity).getLastLoadedUrl());
        web(activity).getWebChromeClient().onReceivedTitle(null, "帮助");
        assertEquals("帮助", title(activity));
    }

    @Test
    public void oneMenuIsTheToolbarItemAndOpensItsChildPage() {
        TestServer.signIn();
        WebAppActivity activity = open(PAGE, "options",
                "{\"title\":\"活动规则\",\"up_refresh\":true,\"menus\":[{\"name\":\"分享\",\"url\":\"http://m.webapp.example/share\"}]}");
        assertEquals("活动规则", title(activity));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().getBooleanExtra("refresh", false));

        TextView item = activity.findViewById(R.id.action_item);
        assertEquals(View.VISIBLE, item.getVisibility());
        assertEquals("分享", item.getText().toString());
        item.performClick();
        ShadowActivity.IntentForResult child = shadow.getNextStartedActivityForResult();
        assertEquals(1002, child.requestCode);
        assertEquals(WebAppActivity.class.getName(), child.intent.getComponent().getClassName());
        assertEquals("http://m.webapp.example/share", child.intent.getStringExtra("resUrl"));
        assertEquals("分享", child.intent.getStringExtra("title"));
    }

    @Test
    public void severalMenusGoIntoTheOptionsMenu() {
        TestServer.signIn();
        WebAppActivity activity = open(PAGE, "options", "{\"menus\":[{\"name\":\"规则\",\"url\":\"http://m.webapp.example/rule\"},"
                + "{\"name\":\"收藏\",\"key\":\"fav\"}]}");
        android.support.v7.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        android.view.Menu menu = toolbar.getMenu();
        assertEquals(2, menu.size());
        assertEquals(View.GONE, activity.findViewById(R.id.action_item).getVisibility());

        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        ShadowActivity.IntentForResult child = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, child.requestCode);
        assertEquals("http://m.webapp.example/rule", child.intent.getStringExtra("resUrl"));

        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        assertEquals("javascript:onMenuEventKey('fav');", web(activity).getLastLoadedUrl());
    }

    @Test
    public void childResultsPassEventsRefreshAndClearTheStack() {
        TestServer.signIn();
        WebAppActivity activity = open(PAGE, "options", "{\"menus\":[{\"name\":\"支付\",\"url\":\"http://m.webapp.example/pay\"}]}");
        ShadowWebView web = web(activity);
        ShadowActivity shadow = shadowOf(activity);

        // back goes back in the page first
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);

        activity.findViewById(R.id.action_item).performClick();
        Intent child = shadow.getNextStartedActivity();
        ArrayList<String> events = new ArrayList<>();
        events.add("{\"paid\":1}");
        shadow.receiveResult(child, Activity.RESULT_OK, new Intent().putStringArrayListExtra("RESULT_INTENT_EVENT_LIST", events));
        assertEquals("javascript:onYoujiaEvent('\\u007b\\u0022paid\\u0022\\u003a1\\u007d');", web.getLastLoadedUrl());
        assertEquals(events, shadow.getResultIntent().getStringArrayListExtra("RESULT_INTENT_EVENT_LIST"));

        shadow.receiveResult(child, Activity.RESULT_OK, new Intent().putExtra("refresh", true));
        assertTrue(web.getLastLoadedUrl().startsWith(PAGE));

        shadow.receiveResult(child, Activity.RESULT_OK, new Intent().putExtra("clear_stack", true));
        assertTrue(activity.isFinishing());
        assertTrue(shadow.getResultIntent().getBooleanExtra("clear_stack", false));

        WebAppActivity single = open(PAGE);   // no history: back closes the page
        single.onBackPressed();
        assertTrue(single.isFinishing());

        // a page recreated after a configuration change still goes back in its web view
        ActivityController<WebAppActivity> controller = Robolectric.buildActivity(WebAppActivity.class,
                new Intent(Global.getAppContext(), WebAppActivity.class).putExtra("resUrl", PAGE)).setup();
        WebAppActivity recreated = controller.recreate().get();
        web(recreated).setCanGoBack(true);
        recreated.onBackPressed();
        assertEquals(1, web(recreated).getGoBackInvocations());
    }

    @Test
    public void specialLinksOpenTheirApps() {
        TestServer.signIn();
        WebAppActivity activity = open(PAGE);
        ShadowWebView web = web(activity);
        WebViewClient client = web.getWebViewClient();
        WebView view = activity.findViewById(R.id.webView);

        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4008001234"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        for (String url : new String[]{"sms:10086", "mailto:shop@example.com"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(url, open.getDataString());
        }
        assertFalse(client.shouldOverrideUrlLoading(view, "http://m.webapp.example/next"));

        shadowOf(activity.getApplication()).checkActivities(true);   // no app store or dialer on the phone
        assertTrue(client.shouldOverrideUrlLoading(view, "market://details?id=x"));
        assertEquals("没有应用商店", ShadowToast.getTextOfLatestToast());
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4008001234"));
        assertEquals("没有拨号应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTheErrorViewShowsAndRetryLoadsAgain() {
        TestServer.signIn();
        ConnectivityManager cm = (ConnectivityManager) Global.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WebAppActivity activity = open(PAGE, "inject_js", "javascript:watch()");
        View empty = activity.findViewById(R.id.empty_webapp);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("无法连接到服务器，请检查网络连接后重试", ((TextView) activity.findViewById(R.id.note)).getText().toString());
        assertEquals("亲，您的手机网络不太顺畅喔~", ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        ShadowWebView web = web(activity);
        activity.findViewById(R.id.btn_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.webView).getVisibility());
        assertEquals(PAGE + "&from=android", web.getLastLoadedUrl());
        // the scripts run in the loaded page, not in the blank one before it
        web.getWebViewClient().onPageFinished(activity.findViewById(R.id.webView), PAGE + "&from=android");
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:(function(){Youjia.appPlatform='android';"));

        // an error while loading shows its own message
        web.getWebViewClient().onReceivedError(null, WebViewClient.ERROR_TIMEOUT, "timeout", PAGE);
        assertEquals("连接超时，请检查网络连接后重试", ((TextView) activity.findViewById(R.id.note)).getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    /** Records whether pages may be debugged from another machine. */
    @Implements(WebView.class)
    public static class DebuggingShadow extends ShadowWebView {
        static Boolean enabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean on) {
            enabled = on;
        }
    }

    @Test
    @Config(shadows = DebuggingShadow.class)
    public void aBuildThatIsNotDebuggableKeepsRemoteDebuggingOff() {
        TestServer.signIn();
        open(PAGE);
        assertEquals(Boolean.FALSE, DebuggingShadow.enabled);
    }

    @Test
    public void theWalletTabShowsTheWalletPageWithoutToolbar() {
        TestServer.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.wallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = web(main);
        assertEquals(TestServer.get().baseUrl() + "/wallet/index?from=android", web.getLastLoadedUrl());
        assertEquals(Login.getToken(), web.getLastAdditionalHttpHeaders().get("X-Auth-Token"));
        assertEquals(View.GONE, main.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.horizontalProgressBar).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.loadingView).getVisibility());
    }
}
