/*
 * Registers the imitated backend's shop routes on a BackendServer: catalogue and cart screens,
 * order confirmation and creation, order status changes, reviews, addresses, coupons and rent
 * deposits. Each route answers with fastjson objects built from Db tables. An order's amounts pass
 * through compute (cart rows, freight, coupon, share coins), then stamp and settle. Orders paid by
 * balance or share coins are charged at once through charge and move, while other methods only get
 * made-up payment parameters from payData. Rows are edited in place, so stock, cart and coupon
 * state changes as the routes run.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Home shop of the backend stand-in: goods, cart, goods orders and their payment, reviews,
 * addresses, coupons and rent deposits; and what every area's orders share (pay names, money,
 * freight, coupons, share coins, payment, logged balance moves). Tables: goods, goods_cates,
 * shop_banners, shop_config, coupons (catalogue); carts, orders, addresses, user_coupons, reviews,
 * balance_logs, bank_coin_logs (state).
 */
class ShopApi {
    static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已收货", "已完成", "退货申请中", "退货中", "已退货"};

    static void register(final BackendServer s) {
        final Db db = s.db;
        s.on("/api/shop/index", r -> {
            JSONObject out = new JSONObject();
            out.put("banners", db.table("shop_banners"));
            out.put("cates", db.table("goods_cates"));
            JSONArray products = new JSONArray();
            for (Object g : db.table("goods")) {
                products.add(goodsView((JSONObject) g));
            }
            out.put("products", products);
            out.put("recoms", recoms(db, 0));
            out.put("cart_num", cartNum(db, r.userOrNull()));
            return out;
        });
        s.on("/api/shop/simple", r -> {
            JSONObject g = goods(db, r.need("id", "商品"));
            JSONObject out = new JSONObject();
            out.put("id", g.get("id"));
            out.put("name", g.get("name"));
            out.put("price", g.get("price"));
            out.put("pic", g.get("pic"));
            out.put("storage", g.get("stock"));
            out.put("cart_num", cartNum(db, r.userOrNull()));
            return out;
        });
        s.on("/api/shop/add_cart", r -> {
            JSONObject user = r.user();
            JSONObject g = goods(db, r.need("pid", "商品"));
            int num = Math.max(1, r.num("num", 1));
            JSONObject row = cartRow(db, user, g.get("id"));
            int total = num + (row == null ? 0 : row.getIntValue("product_num"));
            if (total > g.getIntValue("stock")) {
                throw BackendServer.fail("库存不足");
            }
            if (row == null) {
                row = new JSONObject();
                row.put("uid", user.get("id"));
                row.put("product_id", g.get("id"));
                db.insert("carts", row);
            }
            row.put("product_num", total);
            JSONObject out = new JSONObject();
            out.put("cart_num", cartNum(db, user));
            return out;
        });
        s.on("/api/shop/detail", r -> {
            JSONObject g = goods(db, r.need("id", "商品"));
            JSONObject conf = config(db);
            JSONObject out = new JSONObject();
            out.put("product", goodsView(g));
            out.put("cart_num", cartNum(db, r.userOrNull()));
            out.put("is_yf", conf.get("is_yf"));
            out.put("yf_top", conf.get("yf_top"));
            out.put("recoms", recoms(db, g.getIntValue("id")));
            out.put("share_title", g.get("name"));
            out.put("share_content", g.get("content"));
            out.put("share_url", "/goods/" + g.get("id"));
            out.put("share_pic", g.get("pic"));
            return out;
        });
        s.on("/api/shop/products", r -> {
            String name = r.str("name", "");
            String cate = r.str("cate_id", "");
            List<JSONObject> list = new ArrayList<>();
            for (Object o : db.table("goods")) {
                JSONObject g = (JSONObject) o;
                if (g.getString("name").contains(name) && (cate.isEmpty() || cate.equals(g.getString("cate_id")))) {
                    list.add(goodsView(g));
                }
            }
            final int order = r.num("order", 1);
            if (order > 1) {
                list.sort(Comparator.comparingDouble(g -> (order < 4 ? g.getDoubleValue("sale_total") : g.getDoubleValue("price"))
                        * (order == 3 || order == 5 ? 1 : -1)));
            }
            JSONObject out = new JSONObject();
            out.put("products", r.page(list));
            out.put("cart_num", cartNum(db, r.userOrNull()));
            return out;
        });
        s.on("/api/shop/cart", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject row : db.where("carts", "uid", r.user().get("id"))) {
                out.add(cartView(db, row));
            }
            return out;
        });
        s.on("/api/shop/edit_cart", r -> {
            JSONObject user = r.user();
            JSONObject row = cartRow(db, user, r.need("pid", "商品"));
            if (row == null) {
                throw BackendServer.fail("购物车中没有该商品");
            }
            int num = r.num("num", 1);
            if (num < 1) {
                throw BackendServer.fail("最少一个");
            }
            if (num > goods(db, row.get("product_id")).getIntValue("stock")) {
                throw BackendServer.fail("库存不足");
            }
            row.put("product_num", num);
            return cartView(db, row);
        });
        s.on("/api/shop/del_cart", r -> {
            JSONObject row = cartRow(db, r.user(), r.need("pid", "商品"));
            db.table("carts").remove(row);
            return new JSONObject();
        });
        s.on("/api/shop/sureorder", r -> {
            JSONObject user = r.user();
            JSONObject order = compute(db, user, r.array("select_cart"), 0, false);
            JSONObject out = new JSONObject();
            out.put("cart", order.get("cart"));
            defaults(db, user, order.getDoubleValue("product_price"), out);
            out.put("total_price", order.get("product_price"));
            JSONObject conf = config(db);
            JSONObject yf = new JSONObject();
            yf.put("is_yf", conf.get("is_yf"));
            yf.put("yf_top", conf.get("yf_top"));
            yf.put("yf", order.get("yf"));
            out.put("yf", yf);
            offer(out, user, order.getDoubleValue("product_price") + order.getDoubleValue("yf"));
            out.put("share_price", out.get("share_coin"));
            out.put("withdraw_sc_sxf", conf.get("withdraw_sc_sxf"));
            return out;
        });
        s.on("/api/shop/ceate_order", r -> {
            JSONObject user = r.user();
            JSONObject address = db.own("addresses", r.str("address_id", "0"), user, "请添加收货地址");
            JSONObject order = compute(db, user, r.array("select_cart"), r.num("ticket_id", 0), r.num("use_share_coin", 0) == 1);
            stamp(order, user, r.str("pay_method", "offline"));
            order.put("name", address.get("name"));
            order.put("telephone", address.get("telephone"));
            order.put("address", address.get("address"));
            order.put("order_status", 1);
            settle(db, user, order);
            for (Object o : order.getJSONArray("cart")) {
                JSONObject item = (JSONObject) o;
                JSONObject g = goods(db, item.get("product_id"));
                g.put("stock", g.getIntValue("stock") - item.getIntValue("product_num"));
                g.put("sale_total", g.getIntValue("sale_total") + item.getIntValue("product_num"));
                db.table("carts").remove(db.byId("carts", item.get("cart_id")));
            }
            order.put("products", order.remove("cart"));
            db.insert("orders", order);
            return payData(order);
        });
        s.on("/api/shop/productreviews", r -> {
            List<JSONObject> list = new ArrayList<>();
            String proid = r.str("proid", "");
            for (JSONObject row : db.where("reviews", "type", r.num("type", 1))) {
                if (proid.isEmpty() || proid.equals(row.getString("proid"))) {
                    list.add(0, row);
                }
            }
            return r.page(list);
        });
        s.on("/api/user/order", r -> {
            int status = r.num("order_status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : db.where("orders", "uid", r.user().get("id"))) {
                if (status == 0 || o.getIntValue("order_status") == status) {
                    JSONObject v = orderView(o);
                    JSONObject first = o.getJSONArray("products").getJSONObject(0);
                    v.put("name", first.get("name"));
                    v.put("pic", first.get("pic"));
                    list.add(0, v);
                }
            }
            JSONObject out = new JSONObject();
            out.put("data", r.page(list));
            return out;
        });
        s.on("/api/user/orderdetail", r -> {
            JSONObject order = db.own("orders", r.need("id", "订单"), r.user(), "订单不存在");
            JSONObject conf = config(db);
            JSONObject out = new JSONObject();
            out.put("order", orderView(order));
            out.put("products", order.get("products"));
            out.put("offline", copy(conf));
            out.put("sh", copy(conf));
            out.put("can_review", canReview(order) ? 1 : 0);
            return out;
        });
        s.on("/api/user/orderstatus", r -> {
            JSONObject user = r.user();
            JSONObject order = db.own("orders", r.need("id", "订单"), user, "订单不存在");
            String type = r.need("type", "操作");
            int status = order.getIntValue("order_status");
            boolean unret = order.getIntValue("unret") == 1;
            if ("pay".equals(type) && status == 1) {
                settle(db, user, order);
                return payData(order);
            } else if ("dele".equals(type) && status == 1) {
                for (Object o : order.getJSONArray("products")) {
                    JSONObject item = (JSONObject) o;
                    JSONObject g = goods(db, item.get("product_id"));
                    g.put("stock", g.getIntValue("stock") + item.getIntValue("product_num"));
                    g.put("sale_total", g.getIntValue("sale_total") - item.getIntValue("product_num"));
                }
                db.table("orders").remove(order);
            } else if ("receive".equals(type) && status == 3) {
                order.put("order_status", unret ? 5 : 4);
            } else if ("unret".equals(type) && !unret && status >= 2 && status <= 4) {
                order.put("unret", 1);
                order.put("order_status", status == 4 ? 5 : status);
            } else if ("return".equals(type) && !unret && status == 4) {
                order.put("order_status", 6);
            } else {
                throw BackendServer.fail("当前订单状态不能进行此操作");
            }
            return new JSONObject();
        });
        s.on("/api/user/review", r -> {
            JSONObject user = r.user();
            Object id = r.need("orderid", "订单");
            String table = db.byId("share_orders", id) != null ? "share_orders" : db.byId("rent_orders", id) != null ? "rent_orders" : "orders";
            JSONObject order = db.own(table, id, user, "订单不存在");
            int type = "orders".equals(table) ? 1 : "share_orders".equals(table) ? 2 : 3;
            if (!canReview(order)) {
                throw BackendServer.fail("该订单不能评价");
            }
            if (r.isPost()) {
                for (Object o : r.array("reviews")) {
                    JSONObject in = (JSONObject) o;
                    for (Object p : order.getJSONArray("products")) {
                        JSONObject item = (JSONObject) p;
                        if (String.valueOf(item.getIntValue("cart_id")).equals(in.getString("cart_id"))) {
                            JSONObject review = new JSONObject();
                            review.put("type", type);
                            review.put("proid", item.get("product_id"));
                            review.put("order_id", order.get("id"));
                            review.put("uid", user.get("id"));
                            review.put("name", user.get("name"));
                            review.put("avatar", user.get("avatar"));
                            review.put("content", in.getString("content"));
                            review.put("pay", in.getString("pay"));
                            review.put("discripe", in.getIntValue("discripe"));
                            review.put("added_time", Db.now());
                            db.insert("reviews", review);
                        }
                    }
                }
                order.put("reviewed", 1);
            }
            JSONObject out = new JSONObject();
            out.put("products", order.get("products"));
            out.put("order", type == 1 ? orderView(order) : copy(order));
            return out;
        });
        s.on("/api/user/address", r -> {
            JSONArray out = new JSONArray();
            out.addAll(db.where("addresses", "uid", r.user().get("id")));
            return out;
        });
        s.on("/api/user/addaddress", r -> {
            JSONObject user = r.user();
            JSONObject a = new JSONObject();
            a.put("uid", user.get("id"));
            a.put("is_default", defaultAddress(db, user) == null ? 1 : 0);
            fillAddress(r, a);
            return db.insert("addresses", a);
        });
        s.on("/api/user/editaddress", r -> fillAddress(r, db.own("addresses", r.need("id", "地址"), r.user(), "地址不存在")));
        s.on("/api/user/address_del", r -> {
            JSONObject user = r.user();
            JSONObject a = db.own("addresses", r.need("id", "地址"), user, "地址不存在");
            db.table("addresses").remove(a);
            List<JSONObject> rest = db.where("addresses", "uid", user.get("id"));
            if (a.getIntValue("is_default") == 1 && !rest.isEmpty()) {
                rest.get(0).put("is_default", 1);
            }
            return new JSONObject();
        });
        s.on("/api/user/address_default", r -> {
            JSONObject user = r.user();
            JSONObject a = db.own("addresses", r.need("id", "地址"), user, "地址不存在");
            for (JSONObject o : db.where("addresses", "uid", user.get("id"))) {
                o.put("is_default", o == a ? 1 : 0);
            }
            return a;
        });
        s.on("/api/user/ticket", r -> {
            JSONArray out = new JSONArray();
            out.addAll(coupons(db, r.user()));
            return out;
        });
        s.on("/api/user/yajin", r -> {
            List<JSONObject> list = new ArrayList<>();
            double total = 0;
            for (JSONObject o : db.where("rent_orders", "uid", r.user().get("id"))) {
                if (o.getIntValue("order_status") > 1) {
                    JSONObject v = new JSONObject();
                    v.put("title", o.getJSONArray("products").getJSONObject(0).get("name"));
                    v.put("money", o.get("yajin"));
                    v.put("added_time", o.get("added_time"));
                    list.add(0, v);
                    total += o.getDoubleValue("yajin");
                }
            }
            JSONObject out = new JSONObject();
            out.put("list", r.page(list));
            out.put("total", money(total));
            return out;
        });
    }

    static final JSONObject PAY_NAMES = JSONObject.parseObject(
            "{\"offline\":\"线下支付\",\"wxpay\":\"微信支付\",\"money\":\"余额支付\",\"alipay\":\"支付宝支付\",\"sharecoin\":\"分享币支付\"}");

    /** A deep copy, so that no reply holds one object twice (fastjson would write a $ref). */
    static JSONObject copy(JSONObject o) {
        return JSON.parseObject(o.toJSONString());
    }

    static String payName(String method) {
        if (!PAY_NAMES.containsKey(method)) {
            throw BackendServer.fail("请选择支付方式");
        }
        return PAY_NAMES.getString(method);
    }

    static String money(double v) {
        return String.format("%.2f", Math.max(0, v));
    }

    static JSONObject config(Db db) {
        return db.byId("shop_config", 1);
    }

    static JSONObject goods(Db db, Object id) {
        return db.need("goods", id, "商品不存在");
    }

    static JSONObject goodsView(JSONObject g) {
        JSONObject v = copy(g);
        v.put("storage", g.get("stock"));
        v.put("content_url", html(g.getString("content")));
        return v;
    }

    /** The text as a page the app's web view opens. */
    static String html(String text) {
        try {
            return "data:text/html;charset=utf-8," + URLEncoder.encode(text == null ? "" : text, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONArray recoms(Db db, int except) {
        JSONArray out = new JSONArray();
        for (JSONObject g : db.where("goods", "is_recom", 1)) {
            if (g.getIntValue("id") != except) {
                out.add(goodsView(g));
            }
        }
        return out;
    }

    static int cartNum(Db db, JSONObject user) {
        return user == null ? 0 : db.where("carts", "uid", user.get("id")).size();
    }

    static JSONObject cartRow(Db db, JSONObject user, Object productId) {
        for (JSONObject row : db.where("carts", "uid", user.get("id"))) {
            if (String.valueOf(productId).equals(row.getString("product_id"))) {
                return row;
            }
        }
        return null;
    }

    static JSONObject cartView(Db db, JSONObject row) {
        JSONObject g = goods(db, row.get("product_id"));
        JSONObject v = new JSONObject();
        v.put("id", row.get("id"));
        v.put("cart_id", row.get("id"));
        v.put("product_id", g.get("id"));
        v.put("product_num", row.get("product_num"));
        v.put("name", g.get("name"));
        v.put("pic", g.get("pic"));
        v.put("price", g.get("price"));
        v.put("storage", g.get("stock"));
        v.put("checked", 0);
        return v;
    }

    /** The amounts of an order of those cart rows, with the coupon and coins as chosen. */
    static JSONObject compute(Db db, JSONObject user, JSONArray cartIds, int ticketId, boolean useCoins) {
        JSONArray cart = new JSONArray();
        double total = 0;
        for (Object id : cartIds) {
            JSONObject item = cartView(db, db.own("carts", id, user, "购物车商品不存在"));
            if (item.getIntValue("product_num") > item.getIntValue("storage")) {
                throw BackendServer.fail(item.getString("name") + "库存不足");
            }
            total += item.getDoubleValue("price") * item.getIntValue("product_num");
            cart.add(item);
        }
        if (cart.isEmpty()) {
            throw BackendServer.fail("请勾选结算商品");
        }
        double yf = freight(config(db), total);
        JSONObject order = new JSONObject();
        order.put("cart", cart);
        order.put("product_price", money(total));
        order.put("yf", money(yf));
        double ticket = coupon(db, user, ticketId, total, total + yf);
        order.put("ticket_id", ticketId);
        order.put("ticket_price", money(ticket));
        return coins(order, user, total + yf - ticket, useCoins);
    }

    /** Freight of a goods total, as the confirm screens add it: yf while is_yf is 1 and the total is at most yf_top. */
    static double freight(JSONObject conf, double total) {
        return conf.getIntValue("is_yf") == 1 && total <= conf.getDoubleValue("yf_top") ? conf.getDoubleValue("yf") : 0;
    }

    /** The discount of the user's unused coupon on that goods total, at most due; 0 without one. */
    static double coupon(Db db, JSONObject user, int id, double total, double due) {
        if (id == 0) {
            return 0;
        }
        JSONObject c = db.own("user_coupons", id, user, "优惠券不可用");
        if (c.getIntValue("status") != 0 || c.getDoubleValue("full") > total) {
            throw BackendServer.fail("优惠券不可用");
        }
        return Math.min(c.getDoubleValue("money"), due);
    }

    /** Puts into the order the share coins used on due (share_coin first, then reshare_coin) and the rest to pay. */
    static JSONObject coins(JSONObject o, JSONObject user, double due, boolean use) {
        double sc = use ? Math.min(user.getDoubleValue("share_coin"), due) : 0;
        double rc = use ? Math.min(user.getDoubleValue("reshare_coin"), due - sc) : 0;
        o.put("sharecoin", money(sc));
        o.put("sharecoin_price", money(sc));
        o.put("resharecoin", money(rc));
        o.put("resharecoin_price", money(rc));
        o.put("result_price", money(due - sc - rc));
        return o;
    }

    /** The share coins a confirm screen offers on due. */
    static void offer(JSONObject out, JSONObject user, double due) {
        JSONObject c = coins(new JSONObject(), user, due, true);
        out.put("share_coin", c.get("sharecoin"));
        out.put("reshare_coin", c.get("resharecoin"));
    }

    /** The user's default address and best coupon for that goods total, as the confirm screens read them. */
    static void defaults(Db db, JSONObject user, double total, JSONObject out) {
        JSONObject address = defaultAddress(db, user);
        out.put("address", address);
        out.put("address_id", address == null ? 0 : address.get("id"));
        JSONObject ticket = bestCoupon(db, user, total);
        out.put("ticket", ticket);
        out.put("ticket_id", ticket == null ? 0 : ticket.get("id"));
    }

    /** Puts what every new order holds: its owner, pay method, number and time. */
    static JSONObject stamp(JSONObject o, JSONObject user, String method) {
        o.put("pay_name", payName(method));
        o.put("pay_method", method);
        o.put("uid", user.get("id"));
        o.put("no", Db.now().replaceAll("\\D", "") + (int) (Math.random() * 9000 + 1000));
        o.put("added_time", Db.now());
        o.put("ship_method", "");
        o.put("ship_method_code", "");
        o.put("unret", 0);
        o.put("reviewed", 0);
        return o;
    }

    /** Pays a goods order now when its method is balance or share coins, with its coupon and share coins; fails before any change when short. */
    static void settle(Db db, JSONObject user, JSONObject order) {
        String method = order.getString("pay_method");
        boolean byCoin = "sharecoin".equals(method);
        if (!byCoin && !"money".equals(method)) {
            return;
        }
        double sc = order.getDoubleValue("sharecoin"), rc = order.getDoubleValue("resharecoin");
        JSONObject c = db.byId("user_coupons", order.getIntValue("ticket_id"));
        if (c != null && c.getIntValue("status") != 0) {
            throw BackendServer.fail("优惠券不可用");
        }
        if (sc > user.getDoubleValue("share_coin") + 0.001 || rc > user.getDoubleValue("reshare_coin") + 0.001) {
            throw BackendServer.fail("分享币不足");
        }
        charge(db, user, method, order.getDoubleValue("result_price") + (byCoin ? sc : 0), "商城购物");
        move(db, user, "share_coin", byCoin ? 0 : -sc, "商城购物");
        move(db, user, "reshare_coin", -rc, "商城购物");
        if (c != null) {
            c.put("status", 1);
        }
        order.put("order_status", 2);
        order.put("pay_time", Db.now());
    }

    /** Pays due at once from the balance (money) or the share coins (sharecoin); false for methods paid elsewhere. */
    static boolean charge(Db db, JSONObject user, String method, double due, String title) {
        boolean byCoin = "sharecoin".equals(method);
        if (!byCoin && !"money".equals(method)) {
            return false;
        }
        move(db, user, byCoin ? "share_coin" : "recharge_price", -due, title);
        return true;
    }

    /** Moves a user's balance or coins, failing when short; balance and share-coin moves are logged for the wallet screens. */
    static void move(Db db, JSONObject user, String key, double delta, String title) {
        double v = user.getDoubleValue(key) + delta;
        if (v < -0.005) {
            throw BackendServer.fail("recharge_price".equals(key) ? "余额不足" : "分享币不足");
        }
        if (Math.abs(delta) < 0.005) {
            return;
        }
        user.put(key, money(v));
        String logs = "recharge_price".equals(key) ? "balance_logs" : "share_coin".equals(key) ? "bank_coin_logs" : null;
        if (logs != null) {
            JSONObject row = new JSONObject();
            row.put("uid", user.get("id"));
            row.put("title", title);
            row.put("price", (delta > 0 ? "+" : "-") + money(Math.abs(delta)));
            row.put("time", Db.now());
            db.insert(logs, row);
        }
    }

    static JSONObject payData(JSONObject order) {
        JSONObject payData = new JSONObject();
        payData.put("id", String.valueOf(order.get("id")));
        JSONObject ret = new JSONObject();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        ret.put("alipay", "app_id=stand-in&out_trade_no=" + order.get("no") + "&total_amount=" + order.get("result_price"));
        ret.put("appid", "wx-stand-in");
        ret.put("partnerid", "1000000000");
        ret.put("prepayid", "wx" + order.get("no"));
        ret.put("noncestr", nonce);
        ret.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        ret.put("package", "Sign=WXPay");
        // The sign is cut from the random nonce rather than computed over the other fields, as
        // WeChat Pay's app payment parameters require, and the alipay string carries no sign at
        // all.
        ret.put("sign", nonce.substring(0, 16).toUpperCase());
        JSONObject out = new JSONObject();
        out.put("pay_data", payData);
        out.put("retinfo", ret);
        return out;
    }

    static JSONObject orderView(JSONObject order) {
        JSONObject v = copy(order);
        v.put("status", STATUS[order.getIntValue("order_status")]);
        return v;
    }

    static boolean canReview(JSONObject order) {
        int status = order.getIntValue("order_status");
        return (status == 4 || status == 5 || status == 13 || status == 16) && order.getIntValue("reviewed") == 0;
    }

    /** The user's default address, or null when the user has none. */
    static JSONObject defaultAddress(Db db, JSONObject user) {
        List<JSONObject> list = db.where("addresses", "uid", user.get("id"));
        JSONObject def = db.find("addresses", "uid", user.get("id"));
        for (JSONObject a : list) {
            if (a.getIntValue("is_default") == 1) {
                def = a;
            }
        }
        return def;
    }

    static JSONObject fillAddress(Req r, JSONObject a) {
        a.put("name", r.need("name", "收货人姓名"));
        a.put("telephone", r.need("telephone", "收货人电话"));
        a.put("address", r.need("address", "收货人地址"));
        return a;
    }

    /** The user's coupons; a new user gets the catalogue's coupons the first time. */
    static List<JSONObject> coupons(Db db, JSONObject user) {
        if (user.getIntValue("coupons_given") == 0) {
            user.put("coupons_given", 1);
            for (Object o : db.table("coupons")) {
                JSONObject t = (JSONObject) o;
                JSONObject c = new JSONObject();
                c.put("uid", user.get("id"));
                c.put("coupon_id", t.get("id"));
                c.put("name", t.get("name"));
                c.put("title", t.get("name"));
                c.put("money", t.get("money"));
                c.put("full", t.get("full"));
                c.put("start_time", Db.now().substring(0, 10));
                c.put("end_time", new SimpleDateFormat("yyyy-MM-dd").format(
                        new Date(System.currentTimeMillis() + t.getLongValue("days") * 86400000L)));
                c.put("status", 0);
                db.insert("user_coupons", c);
            }
        }
        return db.where("user_coupons", "uid", user.get("id"));
    }

    /** The unused coupon worth most that an order of that goods total can use, or null. */
    static JSONObject bestCoupon(Db db, JSONObject user, double total) {
        JSONObject best = null;
        for (JSONObject c : coupons(db, user)) {
            if (c.getIntValue("status") == 0 && c.getDoubleValue("full") <= total
                    && (best == null || c.getDoubleValue("money") > best.getDoubleValue("money"))) {
                best = c;
            }
        }
        return best;
    }
}
