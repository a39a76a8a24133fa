/*
 * Relays requests and results between a view and a ContentManagerImp. Each query, save, delete and
 * upload method passes its arguments unchanged to the manager. The manager is built with this
 * presenter as its callback, so results come back through responseListSuc, responseObjSuc,
 * showErrorInfo and showProcess, and each of these hands them straight to the view. The int code
 * is forwarded unchanged in both directions. Matching a response to its request therefore depends
 * on the code the manager reports back.
 */
package com.raltevex.qiqishop.present;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.base.BaseRequestBean;
import com.raltevex.qiqishop.base.IBaseManager;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.raltevex.qiqishop.manager.ContentManagerImp;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class ContentPresenterImp implements IHomeContentContract.Presenter {
    /**
     * Receives every callback below; it is set once, in the constructor.
     */
    private IHomeContentContract.View mView;
    /**
     * Held as the IBaseManager interface; every request method delegates to it.
     */
    private IBaseManager loginManagerImp;

    public ContentPresenterImp(Context context, IHomeContentContract.View view) {
        loginManagerImp = new ContentManagerImp(context, this);
        if (view != null) {
            mView = view;
        }
        // Registers this presenter with the view only after the manager exists, so any request the
        // view makes back through it reaches a ready manager.
        mView.setPresenter(this);
    }

    @Override
    public void queryPostListHttpData(HashMap<String, String> map, Type type, String url, int code) {
        // Does no work itself; the outcome reaches the view through the callback methods below,
        // not as a return value.
        loginManagerImp.queryPostListHttpData(map, type, url, code);
    }

    @Override
    public void queryPostHttpData(HashMap<String, String> map, Type type, String url, int code) {
        loginManagerImp.queryPostHttpData(map, type, url, code);
    }

    @Override
    public void saveHttpData(HashMap<String, String> map, Type type, String url, int code) {
        loginManagerImp.saveHttpData(map, type, url, code);
    }

    @Override
    public void deleteHttpData(HashMap<String, String> map, Type type, String url, int code) {
        loginManagerImp.deleteHttpData(map, type, url, code);
    }

    @Override
    public void uploadHttpDtata(HttpParams map, Type type, String url, int code) {
        // Takes HttpParams rather than a HashMap, like the two Get variants below.
        loginManagerImp.uploadHttpDtata(map, type, url, code);
    }

    @Override
    public void queryGetHttpData(HttpParams httpParams, Type type, String url, int code) {
        loginManagerImp.queryGetHttpData(httpParams, type, url, code);
    }

    @Override
    public void queryGetListHttpData(HttpParams httpParams, Type type, String url, int code) {
        loginManagerImp.queryGetListHttpData(httpParams, type, url, code);
    }

    @Override
    public void responseListSuc(List<BaseBean> list, int code) {
        // Passes the list straight to the view without filtering or copying it.
        this.mView.responseListSuc(list, code);
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        this.mView.responseObjSuc(baseBean, code);
    }

    @Override
    public void showErrorInfo(int errorCode, String message) {
        // Forwards the error code and message exactly as received.
        this.mView.showErrorInfo(errorCode, message);
    }

    @Override
    public void showProcess(boolean isShow) {
        this.mView.showProcess(isShow);
    }

    @Override
    public void queryPostBeanHttpData(BaseRequestBean baseRequestBean, Type type, String url, int code) {
        // Takes a BaseRequestBean instead of a map, as does the list variant below.
        loginManagerImp.queryPostBeanHttpData(baseRequestBean, type, url, code);
    }

    @Override
    public void queryPostListBeanHttpData(BaseRequestBean baseRequestBean, Type type, String url, int code) {
        loginManagerImp.queryPostListBeanHttpData(baseRequestBean, type, url, code);
    }
}
