/*
 * Describes one collected article in a paged list: its HTML body, picture, title, numeric id,
 * click and share counts, a relative and a web URL, and two text flags. The field names start with
 * capitals to match the keys in the sample data. The setters copy their arguments straight into
 * the fields without checks.
 */
package com.raltevex.qiqishop.model.entity.home.collect;

import java.io.Serializable;

public class CollectArticleListInfo implements Serializable{


  /**
   * Content : <p><strong>新时代创建一部伟大的军事科幻大片</strong></p>
   *
   * <p>从在任务专家为中心中，将梦想成为现实。</p>
   *
   * <p>2 月 24 日，《流浪地球》的第三部预告片公布。</p>
   *
   *
   * Title : ddf
   * Id : 991
   * ClickCount : 31
   * Ourl : /index/index/article/id/991.html
   */

  private String Content;
  private String Pic;
  private String Title;
  private int Id;
  private int ClickCount;
  private int ShareCount;
  private String Ourl;
  private String WebUrl;
  /**
   * IsCollect and IsEdit are Strings, not booleans, so callers compare text values and must allow
   * for null when they were never set.
   */
  private String IsCollect;
  private String IsEdit;

  public int getShareCount() {
    return ShareCount;
  }

  public void setShareCount(int shareCount) {
    ShareCount = shareCount;
  }

  public String getWebUrl() {
    return WebUrl;
  }

  public void setWebUrl(String webUrl) {
    WebUrl = webUrl;
  }

  public String getIsCollect() {
    return IsCollect;
  }

  public void setIsCollect(String isCollect) {
    IsCollect = isCollect;
  }

  public String getIsEdit() {
    return IsEdit;
  }

  public void setIsEdit(String isEdit) {
    IsEdit = isEdit;
  }

  public String getContent() {
    return Content;
  }

  public void setContent(String Content) {
    this.Content = Content;
  }

  public String getPic() {
    return Pic;
  }

  public void setPic(String Pic) {
    this.Pic = Pic;
  }

  public String getTitle() {
    return Title;
  }

  public void setTitle(String Title) {
    this.Title = Title;
  }

  public int getId() {
    return Id;
  }

  public void setId(int Id) {
    this.Id = Id;
  }

  public int getClickCount() {
    return ClickCount;
  }

  public void setClickCount(int ClickCount) {
    this.ClickCount = ClickCount;
  }

  public String getOurl() {
    return Ourl;
  }

  public void setOurl(String Ourl) {
    this.Ourl = Ourl;
  }
}
