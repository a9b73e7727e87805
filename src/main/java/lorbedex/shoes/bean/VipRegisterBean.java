/*
 * Gathers a member registration: phone with its verification code, name, sex, birthday, income,
 * usual size, the registering salesperson and shop, and a receive address with province, city and
 * county. All values are strings with plain accessors, so formats such as the birthday's date
 * pattern are fixed by whoever fills the bean, not checked here.
 */
package lorbedex.shoes.bean;

/**
 * 会员注册, sent whole as request_data.
 */
public class VipRegisterBean extends BaseBean {
    private String phone;
    /**
     * Stored next to the phone; the bean neither verifies the code nor ties it to the number.
     */
    private String verificationCode;
    private String memberName;
    private String sex;
    private String birthday;
    private String income;
    private String oftenSize;
    /**
     * salesNo and shopNo match User's property names, so they can be copied from a User through
     * getSalesNo and getShopNo.
     */
    private String salesNo;
    private String shopNo;
    /**
     * This spelling is the property name exposed by getRecevieAddress and setRecevieAddress, so a
     * rename must change the field and both accessors together.
     */
    private String recevieAddress;
    /**
     * Province, city and county are independent strings; nothing checks that they nest.
     */
    private String province;
    private String city;
    private String county;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getOftenSize() {
        return oftenSize;
    }

    public void setOftenSize(String oftenSize) {
        this.oftenSize = oftenSize;
    }

    public String getSalesNo() {
        return salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getRecevieAddress() {
        return recevieAddress;
    }

    public void setRecevieAddress(String recevieAddress) {
        this.recevieAddress = recevieAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }
}
