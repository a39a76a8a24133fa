/*
 * Holds two lists of CatePro, cates and olds, and three String fields behind getter and setter
 * pairs, and also implements Serializable. per_min and per_max are kept as text, so no numeric
 * check and no rule that min stays at or below max is enforced here. Java serialization also
 * writes the lists and their elements, so those elements must be serializable too.
 */
package com.raltevex.qiqishop.model.entity.home.share;

import com.common.library.base.BaseBean;
import com.raltevex.qiqishop.model.entity.home.index.CatePro;

import java.io.Serializable;
import java.util.List;

public class PostShareDetails extends BaseBean implements Serializable {

    private String sjxz;
    private String per_max;
    private String per_min;
    private List<CatePro> cates;
    /**
     * Has the same element type as cates but is a separate list; no setter shares or merges the
     * two.
     */
    private List<CatePro> olds;

    public List<CatePro> getCates() {
        return cates;
    }

    public void setCates(List<CatePro> cates) {
        this.cates = cates;
    }

    public List<CatePro> getOlds() {
        return olds;
    }

    public void setOlds(List<CatePro> olds) {
        this.olds = olds;
    }

    public String getPer_max() {
        return per_max;
    }

    public void setPer_max(String per_max) {
        this.per_max = per_max;
    }

    public String getPer_min() {
        return per_min;
    }

    public void setPer_min(String per_min) {
        this.per_min = per_min;
    }

    public String getSjxz() {
        return sjxz;
    }

    public void setSjxz(String sjxz) {
        this.sjxz = sjxz;
    }

}
