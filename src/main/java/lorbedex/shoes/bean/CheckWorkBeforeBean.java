/*
 * One clock-in or clock-out: time, type, address and the app used.
 */
package lorbedex.shoes.bean;

public class CheckWorkBeforeBean extends BaseBean {
    /**
     * Kept as text in this pattern, not as a date object.
     */
    private String clockTime;//yyyy-MM-dd HH:mm:ss
    /**
     * Text "1" or "2", compared as a string.
     */
    private String clockType;//1 上班, 2 下班
    private String clockAddress;
    private String clockApp;

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getClockType() {
        return clockType;
    }

    public void setClockType(String clockType) {
        this.clockType = clockType;
    }

    public String getClockAddress() {
        return clockAddress;
    }

    public void setClockAddress(String clockAddress) {
        this.clockAddress = clockAddress;
    }

    public String getClockApp() {
        return clockApp;
    }

    public void setClockApp(String clockApp) {
        this.clockApp = clockApp;
    }
}
