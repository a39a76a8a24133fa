/*
 * Static helpers for JSON payloads and files. They split a nested page array into separate JSON
 * strings, convert between the server's ISO-style timestamp text and Date, and save, read, check
 * and delete plain files. The methods share no state, and each time method builds its own
 * SimpleDateFormat. JSON, parse and I/O failures are logged or printed instead of thrown, so
 * callers receive null, false or partial results.
 */
package com.common.library.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Reads value.innerPage.pages and wraps each page as {"value":<page>}, so a single page can be
     * handled like a whole payload. Example: pages [{"a":1}] gives one entry, {"value":{"a":1}}.
     * Returns null for null input, and on a JSON error returns the pages collected so far.
     */
    public static List<String> paseUser(String userjson) {
        List<String> pathList = null;
        if (userjson != null) {
            pathList = new ArrayList<String>();
            try {
                JSONObject value = new JSONObject(userjson).getJSONObject("value");
                JSONObject innerPage = value.getJSONObject("innerPage");
                JSONArray pages = innerPage.getJSONArray("pages");
                for (int i = 0; i < pages.length(); i++) {
                    JSONObject IntObj = pages.getJSONObject(i);
                    String demo = "{\"value\":" + IntObj.toString() + "}";
                    pathList.add(demo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return pathList;
    }

    /**
     * 将Json里的时间字符串转换成date类型时间
     *
     * @param JsonTimeString
     */
    public static Date JsonTimeToDate(String JsonTimeString) {
        // Input is normalized first: "T" becomes a space and "Z" becomes "+0000". The pattern
        // covers only date, hour and minute, and DateFormat.parse(String) does not need the rest
        // of the text, so seconds and offset are not used. The time is read in the default time
        // zone, and a null argument throws NullPointerException at contains.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (JsonTimeString.contains("T"))
            JsonTimeString = JsonTimeString.replace('T', ' ');
        if (JsonTimeString.contains("Z"))
            JsonTimeString = JsonTimeString.replace("Z", "+0000");
        Date date = null;
        try {
            date = df.parse(JsonTimeString);
        } catch (ParseException e) {
            // An unparsable string is logged and null is returned.
            Log.e("parse error", "JsonTimeToDate转换时间错误：" + JsonTimeString);
        }
        return date;
    }

    /**
     * 把Date类型转换成字符串类型的时间
     *
     * @param date
     */
    public static String DateToJsonTime(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        TimeZone tz = TimeZone.getTimeZone("UTC");
        df.setTimeZone(tz);
        String s = df.format(date);
        // Formatting is done in UTC. The first 19 characters, "yyyy-MM-ddTHH:mm:ss", are kept and
        // "+00:00" is appended, so the result always ends with that offset.
        s = s.substring(0, 19) + "+00:00";
        s = s.replaceAll("UTC", "+00:00");
        return s;
    }

    /**
     * 获得更短的时间
     *
     * @param JsonTimeString
     */

    public static String GetShortTime(String JsonTimeString) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (JsonTimeString.contains("T"))
            JsonTimeString = JsonTimeString.replace('T', ' ');
        if (JsonTimeString.contains("Z"))
            JsonTimeString = JsonTimeString.replace("Z", "+0000");
        Date date = null;
        String shortTimeString = null;
        try {
            date = df.parse(JsonTimeString);
            Date nowDate = new Date();
            // getYear gives the year minus 1900, and both dates are read in the default zone. A
            // date in the current year is shown as "MM-dd HH:mm"; any other date is shown as
            // "yyyy-MM-dd HH:mm". Returns null when parsing fails.
            if (date.getYear() == nowDate.getYear()) {
                shortTimeString = new SimpleDateFormat("MM-dd HH:mm").format(date);
            } else {
                shortTimeString = df.format(df.parse(JsonTimeString));
            }
        } catch (ParseException e) {
            Log.e("parse error", "转换时间错误：" + JsonTimeString);
        }
        return shortTimeString;
    }

    /**
     * 将jsondata保存到本地
     *
     * @param jsondata
     * @param fileName
     */
    public static boolean saveJson(String jsondata, String fileName, Context context) {
        boolean flag = false;
        // Writing happens only when the external storage state is MEDIA_MOUNTED; any other state
        // returns false without touching files.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            // The path is a plain concatenation of the cache directory,
            // ConstantsLib.APP_CACHE_PATH and fileName, so any separators must come from those
            // values.
            File file = new File(context.getCacheDir().toString() + ConstantsLib.APP_CACHE_PATH + fileName);
            // An existing file is removed first, and missing parent directories are created, so
            // the new content replaces the old file completely.
            if (file.exists()) {
                file.delete();
            }
            //获取文件的父级目录
            File parent = file.getParentFile();
            if (!parent.exists()) {
                parent.mkdirs();
            }
            PrintStream printStream = null;
            try {
                printStream = new PrintStream(new FileOutputStream(file));
                printStream.print(jsondata);
                // flag becomes true once the stream opens. PrintStream reports later write errors
                // only through checkError, which is not read here.
                flag = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (printStream != null) {
                    printStream.close();
                }
            }
        }
        return flag;
    }



    /**
     * 读取JSON
     */
    public static String readJson(String DirPath) {
        File file = new File(DirPath);
        BufferedReader reader = null;
        StringBuffer data = new StringBuffer();
        try {
            reader = new BufferedReader(new FileReader(file));
            String temp = null;
            // Lines are appended without their separators, so multi-line JSON comes back as one
            // line. A missing or unreadable file yields "" or the text read so far.
            while ((temp = reader.readLine()) != null) {
                data.append(temp);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return data.toString();

    }

    /**
     * 判断文件是否存在
     *
     * @param path
     */
    public static boolean getFile(String path) {
        File f = new File(path);
        // True for any existing path, whether it is a file or a directory.
        if (f.exists()) {
            return true;
        }
        return false;
    }

    /**
     * 利用File删除文件
     *
     * @param sPath
     */
    public static boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // flag shows only that the path existed before the call; the boolean returned by delete()
        // is not used.
        if (file.exists()) { // 判断是否存在
            file.delete();
            flag = true;
        }
        return flag;
    }

}
