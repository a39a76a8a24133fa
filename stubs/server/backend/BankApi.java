package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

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
            move(db, user, "share_coin", -count, "公益捐赠-" + cate.getString("name"));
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
            o.put("mzsm_url", s.url() + rates.getString("mzsm_url"));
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
            o.put("logs", r.page(mine(db, "bank_score_logs", user)));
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
            o.put("totalcost", fmt(total));
            o.put("list", list);
            return o;
        });
        s.on("/api/bank/extend_income", r -> {
            List<JSONObject> rows = mine(db, "bank_extend_income", r.user());
            JSONObject o = new JSONObject();
            o.put("count", fmt(sum(rows, "sharecoin")));
            o.put("list", r.page(rows));
            return o;
        });
        s.on("/api/withdraw/index", r -> {
            JSONObject user = r.user();
            List<JSONObject> tx = mine(db, "bank_withdraws", user);
            int score = 0;
            for (JSONObject w : tx) {
                score += w.getIntValue("score");
            }
            JSONObject o = new JSONObject();
            o.put("share_coin", fmt(user.getDoubleValue("share_coin")));
            o.put("reshare_coin", fmt(user.getDoubleValue("reshare_coin")));
            for (String key : new String[]{"withdraw_sc_sxf", "withdraw_sc_resc", "withdraw_sc_score", "withdraw_sc_min", "score_price"}) {
                o.put(key, rates.getString(key));
            }
            o.put("show", 1);
            o.put("withdrawPrice", fmt(sum(tx, "price")));
            o.put("score", score);
            o.put("resharecoin", fmt(sum(tx, "resharecoin")));
            JSONArray logs = new JSONArray();
            for (JSONObject c : mine(db, "bank_coin_logs", user)) {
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
            int score = new BigDecimal(scoreprice / rates.getDoubleValue("score_price")).setScale(0, RoundingMode.HALF_UP).intValue();
            double net = money - fee - coin - scoreprice;
            move(db, user, "share_coin", -money, "分享币提现");
            move(db, user, "reshare_coin", coin, "分享币提现");
            move(db, user, "recharge_price", net, "分享币提现");
            if (score > 0) {
                addScore(db, user, score, "分享币提现转积分");
            }
            JSONObject w = log(user, "分享币提现");
            w.put("sharecoin", fmt(money));
            w.put("sxf", fmt(fee));
            w.put("resharecoin", fmt(coin));
            w.put("score", score);
            w.put("price", fmt(net));
            db.insert("bank_withdraws", w);
            JSONObject up = user.get("upid") == null ? null : db.byId("users", user.get("upid"));
            double bonus = up == null ? 0 : r2(fee * tier(db, "bank_partner_levels", db.where("users", "upid", up.get("id")).size()).getDoubleValue("rate") / 100);
            if (bonus > 0) {
                move(db, up, "share_coin", bonus, "分红");
                JSONObject b = log(up, "分红-" + user.getString("name") + "提现");
                b.put("sharecoin", fmt(bonus));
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
            for (JSONObject order : mine(db, "bank_orders", user)) {
                if ("vip".equals(order.get("kind"))) {
                    logs.add(order);
                }
            }
            JSONObject o = new JSONObject();
            o.put("user", u);
            o.put("levels", db.table("bank_vip_levels"));
            o.put("logs", logs);
            o.put("offline", rates.get("offline"));
            o.put("mzsm_url", s.url() + rates.getString("mzsm_url"));
            o.put("viptop", s.url() + rates.getString("viptop"));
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
            for (JSONObject q : mine(db, "bank_return_queue", user)) {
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
            o.put("logs", r.page(mine(db, "bank_returns", user)));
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
            double coins = r2(n * rates.getDoubleValue("score_price"));
            addScore(db, user, -n, "积分增值转分享币");
            user.put("rscore", "0");
            move(db, user, "share_coin", coins, "积分增值");
            for (JSONObject q : mine(db, "bank_return_queue", user)) {
                q.put("status", 1);
            }
            JSONObject row = log(user, "积分增值");
            row.put("score", n);
            row.put("sharecoin", fmt(coins));
            db.insert("bank_returns", row);
            JSONObject o = new JSONObject();
            o.put("msg", "已将" + n + "积分转为" + fmt(coins) + "分享币");
            return o;
        });
        s.on("/api/bank/service", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : mine(db, "bank_withdraws", r.user())) {
                JSONObject row = (JSONObject) w.clone();
                row.put("title", "提现手续费");
                row.put("sharecoin", w.get("sxf"));
                rows.add(row);
            }
            JSONObject o = new JSONObject();
            o.put("count", fmt(sum(rows, "sxf")));
            o.put("logs", r.page(rows));
            return o;
        });
        s.on("/api/bank/bonus", r -> {
            JSONObject user = r.user();
            List<JSONObject> rows = mine(db, "bank_bonus", user);
            Set<String> days = new HashSet<>();
            for (JSONObject b : rows) {
                days.add(b.getString("added_time").substring(0, 10));
            }
            JSONObject o = new JSONObject();
            o.put("hhrLevel", tier(db, "bank_partner_levels", db.where("users", "upid", user.get("id")).size()).getString("name"));
            o.put("count", fmt(sum(rows, "sharecoin")));
            o.put("day", days.size());
            o.put("logs", r.page(rows));
            return o;
        });
    }

    private static JSONObject donate(Db db, Req r, JSONObject user) {
        List<JSONObject> logs = mine(db, "bank_donations", user);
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
        String label = label(method);
        if (label == null) {
            throw BackendServer.fail("请选择支付方式");
        }
        JSONObject order = log(user, body);
        order.put("order_sn", "R" + System.currentTimeMillis());
        order.put("john", fmt(price));
        order.put("method", method);
        order.put("pay_type", label);
        order.put("pay_body", body);
        order.put("status", "0");
        order.put("check_time", "");
        return order;
    }

    /** Settles the order at once from the balance or the share coins; others stay awaiting payment. */
    private static JSONObject pay(Db db, JSONObject rates, JSONObject user, JSONObject order) {
        String method = order.getString("method");
        double price = order.getDoubleValue("john");
        String title = order.getString("pay_body");
        if ("money".equals(method)) {
            move(db, user, "recharge_price", -price, title);
        } else if ("sharecoin".equals(method)) {
            double coins = price / (1 - rates.getDoubleValue("withdraw_sc_resc") / 100 - rates.getDoubleValue("withdraw_sc_sxf") / 100);
            move(db, user, "share_coin", -coins, title);
            move(db, user, "reshare_coin", coins * rates.getDoubleValue("withdraw_sc_resc") / 100, title);
        }
        if (!order.containsKey("id")) {
            db.insert("bank_orders", order);
        }
        if ("money".equals(method) || "sharecoin".equals(method)) {
            order.put("status", "1");
            order.put("check_time", Db.now());
            if ("score".equals(order.get("kind"))) {
                addScore(db, user, order.getIntValue("score"), "积分充值");
            } else {
                vip(db, rates, user, order, price);
            }
        }
        JSONObject ret = new JSONObject();
        ret.put("alipay", "out_trade_no=" + order.get("order_sn") + "&total_amount=" + order.get("john"));
        ret.put("appid", "wxstandin");
        ret.put("partnerid", "1000000001");
        ret.put("prepayid", "wx" + order.get("order_sn"));
        ret.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        ret.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        ret.put("sign", "standin");
        JSONObject o = new JSONObject();
        o.put("retinfo", ret);
        return o;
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
        double income = r2(price * rates.getDoubleValue("extend_rate") / 100);
        if (up != null && income > 0) {
            move(db, up, "share_coin", income, "推广收益");
            JSONObject row = log(up, "推广收益-" + user.getString("name") + "购买" + level.getString("levelname"));
            row.put("sharecoin", fmt(income));
            db.insert("bank_extend_income", row);
        }
    }

    private static JSONObject waiting(Db db, JSONObject user, Req r) {
        JSONObject order = db.need("bank_orders", r.need("orderid", "订单"), "订单不存在");
        if (!String.valueOf(user.get("id")).equals(String.valueOf(order.get("uid"))) || !"0".equals(order.get("status"))) {
            throw BackendServer.fail("订单状态不正确");
        }
        return order;
    }

    /** Moves a money field of the user; balance and share-coin moves are logged as the other areas log them. */
    private static void move(Db db, JSONObject user, String key, double delta, String title) {
        delta = r2(delta);
        double v = r2(user.getDoubleValue(key) + delta);
        if (v < 0) {
            throw BackendServer.fail("recharge_price".equals(key) ? "余额不足" : "分享币不足");
        }
        user.put(key, fmt(v));
        String table = "recharge_price".equals(key) ? "balance_logs" : "share_coin".equals(key) ? "bank_coin_logs" : null;
        if (table != null) {
            JSONObject row = log(user, title);
            row.put("price", (delta >= 0 ? "+" : "") + fmt(delta));
            row.put("time", row.remove("added_time"));
            db.insert(table, row);
        }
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

    /** The user's rows of the table, newest first. */
    private static List<JSONObject> mine(Db db, String table, JSONObject user) {
        List<JSONObject> rows = db.where(table, "uid", user.get("id"));
        Collections.reverse(rows);
        return rows;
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

    private static String label(String method) {
        switch (method) {
            case "money": return "余额支付";
            case "sharecoin": return "分享币支付";
            case "alipay": return "支付宝支付";
            case "wxpay": return "微信支付";
            case "offline": return "线下支付";
            default: return null;
        }
    }

    /** Two decimals, as the app shows money (UserDataUtil.getGoodsFormPeice). */
    static String fmt(double d) {
        return new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(d);
    }

    private static double r2(double d) {
        return Double.parseDouble(fmt(d)) + 0.0;
    }
}
