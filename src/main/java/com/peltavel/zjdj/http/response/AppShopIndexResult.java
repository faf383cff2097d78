/*
 * Response for the shop home screen, pairing a shop summary with unread counts.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.IndexShop;
import com.peltavel.zjdj.model.IndexUnread;

public class AppShopIndexResult extends BaseResult {
    public IndexShop shop;
    public IndexUnread unread;
}
