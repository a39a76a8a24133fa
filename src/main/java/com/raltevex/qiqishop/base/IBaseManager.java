package com.raltevex.qiqishop.base;

import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Common request entry points. Each takes the Type the response should be read as, the url, and a
 * tag that comes back with the result so one callback can tell requests apart. POST variants take
 * a map or a BaseRequestBean; GET and upload variants take OkGo HttpParams. The List variants are
 * for list responses.
 */
public interface IBaseManager {


    /**
     * 请求列表网络数据的统一处理
     * @param requestPamers 请求参数
     * @param result 返回参数泛型
     * @param url    请求地址
     * @param tag    标识码 用来识别是哪个请求在返回
     */
    void  queryPostListHttpData(HashMap<String,String> requestPamers, Type result, String url, int tag);

    /**
     * 请求对象网络数据的统一处理
     * @param requestPamers 请求参数
     * @param result 返回参数泛型
     * @param url    请求地址
     * @param tag    标识码 用来识别是哪个请求在返回
     */
    void  queryPostHttpData(HashMap<String,String> requestPamers, Type result, String url, int tag);

    /**
     * 请求对象网络数据的统一处理 针对RequestBean
     * @param requestPamers 请求参数
     * @param result 返回参数泛型
     * @param url    请求地址
     * @param tag    标识码 用来识别是哪个请求在返回
     */
    void  queryPostBeanHttpData(BaseRequestBean requestPamers, Type result, String url, int tag);

    /**
     * 请求对象网络数据的统一处理 针对List<RequestBean>
     * @param requestPamers 请求参数
     * @param result 返回参数泛型
     * @param url    请求地址
     * @param tag    标识码 用来识别是哪个请求在返回
     */
    void  queryPostListBeanHttpData(BaseRequestBean requestPamers, Type result, String url, int tag);

    /**
     * 保存网络数据的统一处理
     * @param requestPamers  请求参数
     * @param result   返回参数泛型
     * @param url     请求地址
     * @param tag     标识码 用来识别是哪个请求在返回
     */
    void saveHttpData(HashMap<String,String> requestPamers, Type result, String url, int tag);

    /**
     * 删除网络数据
     * @param requestPamers
     * @param result
     * @param url
     * @param tag
     */
    void deleteHttpData(HashMap<String ,String > requestPamers, Type result, String url, int tag);

    /**
     * 网络数据查询 -- HttpParams
     * @param requestPamers
     * @param result
     * @param url
     * @param tag
     */
    void queryGetHttpData(HttpParams requestPamers, Type result, String url, int tag);

    /**
     * 网络数据查询 -- HttpParams
     * @param requestPamers
     * @param result
     * @param url
     * @param tag
     */
    void queryGetListHttpData(HttpParams requestPamers, Type result, String url, int tag);



    /**
     * 上传数据
     * @param requestPamers
     * @param result
     * @param url
     * @param tag
     */
    void uploadHttpDtata( HttpParams requestPamers, Type result, String url, int tag);


}
