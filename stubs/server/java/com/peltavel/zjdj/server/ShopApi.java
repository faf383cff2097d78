/*
 * Stand-in for the shop's server, for tests and local runs; not the real service.
 * The endpoints behind ShopServer: it keeps the shop's state in memory (loaded from seed.json)
 * and answers in the envelope the app's BaseRequest and BaseListDataRequest read:
 * {"ok":true,"data":...} or {"ok":false,"code":"...","message":"..."} (HTTP 200 either way).
 * Times are in seconds, as the app's screens read them.
 */
package com.peltavel.zjdj.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.peltavel.zjdj.server.ShopServer.Reply;
import com.peltavel.zjdj.server.ShopServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ShopApi {
    static final int PAGE_SIZE = 10;
    static final Map<String, String> STOCK_TEXT = Map.of("unpay", "待付款", "undelivery", "待发货", "delivery", "已发货",
            "finish", "已完成", "refund", "退款中", "closed", "已关闭");
    static final Map<String, String> ORDER_TEXT = Map.of("undelivery", "待发货", "delivery", "配送中", "finish", "已完成",
            "problem", "申诉中", "closed", "已关闭");
    /** Stock order list types: 0, 1, 11 and any other number list all orders; 2 to 4, sent by the list's 进行中, 已完成 and 已关闭 pages, are 12 to 14. */
    static final Map<Integer, List<String>> STOCK_TYPES = Map.of(12, List.of("unpay", "undelivery", "delivery", "refund"),
            13, List.of("finish"), 14, List.of("closed"), 2, List.of("unpay", "undelivery", "delivery", "refund"), 3, List.of("finish"),
            4, List.of("closed"), 5, List.of("refund"));
    static final List<String> REFUND_REASONS = List.of("商品缺货", "不想要了", "订单信息填写错误", "其他原因");

    private final String base;
    private final JSONObject db;
    private final JSONObject account;
    private final JSONObject shop;
    private final JSONObject card;
    private final JSONObject cart = new JSONObject(true);          // warehouse goods id -> quantity
    private final Set<String> tokens = new HashSet<>();            // live login tokens
    private final Map<String, String> codes = new HashMap<>();      // phone -> issued verify code
    private final Map<String, String> uploadKeys = new HashMap<>(); // upload token -> file key
    private final Map<String, byte[]> files = new HashMap<>();      // uploaded files by key
    private final SecureRandom random = new SecureRandom();
    private final byte[] placeholder;

    ShopApi(String seed, String base, byte[] placeholder) {
        this.base = base;
        this.placeholder = placeholder;
        db = JSON.parseObject(seed, Feature.OrderedField);
        account = db.getJSONObject("account");
        shop = db.getJSONObject("shop");
        card = db.getJSONObject("card");
        // seed order lines name goods by id and quantity; fill in the rest from the goods
        for (JSONObject order : list("stock_orders")) {
            JSONArray lines = new JSONArray();
            for (JSONObject line : objects(order.getJSONArray("goods"))) {
                lines.add(stockLine(byId("warehouse_goods", line.getIntValue("id")), line.getIntValue("quantity")));
            }
            order.put("goods", lines);
        }
        for (JSONObject order : list("customer_orders")) {
            JSONArray lines = new JSONArray();
            for (JSONObject line : objects(order.getJSONArray("goods"))) {
                JSONObject goods = byId("goods", line.getIntValue("id"));
                lines.add(new JSONObject(true).fluentPut("id", goods.get("id")).fluentPut("title", goods.get("title"))
                        .fluentPut("pic", goods.get("pic")).fluentPut("price", goods.get("price_selling"))
                        .fluentPut("quantity", line.getIntValue("quantity")));
            }
            order.put("goods", lines);
        }
    }

    synchronized Reply handle(Request q) {
        try {
            return route(q);
        } catch (Fail f) {
            return json(200, new JSONObject(true).fluentPut("ok", false).fluentPut("code", f.code).fluentPut("message", f.getMessage()));
        } catch (NumberFormatException e) {
            return json(200, new JSONObject(true).fluentPut("ok", false).fluentPut("code", "PARAM_ERROR").fluentPut("message", "参数错误"));
        }
    }

    private Reply route(Request q) {
        String p = q.path;
        if (p.equals("/") && q.method.equals("POST")) {
            return upload(q);
        }
        if (p.startsWith("/uploads/")) {
            // the seed's pictures are all one placeholder
            byte[] file = p.startsWith("/uploads/seed/") ? placeholder : files.get(p.substring("/uploads/".length()));
            return file == null ? new Reply(404, "text/plain; charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8))
                    : new Reply(200, "application/octet-stream", file);
        }
        if (p.equals("/pay") || p.equals("/wallet/index")) {
            return page(q);
        }
        if (p.startsWith("/goods/index/")) {
            return html("申请零食卡", "<p>零食卡申请：进货可用零食卡支付，请联系楼长办理。</p>");
        }
        if (p.startsWith("/goods/content/")) {
            return html("零食卡说明", "<p>零食卡余额可用于支付进货订单。</p>");
        }
        if (p.startsWith("/user/verifyCode/")) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(URLDecoder.decode(p.substring("/user/verifyCode/".length()), StandardCharsets.UTF_8), code);
            return ok(new JSONObject().fluentPut("verifyCode", code));
        }
        switch (p) {
            case "/user/login":
                if (!account.getString("mobile").equals(q.params.get("account")) || !account.getString("password").equals(q.params.get("password"))) {
                    throw new Fail("LOGIN_FAILED", "账号或密码错误");
                }
                return withToken(ok(new JSONObject()), newToken());
            case "/user/logout":
                tokens.remove(token(q));
                return ok(new JSONObject());
            case "/user/forgetPassword":
                if (!account.getString("mobile").equals(q.params.get("account"))) {
                    throw new Fail("USER_NOT_FOUND", "该手机号未注册");
                }
                checkCode(q.params.get("verifyCode"));
                account.put("password", param(q, "password"));
                tokens.clear();
                return withToken(ok(new JSONObject()), newToken());
            default:
                break;
        }
        String token = token(q);
        if (token == null || !tokens.contains(token)) {
            throw new Fail("USER_NOT_LOGIN", "请先登录");
        }
        String api = p.startsWith("/api/appShop/") ? p.substring("/api/appShop/".length()) : p;
        if (p.startsWith("/feedback/index/")) {
            return feedbackIndex(Long.parseLong(p.substring("/feedback/index/".length())));
        }
        switch (api) {
            case "/user/editPassword":
                if (!account.getString("password").equals(q.params.get("old_password"))) {
                    throw new Fail("PASSWORD_ERROR", "原密码错误");
                }
                account.put("password", param(q, "new_password"));
                return withToken(ok(new JSONObject()), token);
            case "/system/uploadToken":
                return uploadToken(q);
            case "/feedback/add":
                list("feedback").add(new JSONObject(true).fluentPut("uname", shop.get("name_master")).fluentPut("url", shop.get("logo"))
                        .fluentPut("type", 1).fluentPut("created", now()).fluentPut("content", param(q, "content")));
                return ok(new JSONObject());
            case "/feedback/recently":
                return feedbackRecently(longParam(q, "start_time", 0), intParam(q, "page_size", PAGE_SIZE));

            // shop
            case "index":
                return ok(new JSONObject(true).fluentPut("shop", new JSONObject(true).fluentPut("logo", shop.get("logo"))
                        .fluentPut("name", shop.get("name")).fluentPut("address", shop.get("address"))
                        .fluentPut("card_money", card.getBigDecimal("money")).fluentPut("status", shop.get("status")))
                        .fluentPut("unread", new JSONObject(true)
                                .fluentPut("shop_order", count("customer_orders", "undelivery"))
                                .fluentPut("warehouse_order", count("stock_orders", "unpay") + count("stock_orders", "delivery"))
                                .fluentPut("shop_goods", list("goods").stream().filter(g -> g.getIntValue("status") == 1).count())));
            case "shopInfo": {
                JSONObject info = shop.clone();
                info.remove("status");
                info.remove("device_token");
                JSONObject type = byId("shop_types", shop.getIntValue("type_id"));
                return ok(info.fluentPut("type_text", type == null ? "" : type.get("name")));
            }
            case "shopInfoUpdate":
                for (String key : List.of("name", "logo", "introduction", "announcement", "name_master", "telephone", "address")) {
                    if (q.params.containsKey(key)) {
                        shop.put(key, q.params.get(key));
                    }
                }
                if (q.params.containsKey("type_id")) {
                    JSONObject type = byId("shop_types", intParam(q, "type_id", 0));
                    if (type == null) {
                        throw new Fail("PARAM_ERROR", "店铺类型不存在");
                    }
                    JSONObject old = byId("shop_types", shop.getIntValue("type_id"));
                    if (type != old && type.getIntValue("cur_total") >= type.getIntValue("max_total")) {
                        throw new Fail("SHOP_TYPE_FULL", "该类型店铺已满，请选择其他类型");
                    }
                    if (old != null) {
                        old.put("cur_total", old.getIntValue("cur_total") - 1);
                    }
                    type.put("cur_total", type.getIntValue("cur_total") + 1);
                    shop.put("type_id", type.get("id"));
                }
                return ok(new JSONObject());
            case "shopType":
                return okList(list("shop_types"));
            case "shopStatus":
                shop.put("status", intParam(q, "status", -1));
                return ok(new JSONObject());
            case "shopCard": {
                JSONObject result = new JSONObject(true).fluentPut("base", new JSONObject(true)
                        .fluentPut("money", card.get("money") == null ? null : money(card.getBigDecimal("money"))) // no money: no card
                        .fluentPut("is_set_trade_password", !account.getString("trade_password").isEmpty()));
                return ok(intParam(q, "type", 1) == 2 ? result.fluentPut("log", card.getJSONArray("log")) : result);
            }
            case "buildingMasterInfo":
                return ok(db.getJSONObject("building_master"));
            case "setTradePassword":
                checkCode(q.params.get("verifyCode"));
                account.put("trade_password", param(q, "password"));
                return ok(new JSONObject());
            case "registerPush":
                shop.put("device_token", q.params.get("deviceToken"));
                return ok(new JSONObject());
            case "customerInfo": {
                JSONObject customer = customer(intParam(q, "uid", 0)).clone();
                customer.remove("mobile");
                customer.remove("address");
                return ok(customer);
            }
            case "commentList": {
                int status = intParam(q, "status", 0);
                return okList(filter(list("comments"), c -> status == 0 || (c.get("reply") == null) == (status == 1)));
            }

            // shop goods
            case "goodsCategory":
                return okList(list("goods_categories"));
            case "goods":
                return goodsList(q);
            case "goodsDetail": {
                JSONObject goods = goods(q).clone();
                goods.remove("category_id");
                goods.remove("is_top");
                return ok(goods);
            }
            case "goodsUpdate": {
                JSONObject goods = goods(q);
                if (q.params.containsKey("status")) {
                    goods.put("status", intParam(q, "status", 0));
                }
                if (q.params.containsKey("is_top")) {
                    goods.put("is_top", intParam(q, "is_top", 0));
                }
                return ok(new JSONObject());
            }
            case "goodsLoss": {
                JSONObject goods = goods(q);
                int quantity = intParam(q, "quantity", 0);
                if (quantity <= 0 || quantity > goods.getIntValue("stock")) {
                    throw new Fail("STOCK_NOT_ENOUGH", "报损数量不正确");
                }
                goods.put("stock", goods.getIntValue("stock") - quantity);
                goods.getJSONArray("log").add(0, new JSONObject(true).fluentPut("type_text", "报损").fluentPut("created", now())
                        .fluentPut("type", 6).fluentPut("quantity", quantity).fluentPut("price", goods.get("price_campus")).fluentPut("order_id", 0));
                return ok(new JSONObject());
            }

            // customer (retail) orders
            case "orderStatus": {
                JSONObject unread = new JSONObject(true);
                ORDER_TEXT.keySet().forEach(s -> unread.put(s, count("customer_orders", s)));
                return ok(new JSONObject().fluentPut("unread", unread));
            }
            case "orderList":
                return orderList(q);
            case "orderDetail":
                return ok(orderView(customerOrder(q), true));
            case "orderDelivery":
                move(expect(customerOrder(q), "undelivery"), "delivery", "商家已发货");
                return ok(new JSONObject());
            case "orderReceive":
                move(expect(customerOrder(q), "delivery"), "finish", "商家已标记签收");
                return ok(new JSONObject());
            case "orderCancelConfirm": {
                JSONObject order = expect(customerOrder(q), "problem");
                if (intParam(q, "status", 0) == 1) {
                    move(order, "closed", "商家同意取消订单");
                } else {
                    move(order, order.getString("prev_status"), "商家不同意取消订单");
                }
                return ok(new JSONObject());
            }

            // warehouse goods and the purchase cart
            case "warehouseGoodsCategory":
                return okList(list("warehouse_categories"));
            case "warehouseGoodsList": {
                int category = intParam(q, "category_id", 0);
                List<JSONObject> found = filter(list("warehouse_goods"), g -> category == 0 || g.getIntValue("category_id") == category);
                JSONArray data = new JSONArray();
                page(found, intParam(q, "limit", 0), PAGE_SIZE).forEach(g -> data.add(cartGoods(g)));
                // an empty page leaves "data" out, which the goods screen reads as "no more goods"
                JSONObject result = new JSONObject(true).fluentPut("ok", true);
                return json(200, data.isEmpty() ? result : result.fluentPut("data", data));
            }
            case "warehouseCartUpdate": {
                JSONObject goods = byId("warehouse_goods", intParam(q, "goods_id", 0));
                int quantity = intParam(q, "quantity", 0);
                if (goods == null) {
                    throw new Fail("GOODS_NOT_FOUND", "商品不存在");
                }
                if (quantity > goods.getIntValue("stock")) {
                    throw new Fail("STOCK_NOT_ENOUGH", "库存不足");
                }
                if (quantity <= 0) {
                    cart.remove(goods.getString("id"));
                } else {
                    cart.put(goods.getString("id"), quantity);
                }
                return ok(new JSONObject());
            }
            case "warehouseCartView":
                return cartView(intParam(q, "type", 1) == 2);
            case "warehouseCartConfirm":
                return cartConfirm();

            // stock (warehouse) orders
            case "warehouseShopOrderStatus": {
                JSONObject unread = new JSONObject(true);
                List.of("unpay", "undelivery", "delivery", "refund").forEach(s -> unread.put(s, count("stock_orders", s)));
                return ok(new JSONObject().fluentPut("unread", unread));
            }
            case "warehouseShopOrderList":
                return stockOrderList(q);
            case "warehouseShopOrderDetail":
                return ok(stockView(stockOrder(q), true));
            case "warehouseShopOrderPay":
                return pay(q);
            case "warehouseShopOrderClose": {
                JSONObject order = expect(stockOrder(q), "unpay");
                for (JSONObject line : objects(order.getJSONArray("goods"))) {
                    JSONObject goods = byId("warehouse_goods", line.getIntValue("id"));
                    goods.put("stock", goods.getIntValue("stock") + line.getIntValue("quantity"));
                }
                move(order, "closed", "订单已取消");
                return ok(new JSONObject());
            }
            case "warehouseShopOrderReceive":
                move(expect(stockOrder(q), "delivery"), "finish", "已确认收货");
                return ok(new JSONObject());
            case "warehouseShopOrderRefund": {
                JSONObject order = expect(stockOrder(q), "undelivery");
                return ok(new JSONObject(true).fluentPut("max_money", total(order)).fluentPut("reason", REFUND_REASONS));
            }
            case "warehouseShopOrderRefundConfirm": {
                JSONObject order = expect(stockOrder(q), "undelivery");
                BigDecimal refund = new BigDecimal(param(q, "money").trim());
                if (refund.signum() <= 0 || refund.compareTo(total(order)) > 0) {
                    throw new Fail("REFUND_MONEY_ERROR", "退款金额不正确");
                }
                order.put("refund", new JSONObject(true).fluentPut("money", money(refund)).fluentPut("reason", q.params.get("reason"))
                        .fluentPut("pic", q.params.get("pic")).fluentPut("remark", q.params.get("remark")));
                move(order, "refund", "申请退款 ¥" + money(refund) + "（" + q.params.get("reason") + "）");
                return ok(new JSONObject());
            }
            default:
                return json(404, new JSONObject(true).fluentPut("ok", false).fluentPut("code", "NOT_FOUND").fluentPut("message", "接口不存在"));
        }
    }

    // ---- lists

    private Reply goodsList(Request q) {
        int type = intParam(q, "type", 0);
        int category = intParam(q, "category_id", 0);
        List<JSONObject> found = filter(list("goods"), g -> (type == 0 || g.getIntValue("status") == type)
                && (category == 0 || g.getIntValue("category_id") == category));
        found.sort(Comparator.comparing((JSONObject g) -> -g.getIntValue("is_top")).thenComparing(g -> g.getIntValue("id")));
        JSONArray data = new JSONArray();
        for (JSONObject g : page(found, intParam(q, "limit", 0) * PAGE_SIZE, PAGE_SIZE)) {
            JSONObject item = g.clone();
            item.remove("log");
            item.remove("category_id");
            data.add(item);
        }
        return okList(data);
    }

    private Reply orderList(Request q) {
        String type = q.params.getOrDefault("type", "");
        String search = q.params.getOrDefault("search", "").trim();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<JSONObject> found = filter(list("customer_orders"), o -> (!ORDER_TEXT.containsKey(type) || o.getString("status").equals(type))
                && (search.isEmpty() || o.getString("id").contains(search)
                || day.format(new Date(o.getLongValue("created") * 1000L)).startsWith(search)));
        found.sort(Comparator.comparing((JSONObject o) -> -o.getLongValue("created")).thenComparing(o -> -o.getIntValue("id")));
        JSONArray data = new JSONArray();
        page(found, intParam(q, "limit", 0) * PAGE_SIZE, PAGE_SIZE).forEach(o -> data.add(orderView(o, false)));
        return okList(data);
    }

    private Reply stockOrderList(Request q) {
        List<String> states = STOCK_TYPES.get(intParam(q, "type", 0));
        String search = q.params.getOrDefault("search", "").trim();
        List<JSONObject> found = filter(list("stock_orders"), o -> (states == null || states.contains(o.getString("status")))
                && (search.isEmpty() || o.getString("id").contains(search)
                || objects(o.getJSONArray("goods")).stream().anyMatch(g -> g.getString("title").contains(search))));
        found.sort(Comparator.comparing((JSONObject o) -> -o.getLongValue("created")).thenComparing(o -> -o.getIntValue("id")));
        JSONArray data = new JSONArray();
        page(found, intParam(q, "limit", 0) * PAGE_SIZE, PAGE_SIZE).forEach(o -> data.add(stockView(o, false)));
        return okList(data);
    }

    private Reply feedbackIndex(long before) {
        List<JSONObject> older = filter(list("feedback"), f -> before == 0 || f.getLongValue("created") < before);
        int from = Math.max(0, older.size() - PAGE_SIZE);
        return ok(new JSONObject(true).fluentPut("feedback", older.subList(from, older.size())).fluentPut("is_have_more", from > 0));
    }

    private Reply feedbackRecently(long after, int size) {
        List<JSONObject> newer = filter(list("feedback"), f -> f.getLongValue("created") > after);
        return ok(new JSONObject(true).fluentPut("feedback", page(newer, 0, size)).fluentPut("is_have_more", newer.size() > size));
    }

    // ---- orders

    private JSONObject orderView(JSONObject o, boolean detail) {
        String s = o.getString("status");
        JSONObject customer = customer(o.getIntValue("uid"));
        JSONObject v = new JSONObject(true).fluentPut("id", o.get("id")).fluentPut("status_text", ORDER_TEXT.get(s))
                .fluentPut("created", o.get("created")).fluentPut("money", total(o))
                .fluentPut("is_allow_delivery", s.equals("undelivery")).fluentPut("is_allow_receive", s.equals("delivery"))
                .fluentPut("is_contact_customer", List.of("undelivery", "delivery", "problem").contains(s))
                .fluentPut("is_contact_service", s.equals("problem")).fluentPut("is_confirm_cancel_apply", s.equals("problem"))
                .fluentPut("is_received", s.equals("delivery") || s.equals("finish"))
                .fluentPut("customer_name", customer.get("realname")).fluentPut("customer_phone", customer.get("mobile"));
        if (detail) {
            return v.fluentPut("pay_type_text", o.get("pay_type_text")).fluentPut("customer_address", customer.get("address"))
                    .fluentPut("remark", o.get("remark")).fluentPut("cancel_remark", o.get("cancel_remark"))
                    .fluentPut("goods", o.get("goods")).fluentPut("log", o.get("log"));
        }
        return v.fluentPut("quantity", objects(o.getJSONArray("goods")).stream().mapToInt(g -> g.getIntValue("quantity")).sum())
                .fluentPut("goods", thumbs(o));
    }

    private JSONObject stockView(JSONObject o, boolean detail) {
        String s = o.getString("status");
        JSONObject v = new JSONObject(true).fluentPut("id", o.get("id")).fluentPut("created", o.get("created"))
                .fluentPut("status_text", STOCK_TEXT.get(s))
                .fluentPut("is_need_pay", s.equals("unpay")).fluentPut("is_allow_close", s.equals("unpay"))
                .fluentPut("is_allow_refund", s.equals("undelivery")).fluentPut("is_allow_receive", s.equals("delivery"));
        if (detail) {
            return v.fluentPut("money", total(o)).fluentPut("pay_type_text", o.get("pay_type_text"))
                    .fluentPut("is_contact_service", List.of("undelivery", "delivery", "refund").contains(s))
                    .fluentPut("goods", o.get("goods")).fluentPut("log", o.get("log"));
        }
        return v.fluentPut("money", money(total(o))).fluentPut("goods", thumbs(o));
    }

    private static JSONArray thumbs(JSONObject order) {
        JSONArray thumbs = new JSONArray();
        for (JSONObject g : objects(order.getJSONArray("goods"))) {
            thumbs.add(new JSONObject(true).fluentPut("id", g.getString("id")).fluentPut("pic", g.get("pic")).fluentPut("title", g.get("title")));
        }
        return thumbs;
    }

    private JSONObject customerOrder(Request q) {
        JSONObject order = byId("customer_orders", intParam(q, "order_id", 0));
        if (order == null) {
            throw new Fail("ORDER_NOT_FOUND", "订单不存在");
        }
        return order;
    }

    private JSONObject stockOrder(Request q) {
        JSONObject order = byId("stock_orders", intParam(q, "order_id", 0));
        if (order == null) {
            throw new Fail("ORDER_NOT_FOUND", "订单不存在");
        }
        return order;
    }

    private static JSONObject expect(JSONObject order, String status) {
        if (!order.getString("status").equals(status)) {
            throw new Fail("ORDER_STATUS_ERROR", "订单当前状态不能进行此操作");
        }
        return order;
    }

    private void move(JSONObject order, String status, String logTitle) {
        JSONArray log = order.getJSONArray("log");
        order.put("status", status);
        log.add(new JSONObject(true).fluentPut("id", log.size() + 1).fluentPut("title", logTitle).fluentPut("created", now()));
    }

    // ---- cart and payment

    private JSONObject cartGoods(JSONObject goods) {
        JSONObject v = goods.clone();
        v.remove("category_id");
        return v.fluentPut("quantity", cart.getIntValue(goods.getString("id")));
    }

    private static JSONObject stockLine(JSONObject goods, int quantity) {
        JSONObject line = goods.clone();
        line.remove("category_id");
        line.remove("stock");
        return line.fluentPut("quantity", quantity);
    }

    private Reply cartView(boolean withGoods) {
        int quantity = 0;
        BigDecimal sum = BigDecimal.ZERO;
        JSONArray goods = new JSONArray();
        for (String id : cart.keySet()) {
            JSONObject g = byId("warehouse_goods", Integer.parseInt(id));
            quantity += cart.getIntValue(id);
            sum = sum.add(g.getBigDecimal("price").multiply(BigDecimal.valueOf(cart.getIntValue(id))));
            goods.add(cartGoods(g));
        }
        JSONObject result = new JSONObject(true).fluentPut("stat", new JSONObject(true).fluentPut("total_quantity", quantity)
                .fluentPut("total_money", sum.setScale(2, RoundingMode.HALF_UP)).fluentPut("total_goods", cart.size()));
        return ok(withGoods ? result.fluentPut("goods", goods) : result);
    }

    private Reply cartConfirm() {
        if (cart.isEmpty()) {
            throw new Fail("CART_EMPTY", "采购车是空的");
        }
        JSONArray lines = new JSONArray();
        for (String id : cart.keySet()) {
            JSONObject goods = byId("warehouse_goods", Integer.parseInt(id));
            int quantity = cart.getIntValue(id);
            if (quantity > goods.getIntValue("stock")) {
                throw new Fail("STOCK_NOT_ENOUGH", goods.getString("title") + "库存不足");
            }
            lines.add(stockLine(goods, quantity));
        }
        for (JSONObject line : objects(lines)) {
            JSONObject goods = byId("warehouse_goods", line.getIntValue("id"));
            goods.put("stock", goods.getIntValue("stock") - line.getIntValue("quantity"));
        }
        int id = nextId("stock_orders");
        list("stock_orders").add(new JSONObject(true).fluentPut("id", id).fluentPut("status", "unpay").fluentPut("pay_type_text", "")
                .fluentPut("created", now()).fluentPut("goods", lines)
                .fluentPut("log", new JSONArray().fluentAdd(new JSONObject(true).fluentPut("id", 1).fluentPut("title", "提交订单").fluentPut("created", now()))));
        cart.clear();
        return ok(new JSONObject().fluentPut("order_id", String.valueOf(id)));
    }

    private Reply pay(Request q) {
        JSONObject order = expect(stockOrder(q), "unpay");
        int type = intParam(q, "pay_type", 0);
        String pageUrl = base + "/pay?order_id=" + order.get("id") + "&pay_type=" + type;
        if (type == 2) {
            return ok(new JSONObject().fluentPut("url", pageUrl));
        }
        if (type == 3) {
            String info = "partner=\"2088000000000000\"&seller_id=\"pay@shop.example\"&out_trade_no=\"W" + order.get("id")
                    + "\"&subject=\"进货订单" + order.get("id") + "\"&body=\"仓库进货\"&total_fee=\"" + money(total(order))
                    + "\"&notify_url=\"" + base + "/pay/notify\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\""
                    + "&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
            // The sign is a Base64 SHA-256 digest of the order string, not the RSA signature that
            // sign_type names, so Alipay's own service would not verify it.
            String sign = Base64.getEncoder().encodeToString(sha(info.getBytes(StandardCharsets.UTF_8), "SHA-256"));
            info += "&sign=\"" + URLEncoder.encode(sign, StandardCharsets.UTF_8)
                    + "\"&sign_type=\"RSA\"";
            return ok(new JSONObject(true).fluentPut("order_info", info).fluentPut("url", pageUrl));
        }
        if (type != 1) {
            throw new Fail("PARAM_ERROR", "不支持的支付方式");
        }
        if (account.getString("trade_password").isEmpty()) {
            throw new Fail("NO_TRADE_PASSWORD", "请先设置交易密码");
        }
        if (!account.getString("trade_password").equals(q.params.get("password"))) {
            throw new Fail("TRADE_PASSWORD_ERROR", "交易密码错误");
        }
        BigDecimal due = total(order);
        if (card.getBigDecimal("money").compareTo(due) < 0) {
            throw new Fail("CARD_MONEY_NOT_ENOUGH", "零食卡余额不足");
        }
        card.put("money", card.getBigDecimal("money").subtract(due));
        card.getJSONArray("log").add(0, new JSONObject(true).fluentPut("money", "-" + money(due)).fluentPut("title", "进货支付")
                .fluentPut("order_id", order.getString("id")).fluentPut("status", "已支付").fluentPut("remark", "进货订单" + order.get("id"))
                .fluentPut("created", now()));
        paid(order, "零食卡支付");
        return ok(new JSONObject());
    }

    private void paid(JSONObject order, String payType) {
        order.put("pay_type_text", payType);
        move(order, "undelivery", "订单已支付（" + payType + "）");
    }

    /** The wallet and Alipay pay page (the urls pay answers) and the wallet page; they need a live token. */
    private Reply page(Request q) {
        String token = token(q);
        if (token == null || !tokens.contains(token)) {
            return html("请先登录", "<p>请先登录</p>");
        }
        if (q.path.equals("/wallet/index")) {
            return html("我的钱包", "<p>零食卡余额 ¥" + money(card.getBigDecimal("money")) + "</p>");
        }
        JSONObject order = byId("stock_orders", intParam(q, "order_id", 0));
        if (order == null) {
            return html("支付", "<p>订单不存在</p>");
        }
        String payType = intParam(q, "pay_type", 2) == 3 ? "支付宝支付" : "指尖钱包支付";
        if (q.method.equals("POST") && order.getString("status").equals("unpay")) {
            paid(order, payType);
        }
        String status = order.getString("status");
        boolean done = !status.equals("unpay") && !status.equals("closed");
        String form = !status.equals("unpay") ? "" : "<form method=\"post\" action=\"/pay\"><input type=\"hidden\" name=\"order_id\" value=\""
                + order.get("id") + "\"><input type=\"hidden\" name=\"pay_type\" value=\"" + intParam(q, "pay_type", 2)
                + "\"><input type=\"hidden\" name=\"token\" value=\"" + token + "\"><button type=\"submit\">确认支付</button></form>";
        return html(payType, "<p>订单号 " + order.get("id") + "，" + STOCK_TEXT.get(status) + "，金额 ¥" + money(total(order)) + "</p>" + form
                + "<div class=\"J-success\" style=\"display:" + (done ? "block" : "none") + "\">支付成功</div>");
    }

    // ---- upload

    private Reply uploadToken(Request q) {
        String key = "upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + hex(8) + "." + q.params.getOrDefault("ext", "jpg");
        String policy = new JSONObject(true).fluentPut("scope", "zjdj:" + key).fluentPut("deadline", now() + 3600).toJSONString();
        // Qiniu upload tokens are the access key, an HMAC-SHA1 sign of the encoded policy and the
        // encoded policy, joined by colons; here the middle part is random hex, and upload checks
        // only that the token was issued.
        String token = "zjdj-ak:" + hex(10) + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadKeys.put(token, key);
        return ok(new JSONObject(true).fluentPut("token", token).fluentPut("file_name", key));
    }

    /** The form upload the Qiniu SDK posts: multipart fields token, key and file. */
    private Reply upload(Request q) {
        Map<String, byte[]> parts = multipart(q);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : uploadKeys.get(token);
        byte[] file = parts.get("file");
        Reply reply;
        if (token == null || !uploadKeys.containsKey(token) || !uploadKeys.get(token).equals(key)) {
            reply = json(401, new JSONObject().fluentPut("error", "bad token"));
        } else if (file == null) {
            reply = json(400, new JSONObject().fluentPut("error", "file is empty"));
        } else {
            files.put(key, file);
            // the hash of a file up to 4 MB: 0x16 then its SHA-1, url-safe base64
            byte[] etag = new byte[21];
            // Qiniu gives files over 4 MB a different hash, starting 0x96 and taken over the
            // SHA-1s of their 4 MB blocks; this always uses the small-file form, whatever the
            // size.
            etag[0] = 0x16;
            System.arraycopy(sha(file, "SHA-1"), 0, etag, 1, 20);
            reply = json(200, new JSONObject(true).fluentPut("key", key).fluentPut("hash", Base64.getUrlEncoder().encodeToString(etag)));
        }
        reply.headers.put("X-Reqid", hex(8));
        return reply;
    }

    private static Map<String, byte[]> multipart(Request q) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(q.headers.getOrDefault("content-type", ""));
        if (!b.find()) {
            return parts;
        }
        // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged
        for (String part : new String(q.body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (name.find()) {
                String content = part.substring(end + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    // ---- helpers

    private List<JSONObject> list(String name) {
        return objects(db.getJSONArray(name));
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> objects(JSONArray array) {
        return (List<JSONObject>) (List<?>) array;
    }

    private static List<JSONObject> filter(List<JSONObject> all, Predicate<JSONObject> keep) {
        List<JSONObject> found = new ArrayList<>();
        all.stream().filter(keep).forEach(found::add);
        return found;
    }

    private static <T> List<T> page(List<T> all, int from, int size) {
        return from >= all.size() ? List.of() : all.subList(Math.max(0, from), Math.min(all.size(), Math.max(0, from) + size));
    }

    private JSONObject byId(String name, int id) {
        return list(name).stream().filter(o -> o.getIntValue("id") == id).findFirst().orElse(null);
    }

    private int nextId(String name) {
        return list(name).stream().mapToInt(o -> o.getIntValue("id")).max().orElse(0) + 1;
    }

    private long count(String name, String status) {
        return list(name).stream().filter(o -> o.getString("status").equals(status)).count();
    }

    private JSONObject goods(Request q) {
        JSONObject goods = byId("goods", intParam(q, "goods_id", 0));
        if (goods == null) {
            throw new Fail("GOODS_NOT_FOUND", "商品不存在");
        }
        return goods;
    }

    private JSONObject customer(int uid) {
        JSONObject customer = list("customers").stream().filter(c -> c.getIntValue("uid") == uid).findFirst().orElse(null);
        if (customer == null) {
            throw new Fail("USER_NOT_FOUND", "用户不存在");
        }
        return customer;
    }

    private static BigDecimal total(JSONObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject line : objects(order.getJSONArray("goods"))) {
            sum = sum.add(line.getBigDecimal("price").multiply(BigDecimal.valueOf(line.getIntValue("quantity"))));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void checkCode(String code) {
        String issued = codes.get(account.getString("mobile"));
        if (issued == null || !issued.equals(code)) {
            throw new Fail("VERIFY_CODE_ERROR", "验证码错误");
        }
        codes.remove(account.getString("mobile"));
    }

    /** The login token from the Cookie the app's requests send, the X-Auth-Token its web pages send, or a token param. */
    private static String token(Request q) {
        for (String cookie : q.headers.getOrDefault("cookie", "").split(";")) {
            if (cookie.trim().startsWith("token=")) {
                return cookie.trim().substring("token=".length());
            }
        }
        return q.headers.getOrDefault("x-auth-token", q.params.get("token"));
    }

    private String newToken() {
        String token = hex(16);
        tokens.add(token);
        return token;
    }

    private static Reply withToken(Reply reply, String token) {
        reply.headers.put("X-Auth-Token", token);
        return reply;
    }

    private static String param(Request q, String name) {
        String value = q.params.get(name);
        if (value == null || value.isEmpty()) {
            throw new Fail("PARAM_ERROR", "参数错误");
        }
        return value;
    }

    private static int intParam(Request q, String name, int otherwise) {
        String value = q.params.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value.trim());
    }

    private static long longParam(Request q, String name, long otherwise) {
        String value = q.params.get(name);
        return value == null || value.isEmpty() ? otherwise : Long.parseLong(value.trim());
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static byte[] sha(byte[] data, String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply ok(Object data) {
        return json(200, new JSONObject(true).fluentPut("ok", true).fluentPut("data", data));
    }

    private static Reply okList(List<?> data) {
        return ok(data instanceof JSONArray ? data : new JSONArray(new ArrayList<>(data)));
    }

    private static Reply json(int status, JSONObject body) {
        return new Reply(status, "application/json; charset=UTF-8",
                JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String title, String body) {
        // "timer" is declared for the script the app injects into pay pages, which clears it
        return new Reply(200, "text/html; charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title><script>var timer = 0;</script></head><body><h3>" + title + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** A failure answered as {"ok":false,"code":...,"message":...}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
