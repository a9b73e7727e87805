/*
 * Groups one shipment: a tracking number, a sent-status text and the line items it contains, as
 * OrderDeliveryItemClientDTO objects.
 */
package lorbedex.shoes.bean;

import java.util.List;

public class OrderDeliveryClientDTO extends BaseBean {
    private String trackingNumber;
    private String sentStatus;
    /**
     * The item list is kept by reference and starts null, so a shipment whose list was never set
     * reads back null rather than an empty list.
     */
    private List<OrderDeliveryItemClientDTO> orderDeliveryItemDTOS;

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(String sentStatus) {
        this.sentStatus = sentStatus;
    }

    public List<OrderDeliveryItemClientDTO> getOrderDeliveryItemDTOS() {
        return orderDeliveryItemDTOS;
    }

    public void setOrderDeliveryItemDTOS(List<OrderDeliveryItemClientDTO> orderDeliveryItemDTOS) {
        this.orderDeliveryItemDTOS = orderDeliveryItemDTOS;
    }
}
