/*
 * Summarises a member for a list row: number, name, activity status and guide name, all strings
 * with plain accessors.
 */
package lorbedex.shoes.bean;

public class VipListItemBean extends BaseBean {
    private String memberNo;
    private String memberName;
    /**
     * No range check, so out-of-range or non-numeric values are stored as is.
     */
    private String status;//活跃度 1-5
    /**
     * A display name only, with no guide number beside it.
     */
    private String dgName;//导购名称

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDgName() {
        return dgName;
    }

    public void setDgName(String dgName) {
        this.dgName = dgName;
    }
}
