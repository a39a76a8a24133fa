/*
 * Main tabbed screen: a bottom radio group switches among four fragments sharing one container by
 * hiding all of them and showing the chosen one. On creation it schedules an update check,
 * registers for bus events, styles the status bar, reuses fragments restored by tag or adds all
 * four, then asks for permissions and starts a location fix. A fix with a city is cached and
 * posted on the bus as a type-600 event. Incoming bus events recolor the navigation bar, drop
 * cached login data or return to the first tab, and Back must be pressed twice within two seconds
 * to exit.
 */
package com.raltevex.qiqishop;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.base.BaseFragmentActivity;
import com.raltevex.qiqishop.model.entity.LocationData;
import com.raltevex.qiqishop.model.entity.event.StateType;
import com.raltevex.qiqishop.model.entity.user.UserPro;
import com.raltevex.qiqishop.ui.fragment.BBSFragment;
import com.raltevex.qiqishop.ui.fragment.BankFragment;
import com.raltevex.qiqishop.ui.fragment.HomeShopFragment;
import com.raltevex.qiqishop.ui.fragment.MyFragment;
import com.raltevex.qiqishop.utils.LinearLayoutUtil;
import com.raltevex.qiqishop.utils.UserDataUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.qihoo.appstore.common.updatesdk.lib.UpdateHelper;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.rg_main)
    RadioGroup rg_main;
    @BindView(R.id.rb_message)
    RadioButton rb_message;
    @BindView(R.id.rb_metting)
    RadioButton rb_metting;
    @BindView(R.id.rb_contacts)
    RadioButton rb_contacts;
    @BindView(R.id.rb_more)
    RadioButton rb_more;
    @BindView(R.id.lly_top_content)
    LinearLayout lly_top_content;
    @BindView(R.id.llyt_topbar)
    LinearLayout llyt_topbar;

    public FragmentTransaction transaction;
    public HomeShopFragment mHomeShopFragment;
    public BBSFragment mBBSFragment;
    public BankFragment mBankFragment;
    public MyFragment mMyFragment;

    private UserPro mUserPro;
    private Context mContext;
    private ImmersionBar mImmersionBar;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return  R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;

        // 初始化更新SDK
        UpdateHelper.getInstance().init(getApplicationContext(), Color.parseColor("#0A93DB"));
        // 自动检测版本更新
        long delayTime = 10000;
        UpdateHelper.getInstance().autoUpdate("com.raltevex.qiqishop", false, delayTime);

        // Hello Event Bus,register with this page
        EventBus.getDefault().register(this);

        // Immersion 状态栏
        mImmersionBar = ImmersionBar.with(this).transparentBar();
        mImmersionBar.fitsSystemWindows(true);
        mImmersionBar.statusBarDarkFont(true,0.2f);
        // The transparent bar, window fitting and dark status icons set above take effect only
        // here; the tab listener repeats the same setup on every switch.
        mImmersionBar.init();


        // 从缓存中获取登录用户的信息
        mUserPro = UserDataUtil.getUser(mContext);

        // After a process restart the fragment manager brings fragments back itself, so they are
        // looked up by tag before anything is added.
        mHomeShopFragment=(HomeShopFragment)getSupportFragmentManager().findFragmentByTag("home");
        mBBSFragment=(BBSFragment)getSupportFragmentManager().findFragmentByTag("bbs");
        mBankFragment=(BankFragment)getSupportFragmentManager().findFragmentByTag("bank");
        mMyFragment=(MyFragment)getSupportFragmentManager().findFragmentByTag("my");
        // Restored instances are kept only when all four tags are found; otherwise four new
        // fragments are created and added.
        if (mHomeShopFragment == null || mBBSFragment == null || mBankFragment == null || mMyFragment == null) {
            mHomeShopFragment=new HomeShopFragment();
            mBBSFragment=new BBSFragment();
            mMyFragment=new MyFragment();
            mBankFragment=new BankFragment();
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flyt_main,mHomeShopFragment,"home");
            transaction.add(R.id.flyt_main,mBBSFragment,"bbs");
            transaction.add(R.id.flyt_main,mBankFragment,"bank");
            transaction.add(R.id.flyt_main,mMyFragment,"my");
            // Home starts visible and the rest hidden, the same state showPage(0) produces.
            transaction.show(mHomeShopFragment);
            transaction.hide(mBBSFragment);
            transaction.hide(mBankFragment);
            transaction.hide(mMyFragment);
            transaction.commit();
        }


        // Runs on every creation, so the permission request and location fix happen each time the
        // activity is created.
        iniLocation();


    }
    @Override
    protected void setListener() {

        // 底部虚拟键盘
        if (LinearLayoutUtil.checkDeviceHasNavigationBar(this)) {
            LinearLayoutUtil.assistActivity(findViewById(android.R.id.content));
            LinearLayoutUtil.setNavigationBarColor(getWindow());
        }

        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // An id outside the four tabs leaves mImmersionBar as it was, so init() below just
                // re-applies the previous configuration and no page is switched.
                switch (checkedId) {
                    // 首页
                    case R.id.rb_message:
                        mImmersionBar = ImmersionBar.with(MainActivity.this).transparentBar();
                        mImmersionBar.statusBarDarkFont(true, 0.2f);
                        mImmersionBar.fitsSystemWindows(true);
                        showPage(0);
                        break;
                    // 网络圈
                    case R.id.rb_metting:
                        mImmersionBar = ImmersionBar.with(MainActivity.this).transparentBar();
                        mImmersionBar.statusBarDarkFont(true, 0.2f);
                        mImmersionBar.fitsSystemWindows(true);
                        showPage(1);
                        break;
                    // 钱包信息
                    case R.id.rb_contacts:
                        mImmersionBar = ImmersionBar.with(MainActivity.this).transparentBar();
                        mImmersionBar.statusBarDarkFont(true, 0.2f);
                        mImmersionBar.fitsSystemWindows(true);
                        showPage(2);
                        break;
                    // 我的用户
                    case R.id.rb_more:
                        mImmersionBar = ImmersionBar.with(MainActivity.this).transparentBar();
                        mImmersionBar.statusBarDarkFont(true, 0.2f);
                        mImmersionBar.fitsSystemWindows(true);
                        showPage(3);
                        break;
                    default:
                        break;
                }

                mImmersionBar.init();
                if (LinearLayoutUtil.checkDeviceHasNavigationBar(MainActivity.this)) {
                    LinearLayoutUtil.setNavigationBarColor(getWindow());
                }

            }
        });
    }
    @Override
    protected void onClick(int id) {

    }

    /**
     * Window in milliseconds within which a second Back press exits.
     */
    public static final long TWO_SECOND = 2000;
    /**
     * Time of the last Back press that showed the hint; it starts at 0, so the first press always
     * shows it.
     */
    private long mPreTime;
    /**
     * 判断点击返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = new Date().getTime();
            // With a hint shown at t=10000, a press at t=11500 (1500 ms later) exits, while one at
            // t=12500 shows the hint again and resets the time.
            if (currentTime - mPreTime > TWO_SECOND) {
                ToastUtil.TextToast(mContext, "再按一次退出");
                mPreTime = currentTime;
                return true;
            } else {
                // The process is killed after finishing, so the app ends entirely rather than only
                // leaving this screen.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
        // Non-Back keys fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData; without it the bus would keep a reference to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }


    }

    /**
     * Handlers run on whatever thread posts the event; the type-114 branch creates a Handler on
     * that thread, so it must have a looper, such as the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    // This method will be called when a StateType event is posted
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 2121) {
            // The payload of a type-2121 event must be a Boolean, or this cast throws.
            boolean isShowing = (boolean) message.getData();
            if (LinearLayoutUtil.checkDeviceHasNavigationBar(this)) {
                LinearLayoutUtil.setNavigationBarColor(getWindow());
            }

        }else if (message.getMsgType() == 2) {
            // Type 2 removes the cached login user entry.
            mFileCache.remove("LOGIN_USER_DATA");
        }else if (message.getMsgType() == 114) {
            // After 500 ms, checking rb_message also fires the tab listener when it was not
            // already checked, which calls showPage(0) a second time.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showPage(0);
                    rb_message.setChecked(true);
                }
            }, 500);
        }

    }


    /**
     * 切换fragment
     *
     * @param pos
     */
    private void showPage(int pos) {
        transaction = getSupportFragmentManager().beginTransaction();
        // Hiding all four first leaves exactly one visible after commit, or none for an unknown
        // pos.
        transaction.hide(mHomeShopFragment);
        transaction.hide(mBBSFragment);
        transaction.hide(mMyFragment);
        transaction.hide(mBankFragment);
        switch (pos) {
            // 主页
            case 0:
                transaction.show(mHomeShopFragment);
                break;
            // 网络圈
            case 1:
                transaction.show(mBBSFragment);
                break;
            // 钱包信息
            case 2:
                // The bank and personal tabs reload their data each time they are shown; home and
                // BBS do not.
                mBankFragment.getData();
                transaction.show(mBankFragment);
                break;
            // 个人信息
            case 3:
                mMyFragment.getData();
                transaction.show(mMyFragment);
                break;

            default:
                break;
        }

        // This commit is still allowed after the activity's state has been saved, for example when
        // the delayed type-114 switch runs in the background; the change can then be lost on
        // restore.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 初始化定位
     */
    public void iniLocation(){
        // Requests phone state, coarse and fine location and storage write; location starts only
        // in onGranted, and onDenied does nothing.
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                        .setPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        startLocation(new BDLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation bdLocation) {

                                // A null result is ignored and location keeps running; any
                                // non-null result stops it below, whether or not a city was found.
                                if (bdLocation != null) {
                                    String city=bdLocation.getCity();
                                    String district=bdLocation.getDistrict();
                                    Log.e("onLocationChanged","city: "+city);
                                    Log.e("onLocationChanged","district: "+district);

                                    if ( !TextUtils.isEmpty( city ) ) {
                                        LocationData mLocationData=new LocationData(bdLocation.getLongitude(),
                                                bdLocation.getLatitude(),
                                                bdLocation.getRadius(),
                                                bdLocation.getAddrStr(),
                                                bdLocation.getCity());
                                        // Cached under BDLOCATION_DATA, and the same LocationData
                                        // is then posted as event type 600.
                                        mFileCache.put("BDLOCATION_DATA", mLocationData);

                                        StateType baseModel = new StateType(600 );
                                        baseModel.setData(mLocationData);

                                        EventBus.getDefault().post( baseModel );

                                    }
                                    stopLocation();
                                }

                            }
                        });
                    }
                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                });
    }
}
