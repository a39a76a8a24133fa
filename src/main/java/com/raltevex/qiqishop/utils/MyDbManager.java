/*
 * Reads the region tree from the SQLite file at Constants.DB_ABSOLUTEPATH, table address. In that
 * table each row's pcode holds its parent's code. Each method opens the database, runs one query,
 * maps the id, name, code and pcode columns, and then closes the cursor and the database, so calls
 * share no state and can run in any order. If no file exists at the path, openOrCreateDatabase
 * creates an empty one, and the query then fails because that file has no address table.
 */
package com.raltevex.qiqishop.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltevex.qiqishop.model.entity.PlaceDbPo;

import java.util.ArrayList;
import java.util.List;

public class MyDbManager {
    /**
     * Returns every row as a PlaceDbPo, in whatever order SQLite yields them, since the query has
     * no ORDER BY.
     */
    public static List<PlaceDbPo> getCityListAll() {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(Constants.DB_ABSOLUTEPATH, null);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from address", null);
        List<PlaceDbPo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The column index is looked up again on every row. A missing column gives -1 and
            // makes the getter throw.
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int code = cursor.getInt(cursor.getColumnIndex("code"));
            int pcode = cursor.getInt(cursor.getColumnIndex("pcode"));
            PlaceDbPo city = new PlaceDbPo(id, name, code, pcode);
            list.add(city);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * Returns the direct children of selectionCode by matching rows whose pcode equals it; the int
     * is bound as a string argument. With the convention noted below, getCityListById(0) gives the
     * provinces. The list is empty when nothing matches.
     */
    public static List<PlaceDbPo> getCityListById(int selectionCode) {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(Constants.DB_ABSOLUTEPATH, null);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from address where pcode = ?", new String[]{selectionCode + ""});
        List<PlaceDbPo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(cursor.getColumnIndex("id"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int code = cursor.getInt(cursor.getColumnIndex("code"));
            int pcode = cursor.getInt(cursor.getColumnIndex("pcode"));
            PlaceDbPo city = new PlaceDbPo(id, name, code, pcode);
            list.add(city);
        }
        cursor.close();
        sqLiteDatabase.close();
        return list;
    }

    /**
     * The code of the region named pname among the children of pcode (0 for provinces); 0 means no
     * match.
     */
    public static int getCityCodeByName(String pname, int pcode) {
        SQLiteDatabase sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(Constants.DB_ABSOLUTEPATH, null);
        Cursor cursor = sqLiteDatabase.rawQuery("select * from address where name = ? and pcode = ?", new String[]{pname, pcode + ""});
        int code = 0;
        // If several rows share the name under one parent, the loop keeps the code of the last row
        // returned. If no row matches, code stays 0.
        while (cursor.moveToNext()) {
            code = cursor.getInt(cursor.getColumnIndex("code"));
        }
        cursor.close();
        sqLiteDatabase.close();
        return code;
    }
}
