/*
 * Hosts a WebAppFragment that loads the "resUrl" extra and lets the page drive the title, options
 * menu and result. Options from the "options" extra are applied once the menu exists. Menu changes
 * pass through UpdateMenuHandler, and the title-to-url or title-to-key maps decide what a
 * selection does. Results from child WebAppActivity instances can finish this one in turn, reload
 * it, or forward accumulated page events to both the page and this activity's own caller.
 */
package com.peltavel.zjdj.ui.webapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.peltavel.zjdj.R;
import com.peltavel.zjdj.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 显示网络上的内容
 * 
 */
public class WebAppActivity extends BaseActivity {

	WebAppFragment fragment;

	private Menu menu;
	UpdateMenuHandler updateMenuHandler = null;

	/**
	 * Keyed by menu item title; filled by ActivityOptionsHandler, read on selection, emptied by
	 * clearMenu.
	 */
	final Map<String, String> menuUrls = new HashMap<String, String>();
	final Map<String, String> menuKeys = new HashMap<String, String>();

	/**
	 * Collects the extras returned to the caller: refresh, clear_stack and the event list.
	 */
	Intent resultIntent = new Intent();

	private String injectJs = null;

	/**
	 * Events received from child activities, accumulated across results so the caller gets all of
	 * them.
	 */
	private ArrayList<String> eventList = new ArrayList<String>();

	private WebAppFragment.OnOptionsHandler optionsHandler = new ActivityOptionsHandler(this);

	/**
	 * Before onCreateOptionsMenu the handler is null and the item is dropped; routing through
	 * messages keeps adds ordered after a preceding clear.
	 */
	protected void addMenuItem(String itemTitle, int showAs) {
		if (null != updateMenuHandler) {
			Message msg = new Message();
			msg.what = 1;
			msg.arg1 = showAs;
			Bundle data = new Bundle();
			data.putString("ItemTitle", itemTitle);
			msg.setData(data);
			updateMenuHandler.sendMessage(msg);
		}
	}

	/**
	 * The maps empty at once, while the menu items go only when the handler processes the message.
	 */
	protected void clearMenu() {
		menuUrls.clear();
		menuKeys.clear();
		if (null != updateMenuHandler) {
			Message msg = new Message();
			msg.what = 2;
			updateMenuHandler.sendMessage(msg);
		}
	}

	/**
	 * Because parents started with request 1002 finish on clear_stack, this cascades up the chain
	 * of web pages.
	 */
	public void finishWithClearStack() {
		if (resultIntent == null)
			resultIntent = new Intent();

		resultIntent.putExtra("clear_stack", true);
		setResult(Activity.RESULT_OK, resultIntent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1002:
				if (data != null) {
					// 清空整个链：父页面同样会收到 clear_stack。
					if (data.getBooleanExtra("clear_stack", false)) {
						// 清空Activity栈
						finishWithClearStack();
						return;
					}

					if (data.getBooleanExtra("refresh", false)) {
						// 刷新页面
						fragment.reload();
					}
				}
			}
		}

		if (data != null) {
			// New events are appended and re-set as the result so they reach the caller too, then
			// each one is delivered to the page through onYoujiaEvent.
			final ArrayList<String> jsonData = data.getStringArrayListExtra("RESULT_INTENT_EVENT_LIST");
			if (jsonData != null && !jsonData.isEmpty()) {
				this.eventList.addAll(jsonData);
				resultIntent.putStringArrayListExtra("RESULT_INTENT_EVENT_LIST", this.eventList);
				setResult(Activity.RESULT_OK, resultIntent);

				for (String eventJson : jsonData) {
					fragment.loadUrl("javascript:onYoujiaEvent('" + escapeJsString(eventJson) + "');");
				}

			}
		}
		// For request 1001 the returned data string is handed to runScript, null when no data came
		// back.
		if (requestCode == 1001) {
			String script = null;

			try {
				script = (data != null) ? data.getDataString() : null;
				fragment.runScript(script);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		WebView wv = fragment.getWebView();
		if (wv.canGoBack()) {
			// The menu was built by the current page, so it is cleared before going back to the
			// previous one.
			clearMenu();
			wv.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getText(R.string.title_webapp));

		fragment = new WebAppFragment();

		Bundle bundle = new Bundle();
		Intent intent = getIntent();

		String title = intent.getStringExtra("title");
		if (!TextUtils.isEmpty(title)) {
			bundle.putString("title", title);
		}
		injectJs = intent.getStringExtra("inject_js");
		bundle.putString("inject_js", intent.getStringExtra("inject_js"));

		bundle.putString("url", intent.getStringExtra("resUrl"));
		bundle.putBoolean("need_auth_token", intent.getBooleanExtra("need_auth_token", false));
		fragment.setArguments(bundle);
		fragment.setOptionsHandler(optionsHandler);

		// The fragment is added only on first creation; after a restore the restored one is used.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
		} else {
			// After a restore the new fragment instance is discarded for the restored one, which
			// needs the options handler attached again.
			fragment = (WebAppFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
			fragment.setOptionsHandler(optionsHandler);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.menu = menu;

		// The handler is created here, so intent options are applied only once a menu exists.
		updateMenuHandler = new UpdateMenuHandler(menu);

		optionsHandler.handleOptions(getIntent().getStringExtra("options"));

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_MENU) { // 复写Menu键
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}

		CharSequence title = item.getTitle();

		// Lookup is by title, so items sharing a title share an entry.
		String menuUrl = menuUrls.get(title);
		String menuKey = menuKeys.get(title);

		if (!TextUtils.isEmpty(menuUrl)) {
			Intent intent = new Intent(this, WebAppActivity.class);
			intent.putExtra("title", title);
			intent.putExtra("resUrl", menuUrl);
			startActivityForResult(intent, 1002);
		} else if (!TextUtils.isEmpty(menuKey)) {
			fragment.loadUrl("javascript:onMenuEventKey('" + escapeJsString(menuKey) + "');");
		}

		return super.onOptionsItemSelected(item);
	}

	private static String escapeJsString(String value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	@Override
	public void setTitle(CharSequence title) {
		// The activity's own title is not set, and titles set before the fragment exists are
		// dropped.
		if (fragment != null)
			fragment.setTitle(title);
	}

}
