/*
 * Freight block nested in GoodsOrderPro: is_yf is an int flag, yf is the amount as text, such as
 * 15.00, and yf_top is its label.
 */
package com.raltevex.qiqishop.model.entity.home.goods;

import com.common.library.base.BaseBean;

public class YfPro extends BaseBean {

  /**
   * is_yf : 1
   * yf : 15.00
   * yf_top : 运费
   */

  private int is_yf;
  private String yf;
  private String yf_top;

  public int getIs_yf() {
    return is_yf;
  }

  public void setIs_yf(int is_yf) {
    this.is_yf = is_yf;
  }

  public String getYf() {
    return yf;
  }

  public void setYf(String yf) {
    this.yf = yf;
  }

  public String getYf_top() {
    return yf_top;
  }

  public void setYf_top(String yf_top) {
    this.yf_top = yf_top;
  }
}
