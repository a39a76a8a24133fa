package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Personal centre of the backend stand-in: MyFragment's summary, posting share and rent items, my
 * posts, the share and rent orders joined (buyer) and received by my shop (seller), balance top-up,
 * withdrawal and logs. Tables: shares, rents, shops, share_orders, rent_orders (community area);
 * recharge_logs, balance_withdraws (state); writes balance_logs.
 */
class PersonalApi {
    static final JSONObject SHARE_STATUS = JSONObject.parseObject("{\"1\":\"待付款\",\"2\":\"待发货\",\"3\":\"待收货\","
            + "\"4\":\"已收货\",\"5\":\"已完成\",\"6\":\"退货申请中\",\"8\":\"已退还\",\"12\":\"待提货\",\"13\":\"已提货\"}");
    static final JSONObject RENT_STATUS = JSONObject.parseObject(
            "{\"1\":\"待付款\",\"2\":\"待取货\",\"14\":\"租赁中\",\"15\":\"待归还\",\"16\":\"已退还\"}");

    static void register(final BackendServer s) {
        final Db db = s.db;
        s.on("/api/user/index", r -> {
            JSONObject user = r.user();
            int queued = 0;
            for (JSONObject q : db.where("bank_return_queue", "uid", user.get("id"))) {
                queued += q.getIntValue("status") == 0 ? q.getIntValue("score") : 0;
            }
            JSONObject conf = db.byId("personal_config", 1);
            JSONObject hygg = new JSONObject();
            hygg.put("title", conf.get("hygg_title"));
            JSONObject out = new JSONObject();
            out.put("user", AccountApi.withoutPwd(user));
            out.put("hygg", hygg);
            out.put("hygg_id", conf.get("hygg_id"));
            out.put("hygg_url", ShopApi.html(conf.getString("hygg_text")));
            out.put("list_score", queued);
            out.put("list_score_text", conf.get("list_score_text"));
            out.put("fkjj", (int) user.getDoubleValue("fkjj"));
            out.put("is_cshop", db.find("shops", "uid", user.get("id")) != null ? 1 : user.getIntValue("is_cshop"));
            return out;
        });
        s.on("/api/user/fshareup", r -> r.isPost() ? post(db, r, "shares") : postForm(db, r, true));
        s.on("/api/user/frentup", r -> r.isPost() ? post(db, r, "rents") : postForm(db, r, false));
        s.on("/api/user/fshare", r -> {
            JSONObject out = new JSONObject();
            out.put("data", r.page(posts(db, r, "shares")));
            return out;
        });
        s.on("/api/user/frent", r -> r.page(posts(db, r, "rents")));
        s.on("/api/user/share", r -> r.page(bought(db, r, "share_orders")));
        s.on("/api/user/rent", r -> r.page(bought(db, r, "rent_orders")));
        s.on("/api/user/sshare", r -> r.page(sold(db, r, "share_orders")));
        s.on("/api/user/srent", r -> r.page(sold(db, r, "rent_orders")));
        s.on("/api/user/sharedetail", r -> detail(db, order(db, r, "share_orders", false)));
        s.on("/api/user/rentdetail", r -> detail(db, order(db, r, "rent_orders", false)));
        s.on("/api/user/ssharedetail", r -> detail(db, order(db, r, "share_orders", true)));
        s.on("/api/user/srentdetail", r -> detail(db, order(db, r, "rent_orders", true)));
        s.on("/api/user/sharestatus", r -> {
            JSONObject o = order(db, r, "share_orders", false);
            String type = r.need("type", "操作");
            int st = o.getIntValue("order_status");
            boolean mayReturn = o.getIntValue("use_method") == 1 && o.getIntValue("unret") == 0;
            if ("pay".equals(type) && st == 1) {
                return pay(db, r.user(), o, "共享商品购买");
            } else if ("dele".equals(type) && st == 1) {
                cancel(db, r.user(), o, "shares", "share_id");
            } else if ("receive".equals(type) && st == 3 || "receive2".equals(type) && st == 12) {
                received(o);
            } else if ("unret".equals(type) && mayReturn && (st >= 2 && st <= 4 || st == 12 || st == 13)) {
                o.put("unret", 1);
                status(o, st == 4 || st == 13 ? 5 : st);
            } else if ("return".equals(type) && mayReturn && (st == 4 || st == 13)) {
                status(o, 6);
            } else {
                throw wrongStep();
            }
            return new JSONObject();
        });
        s.on("/api/user/rentstatus", r -> {
            JSONObject o = order(db, r, "rent_orders", false);
            String type = r.need("type", "操作");
            if (o.getIntValue("order_status") != 1 || !"pay".equals(type) && !"dele".equals(type)) {
                throw wrongStep();
            }
            if ("pay".equals(type)) {
                return pay(db, r.user(), o, "租赁商品租金");
            }
            cancel(db, r.user(), o, "rents", "rent_id");
            return new JSONObject();
        });
        s.on("/api/user/ssharestatus", r -> {
            JSONObject o = order(db, r, "share_orders", true);
            String type = r.need("type", "操作");
            int st = o.getIntValue("order_status");
            if ("payed".equals(type) && st == 1 && "offline".equals(o.getString("pay_method"))) {
                paid(o);
            } else if ("send".equals(type) && st == 2) {
                o.put("ship_method", r.need("ship_method", "配送方式"));
                o.put("ship_method_code", r.need("ship_method_code", "配送单号"));
                status(o, 3);
            } else if ("receive2".equals(type) && st == 12) {
                received(o);
            } else if ("return".equals(type) && o.getIntValue("use_method") == 2 && (st == 4 || st == 13)) {
                JSONObject share = db.byId("shares", o.get("share_id"));
                if (share != null) {
                    share.put("storage", share.getIntValue("storage") + o.getIntValue("number"));
                }
                status(o, 8);
            } else {
                throw wrongStep();
            }
            return new JSONObject();
        });
        s.on("/api/user/srentstatus", r -> {
            JSONObject o = order(db, r, "rent_orders", true);
            String type = r.need("type", "操作");
            int st = o.getIntValue("order_status");
            if ("payed".equals(type) && st == 1 && "offline".equals(o.getString("pay_method"))) {
                paid(o);
            } else if ("receive2".equals(type) && st == 2) {
                o.put("end_time", LocalDate.now().plusDays(Math.max(1, o.getIntValue("day"))).toString());
                status(o, 14);
            } else if ("return".equals(type) && st == 15) {
                JSONObject rent = db.byId("rents", o.get("rent_id"));
                if (rent != null) {
                    rent.put("storage", rent.getIntValue("storage") + 1);
                }
                ShopApi.move(db, db.byId("users", o.get("uid")), "recharge_price", o.getDoubleValue("yajin"), "租赁押金退还");
                o.put("yajin", "0.00");
                status(o, 16);
            } else {
                throw wrongStep();
            }
            return new JSONObject();
        });
        s.on("/api/recharge/index", r -> {
            JSONObject out = new JSONObject();
            out.put("offline", ShopApi.copy(ShopApi.config(db)));
            out.put("recharge_price", r.user().getString("recharge_price"));
            return out;
        });
        s.on("/api/recharge/rechargebalanceaction", r -> {
            JSONObject user = r.user();
            double price = r.dbl("price", 0);
            String method = r.str("pay_method", "");
            if (price < 0.01) {
                throw BackendServer.fail("请输入充值金额");
            }
            if (!"offline".equals(method) && !"alipay".equals(method) && !"wxpay".equals(method)) {
                throw BackendServer.fail("余额充值请选择线下、微信或支付宝支付");
            }
            JSONObject row = new JSONObject();
            row.put("uid", user.get("id"));
            row.put("no", "C" + System.currentTimeMillis());
            row.put("money", ShopApi.money(price));
            row.put("result_price", row.get("money"));
            row.put("pay_method", method);
            row.put("pay_name", ShopApi.payName(method));
            row.put("status", 0);
            row.put("added_time", Db.now());
            return ShopApi.payData(db.insert("recharge_logs", row));
        });
        s.on("/api/recharge/log", r -> {
            JSONArray logs = new JSONArray();
            for (JSONObject row : db.mine("recharge_logs", r.user())) {
                JSONObject v = ShopApi.copy(row);
                v.put("title", "余额充值（" + row.getString("pay_name") + (row.getIntValue("status") == 1 ? "，已到账）" : "，待付款）"));
                logs.add(v);
            }
            JSONObject out = new JSONObject();
            out.put("logs", r.page(logs));
            return out;
        });
        s.on("/api/user/balance", r -> {
            JSONObject user = r.user();
            String card = user.getString("bank_number");
            if (r.isPost()) {
                double amount = r.dbl("balance", 0);
                if (amount < 0.01) {
                    throw BackendServer.fail("请输入提现金额");
                }
                if (card == null || card.isEmpty()) {
                    throw BackendServer.fail("请先绑定银行卡");
                }
                if (amount > user.getDoubleValue("recharge_price") + 0.001) {
                    throw BackendServer.fail("提现金额不能大于余额");
                }
                ShopApi.move(db, user, "recharge_price", -amount, "余额提现");
                JSONObject w = new JSONObject();
                w.put("uid", user.get("id"));
                w.put("price", ShopApi.money(amount));
                w.put("bank_number", card);
                w.put("bank_bname", user.get("bank_bname"));
                w.put("status", 0);
                w.put("time", Db.now());
                db.insert("balance_withdraws", w);
                return new JSONObject();
            }
            JSONObject out = new JSONObject();
            out.put("recharge_price", user.getString("recharge_price"));
            out.put("isBindBank", card == null || card.isEmpty() ? 0 : 1);
            out.put("bank_number", card == null ? "" : card);
            out.put("bank_bname", user.getString("bank_bname") == null ? "" : user.getString("bank_bname"));
            return out;
        });
        s.on("/api/user/balanceinfo", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject row : db.mine("balance_logs", r.user())) {
                JSONObject v = ShopApi.copy(row);
                v.put("money", row.get("price"));
                v.put("added_time", row.get("time"));
                out.add(v);
            }
            return r.page(out);
        });
    }

    private static JSONObject postForm(Db db, Req r, boolean share) {
        r.user();
        JSONObject out = new JSONObject();
        JSONObject conf = db.byId("personal_config", 1);
        out.put("sjxz", ShopApi.html(conf.getString(share ? "sjxz_share" : "sjxz_rent")));
        out.put("per_min", conf.get("per_min"));
        out.put("per_max", conf.get("per_max"));
        out.put("cates", db.table("share_cates"));
        out.put("olds", share ? db.table("share_olds") : new JSONArray());
        return out;
    }

    /** A new share or rent item of the user's shop (made for the first post of a shop member). */
    private static JSONObject post(Db db, Req r, String table) {
        JSONObject user = r.user();
        boolean share = "shares".equals(table);
        JSONArray img = r.array("img");
        JSONObject row = new JSONObject();
        row.put("uid", user.get("id"));
        row.put("name", r.need("name", "标题"));
        row.put("content", r.str("content", ""));
        row.put("cate_id", db.need("share_cates", r.need("cate_id", "分类"), "请选择分类").get("id"));
        if (share) {
            row.put("old_id", db.need("share_olds", r.need("old_id", "成色"), "请选择成色").get("id"));
            row.put("storage", r.num("storage", 0));
            if (row.getIntValue("storage") < 1) {
                throw BackendServer.fail("请输入库存数量");
            }
        } else {
            row.put("address", r.need("address", "地址"));
            row.put("end_time", r.need("end_time", "租赁截止日期"));
            try {
                if (!LocalDate.parse(row.getString("end_time")).isAfter(LocalDate.now())) {
                    throw BackendServer.fail("租赁截止日期必须大于今天");
                }
            } catch (java.time.format.DateTimeParseException e) {
                throw BackendServer.fail("租赁截止日期不正确");
            }
            row.put("storage", 1);
            row.put("deposit", "0.00");
        }
        double price = r.dbl("price", 0);
        if (price < 0.01) {
            throw BackendServer.fail(share ? "请输入商品估值" : "请输入每日租金");
        }
        row.put("price", ShopApi.money(price));
        int per;
        try {
            per = Integer.parseInt(r.need("score_per", "积分比例").replace("%", "").trim());
        } catch (NumberFormatException e) {
            per = -1;
        }
        JSONObject conf = db.byId("personal_config", 1);
        if (per < conf.getIntValue("per_min") || per >= conf.getIntValue("per_max")) {
            throw BackendServer.fail("请选择积分比例");
        }
        row.put("score_per", per);
        if (img.isEmpty()) {
            throw BackendServer.fail("请上传商品图片");
        }
        row.put("pic", img.getString(0));
        row.put("album", img);
        row.put("shop_id", shop(db, user).get("id"));
        row.put("share_num", 0);
        row.put("is_recom", 0);
        row.put("time", Db.now());
        row.put("added_time", row.get("time"));
        db.insert(table, row);
        return new JSONObject();
    }

    private static JSONObject shop(Db db, JSONObject user) {
        JSONObject shop = db.find("shops", "uid", user.get("id"));
        if (shop != null) {
            return shop;
        }
        if (user.getIntValue("is_cshop") != 1 && user.getIntValue("is_cshop_test") != 1) {
            throw BackendServer.fail("您还不是店铺会员，不能发布");
        }
        shop = new JSONObject();
        shop.put("uid", user.get("id"));
        shop.put("name", user.getString("name") + "的小店");
        shop.put("preview", user.get("avatar"));
        shop.put("address", user.get("address"));
        shop.put("phone", user.get("phone"));
        for (String key : new String[]{"hours", "weixin", "desc", "province", "city", "district", "province_id", "city_id", "district_id"}) {
            shop.put(key, "");
        }
        shop.put("lng", 0);
        shop.put("lat", 0);
        shop.put("cate_id", 0);
        shop.put("score", "5.0");
        shop.put("time", Db.now());
        return db.insert("shops", shop);
    }

    private static List<JSONObject> posts(Db db, Req r, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : db.mine(table, r.user())) {
            JSONObject v = CommunityApi.item(db, table, row);
            v.put("added_time", row.get("time"));
            out.add(v);
        }
        return out;
    }

    private static List<JSONObject> bought(Db db, Req r, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.mine(table, r.user())) {
            out.add(row(o));
        }
        return out;
    }

    private static List<JSONObject> sold(Db db, Req r, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject shop : db.where("shops", "uid", r.user().get("id"))) {
            for (JSONObject o : db.where(table, "shop_id", shop.get("id"))) {
                out.add(row(o));
            }
        }
        out.sort((a, b) -> b.getString("added_time").compareTo(a.getString("added_time")));
        return out;
    }

    /** An order as the list screens show it: named and pictured by its item. */
    private static JSONObject row(JSONObject o) {
        JSONObject v = view(o);
        JSONArray products = o.getJSONArray("products");
        JSONObject p = products == null || products.isEmpty() ? new JSONObject() : products.getJSONObject(0);
        v.put("name", p.get("name"));
        v.put("pic", p.get("pic"));
        return v;
    }

    /** A copy of the order; a rent whose end has come waits to be returned. */
    private static JSONObject view(JSONObject o) {
        if (o.getIntValue("order_status") == 14 && LocalDate.now().toString().compareTo(o.getString("end_time")) >= 0) {
            status(o, 15);
        }
        return ShopApi.copy(o);
    }

    private static JSONObject detail(Db db, JSONObject o) {
        JSONObject out = new JSONObject();
        out.put("order", view(o));
        out.put("products", ShopApi.copy(o).get("products"));
        out.put("cshop", CommunityApi.shopView(db.byId("shops", o.get("shop_id"))));
        out.put("can_review", ShopApi.canReview(o) ? 1 : 0);
        out.put("offline", ShopApi.copy(ShopApi.config(db)));
        return out;
    }

    /** The order of the request's id, the user's own (buyer) or one of the user's shop (seller). */
    private static JSONObject order(Db db, Req r, String table, boolean seller) {
        JSONObject user = r.user();
        Object id = r.need("id", "订单");
        JSONObject o = db.need(table, id, "订单不存在");
        db.own(seller ? "shops" : table, seller ? o.get("shop_id") : id, user, "订单不存在");
        view(o);
        return o;
    }

    /** Pays an unpaid order by its pay method: balance and share coins at once, Alipay/WeChat through the app. */
    private static JSONObject pay(Db db, JSONObject user, JSONObject o, String title) {
        String method = o.getString("pay_method");
        if ("offline".equals(method)) {
            throw BackendServer.fail("线下支付订单请到店付款");
        }
        if (ShopApi.charge(db, user, method, o.getDoubleValue("result_price"), title)) {
            paid(o);
        }
        return ShopApi.payData(o);
    }

    static void paid(JSONObject o) {
        o.put("pay_time", Db.now());
        status(o, o.containsKey("rent_id") || o.getIntValue("order_type") == 1 ? 2 : 12);
    }

    /** Receipt or pick-up of a share order: done unless it may still go back. */
    private static void received(JSONObject o) {
        status(o, o.getIntValue("use_method") == 1 && o.getIntValue("unret") == 1 ? 5 : o.getIntValue("order_status") == 3 ? 4 : 13);
    }

    /** Cancels an unpaid order: the item's stock, the coupon and the share coins go back. */
    private static void cancel(Db db, JSONObject user, JSONObject o, String items, String itemKey) {
        JSONObject item = db.byId(items, o.get(itemKey));
        if (item != null) {
            item.put("storage", item.getIntValue("storage") + Math.max(1, o.getIntValue("number")));
            item.put("share_num", Math.max(0, item.getIntValue("share_num") - 1));
        }
        JSONObject c = db.byId("user_coupons", o.get("ticket_id"));
        if (c != null) {
            c.put("status", 0);
        }
        ShopApi.move(db, user, "share_coin", o.getDoubleValue("sharecoin"), "取消订单退还");
        ShopApi.move(db, user, "reshare_coin", o.getDoubleValue("resharecoin"), "取消订单退还");
        db.table(o.containsKey("rent_id") ? "rent_orders" : "share_orders").remove(o);
    }

    static void status(JSONObject o, int status) {
        o.put("order_status", status);
        o.put("status", (o.containsKey("rent_id") ? RENT_STATUS : SHARE_STATUS).getString(String.valueOf(status)));
    }

    private static BackendServer.ApiError wrongStep() {
        return BackendServer.fail("当前订单状态不能进行此操作");
    }
}
