/*
 * Holds the allowed radius in meters, kept as text.
 */
package lorbedex.shoes.bean;

public class CheckDistanceBean extends BaseBean {
    private String clockRadius;//打卡半径(米)

    public String getClockRadius() {
        return clockRadius;
    }

    public void setClockRadius(String clockRadius) {
        this.clockRadius = clockRadius;
    }
}
