/*
 * Holds one page of stores with its paging state. more is an int flag, -1 in the sample, and page
 * is kept as text, 2 in the sample, so parse it before incrementing.
 */
package com.raltevex.qiqishop.model.entity.home.community;

import com.common.library.base.BaseBean;

import java.util.List;

public class StoreDetails extends BaseBean {

  /**
   * more : -1
   * page : 2
   */

  private int more;
  private String page;
  private List<StorePro> stores;

  public int getMore() {
    return more;
  }

  public void setMore(int more) {
    this.more = more;
  }

  public String getPage() {
    return page;
  }

  public void setPage(String page) {
    this.page = page;
  }

  public List<StorePro> getStores() {
    return stores;
  }

  public void setStores(List<StorePro> stores) {
    this.stores = stores;
  }
}
