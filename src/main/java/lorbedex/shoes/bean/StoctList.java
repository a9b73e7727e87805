/*
 * Pairs an int size with an int count as a Serializable bean, not a BaseBean; both read 0 until
 * set.
 */
package lorbedex.shoes.bean;

import java.io.Serializable;

public class StoctList implements Serializable {
    private int size;
    private int count;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
