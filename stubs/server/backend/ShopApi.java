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
 * addresses, coupons and rent deposits. Tables: goods, goods_cates, shop_banners, shop_config,
 * coupons (catalogue); carts, orders, addresses, user_coupons, reviews, balance_logs (state).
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
            JSONObject address = defaultAddress(db, user);
            out.put("address", address);
            out.put("address_id", address == null ? 0 : address.get("id"));
            out.put("total_price", order.get("product_price"));
            JSONObject yf = new JSONObject();
            JSONObject conf = config(db);
            yf.put("is_yf", conf.get("is_yf"));
            yf.put("yf_top", conf.get("yf_top"));
            yf.put("yf", order.get("yf"));
            out.put("yf", yf);
            JSONObject ticket = bestCoupon(db, user, order.getDoubleValue("product_price"));
            out.put("ticket", ticket);
            out.put("ticket_id", ticket == null ? 0 : ticket.get("id"));
            double due = order.getDoubleValue("product_price") + order.getDoubleValue("yf");
            double sc = Math.min(user.getDoubleValue("share_coin"), due);
            out.put("share_coin", money(sc));
            out.put("share_price", money(sc));
            out.put("reshare_coin", money(Math.min(user.getDoubleValue("reshare_coin"), due - sc)));
            out.put("withdraw_sc_sxf", 0);
            return out;
        });
        s.on("/api/shop/ceate_order", r -> {
            JSONObject user = r.user();
            JSONObject address = db.byId("addresses", r.str("address_id", "0"));
            if (address == null || !address.getString("uid").equals(user.getString("id"))) {
                throw BackendServer.fail("请添加收货地址");
            }
            JSONObject order = compute(db, user, r.array("select_cart"), r.num("ticket_id", 0), r.num("use_share_coin", 0) == 1);
            String method = r.str("pay_method", "offline");
            if (!PAY_NAMES.containsKey(method)) {
                throw BackendServer.fail("请选择支付方式");
            }
            order.put("pay_method", method);
            order.put("pay_name", PAY_NAMES.get(method));
            order.put("name", address.get("name"));
            order.put("telephone", address.get("telephone"));
            order.put("address", address.get("address"));
            order.put("order_status", 1);
            if ("money".equals(method) || "sharecoin".equals(method)) {
                settle(db, user, order);
            }
            for (Object o : order.getJSONArray("cart")) {
                JSONObject item = (JSONObject) o;
                JSONObject g = goods(db, item.get("product_id"));
                g.put("stock", g.getIntValue("stock") - item.getIntValue("product_num"));
                g.put("sale_total", g.getIntValue("sale_total") + item.getIntValue("product_num"));
                db.table("carts").remove(db.byId("carts", item.get("cart_id")));
            }
            order.put("products", order.remove("cart"));
            order.put("no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (int) (Math.random() * 9000 + 1000));
            order.put("added_time", Db.now());
            order.put("ship_method", "");
            order.put("ship_method_code", "");
            order.put("unret", 0);
            order.put("reviewed", 0);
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
            JSONObject order = order(db, r.user(), r.need("id", "订单"), "orders");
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
            JSONObject order = order(db, user, r.need("id", "订单"), "orders");
            String type = r.need("type", "操作");
            int status = order.getIntValue("order_status");
            boolean unret = order.getIntValue("unret") == 1;
            if ("pay".equals(type) && status == 1) {
                String method = order.getString("pay_method");
                if ("money".equals(method) || "sharecoin".equals(method)) {
                    settle(db, user, order);
                }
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
            JSONObject order = order(db, user, id, table);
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
        s.on("/api/user/editaddress", r -> fillAddress(r, address(db, r.user(), r.need("id", "地址"))));
        s.on("/api/user/address_del", r -> {
            JSONObject user = r.user();
            JSONObject a = address(db, user, r.need("id", "地址"));
            db.table("addresses").remove(a);
            List<JSONObject> rest = db.where("addresses", "uid", user.get("id"));
            if (a.getIntValue("is_default") == 1 && !rest.isEmpty()) {
                rest.get(0).put("is_default", 1);
            }
            return new JSONObject();
        });
        s.on("/api/user/address_default", r -> {
            JSONObject user = r.user();
            JSONObject a = address(db, user, r.need("id", "地址"));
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
        try {
            v.put("content_url", "data:text/html;charset=utf-8," + URLEncoder.encode(g.getString("content"), "UTF-8").replace("+", "%20"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return v;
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
            JSONObject row = db.byId("carts", id);
            if (row == null || !row.getString("uid").equals(user.getString("id"))) {
                throw BackendServer.fail("购物车商品不存在");
            }
            JSONObject item = cartView(db, row);
            if (item.getIntValue("product_num") > item.getIntValue("storage")) {
                throw BackendServer.fail(item.getString("name") + "库存不足");
            }
            total += item.getDoubleValue("price") * item.getIntValue("product_num");
            cart.add(item);
        }
        if (cart.isEmpty()) {
            throw BackendServer.fail("请勾选结算商品");
        }
        JSONObject conf = config(db);
        double yf = conf.getIntValue("is_yf") == 1 && total >= conf.getDoubleValue("yf_top") ? 0 : conf.getDoubleValue("yf");
        JSONObject order = new JSONObject();
        order.put("uid", user.get("id"));
        order.put("cart", cart);
        order.put("product_price", money(total));
        order.put("yf", money(yf));
        double due = total + yf;
        double ticket = 0;
        if (ticketId != 0) {
            JSONObject c = db.byId("user_coupons", ticketId);
            if (c == null || !c.getString("uid").equals(user.getString("id")) || c.getIntValue("status") != 0
                    || c.getDoubleValue("full") > total) {
                throw BackendServer.fail("优惠券不可用");
            }
            ticket = Math.min(c.getDoubleValue("money"), due);
        }
        due -= ticket;
        double sc = useCoins ? Math.min(user.getDoubleValue("share_coin"), due) : 0;
        double rc = useCoins ? Math.min(user.getDoubleValue("reshare_coin"), due - sc) : 0;
        order.put("ticket_id", ticketId);
        order.put("ticket_price", money(ticket));
        order.put("sharecoin", money(sc));
        order.put("sharecoin_price", money(sc));
        order.put("resharecoin", money(rc));
        order.put("resharecoin_price", money(rc));
        order.put("result_price", money(due - sc - rc));
        return order;
    }

    /** Pays an order now from the user's coins and balance or share coins; fails before any change when short. */
    static void settle(Db db, JSONObject user, JSONObject order) {
        double price = order.getDoubleValue("result_price");
        boolean byCoin = "sharecoin".equals(order.getString("pay_method"));
        double sc = order.getDoubleValue("sharecoin") + (byCoin ? price : 0);
        double rc = order.getDoubleValue("resharecoin");
        double balance = user.getDoubleValue("recharge_price") - (byCoin ? 0 : price);
        if (balance < -0.001) {
            throw BackendServer.fail("余额不足");
        }
        if (sc > user.getDoubleValue("share_coin") + 0.001 || rc > user.getDoubleValue("reshare_coin") + 0.001) {
            throw BackendServer.fail("分享币不足");
        }
        JSONObject c = db.byId("user_coupons", order.getIntValue("ticket_id"));
        if (c != null) {
            if (c.getIntValue("status") != 0) {
                throw BackendServer.fail("优惠券不可用");
            }
            c.put("status", 1);
        }
        user.put("recharge_price", money(balance));
        user.put("share_coin", money(user.getDoubleValue("share_coin") - sc));
        user.put("reshare_coin", money(user.getDoubleValue("reshare_coin") - rc));
        JSONObject log = new JSONObject();
        log.put("uid", user.get("id"));
        log.put("title", byCoin ? "商城购物(分享币支付)" : "商城购物");
        log.put("price", "-" + money(price));
        log.put("time", Db.now());
        db.insert("balance_logs", log);
        order.put("order_status", 2);
        order.put("pay_time", Db.now());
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
        ret.put("sign", nonce.substring(0, 16).toUpperCase());
        JSONObject out = new JSONObject();
        out.put("pay_data", payData);
        out.put("retinfo", ret);
        return out;
    }

    static JSONObject order(Db db, JSONObject user, Object id, String table) {
        JSONObject order = db.need(table, id, "订单不存在");
        if (!order.getString("uid").equals(user.getString("id"))) {
            throw BackendServer.fail("订单不存在");
        }
        return order;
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

    static JSONObject address(Db db, JSONObject user, Object id) {
        JSONObject a = db.need("addresses", id, "地址不存在");
        if (!a.getString("uid").equals(user.getString("id"))) {
            throw BackendServer.fail("地址不存在");
        }
        return a;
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
