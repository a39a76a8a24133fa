/*
 * Names five int sort codes, 1 to 5, as constants; the class holds no instance state.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

/**
 * 排序规则参数
 */

public class OrderBy {



    public static final int OrderBy_PRICED = 4;
    public static final int OrderBy_PRICEU = 5;
    public static final int OrderBy_ZH = 1;//按综合排序
    public static final int OrderBy_ZLD = 2;//按销量降序
    public static final int OrderBy_ZLU = 3;//按销量升序
}
