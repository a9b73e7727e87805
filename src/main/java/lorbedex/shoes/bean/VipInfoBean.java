/*
 * Describes one member's profile: identity, phone, sex, age, group, activity status, level, usual
 * size, points with a per-point rate, yearly sales, monthly income and a salesperson name. Most
 * values are strings; only point and pointRule are numeric, so they are the only fields usable in
 * arithmetic without parsing.
 */
package lorbedex.shoes.bean;

public class VipInfoBean extends BaseBean {
    private String memberID;
    private String memberNo;
    private String memberName;
    private String phone;
    /**
     * Only "1" has a noted meaning; other values, including null, pass through unchecked.
     */
    private String sex;//"1" 女
    private String age;
    private String groupType;
    /**
     * A string, so checking the 1-5 range needs parsing; no bounds are enforced here.
     */
    private String status;//活跃度 1-5
    private String memberType;//会员等级
    private String buySize;
    /**
     * Per the note on pointRule, 350 points at 0.01 each are worth 3.5; both fields read 0 when
     * unset, which makes that value 0.
     */
    private int point;
    private double pointRule;//每积分抵扣金额
    /**
     * Sales and income are strings carrying whatever formatting the source gave, and need parsing
     * for arithmetic.
     */
    private String yearSaleAmount;
    private String mothIncome;
    /**
     * Same property name as salesName in User, but nothing links the two objects.
     */
    private String salesName;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getBuySize() {
        return buySize;
    }

    public void setBuySize(String buySize) {
        this.buySize = buySize;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public double getPointRule() {
        return pointRule;
    }

    public void setPointRule(double pointRule) {
        this.pointRule = pointRule;
    }

    public String getYearSaleAmount() {
        return yearSaleAmount;
    }

    public void setYearSaleAmount(String yearSaleAmount) {
        this.yearSaleAmount = yearSaleAmount;
    }

    public String getMothIncome() {
        return mothIncome;
    }

    public void setMothIncome(String mothIncome) {
        this.mothIncome = mothIncome;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }
}
