/*
 * Turns each data request from a presenter into one HttpApi call and routes the asynchronous
 * callbacks back to that presenter. Every method builds an anonymous HttpCallBack that calls
 * showProcess(false) on finish, sends object results to responseObjSuc and sends errors to
 * showErrorInfo. Each of these echoes the caller's classType, so a presenter that starts calls
 * with classType 1 and 2 gets responseObjSuc(data, 1) for the first reply. The context and
 * presenter, set once by the constructor, are shared by every request. The three methods that pass
 * false as the fifth HttpApi argument are the only ones that also send list results to
 * responseListSuc.
 */
package com.raltevex.qiqishop.manager;

import android.content.Context;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.base.BaseRequestBean;
import com.raltevex.qiqishop.base.IBaseManager;
import com.raltevex.qiqishop.http.HttpApi;
import com.raltevex.qiqishop.http.HttpCallBack;
import com.raltevex.qiqishop.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class ContentManagerImp implements IBaseManager {
    /**
     * Receives every callback; the constructor sets it, and a null presenter would make each
     * callback throw NullPointerException.
     */
    private IHomeContentContract.Presenter presenter = null;
    /**
     * Passed unchanged as the first argument of every HttpApi call.
     */
    private Context mContext ;
    /**
     * Both arguments are kept for the life of this object, so replies to requests started later
     * still go to this presenter.
     */
    public ContentManagerImp(Context context, IHomeContentContract.Presenter presenter){
       this.presenter = presenter;
       mContext = context;
    }
    @Override
    public void queryPostListHttpData(HashMap<String, String> params, Type type, String url, final int classType) {
        HttpApi.httpPost(mContext, url, params, type, false, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {
                presenter.responseListSuc(list, classType);
            }
            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void queryPostHttpData(HashMap<String, String> params, Type type, String url, final int classType) {
        HttpApi.httpPost(mContext, url, params, type, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {

            }
            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void saveHttpData(HashMap<String, String> params, Type type, String url, final int classType) {
        HttpApi.httpPost(mContext, url, params, type, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {

            }
            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }


    @Override
    public void queryPostBeanHttpData(BaseRequestBean pageParams, Type type, String url, final int classType) {
        HttpApi.httpPost(mContext, url, pageParams, type, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {

            }
            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void queryPostListBeanHttpData(BaseRequestBean pageParams, Type type, String url, final int classType) {
        HttpApi.httpPost(mContext, url, pageParams, type, false, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {
                presenter.responseListSuc(list, classType);
            }
            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void deleteHttpData(HashMap<String, String> params, Type type, String url, final int classType) {
        HttpApi.httpPost(mContext, url, params, type, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {

            }
            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void uploadHttpDtata(HttpParams httpparam, Type type, String url, final int classType) {
        HttpApi.httpFormPost(mContext, url, httpparam, type, true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {

            }

            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void queryGetHttpData(HttpParams params, Type type, String url, final int classType) {
        HttpApi.httpGet(mContext, url, params, type,true, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String msg, List<BaseBean> list) {

            }

            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }
        });
    }

    @Override
    public void queryGetListHttpData(HttpParams params, Type type, String url, final int classType) {
        HttpApi.httpGet(mContext, url, params, type, false, new HttpCallBack() {
            @Override
            public void onFinished() {
                presenter.showProcess(false);
            }

            @Override
            public void onSuccess(String msg, BaseBean data) {
                presenter.responseObjSuc(data, classType);
            }

            @Override
            public void onSuccess(String data, List<BaseBean> list) {
                presenter.responseListSuc(list, classType);
            }

            @Override
            public void onErrorCode(int code, String errorStr) {
                presenter.showErrorInfo(code, errorStr);
            }

        });
    }
}
