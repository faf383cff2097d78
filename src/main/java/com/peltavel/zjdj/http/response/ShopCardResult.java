/*
 * Response for the shop card: a base object with the balance and trade password flag, plus its
 * change log.
 */
package com.peltavel.zjdj.http.response;

import com.peltavel.zjdj.model.ShopCardBase;
import com.peltavel.zjdj.model.ShopCardLog;

import java.util.ArrayList;

public class ShopCardResult extends BaseResult {

    public ShopCardBase base;
    public ArrayList<ShopCardLog> log;
}
