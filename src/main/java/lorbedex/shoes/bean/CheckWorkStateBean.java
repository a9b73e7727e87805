/*
 * Latest clock record: time and type, both as text.
 */
package lorbedex.shoes.bean;

public class CheckWorkStateBean extends BaseBean {
    private String clockTime;
    private String clockType;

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
}
