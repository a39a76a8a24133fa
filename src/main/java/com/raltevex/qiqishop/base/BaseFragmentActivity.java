/*
 * Base activity whose onCreate sets up shared helpers, inflates the layout id a subclass returns
 * from initView, binds views with ButterKnife, calls initData, and last looks up the title and
 * back views before calling setListener. Clicks routed to this activity go to onClick(View), which
 * finishes on the back button and forwards every id to onClick(int). It also offers keyboard,
 * share, call-confirmation, status-bar tint, Baidu Maps navigation and location helpers; the
 * location helpers use the application's single location client. onResume reloads the stored user
 * each time the activity returns to the front.
 */
package com.raltevex.qiqishop.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.refactor.lib.colordialog.ColorDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.common.library.utils.FileCache;
import com.common.library.utils.PublicHelper;
import com.common.library.utils.SystemBarTintManager;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.application.MainAppApplication;
import com.raltevex.qiqishop.model.entity.share.ShareInfo;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.ui.activity.user.LoginActivity;
import com.raltevex.qiqishop.utils.ShareDialog;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URISyntaxException;

public abstract class BaseFragmentActivity extends FragmentActivity implements
        View.OnClickListener {

    protected Context context;
    protected TextView tv_pagetitle;
    protected ImageButton ib_back;
    protected ImageButton ib_right;
    protected FileCache mFileCache;
    public ShareDialog mShareDialog;
    public UserPro mUserPro;
    private BDLocationListener mLocationListener;
    protected Bundle mBundle;
    protected IWXAPI api;

    protected abstract void onClick(int id);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setListener();

    /**
     * 初始化 绑定布局
     *
     * @return 布局id
     */
    protected abstract int initView(Bundle savedInstanceState);

    private Unbinder mUnbinder;
    protected String toastStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = savedInstanceState;
        context = this;
        mFileCache = FileCache.get(context);
        mShareDialog = new ShareDialog(context);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",
                false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        try {
            // Returning 0 skips setContentView and ButterKnife binding and leaves mUnbinder null;
            // an exception from inflating or binding is printed, and onCreate still goes on to
            // initData.
            int res = initView(savedInstanceState);
            if (res != 0) {
                setContentView(res);
                mUnbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initData runs before init, so tv_pagetitle and ib_back are still null inside it; use
        // bound fields there, or set them up in setListener.
        initData(savedInstanceState);
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the bound views; EMPTY is skipped, and the field is cleared so a
        // second onDestroy does nothing.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        mUnbinder = null;
    }

    private void init() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_pagetitle = (TextView) findViewById(R.id.tv_pagetitle);
        if (ib_back != null) {
            ib_back.setOnClickListener(this);
        }
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or logout done on another screen shows up here.
        mUserPro = UserDataUtil.getUser(context);
    }

    public void closeKeyWord() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyWord() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The back button finishes this activity, and its id is still forwarded to onClick(int)
        // afterwards.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
        }
        onClick(v.getId());
    }

    /**
     * 使状态栏透明
     * <p>
     * 适用于图片作为背景的界面,此时需要图片填充到状态栏 需要调用显示通知栏
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // With flags 0 and on=true the result has FLAG_TRANSLUCENT_STATUS set; on=false clears
        // only that bit and keeps every other flag.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void login(Context context) {
        // The argument only serves as the Intent's context; the activity is always started from
        // this one.
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
    }

    public void shareView(ShareInfo info) {
        mShareDialog.show(info,
                getResources()
                        .getDrawable(R.mipmap.ic_launcher),
                new ShareDialog.ShareListener() {
                    @Override
                    public void onResult() {
                        ToastUtil.TextToast(context, "分享成功");
                    }
                });
    }

    public void showDialog(final Context mContext, final String phonemumber) {
        final ColorDialog dialog = new ColorDialog(mContext);
        dialog.setTitle("提示");
        dialog.setAnimationEnable(true);
        dialog.setContentText("确定要拨打" + phonemumber);

        // The positive slot carries the setting_cancel label and only dismisses; the negative slot
        // carries setting_ok, dismisses, and then dials phonemumber through PublicHelper.
        dialog.setPositiveListener(getString(R.string.setting_cancel), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).setNegativeListener(getString(R.string.setting_ok), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
                PublicHelper.callTel(phonemumber, mContext);
            }
        }).show();
    }

    public void setBarColor(int rColor) {
        // Below API 19 nothing changes. rColor is a color resource id, not a color value, because
        // it goes to setStatusBarTintResource.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            mTintManager.setStatusBarTintResource(rColor);//通知栏所需颜色
        }
    }

    /**
     * 生成百度地图驾车导航的Intent，未安装百度地图时返回null
     */
    protected Intent getBaiduIntent(double mEndLatitude, double mEndLongitude, BDLocation mLocation) {
        Intent intent = null;
        double fromlatitude;
        double fromlongitude;
        // Without a location the origin is 0,0; for a destination of 30.5, 114.3 the query then
        // reads origin=0.0,0.0&destination=30.5,114.3.
        if (mLocation == null) {
            fromlatitude = 0;
            fromlongitude = 0;
        } else {
            fromlatitude = mLocation.getLatitude();
            fromlongitude = mLocation.getLongitude();
        }
        try {
            intent = Intent.parseUri("intent://map/direction?" +
                    "origin=" + fromlatitude + "," + fromlongitude + "&" +
                    "destination=" + mEndLatitude + "," + mEndLongitude
                    + "&mode=driving&"
                    + "src=sotao|sotao#Intent;"
                    + "scheme=bdapp;package=com.baidu.BaiduMap;end", 0);

        } catch (URISyntaxException e) {
            // When parsing fails, intent stays null, so after the toast the method returns null.
            ToastUtil.TextToast(context, "请安装百度地图客户端");
        }
        if (intent != null) {
            // resolveActivity returns null when no installed app handles the intent, which turns a
            // parsed intent back into null; callers must check the result.
            if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                intent = null;
            }
        }
        return intent;
    }

    private void initLocation(BDLocationListener mLocationListener) {
        MainAppApplication appliction = (MainAppApplication) getApplication();
        appliction.getLocationClient().registerLocationListener(mLocationListener);
    }

    /**
     * The listener is kept so that stopLocation can unregister it; the cast requires the app's
     * application class to be MainAppApplication.
     */
    public void startLocation(BDLocationListener listener) {
        this.mLocationListener = listener;
        initLocation(listener);
        MainAppApplication appliction = (MainAppApplication) getApplication();
        appliction.getLocationClient().start();
    }

    public void stopLocation() {
        MainAppApplication appliction = (MainAppApplication) getApplication();
        // Does nothing until startLocation has stored a listener. Stopping the shared client also
        // stops updates for any other listeners registered on it, and the stored listener is not
        // cleared.
        if (appliction.getLocationClient() != null && mLocationListener != null) {
            appliction.getLocationClient().stop();
            appliction.getLocationClient().unRegisterLocationListener(mLocationListener);
        }
    }

    private static final int BITS_PER_UNIT = 8;

    /**
     * Turns an index into a bit mask, highest bit first within each 8-bit unit: c=0 gives 128, c=9
     * gives 64, c=15 gives 1; for negative c, % keeps the sign, so c=-1 gives 1<<8 = 256.
     */
    private int position(int c) {
        return 1 << (BITS_PER_UNIT - 1 - c % BITS_PER_UNIT);
    }
}
