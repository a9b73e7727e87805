/*
 * Holds one selectable entry with a key, a value, a name, an sx_name and a selection flag. The
 * flag is a primitive boolean, so it starts false and can never be null, while the text fields
 * start null.
 */
package lorbedex.shoes.bean;

public class KeyValue extends BaseBean {
    private String key;
    private String value;
    private String name;
    private String sx_name;
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSx_name() {
        return sx_name;
    }

    public void setSx_name(String sx_name) {
        this.sx_name = sx_name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
