package com.raltevex.qiqishop.http;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * http回调接口
 */
public abstract class HttpCallBack {
    /**
     * 获取数据成功
     *
     * @param data 具体的实体数据json
     * @param item 具体的实体
     */
    public abstract void onSuccess(String data, BaseBean item);

    /**
     * 获取数据成功
     *
     * @param data 具体的列表数据json
     * @param list 具体的列表
     */
    public abstract void onSuccess(String data, List<BaseBean> list);

    /**
     * 请求已经开始去做了
     */
    public void onStart() {
    }

    /**
     * 网络请求失败
     */
    public void onFailure() {
    }

    /**
     * 网络请求被取消
     */
    public void onCancelled() {
    }

    /**
     * 数据请求成功但是状态码失败
     */
    public abstract void onErrorCode(int code, String errorMsg);

    /**
     * 数据验证失败
     */
    public void onVerificationFailure() {
    }

    /**
     * 网络错误
     */
    public void onNetWorkError() {
    }

    /**
     * 请求最后全部完成后执行
     */
    public abstract void onFinished();

    /**
     * 网络请求上传进度
     *
     * @param total       上传数据总数
     * @param current     已上传的数据
     * @param isUploading 是否为上传
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }
}
