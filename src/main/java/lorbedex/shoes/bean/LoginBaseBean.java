/*
 * Carries a login result: the User in salesInfo and a token string, both null until set and stored
 * without checks.
 */
package lorbedex.shoes.bean;

public class LoginBaseBean extends BaseBean {
    private User salesInfo;
    private String token;

    public User getSalesInfo() {
        return salesInfo;
    }

    public void setSalesInfo(User salesInfo) {
        this.salesInfo = salesInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
