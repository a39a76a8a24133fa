/*
 * Sets up app-wide state in onCreate and exposes it through a static instance that is assigned
 * there, so getInstance returns null before onCreate runs. onCreate initialises OkGo and the
 * sharing config, copies the display size into ScreenUtil's static fields, and publishes the
 * region database path in Constants.DB_ABSOLUTEPATH. It fills that database only on first run. The
 * class also lazily creates one shared LocationClient and hands out image-selector builders.
 */
package com.raltevex.qiqishop.application;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.common.library.utils.ScreenUtil;
import com.lzy.okgo.OkGo;
import com.raltevex.qiqishop.utils.Constants;
import com.raltevex.qiqishop.utils.ImageUtil;
import com.raltevex.qiqishop.utils.PlatformConfigUitl;
import com.umeng.socialize.utils.DeviceConfig;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;

import java.io.File;

/**
 * The app: sets up http, sharing, screen sizes and the region database; holds the location client.
 */
public class MainAppApplication extends Application {
    private static MainAppApplication instance;
    private LocationClient mLocationClient;

    public static MainAppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        DeviceConfig.context = this;
        PlatformConfigUitl.init();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenUtil.sScreenWidth = metrics.widthPixels;
        ScreenUtil.sScreenHeight = metrics.heightPixels;
        // The path is published even when the file already exists. Only a missing file triggers
        // createRegionDb, so an existing database is left untouched.
        File db = getDatabasePath("address.db");
        Constants.DB_ABSOLUTEPATH = db.getAbsolutePath();
        if (!db.exists()) {
            createRegionDb(db);
        }
    }

    private void createRegionDb(File file) {
        // The databases folder may not exist yet, and openOrCreateDatabase needs it.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.beginTransaction();
        try {
            db.execSQL("create table address(id integer primary key, name text, code integer, pcode integer)");
            for (String row : Constants.REGIONS) {
                // Each row has the form code,name,pcode. For example, "1,A,0" stores name A, code
                // 1 and pcode 0, and SQLite assigns id. A bad number throws before
                // setTransactionSuccessful, so endTransaction rolls back.
                String[] f = row.split(",");
                ContentValues values = new ContentValues();
                values.put("name", f[1]);
                values.put("code", Integer.parseInt(f[0]));
                values.put("pcode", Integer.parseInt(f[2]));
                db.insert("address", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public LocationClient getLocationClient() {
        // Creates the client on the first call and reuses it afterwards. setIsNeedAddress(true)
        // asks the SDK to include address details in its results.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            mLocationClient.setLocOption(option);
        }
        return mLocationClient;
    }

    /**
     * A new builder per call, loading pictures with Glide.
     */
    public ImageConfig.Builder getImageBuilder() {
        return new ImageConfig.Builder(new GlideLoader());
    }

    /**
     * Forwards the selector's callback to ImageUtil.loadPicture, which takes the view before the
     * path.
     */
    private static class GlideLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageUtil.loadPicture(context, imageView, path, 0);
        }
    }
}
