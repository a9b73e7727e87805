/*
 * Holds two groups of clerk data in one bean. The first is session and shop context: sales number,
 * token, shop identifiers, role, service level and the shop's coordinates. The second is a profile
 * record with identity, status, position, bank details, attached images and review fields. Every
 * property is a plain field with a getter and setter and no logic, so which group is filled
 * depends on where the object comes from. Because it is Serializable, writing it out succeeds only
 * if imgList, its elements and any state BaseBean adds are serializable too.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店员: the logged-in clerk (from login, kept by MApplication) and a clerk record of the staff
 * screens (sent whole as request_data when saved).
 */
public class User extends BaseBean implements Serializable {

    /**
     * salesNo and salesName are separate from name further down; setting one group leaves the
     * other unchanged.
     */
    private String salesNo; // 导购编号
    private String salesName; // 导购姓名
    private String phone; // 手机号
    /**
     * Not transient, so the token is part of the object's Java serialized form whenever a User is
     * written out.
     */
    private String token;
    /**
     * shopNo and shopID are two separate shop identifiers, stored without any check that they
     * match.
     */
    private String shopNo; // 门店代码
    private String shopID; // 门店ID
    private String shopName;
    private String shopAddress;
    private String cityCode;
    private String companyCode;
    /**
     * Only "0" has a noted meaning; the bean stores any value and interprets none.
     */
    private String role; // 角色: "0" 店长
    private String imgUrl; // 头像
    private String rateType;
    /**
     * No bounds check, so values outside 0-5 are kept, and an unset level reads as 0.
     */
    private int serviceLvL; // 服务星级 0-5
    /**
     * A count held as a string, so it must be parsed before any arithmetic.
     */
    private String exclusiveMemberNum; // 专属会员数
    /**
     * Primitive doubles default to 0.0, so unset coordinates report 0.0, 0.0, a real position
     * rather than an absent one.
     */
    private double latitude; // 门店考勤围栏中心
    private double longitude;

    // 店员档案
    private String name;
    /**
     * A code string; values other than "0" and "1", and null, are accepted unchecked.
     */
    private String sex; // "0" 男, "1" 女
    private String idCard;
    /**
     * A status code and its display name are stored side by side; neither is derived from the
     * other, so both need setting together.
     */
    private String status;
    private String statusName;
    /**
     * A string, so the caller fixes its date format; nothing here parses it.
     */
    private String effectDate; // 生效日期
    private String position; // 岗位代码
    private String bankName;
    /**
     * Bank details are plain strings and, like every field, are included when the object is
     * serialized.
     */
    private String bankNo;
    private String bankCode; // 联行号
    private String subBank; // 支行
    /**
     * The bean does not enforce how many images the list holds or which kind each is; order and
     * tagging are left to the elements and the caller.
     */
    private List<ImageBeaseBean> imgList; // 员工照, 银行卡, 身份证正反面
    private String returnReason; // 驳回原因
    /**
     * Separate from salesNo, so the clerk whose record this is and the clerk making the change can
     * differ.
     */
    private String optionNo; // 操作人的导购编号

    public String getSalesNo() {
        return salesNo;
    }

    public void setSalesNo(String salesNo) {
        this.salesNo = salesNo;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public int getServiceLvL() {
        return serviceLvL;
    }

    public void setServiceLvL(int serviceLvL) {
        this.serviceLvL = serviceLvL;
    }

    public String getExclusiveMemberNum() {
        return exclusiveMemberNum;
    }

    public void setExclusiveMemberNum(String exclusiveMemberNum) {
        this.exclusiveMemberNum = exclusiveMemberNum;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getSubBank() {
        return subBank;
    }

    public void setSubBank(String subBank) {
        this.subBank = subBank;
    }

    public List<ImageBeaseBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageBeaseBean> imgList) {
        this.imgList = imgList;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }
}
