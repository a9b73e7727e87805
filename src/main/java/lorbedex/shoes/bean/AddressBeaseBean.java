/*
 * Area record with an ID and a display name, plus the envelope fields from BaseBean.
 */
package lorbedex.shoes.bean;

public class AddressBeaseBean extends BaseBean {
    private String id;//区域ID
    private String areaName;//区域名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
