/*
 * One attendance day: date, sign-in and sign-out times, their addresses and the terminal used.
 */
package lorbedex.shoes.bean;

public class CheckWorkBean extends BaseBean {
    private String date;
    /**
     * The times and addresses are plain strings and are not parsed here.
     */
    private String sign_in;
    private String sign_out;
    private String sign_in_address;
    private String sign_out_address;
    /**
     * Free text; no set of values is fixed here.
     */
    private String terminal;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSign_in() {
        return sign_in;
    }

    public void setSign_in(String sign_in) {
        this.sign_in = sign_in;
    }

    public String getSign_out() {
        return sign_out;
    }

    public void setSign_out(String sign_out) {
        this.sign_out = sign_out;
    }

    public String getSign_in_address() {
        return sign_in_address;
    }

    public void setSign_in_address(String sign_in_address) {
        this.sign_in_address = sign_in_address;
    }

    public String getSign_out_address() {
        return sign_out_address;
    }

    public void setSign_out_address(String sign_out_address) {
        this.sign_out_address = sign_out_address;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }
}
