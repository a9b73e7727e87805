package lorbedex.shoes.bean;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Carries the goods filter selection (attribute name to chosen values) through an Intent.
 */
public class SerializableMap implements Serializable {
    private Map<String, Set<String>> mapObj;

    public Map<String, Set<String>> getMapObj() {
        return mapObj;
    }

    public void setMapObj(Map<String, Set<String>> mapObj) {
        this.mapObj = mapObj;
    }
}
