package lorbedex.shoes.event;

import android.os.Bundle;

/**
 * EventBus 消息: type names the message ("MESSAGE_CHOOSE_ADDRESS"...), bundle carries its data
 * and may be null.
 */
public class MessageEvent {

    private String type;
    private Bundle bundle;

    public MessageEvent(String type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    public String getType() {
        return type;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
