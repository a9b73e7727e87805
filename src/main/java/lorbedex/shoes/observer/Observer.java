/*
 * Serializable listener that is notified with a changed key and its new value.
 */
package lorbedex.shoes.observer;

import java.io.Serializable;

public interface Observer extends Serializable {
	
	public abstract void notifyChanged(String key, Object value);

}
