/*
 * Serves the community endpoints from the in-memory Db: each handler reads its parameters through
 * Req, looks rows up and returns JSON views built by item and shopView, with list screens paged by
 * Req.page. Shop lists estimate distance with a flat approximation (111.32 km per degree of
 * longitude scaled by cos of latitude, 110.57 per degree of latitude), sorted nearest first only
 * when a position is given. The sure endpoints only price an order; shareorder and rentorder check
 * quantity or days, then place stores it. Catalogue rows are changed in place, so later requests
 * see the new storage and share_num.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Community of the backend stand-in: stores, share and rent items, their orders and payment.
 * Tables: share_banners, share_cates, share_olds, shops, shares, rents (catalogue); share_orders,
 * rent_orders (state); reads reviews, addresses, user_coupons and shop_config of the shop area.
 */
class CommunityApi {

    static void register(final BackendServer s) {
        final Db db = s.db;
        s.on("/api/share/index", r -> {
            JSONObject out = new JSONObject();
            out.put("banners", db.table("share_banners"));
            out.put("cates", db.table("share_cates"));
            out.put("recoms1", items(db, "shares", db.where("shares", "is_recom", 1)));
            out.put("recoms2", items(db, "rents", db.where("rents", "is_recom", 1)));
            return out;
        });
        s.on("/api/other/getShareCates", r -> db.table("share_cates"));
        s.on("/api/share/getcshop", r -> {
            String cate = r.str("cate_id", "");
            final double lng = r.dbl("lng", 0), lat = r.dbl("lat", 0);
            List<JSONObject> list = new ArrayList<>();
            for (Object o : db.table("shops")) {
                JSONObject shop = ShopApi.copy((JSONObject) o);
                if (cate.isEmpty() || cate.equals(shop.getString("cate_id"))) {
                    double dx = (shop.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat)) * 111.32;
                    double dy = (shop.getDoubleValue("lat") - lat) * 110.57;
                    shop.put("km", Math.sqrt(dx * dx + dy * dy));
                    shop.put("distance", lng == 0 && lat == 0 ? "" : String.format("%.1fkm", shop.getDoubleValue("km")));
                    list.add(shop);
                }
            }
            if (lng != 0 || lat != 0) {
                list.sort(Comparator.comparingDouble(o -> o.getDoubleValue("km")));
            }
            return r.page(list);
        });
        s.on("/api/share/shares", r -> r.page(search(db, r, "shares")));
        s.on("/api/share/rents", r -> r.page(search(db, r, "rents")));
        s.on("/api/share/storeinfo", r -> shopView(db.need("shops", r.need("id", "店铺"), "店铺不存在")));
        s.on("/api/share/storereviews", r -> {
            JSONObject shop = db.need("shops", r.need("id", "店铺"), "店铺不存在");
            List<JSONObject> list = new ArrayList<>();
            for (Object o : db.table("reviews")) {
                JSONObject rv = (JSONObject) o;
                int type = rv.getIntValue("type");
                JSONObject item = type == 2 || type == 3 ? db.byId(type == 2 ? "shares" : "rents", rv.get("proid")) : null;
                if (item != null && shop.getString("id").equals(item.getString("shop_id"))) {
                    list.add(0, rv);
                }
            }
            JSONObject out = new JSONObject();
            out.put("cshop", shopView(shop));
            out.put("reviews", r.page(list));
            return out;
        });
        s.on("/api/share/storepros", r -> {
            JSONObject shop = db.need("shops", r.need("id", "店铺"), "店铺不存在");
            boolean rent = "rent".equals(r.str("type"));
            JSONObject out = new JSONObject();
            String table = rent ? "rents" : "shares";
            out.put(rent ? "rent" : "share", r.page(items(db, table, db.where(table, "shop_id", shop.get("id")))));
            out.put(rent ? "share" : "rent", new JSONArray());
            return out;
        });
        s.on("/api/share/sharedetail", r -> shareDetail(db, r, false));
        s.on("/api/user/fsharedetail", r -> shareDetail(db, r, true));
        s.on("/api/share/rentdetail", r -> item(db, "rents", item(db, r, "rents", false)));
        s.on("/api/user/frentdetail", r -> item(db, "rents", item(db, r, "rents", true)));
        s.on("/api/share/sureshare", r -> {
            JSONObject user = r.user();
            JSONObject share = item(db, r, "shares", false);
            int number = number(r, share, user);
            double total = share.getDoubleValue("price") * number;
            JSONObject conf = ShopApi.config(db);
            JSONObject out = new JSONObject();
            out.put("share", item(db, "shares", share));
            out.put("cshop", shopView(db.byId("shops", share.get("shop_id"))));
            ShopApi.defaults(db, user, total, out);
            out.put("total_price", ShopApi.money(total));
            out.put("is_yf", conf.get("is_yf"));
            out.put("yf", conf.get("yf"));
            out.put("yf_top", conf.get("yf_top"));
            out.put("number", String.valueOf(number));
            out.put("use_method", r.num("use_method", 1));
            ShopApi.offer(out, user, total + ShopApi.freight(conf, total));
            return out;
        });
        s.on("/api/share/shareorder", r -> {
            JSONObject user = r.user();
            JSONObject share = item(db, r, "shares", false);
            int number = number(r, share, user);
            int orderType = r.num("order_type", 1) == 2 ? 2 : 1;
            JSONObject o = new JSONObject();
            if (orderType == 1) {
                JSONObject a = db.own("addresses", r.str("address_id", "0"), user, "请添加收货地址");
                o.put("name", a.get("name"));
                o.put("telephone", a.get("telephone"));
                o.put("address", a.get("address"));
            } else {
                JSONObject shop = db.byId("shops", share.get("shop_id"));
                o.put("name", shop == null ? "" : shop.get("name"));
                o.put("telephone", shop == null ? "" : shop.get("phone"));
                o.put("address", shop == null ? "" : shop.get("address"));
            }
            double total = share.getDoubleValue("price") * number;
            double yf = orderType == 1 ? ShopApi.freight(ShopApi.config(db), total) : 0;
            int ticketId = r.num("ticket_id", 0);
            double ticket = ShopApi.coupon(db, user, ticketId, total, total + yf);
            o.put("share_id", share.get("id"));
            o.put("number", number);
            o.put("price", share.get("price"));
            o.put("product_price", ShopApi.money(total));
            o.put("yf", ShopApi.money(yf));
            o.put("total", ShopApi.money(total + yf));
            o.put("ticket_id", ticketId);
            o.put("ticket_price", ShopApi.money(ticket));
            o.put("order_type", orderType);
            o.put("use_method", r.num("use_method", 1));
            JSONObject p = product(db, "shares", share);
            p.put("number", number);
            p.put("product_num", number);
            JSONObject pay = place(db, user, r, share, o, p, total + yf - ticket, "share_orders", "共享商品购买");
            share.put("storage", share.getIntValue("storage") - number);
            return pay;
        });
        s.on("/api/share/surerent", r -> {
            JSONObject user = r.user();
            JSONObject rent = item(db, r, "rents", false);
            int day = days(r, rent);
            double total = rent.getDoubleValue("price") * day + rent.getDoubleValue("deposit");
            JSONObject out = new JSONObject();
            out.put("rent", item(db, "rents", rent));
            out.put("cshop", shopView(db.byId("shops", rent.get("shop_id"))));
            out.put("day", day);
            out.put("deposit", ShopApi.money(rent.getDoubleValue("deposit")));
            out.put("total_price", ShopApi.money(total));
            ShopApi.offer(out, user, total);
            return out;
        });
        s.on("/api/share/rentorder", r -> {
            JSONObject user = r.user();
            JSONObject rent = item(db, r, "rents", false);
            int day = days(r, rent);
            double deposit = rent.getDoubleValue("deposit");
            double total = rent.getDoubleValue("price") * day;
            JSONObject o = new JSONObject();
            o.put("rent_id", rent.get("id"));
            o.put("day", day);
            o.put("price", rent.get("price"));
            o.put("product_price", ShopApi.money(total));
            o.put("deposit", ShopApi.money(deposit));
            o.put("yajin", ShopApi.money(deposit));
            o.put("total", ShopApi.money(total + deposit));
            o.put("ticket_id", 0);
            o.put("ticket_price", "0.00");
            o.put("order_type", 2);
            o.put("use_method", 1);
            o.put("name", user.get("name"));
            o.put("telephone", user.get("phone"));
            o.put("address", user.getString("address"));
            o.put("end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + day * 86400000L)));
            JSONObject p = product(db, "rents", rent);
            p.put("day", day);
            p.put("number", 1);
            p.put("product_num", 1);
            JSONObject pay = place(db, user, r, rent, o, p, total + deposit, "rent_orders", "租赁商品租金");
            rent.put("storage", rent.getIntValue("storage") - 1);
            return pay;
        });
    }

