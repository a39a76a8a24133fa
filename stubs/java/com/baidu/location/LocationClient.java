/* Stand-in for the Baidu location SDK (com.baidu.location), a small replacement written for this app, not the library's code. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * No device location: start() delivers, on the main thread, only the fix given with setLocation()
 * (nothing when none was given). The options are not applied.
 */
public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private BDLocation mLocation;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void setLocation(BDLocation location) {
        mLocation = location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        mStarted = true;
        final BDLocation location = mLocation;
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mStarted) {
                    for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                        listener.onReceiveLocation(location);
                    }
                }
            }
        });
    }

    public void stop() {
        mStarted = false;
    }
}
