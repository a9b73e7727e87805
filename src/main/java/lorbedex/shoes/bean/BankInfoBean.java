/*
 * Branch search result holding only the branch name.
 */
package lorbedex.shoes.bean;

public class BankInfoBean extends BaseBean {
    private String bankname;//支行名称

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
