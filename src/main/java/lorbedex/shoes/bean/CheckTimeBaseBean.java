/*
 * Wraps one string, moutnYear, which is stored and returned without parsing or validation.
 */
package lorbedex.shoes.bean;

public class CheckTimeBaseBean extends BaseBean {
    private String moutnYear;

    public String getMoutnYear() {
        return moutnYear;
    }

    public void setMoutnYear(String moutnYear) {
        this.moutnYear = moutnYear;
    }
}
