/*
 * Identifies a member by id, number, name and phone together with a guide id, all strings with
 * plain accessors.
 */
package lorbedex.shoes.bean;

public class VipAddressBean extends BaseBean {
    /**
     * memberID and memberNo are independent; the bean checks neither that they match nor that
     * either is set.
     */
    private String memberID;
    private String memberNo;
    private String memberName;
    private String phone;
    /**
     * A guide id string like guideID elsewhere, linked to no other object by this bean.
     */
    private String guideID;

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGuideID() {
        return guideID;
    }

    public void setGuideID(String guideID) {
        this.guideID = guideID;
    }
}
