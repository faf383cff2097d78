/*
 * Applies menu changes sent as messages. What 1 adds the item named by "ItemTitle" with the
 * show-as-action mode from arg1. What 2 clears the menu and restarts numbering. The menu is held
 * weakly, so add messages that arrive after it is collected are dropped.
 */
package com.peltavel.zjdj.ui.webapp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

class UpdateMenuHandler extends Handler {
	/**
	 * Next item id and order value; reset to 1 by resetIds and by a clear, so the first item added
	 * after a reset gets 1, the next 2.
	 */
	private int nextId = 1;
	private WeakReference<Menu> menuRef = null;

	public UpdateMenuHandler(Menu menu) {
		menuRef = new WeakReference<Menu>(menu);
	}

	public void resetIds() {
		nextId = 1;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (menuRef != null && menuRef.get() != null) {
				try {
					Bundle data = msg.getData();
					String itemTitle = data.getString("ItemTitle");
					if (!TextUtils.isEmpty(itemTitle)) {
						// 同一个编号既作为菜单项ID，也作为排序
						int id = nextId++;
						MenuItem item = menuRef.get().add(1, id, id, itemTitle);
						item.setShowAsAction(msg.arg1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (msg.what == 2) {
			nextId = 1;

			try {
				menuRef.get().clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
