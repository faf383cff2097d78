/*
 * Run on the UI thread to place one action button on the fragment; the button's click listener
 * reads this object's title, url and key back.
 */
package com.peltavel.zjdj.ui.webapp;

class MenuItemRunnable implements Runnable {
	final ActivityOptionsHandler owner;
	final String title;
	final String url;
	final String key;

	MenuItemRunnable(ActivityOptionsHandler owner, String title, String url, String key) {
		this.owner = owner;
		this.title = title;
		this.url = url;
		this.key = key;
	}

	@Override
	public void run() {
		owner.activity.fragment.setActionItem(title, new MenuItemClickListener(this));
	}
}
