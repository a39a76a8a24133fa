package com.raltevex.qiqishop.base;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * Extends IBaseManager so a presenter both issues requests and receives results; the tag given to
 * a request identifies it in the callbacks.
 */
public interface BasePresenter extends IBaseManager {

    /**
     * 显示进度
     * @param flag
     */
    void showProcess(boolean flag);
    /**
     * 相应网络错误信息的统一处理
     * @param id    标识码
     * @param error 错误信息
     */
    void showErrorInfo(int id, String error);

    /**
     * 获取后台对象的统一处理
     * @param result  返回的对象
     * @param tag    标记
     */
    void responseObjSuc(BaseBean result, int tag);

    /**
     * 获取后台列表的统一处理
     * @param result  返回的列表
     * @param tag
     */
    void responseListSuc(List<BaseBean> result, int tag);





}
