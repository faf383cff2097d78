/*
 * Handles taps on the single action-bar button: a url opens a child WebAppActivity for result
 * under request code 1002, otherwise a key is passed to the page's onMenuEventKey function.
 */
package com.peltavel.zjdj.ui.webapp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class MenuItemClickListener implements View.OnClickListener {
	final MenuItemRunnable owner;

	MenuItemClickListener(MenuItemRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(owner.url)) {
			Intent intent = new Intent(owner.owner.activity, WebAppActivity.class);
			intent.putExtra("title", owner.title);
			intent.putExtra("resUrl", owner.url);
			owner.owner.activity.startActivityForResult(intent, 1002);
		} else if (!TextUtils.isEmpty(owner.key)) {
			owner.owner.activity.fragment.loadUrl("javascript:onMenuEventKey('" + escapeJsString(owner.key) + "');");
		}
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
}
