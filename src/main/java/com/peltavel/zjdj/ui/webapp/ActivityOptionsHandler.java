/*
 * Applies a JSON options string from the web page to the hosting WebAppActivity. A "title" value
 * is set on the UI thread. A "menus" array either rebuilds the overflow menu or becomes a single
 * action-bar button. An "up_refresh" flag is written into the activity's result intent so the
 * caller can reload. Each overflow entry's name is mapped to its url or key in the activity's
 * shared maps, which onOptionsItemSelected reads later.
 */
package com.peltavel.zjdj.ui.webapp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class ActivityOptionsHandler implements WebAppFragment.OnOptionsHandler {

	final WebAppActivity activity;

	ActivityOptionsHandler(WebAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleOptions(String options) {
		// Null, empty and the literal "undefined" are skipped without parsing; any parse or field
		// error is caught at the bottom and the rest of the options is dropped.
		if (!TextUtils.isEmpty(options) && !"undefined".equals(options)) {
			try {
				JSONObject obj = JSON.parseObject(options);

				if (obj.containsKey("title")) {
					final String title = obj.getString("title");
					activity.runOnUiThread(new TitleRunnable(this, title));
				}

				if (obj.containsKey("menus")) {
					// Clearing and resetting ids first makes a new menus array replace the
					// previous items instead of appending, with numbering starting again at 1.
					activity.clearMenu();
					activity.updateMenuHandler.resetIds();

					JSONArray menus = obj.getJSONArray("menus");
					for (Object o : menus) {
						try {
							JSONObject m = (JSONObject) o;
							String name = m.getString("name");
							String url = m.getString("url");
							String key = m.getString("key");

							// A one-element array becomes an action-bar button and no overflow
							// item is added; for example [{"name":"Share","key":"s"}] gives one
							// button, while two entries give two overflow items.
							if (menus.size() == 1) {
								// 菜单只有一个，则放在ActionBar上
								activity.runOnUiThread(new MenuItemRunnable(this, name, url, key));
								break;
							} else {
								// A url takes precedence over a key, and an entry with neither is
								// ignored; for a repeated name only the first url or key is kept,
								// though an item is still added for each.
								if (!TextUtils.isEmpty(url)) {
									activity.addMenuItem(name, MenuItem.SHOW_AS_ACTION_NEVER);
									if (activity.menuUrls.get(name) == null) {
										activity.menuUrls.put(name, url);
									}
								} else if (!TextUtils.isEmpty(key)) {
									activity.addMenuItem(name, MenuItem.SHOW_AS_ACTION_NEVER);
									if (activity.menuKeys.get(name) == null) {
										activity.menuKeys.put(name, key);
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

				if (obj.containsKey("up_refresh")) {
					boolean isrefersh = obj.getBoolean("up_refresh");

					if (activity.resultIntent == null)
						activity.resultIntent = new Intent();

					activity.resultIntent.putExtra("refresh", isrefersh);
					activity.setResult(Activity.RESULT_OK, activity.resultIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
