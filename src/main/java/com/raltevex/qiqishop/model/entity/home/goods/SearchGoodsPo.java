/*
 * Holds a product search result: the matching ProductPro list plus cart_num, the cart count
 * returned with it, 1 in the sample and 0 if never set.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.index.ProductPro;

import java.util.List;

/**
 * 搜索产品
 * <p>
 */

public class SearchGoodsPo extends BaseBean {

    /**
     * cart_num : 1
     */

    private List<ProductPro> products;
    private int cart_num;

    public List<ProductPro> getProducts() {
        return products;
    }

    public void setProducts(List<ProductPro> products) {
        this.products = products;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }
}
