/*
 * Sets a page-supplied title on the UI thread through the activity's setTitle, which forwards it
 * to the fragment.
 */
package com.peltavel.zjdj.ui.webapp;

class TitleRunnable implements Runnable {
	final ActivityOptionsHandler owner;
	final String title;

	TitleRunnable(ActivityOptionsHandler owner, String title) {
		this.owner = owner;
		this.title = title;
	}

	@Override
	public void run() {
		owner.activity.setTitle(title);
	}
}
