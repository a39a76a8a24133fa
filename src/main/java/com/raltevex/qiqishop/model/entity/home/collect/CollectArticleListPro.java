/*
 * Wraps one page of collected articles: ListInfo holds the paging figures and List holds the
 * items.
 */
package com.raltevex.qiqishop.model.entity.home.collect;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

public class CollectArticleListPro extends BaseBean implements Serializable{


  /**
   * ListInfo : {"Page":1,"TotalCount":3,"Total_page":1}
   */

  private BaseListInfo ListInfo;
  /**
   * Named List like the type; Java keeps type and variable names apart, so both uses compile here.
   */
  private List<CollectArticleListInfo> List;

  public BaseListInfo getListInfo() {
    return ListInfo;
  }

  public void setListInfo(BaseListInfo ListInfo) {
    this.ListInfo = ListInfo;
  }

  public List<CollectArticleListInfo> getList() {
    return List;
  }

  public void setList(List<CollectArticleListInfo> List) {
    this.List = List;
  }
}
