package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The backend stand-in's state: named tables of JSON rows, starting from the catalogue. */
public class Db {
    private final JSONObject tables;
    private int nextId = 1000;

    Db(JSONObject catalogue) {
        this.tables = catalogue;
    }

    public JSONArray table(String name) {
        JSONArray t = tables.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            tables.put(name, t);
        }
        return t;
    }

    public JSONObject byId(String table, Object id) {
        return find(table, "id", id);
    }

    /** The row with that id; fails the request with the message when there is none. */
    public JSONObject need(String table, Object id, String msg) {
        JSONObject row = byId(table, id);
        if (row == null) {
            throw BackendServer.fail(msg);
        }
        return row;
    }

    /** The user's row with that id; fails the request with the message when there is none. */
    public JSONObject own(String table, Object id, JSONObject user, String msg) {
        JSONObject row = need(table, id, msg);
        if (!String.valueOf(user.get("id")).equals(row.getString("uid"))) {
            throw BackendServer.fail(msg);
        }
        return row;
    }

    /** The user's rows of the table, newest first. */
    public List<JSONObject> mine(String table, JSONObject user) {
        List<JSONObject> rows = where(table, "uid", user.get("id"));
        Collections.reverse(rows);
        return rows;
    }

    public JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    /** Adds the row, giving it a new id unless it has one. */
    public JSONObject insert(String table, JSONObject row) {
        if (!row.containsKey("id")) {
            row.put("id", nextId++);
        }
        table(table).add(row);
        return row;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
