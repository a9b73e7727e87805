/*
 * Carries three KeyValue option lists, for years, seasons and categories, as a Serializable
 * BaseBean with plain accessors; each list is stored as given and may be null.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 调价/促销筛选项: years, seasons and categories.
 */
public class ValenceShaiXuan extends BaseBean implements Serializable {
    /**
     * Serializing this bean also needs each list implementation and its KeyValue elements to be
     * serializable.
     */
    private List<KeyValue> yearList;
    private List<KeyValue> seasonList;
    private List<KeyValue> categoryList;

    public List<KeyValue> getYearList() {
        return yearList;
    }

    public void setYearList(List<KeyValue> yearList) {
        this.yearList = yearList;
    }

    public List<KeyValue> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(List<KeyValue> seasonList) {
        this.seasonList = seasonList;
    }

    public List<KeyValue> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<KeyValue> categoryList) {
        this.categoryList = categoryList;
    }
}
