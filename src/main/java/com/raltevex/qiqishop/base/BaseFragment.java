/*
 * Base fragment that sets up the title view, back button, share dialog, file cache and WeChat API
 * client once its view exists, then calls initData and setListener in that order. Clicks handled
 * by the fragment go through onClick(View) and on to the abstract onClick(int). One static
 * Handler, shared by every instance, backs postRunnable and postDelayed, which skip the work if
 * the fragment is no longer added when it runs. The keyboard helpers and shareView need the
 * fragment attached, because they go through getActivity() or getResources().
 */
package com.raltevex.qiqishop.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.utils.FileCache;
import com.common.library.utils.ToastUtil;
import com.raltevex.qiqishop.R;
import com.raltevex.qiqishop.model.entity.share.ShareInfo;
import com.raltevex.qiqishop.utils.ShareDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.DeviceConfig;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Created when the class initializes, so it posts to that thread's Looper; every fragment
     * subclass shares this one instance.
     */
    private static final Handler handler = new Handler();

    protected IWXAPI api;

    protected abstract void setListener();

    protected abstract void onClick(int id);

    protected TextView tv_pagetitle;
    ImageButton ib_back;
    TextView tv_back;
    public ShareDialog mShareDialog;
    protected FileCache mFileCache;

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are filled before initData and setListener run, so subclasses can use them
        // there.
        mFileCache = FileCache.get(getActivity());
        ib_back = (ImageButton) view.findViewById(R.id.ib_back);
        tv_pagetitle = (TextView) view.findViewById(R.id.tv_pagetitle);

        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID",
                false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Layouts without R.id.ib_back leave the field null, and the null check skips wiring it.
        if (ib_back != null) {
            ib_back.setOnClickListener(this);
        }
        mShareDialog = new ShareDialog(getActivity());
        initData();
        setListener();
    }

    public String getTitle() {
        return "";
    }

    public int getTextColor() {
        return 0;
    }

    /**
     * The default implementation replaces the listener set in onViewCreated, so unless this is
     * overridden a back tap finishes the activity without reaching onClick(int).
     */
    protected void initData() {
        if (ib_back != null) {
            ib_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        if (tv_back != null) {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * 隐藏键盘
     */
    public void closeKeyWord() {
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyWord() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current state, so calling this while the keyboard is
            // already shown can hide it; any exception is printed and ignored.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareView(ShareInfo info) {
        mShareDialog.show(info,
                getResources()
                        .getDrawable(R.mipmap.ic_launcher),
                new ShareDialog.ShareListener() {
                    @Override
                    public void onResult() {
                        ToastUtil.TextToast(DeviceConfig.context, "分享成功");

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The back id finishes the host if attached, and every id, back included, is then still
        // passed to onClick(int).
        switch (v.getId()) {
            case R.id.ib_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
        onClick(v.getId());
    }

    /**
     * 返回全局的唯一Handler
     */
    protected final Handler getHandler() {
        return handler;
    }

    /**
     * 仅在Fragment仍已添加时执行Runnable
     */
    protected final void postRunnable(final Runnable runnable) {
        // isAdded is checked when the task runs, not when it is posted, so a fragment removed in
        // between skips the work.
        handler.post(new Runnable() {
            public void run() {
                // 核心思想就是，在执行Runnable之前，先判断宿主是否存在
                if (isAdded()) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * 仅在Fragment仍已添加时延迟执行Runnable
     */
    protected final void postDelayed(final Runnable runnable, long delayMillis) {
        handler.postDelayed(new Runnable() {
            public void run() {
                // 核心思想就是，在执行Runnable之前，先判断宿主是否存在
                if (isAdded()) {
                    runnable.run();
                }
            }
        }, delayMillis);
    }
}
