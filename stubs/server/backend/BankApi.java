/*
 * Registers the wallet endpoints on the shared server and reads the rates from the first row of
 * bank_rates once, at registration. A purchase is built by order and passed to pay, which stores
 * it in bank_orders. When ShopApi.charge returns true, pay marks the order paid and applies it as
 * a points recharge or a VIP purchase. An order still at status "0" can be paid again through
 * repay or cancelled through recancel. Every point change goes through addScore, which refuses to
 * go below zero and logs the change. Every row inserted here starts from log's
 * uid/title/added_time row, and tier picks a level from a table by a count.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Wallet of the backend stand-in: donations, points (recharge, transfer, log, returns), share coins
 * (withdrawal, fees, bonus), referrals and their income, the invite QR and VIP purchases.
 */
class BankApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(final BackendServer s) {
        final Db db = s.db;
        final JSONObject rates = db.table("bank_rates").getJSONObject(0);
        s.on("/api/bank/donate", r -> donate(db, r, r.user()));
        s.on("/api/bank/donateaction", r -> {
            JSONObject user = r.user();
            JSONObject cate = db.need("bank_donate_cates", r.need("cate", "捐赠项目"), "捐赠项目不存在");
            int count = r.num("count", 0);
            if (count <= 0) {
                throw BackendServer.fail("捐赠数量不能为0");
            }
            ShopApi.move(db, user, "share_coin", -count, "公益捐赠-" + cate.getString("name"));
            JSONObject row = log(user, "捐赠" + cate.getString("name"));
            row.put("count", count);
            db.insert("bank_donations", row);
            return donate(db, r, user);
        });
        s.on("/api/recharge/score", r -> {
            JSONObject user = r.user();
            JSONObject o = new JSONObject();
            o.put("recharge_score", user.getIntValue("score"));
            o.put("scorePrice", rates.getString("score_price"));
            o.put("max_score", rates.getIntValue("max_score"));
            o.put("withdraw_sc_resc", rates.getDoubleValue("withdraw_sc_resc"));
            o.put("withdraw_sc_sxf", rates.getDoubleValue("withdraw_sc_sxf"));
            o.put("mzsm_url", rates.getString("mzsm_url"));
            o.put("offline", rates.get("offline"));
            return o;
        });
        s.on("/api/recharge/rechargescoreaction", r -> {
            JSONObject user = r.user();
            int score = (int) r.dbl("score", 0);
            if (score <= 0) {
                throw BackendServer.fail("充值积分不能为0");
            }
            if (score > rates.getIntValue("max_score")) {
                throw BackendServer.fail("一次性最多充值" + rates.getIntValue("max_score") + "积分");
            }
            JSONObject order = order(db, user, r, score * rates.getDoubleValue("score_price"), "积分充值" + score);
            order.put("kind", "score");
            order.put("score", score);
            return pay(db, rates, user, order);
        });
        s.on("/api/recharge/changescore", r -> {
            JSONObject user = r.user();
            JSONObject to = db.find("users", "phone", r.need("phone", "手机号"));
            int score = (int) r.dbl("score", 0);
            if (to == null) {
                throw BackendServer.fail("该手机号未注册");
            }
            if (to == user) {
                throw BackendServer.fail("不能转给自己");
            }
            if (score <= 0) {
                throw BackendServer.fail("转账积分不能为0");
            }
            addScore(db, user, -score, "积分转出-" + to.getString("phone"));
            addScore(db, to, score, "积分转入-" + user.getString("phone"));
            JSONObject o = new JSONObject();
            o.put("msg", "转账成功");
            o.put("score", user.getIntValue("score"));
            return o;
        });
        s.on("/api/bank/integral", r -> {
            JSONObject user = r.user();
            JSONObject o = new JSONObject();
            o.put("score", user.getIntValue("score"));
            o.put("rscore", user.getIntValue("rscore"));
            o.put("is_cshop", user.getIntValue("is_cshop"));
            o.put("logs", r.page(db.mine("bank_score_logs", user)));
            return o;
        });
        s.on("/api/bank/extend", r -> {
            JSONObject user = r.user();
            JSONArray list = new JSONArray();
            double total = 0;
            int count = 0;
            for (JSONObject u : db.where("users", "upid", user.get("id"))) {
                double cost = 0;
                for (JSONObject b : db.where("balance_logs", "uid", u.get("id"))) {
                    cost -= Math.min(0, b.getDoubleValue("price"));
                }
                total += cost;
                count += cost > 0 ? 1 : 0;
                JSONObject row = new JSONObject();
                for (String key : new String[]{"name", "avatar", "level", "added_time"}) {
                    row.put(key, u.get(key));
                }
                list.add(row);
            }
            JSONObject o = new JSONObject();
            o.put("pidcount", list.size());
            o.put("count", count);
            o.put("totalcost", ShopApi.money(total));
            o.put("list", list);
            return o;
        });
        s.on("/api/bank/extend_income", r -> {
            List<JSONObject> rows = db.mine("bank_extend_income", r.user());
            JSONObject o = new JSONObject();
            o.put("count", ShopApi.money(sum(rows, "sharecoin")));
            o.put("list", r.page(rows));
            return o;
        });
        s.on("/api/withdraw/index", r -> {
            JSONObject user = r.user();
            List<JSONObject> tx = db.mine("bank_withdraws", user);
            int score = 0;
            for (JSONObject w : tx) {
                score += w.getIntValue("score");
            }
            JSONObject o = new JSONObject();
            o.put("share_coin", ShopApi.money(user.getDoubleValue("share_coin")));
            o.put("reshare_coin", ShopApi.money(user.getDoubleValue("reshare_coin")));
            for (String key : new String[]{"withdraw_sc_sxf", "withdraw_sc_resc", "withdraw_sc_score", "withdraw_sc_min", "score_price", "show"}) {
                o.put(key, rates.get(key));
            }
            o.put("withdrawPrice", ShopApi.money(sum(tx, "price")));
            o.put("score", score);
            o.put("resharecoin", ShopApi.money(sum(tx, "resharecoin")));
            JSONArray logs = new JSONArray();
            for (JSONObject c : db.mine("bank_coin_logs", user)) {
                JSONObject row = (JSONObject) c.clone();
                row.put("sharecoin", c.get("price"));
                row.put("added_time", c.get("time"));
                logs.add(row);
            }
            o.put("logs", logs);
            o.put("txlogs", new JSONArray(new ArrayList<Object>(tx)));
            return o;
        });
        s.on("/api/withdraw/withdrawaction", r -> {
            JSONObject user = r.user();
            double money = r.dbl("sharecoin", 0);
            if (money < rates.getDoubleValue("withdraw_sc_min")) {
                throw BackendServer.fail("分享币提现最低为" + rates.getString("withdraw_sc_min"));
            }
            if (money > user.getDoubleValue("share_coin")) {
                throw BackendServer.fail("分享币提现金额最多为" + user.getString("share_coin"));
            }
            double fee = money * rates.getDoubleValue("withdraw_sc_sxf") / 100;
            double coin = money * rates.getDoubleValue("withdraw_sc_resc") / 100;
            double scoreprice = money * rates.getDoubleValue("withdraw_sc_score") / 100;
            int score = (int) Math.round(scoreprice / rates.getDoubleValue("score_price"));
            double net = money - fee - coin - scoreprice;
            ShopApi.move(db, user, "share_coin", -money, "分享币提现");
            ShopApi.move(db, user, "reshare_coin", coin, "分享币提现");
            ShopApi.move(db, user, "recharge_price", net, "分享币提现");
            if (score > 0) {
                addScore(db, user, score, "分享币提现转积分");
            }
            JSONObject w = log(user, "分享币提现");
            w.put("sharecoin", ShopApi.money(money));
            w.put("sxf", ShopApi.money(fee));
            w.put("resharecoin", ShopApi.money(coin));
            w.put("score", score);
            w.put("price", ShopApi.money(net));
            db.insert("bank_withdraws", w);
            JSONObject up = user.get("upid") == null ? null : db.byId("users", user.get("upid"));
            double bonus = up == null ? 0 : fee * tier(db, "bank_partner_levels", db.where("users", "upid", up.get("id")).size()).getDoubleValue("rate") / 100;
            if (bonus > 0) {
                ShopApi.move(db, up, "share_coin", bonus, "分红");
                JSONObject b = log(up, "分红-" + user.getString("name") + "提现");
                b.put("sharecoin", ShopApi.money(bonus));
                db.insert("bank_bonus", b);
            }
            return new JSONObject();
        });
        s.on("/api/bank/qr", r -> {
            JSONObject user = r.user();
            JSONObject u = new JSONObject();
            for (String key : new String[]{"name", "avatar", "level"}) {
                u.put(key, user.get(key));
            }
            JSONObject o = new JSONObject();
            o.put("user", u);
            o.put("qrcode", s.url() + "/qr/usid/" + user.get("id"));
            return o;
        });
        s.on("/api/recharge/vip", r -> {
            JSONObject user = r.user();
            JSONObject u = new JSONObject();
            u.put("level", user.get("level"));
            u.put("level_lasttime", user.get("level_lasttime"));
            JSONArray logs = new JSONArray();
            for (JSONObject order : db.mine("bank_orders", user)) {
                if ("vip".equals(order.get("kind"))) {
                    logs.add(order);
                }
            }
            JSONObject o = new JSONObject();
            o.put("user", u);
            o.put("levels", db.table("bank_vip_levels"));
            o.put("logs", logs);
            o.put("offline", rates.get("offline"));
            o.put("mzsm_url", rates.getString("mzsm_url"));
            o.put("viptop", rates.getString("viptop"));
            return o;
        });
        s.on("/api/recharge/rechargevipaction", r -> {
            JSONObject user = r.user();
            JSONObject level = db.need("bank_vip_levels", r.need("level", "会员等级"), "请选择会员等级");
            int year = Math.max(1, r.num("year", 1));
            JSONObject order = order(db, user, r, year * level.getDoubleValue("money"), level.getString("levelname") + year + "年");
            order.put("kind", "vip");
            order.put("level_id", level.get("id"));
            order.put("year", year);
            return pay(db, rates, user, order);
        });
        s.on("/api/recharge/repay", r -> {
            JSONObject user = r.user();
            return pay(db, rates, user, waiting(db, user, r));
        });
        s.on("/api/recharge/recancel", r -> {
            waiting(db, r.user(), r).put("status", "2");
            return new JSONObject();
        });
        s.on("/api/bank/score", r -> {
            JSONObject user = r.user();
            List<JSONObject> queue = new ArrayList<>();
            for (JSONObject q : db.mine("bank_return_queue", user)) {
                if (q.getIntValue("status") == 0) {
                    queue.add(q);
                }
            }
            JSONObject o = new JSONObject();
            o.put("score", user.getIntValue("score"));
            o.put("rscore", user.getIntValue("rscore"));
            o.put("maxreturnday", rates.getString("maxreturnday"));
            o.put("scoretosharecoin", rates.getString("scoretosharecoin"));
            o.put("is_auto_sharecoin", user.getIntValue("is_auto_sharecoin"));
            o.put("list", r.page(queue));
            o.put("logs", r.page(db.mine("bank_returns", user)));
            return o;
        });
        s.on("/api/bank/scoreset", r -> {
            r.user().put("is_auto_sharecoin", "1".equals(r.str("type")) ? 1 : 0);
            return new JSONObject();
        });
        s.on("/api/bank/scoresetsc", r -> {
            JSONObject user = r.user();
            int n = Math.min(user.getIntValue("rscore"), user.getIntValue("score"));
            if (n <= 0) {
                throw BackendServer.fail("暂无可增值积分");
            }
            double coins = n * rates.getDoubleValue("score_price");
            addScore(db, user, -n, "积分增值转分享币");
            user.put("rscore", "0");
            ShopApi.move(db, user, "share_coin", coins, "积分增值");
            for (JSONObject q : db.mine("bank_return_queue", user)) {
                q.put("status", 1);
            }
            JSONObject row = log(user, "积分增值");
            row.put("score", n);
            row.put("sharecoin", ShopApi.money(coins));
            db.insert("bank_returns", row);
            JSONObject o = new JSONObject();
            o.put("msg", "已将" + n + "积分转为" + ShopApi.money(coins) + "分享币");
            return o;
        });
        s.on("/api/bank/service", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : db.mine("bank_withdraws", r.user())) {
                JSONObject row = (JSONObject) w.clone();
                row.put("title", "提现手续费");
                row.put("sharecoin", w.get("sxf"));
                rows.add(row);
            }
            JSONObject o = new JSONObject();
            o.put("count", ShopApi.money(sum(rows, "sxf")));
            o.put("logs", r.page(rows));
            return o;
        });
        s.on("/api/bank/bonus", r -> {
            JSONObject user = r.user();
            List<JSONObject> rows = db.mine("bank_bonus", user);
            Set<String> days = new HashSet<>();
            for (JSONObject b : rows) {
                days.add(b.getString("added_time").substring(0, 10));
            }
            JSONObject o = new JSONObject();
            o.put("hhrLevel", tier(db, "bank_partner_levels", db.where("users", "upid", user.get("id")).size()).getString("name"));
            o.put("count", ShopApi.money(sum(rows, "sharecoin")));
            o.put("day", days.size());
            o.put("logs", r.page(rows));
            return o;
        });
    }

    private static JSONObject donate(Db db, Req r, JSONObject user) {
        List<JSONObject> logs = db.mine("bank_donations", user);
        int total = 0;
        for (JSONObject l : logs) {
            total += l.getIntValue("count");
        }
        JSONObject o = new JSONObject();
        o.put("donate_level", tier(db, "bank_donate_levels", total).getString("name"));
        o.put("donate_number", String.valueOf(total));
        o.put("cates", db.table("bank_donate_cates"));
        o.put("logs", r.page(logs));
        return o;
    }

    /** A new purchase by the pay_method asked for, stored by pay(). */
    private static JSONObject order(Db db, JSONObject user, Req r, double price, String body) {
        String method = r.str("pay_method", "");
        String label = ShopApi.payName(method);
        JSONObject order = log(user, body);
        order.put("order_sn", "R" + System.currentTimeMillis());
        order.put("john", ShopApi.money(price));
        order.put("method", method);
        order.put("pay_type", label);
        order.put("pay_body", body);
        order.put("status", "0");
        order.put("check_time", "");
        return order;
    }

    /** Settles the order at once from the balance or the share coins; others stay awaiting payment. */
    private static JSONObject pay(Db db, JSONObject rates, JSONObject user, JSONObject order) {
        String method = order.getString("method"), title = order.getString("pay_body");
        double price = order.getDoubleValue("john"), resc = rates.getDoubleValue("withdraw_sc_resc") / 100;
        double coins = price / (1 - resc - rates.getDoubleValue("withdraw_sc_sxf") / 100);
        boolean byCoin = "sharecoin".equals(method);
        boolean now = ShopApi.charge(db, user, method, byCoin ? coins : price, title);
        ShopApi.move(db, user, "reshare_coin", byCoin ? coins * resc : 0, title);
        if (!order.containsKey("id")) {
            db.insert("bank_orders", order);
        }
        if (now) {
            order.put("status", "1");
            order.put("check_time", Db.now());
            if ("score".equals(order.get("kind"))) {
                addScore(db, user, order.getIntValue("score"), "积分充值");
            } else {
                vip(db, rates, user, order, price);
            }
        }
        JSONObject o = new JSONObject();
        o.put("id", order.get("id"));
        o.put("no", order.get("order_sn"));
        o.put("result_price", order.get("john"));
        return ShopApi.payData(o);
    }

    /** Makes the user a member of the bought level, gives its points and the referrer's income. */
    private static void vip(Db db, JSONObject rates, JSONObject user, JSONObject order, double price) {
        JSONObject level = db.byId("bank_vip_levels", order.get("level_id"));
        int year = order.getIntValue("year");
        String until = user.getString("level_lasttime");
        LocalDateTime from = until != null && until.compareTo(Db.now()) > 0 && level.getIntValue("id") == user.getIntValue("level_id")
                ? LocalDateTime.parse(until, TIME) : LocalDateTime.now();
        until = from.plusYears(year).format(TIME);
        user.put("level", level.getString("levelname"));
        user.put("level_id", level.getIntValue("id"));
        user.put("level_lasttime", until);
        int gift = level.getIntValue("score") * year;
        if (gift > 0) {
            addScore(db, user, gift, "购买" + level.getString("levelname") + "赠送");
            user.put("rscore", String.valueOf(user.getIntValue("rscore") + gift));
            JSONObject q = log(user, "购买" + level.getString("levelname") + "赠送");
            q.put("score", gift);
            q.put("status", 0);
            db.insert("bank_return_queue", q);
        }
        JSONObject up = user.get("upid") == null ? null : db.byId("users", user.get("upid"));
        double income = price * rates.getDoubleValue("extend_rate") / 100;
        if (up != null && income > 0) {
            ShopApi.move(db, up, "share_coin", income, "推广收益");
            JSONObject row = log(up, "推广收益-" + user.getString("name") + "购买" + level.getString("levelname"));
            row.put("sharecoin", ShopApi.money(income));
            db.insert("bank_extend_income", row);
        }
    }

    private static JSONObject waiting(Db db, JSONObject user, Req r) {
        JSONObject order = db.own("bank_orders", r.need("orderid", "订单"), user, "订单不存在");
        if (!"0".equals(order.get("status"))) {
            throw BackendServer.fail("订单状态不正确");
        }
        return order;
    }

    private static void addScore(Db db, JSONObject user, int delta, String title) {
        int score = user.getIntValue("score") + delta;
        if (score < 0) {
            throw BackendServer.fail("积分不足");
        }
        user.put("score", String.valueOf(score));
        JSONObject row = log(user, title);
        row.put("score", (delta >= 0 ? "+" : "") + delta);
        db.insert("bank_score_logs", row);
    }

    private static JSONObject log(JSONObject user, String title) {
        JSONObject row = new JSONObject();
        row.put("uid", user.get("id"));
        row.put("title", title);
        row.put("added_time", Db.now());
        return row;
    }

    /** The highest row of a {min, name} table that n reaches. */
    private static JSONObject tier(Db db, String table, int n) {
        JSONObject best = db.table(table).getJSONObject(0);
        for (Object o : db.table(table)) {
            if (n >= ((JSONObject) o).getIntValue("min")) {
                best = (JSONObject) o;
            }
        }
        return best;
    }

    private static double sum(List<JSONObject> rows, String key) {
        double total = 0;
        for (JSONObject row : rows) {
            total += row.getDoubleValue(key);
        }
        return total;
    }
}
