/*
 * Registers the account endpoints on the shared server, mostly through user rows in the server's
 * Db. Handlers read fields through Req and reject bad input by throwing BackendServer.fail.
 * Changes are made with put on the objects that Db and Req return, with no separate save step. A
 * phone-checked action needs a code sent first: sendCode stores a code from 100000 to 999999 under
 * the phone in the server's smsCodes map. checkCode matches the validate field against that code
 * and then removes it, so each code passes once. Login and register set a fresh 32-hex-character
 * token on the user and return it with pwd removed.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

/** Accounts of the backend stand-in: SMS codes, register, login, password, phone, bank card, profile, shop. */
public class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(final BackendServer s) {
        final Db db = s.db;
        s.on("/api/other/sys", r -> {
            return db.need("sys", r.need("code", "code"), "没有该配置");
        });
        s.on("/api/index/regvalidate", r -> {
            String phone = phone(r);
            if (db.find("users", "phone", phone) != null) {
                throw BackendServer.fail("该手机号已注册");
            }
            return sendCode(s, phone);
        });
        s.on("/api/index/retvalidate", r -> {
            String phone = phone(r);
            if (db.find("users", "phone", phone) == null) {
                throw BackendServer.fail("该手机号未注册");
            }
            return sendCode(s, phone);
        });
        s.on("/api/user/pvalidate", r -> {
            r.user();
            return sendCode(s, phone(r));
        });
        s.on("/api/user/bankvalidate", r -> {
            r.user();
            return sendCode(s, phone(r));
        });
        s.on("/api/index/register", r -> {
            String name = r.need("name", "姓名");
            String phone = phone(r);
            String pwd = password(r);
            checkCode(s, phone, r);
            if (db.find("users", "phone", phone) != null) {
                throw BackendServer.fail("该手机号已注册");
            }
            JSONObject user = newUser(name, phone, pwd);
            String upid = r.str("upid");
            if (upid != null && db.byId("users", upid) != null) {
                user.put("upid", Integer.parseInt(upid));
            }
            return withToken(db.insert("users", user));
        });
        s.on("/api/index/login", r -> {
            JSONObject user = db.find("users", "phone", phone(r));
            if (user == null || !user.getString("pwd").equals(r.str("pwd"))) {
                throw BackendServer.fail("手机号或密码错误");
            }
            return withToken(user);
        });
        s.on("/api/index/retrieve", r -> {
            String phone = phone(r);
            String pwd = password(r);
            checkCode(s, phone, r);
            JSONObject user = db.find("users", "phone", phone);
            if (user == null) {
                throw BackendServer.fail("该手机号未注册");
            }
            user.put("pwd", pwd);
            user.remove("token");
            return new JSONObject();
        });
        s.on("/api/user/phone", r -> {
            JSONObject user = r.user();
            String phone = phone(r);
            checkCode(s, phone, r);
            if (db.find("users", "phone", phone) != null) {
                throw BackendServer.fail("该手机号已注册");
            }
            user.put("phone", phone);
            return new JSONObject();
        });
        s.on("/api/other/bank", r -> db.table("banks"));
        s.on("/api/user/bank", r -> {
            JSONObject user = r.user();
            JSONObject bank = new JSONObject();
            for (String key : new String[]{"bank_number", "bank_bname", "bank_name", "bank_phone", "bank_site",
                    "avatar", "name", "level", "level_id", "share_coin", "reshare_coin", "score", "is_cshop", "qiquan"}) {
                bank.put(key, user.get(key));
            }
            bank.put("pname", parentName(db, user));
            bank.put("pidcount", db.where("users", "upid", user.get("id")).size());
            return bank;
        });
        s.on("/api/user/addbank", r -> {
            JSONObject user = r.user();
            String phone = phone(r);
            checkCode(s, phone, r);
            user.put("bank_name", r.need("name", "持卡人"));
            user.put("bank_number", r.need("number", "卡号"));
            user.put("bank_bname", r.need("bname", "银行"));
            user.put("bank_site", r.str("site", ""));
            user.put("bank_phone", phone);
            return new JSONObject();
        });
        s.on("/api/user/uploadimg", r -> {
            r.user();
            String url = r.keepFile("img");
            if (url == null) {
                throw BackendServer.fail("请选择图片");
            }
            JSONObject img = new JSONObject();
            img.put("pass", url);
            img.put("path", url);
            return img;
        });
        s.on("/api/user/upavatar", r -> {
            JSONObject user = r.user();
            String url = r.keepFile("avatar");
            if (url == null) {
                throw BackendServer.fail("请选择图片");
            }
            user.put("avatar", url);
            JSONObject img = new JSONObject();
            img.put("path", url);
            img.put("pass", url);
            return img;
        });
        s.on("/api/user/info", r -> {
            JSONObject user = r.user();
            if (r.isPost()) {
                user.put("name", r.str("name", user.getString("name")));
                user.put("sex", r.str("sex", user.getString("sex")));
                user.put("address", r.str("address", user.getString("address")));
                return new JSONObject();
            }
            JSONObject info = new JSONObject();
            info.put("user", withoutPwd(user));
            JSONArray shops = new JSONArray();
            shops.addAll(db.where("shops", "uid", user.get("id")));
            info.put("cshop", shops);
            info.put("have_cshop", shops.isEmpty() ? 0 : 1);
            return info;
        });
        s.on("/api/user/cshopedit", r -> {
            JSONObject user = r.user();
            JSONObject shop = db.own("shops", r.need("cid", "店铺"), user, "不是您的店铺");
            if (!r.isPost()) {
                return shop;
            }
            for (String key : new String[]{"name", "hours", "phone", "address", "preview", "desc", "weixin"}) {
                shop.put(key, r.str(key, ""));
            }
            for (String level : new String[]{"province", "city", "district"}) {
                JSONObject region = db.find("regions", "code", r.str(level + "_id"));
                shop.put(level + "_id", r.str(level + "_id", ""));
                shop.put(level, region == null ? "" : region.get("name"));
            }
            return new JSONObject();
        });
    }

    public static JSONObject newUser(String name, String phone, String pwd) {
        JSONObject user = new JSONObject();
        user.put("name", name);
        user.put("phone", phone);
        user.put("pwd", pwd);
        user.put("avatar", "");
        user.put("sex", "1");
        user.put("address", "");
        user.put("level", "普通会员");
        user.put("level_id", 0);
        user.put("recharge_price", "0.00");
        user.put("score", "0");
        user.put("rscore", "0");
        user.put("share_coin", "0.00");
        user.put("reshare_coin", "0.00");
        user.put("is_cshop", 0);
        user.put("is_cshop_test", 0);
        user.put("qiquan", "0");
        user.put("fkjj", "0.00");
        user.put("is_auto_sharecoin", 0);
        return user;
    }

    static String parentName(Db db, JSONObject user) {
        JSONObject parent = user.get("upid") == null ? null : db.byId("users", user.get("upid"));
        return parent == null ? "" : parent.getString("name");
    }

    private static JSONObject withToken(JSONObject user) {
        user.put("token", UUID.randomUUID().toString().replace("-", ""));
        return withoutPwd(user);
    }

    static JSONObject withoutPwd(JSONObject user) {
        JSONObject view = ShopApi.copy(user);
        view.remove("pwd");
        return view;
    }

    private static String phone(Req r) {
        String phone = r.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) {
            throw BackendServer.fail("手机号格式不正确");
        }
        return phone;
    }

    private static String password(Req r) {
        String pwd = r.need("pwd1", "密码");
        if (!pwd.equals(r.str("pwd2"))) {
            throw BackendServer.fail("两次密码不一致");
        }
        return pwd;
    }

    private static JSONObject sendCode(BackendServer s, String phone) {
        s.smsCodes.put(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
        return new JSONObject();
    }

    private static void checkCode(BackendServer s, String phone, Req r) {
        String code = s.smsCodes.get(phone);
        if (code == null || !code.equals(r.str("validate"))) {
            throw BackendServer.fail("验证码错误");
        }
        s.smsCodes.remove(phone);
    }
}
