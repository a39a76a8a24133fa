package com.raltevex.qiqishop.base;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * @Purpose: 项目描述：view基类 用来将View(UI)和 Presenter联系起来
 */

public interface BaseView<T> {

    /**
     * 用来显示数据的等待进度条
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
     * T is the presenter type set through setPresenter; the result callbacks mirror BasePresenter
     * so a presenter can forward them with the same tag.
     */
    void startData();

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


    /**
     * 启动http
     */
    void startHtppDtata();
    /**
     * 设置对应presenter
     * @param presenter
     */
    void setPresenter(T presenter);
}
