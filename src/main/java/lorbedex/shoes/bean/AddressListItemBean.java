/*
 * Delivery address with the recipient, phone, region IDs and region names kept side by side, a
 * default flag and a combined detail string. setValue turns null names and a null address into
 * empty strings, so later string joins never show "null".
 */
package lorbedex.shoes.bean;

public class AddressListItemBean extends BaseBean {
    private String id;//地址ID
    private String memberName;//收货人
    private String phone;
    /**
     * Region codes; the matching display names sit in the *Name fields and are set separately.
     */
    private String province;//省ID
    private String city;//市ID
    private String county;//区县ID
    private String provinceName;
    private String cityName;
    private String countyName;
    private String address;//详细地址
    /**
     * Kept as text, so a check for the default address compares strings, not numbers.
     */
    private String isdefault;//1 为默认地址
    /**
     * Not built inside this class; setValue leaves it as it is.
     */
    private String addressDetail;//省市区加详细地址

    /**
     * 提交订单前调用: 把为 null 的地区名和详细地址置为空串, 拼接 addressDetail 时不会出现 "null"。
     */
    public void setValue() {
        // Only the three names and the address change; id, phone, memberName and the region IDs
        // stay null when missing.
        if (provinceName == null) {
            provinceName = "";
        }
        if (cityName == null) {
            cityName = "";
        }
        if (countyName == null) {
            countyName = "";
        }
        if (address == null) {
            address = "";
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