    /** Share or rent items of the list screens: name, cate_id, sorted by order (2/3 old-new degree, 4/5 price). */
    static JSONArray search(Db db, Req r, String table) {
        String name = r.str("name", ""), cate = r.str("cate_id", "");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.table(table)) {
            JSONObject it = (JSONObject) o;
            if (it.getString("name").contains(name) && (cate.isEmpty() || cate.equals(it.getString("cate_id")))) {
                list.add(0, it);
            }
        }
        final int order = r.num("order", 1);
        if (order > 1) {
            list.sort(Comparator.comparingDouble(it -> (order < 4 ? it.getDoubleValue("old_id") : it.getDoubleValue("price"))
                    * (order == 2 || order == 5 ? 1 : -1)));
        }
        return items(db, table, list);
    }

    static JSONArray items(Db db, String table, List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject row : rows) {
            out.add(item(db, table, row));
        }
        return out;
    }

    /** A share or rent item as the screens read it: its shop (or poster) as uname/avatar, city, old, score_get, day... */
    static JSONObject item(Db db, String table, JSONObject row) {
        JSONObject v = ShopApi.copy(row);
        JSONObject shop = db.byId("shops", row.get("shop_id"));
        JSONObject poster = db.byId("users", row.get("uid"));
        JSONObject owner = shop != null ? shop : poster;
        JSONArray img = row.getJSONArray(row.containsKey("img") ? "img" : "album");
        if (!row.containsKey("pic")) {
            v.put("pic", img == null || img.isEmpty() ? "" : img.getString(0));
        }
        v.put("uname", owner == null ? "" : owner.get("name"));
        v.put("avatar", owner == null ? "" : shop != null ? shop.get("preview") : poster.get("avatar"));
        v.put("city", shop == null ? "" : shop.get("city"));
        v.put("district", shop == null ? "" : shop.get("district"));
        v.put("share_num", row.getIntValue("share_num"));
        v.put("ushare_num", row.getIntValue("share_num"));
        v.put("score_get", (int) (row.getDoubleValue("price") * row.getDoubleValue("score_per") / 100));
        JSONObject old = db.byId("share_olds", row.get("old_id"));
        v.put("old", old == null ? "" : old.get("name"));
        v.put("content_url", ShopApi.html(row.getString("content")));
        if ("rents".equals(table)) {
            if (!row.containsKey("address")) {
                v.put("address", shop == null ? "" : shop.get("address"));
            }
            v.put("deposit", ShopApi.money(row.getDoubleValue("deposit")));
            v.put("day", daysLeft(row));
        }
        return v;
    }

    /** The item of the request's id; own=true only the caller's own posted one. */
    static JSONObject item(Db db, Req r, String table, boolean own) {
        Object id = r.need("id", "商品");
        return own ? db.own(table, id, r.user(), "商品不存在") : db.need(table, id, "商品不存在");
    }

    static JSONObject shareDetail(Db db, Req r, boolean own) {
        JSONObject out = new JSONObject();
        out.put("share", item(db, "shares", item(db, r, "shares", own)));
        JSONObject user = r.userOrNull();
        out.put("isVip", user != null && user.getIntValue("level_id") > 0 ? 1 : 0);
        return out;
    }

    static JSONObject shopView(JSONObject shop) {
        if (shop == null) {
            return new JSONObject();
        }
        JSONObject v = ShopApi.copy(shop);
        v.put("desc_url", ShopApi.html(shop.getString("desc")));
        return v;
    }

    /** The share quantity asked for; a gift (use_method 2) only for VIP users. */
    static int number(Req r, JSONObject share, JSONObject user) {
        int number = r.num("number", 1);
        if (number < 1) {
            throw BackendServer.fail("购买数量不正确");
        }
        if (number > share.getIntValue("storage")) {
            throw BackendServer.fail("库存不足");
        }
        if (r.num("use_method", 1) == 2 && user.getIntValue("level_id") <= 0) {
            throw BackendServer.fail("仅VIP会员可以分享赠送");
        }
        return number;
    }

    static int days(Req r, JSONObject rent) {
        int day = r.num("day", 1);
        long max = daysLeft(rent);
        if (rent.getIntValue("storage") < 1) {
            throw BackendServer.fail("库存不足");
        }
        if (day < 1 || day > max) {
            throw BackendServer.fail(max < 1 ? "该商品已过租赁期" : "最多租赁" + max + "天");
        }
        return day;
    }

    /** Days from today up to the rent item's end_time, that day included. */
    static long daysLeft(JSONObject rent) {
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd").parse(rent.getString("end_time")).getTime();
            return Math.max(0, (end - System.currentTimeMillis()) / 86400000L + 1);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Stores the order: takes its coupon and the chosen share coins, pays the rest at once by balance
     * (money) or share coins (sharecoin), else leaves it awaiting payment; answers PayData.
     */
    static JSONObject place(Db db, JSONObject user, Req r, JSONObject item, JSONObject o, JSONObject product,
                            double due, String table, String title) {
        String method = r.str("pay_method", "");
        ShopApi.stamp(o, user, method);
        ShopApi.coins(o, user, due, r.num("use_share_coin", 0) == 1);
        double sc = o.getDoubleValue("sharecoin"), rc = o.getDoubleValue("resharecoin");
        boolean byCoin = "sharecoin".equals(method);
        boolean now = ShopApi.charge(db, user, method, o.getDoubleValue("result_price") + (byCoin ? sc : 0), title);
        ShopApi.move(db, user, "share_coin", byCoin ? 0 : -sc, title);
        ShopApi.move(db, user, "reshare_coin", -rc, title);
        JSONObject c = db.byId("user_coupons", o.get("ticket_id"));
        if (c != null) {
            c.put("status", 1);
        }
        if (now) {
            PersonalApi.paid(o);
        } else {
            PersonalApi.status(o, 1);
        }
        o.put("shop_id", item.get("shop_id"));
        o.put("time", o.get("added_time"));
        JSONArray products = new JSONArray();
        products.add(product);
        o.put("products", products);
        item.put("share_num", item.getIntValue("share_num") + 1);
        db.insert(table, o);
        return ShopApi.payData(o);
    }

    static JSONObject product(Db db, String table, JSONObject item) {
        JSONObject v = item(db, table, item);
        JSONObject p = new JSONObject();
        for (String key : new String[]{"id", "name", "pic", "price", "deposit", "old"}) {
            p.put(key, v.get(key));
        }
        p.put("product_id", item.get("id"));
        return p;
    }
}
