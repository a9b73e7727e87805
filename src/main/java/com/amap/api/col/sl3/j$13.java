/*
 * Runnable bound to one j instance; running it just calls the static accessor access$4500 with
 * that instance.
 */
package com.amap.api.col.sl3;

final class j$13 implements Runnable {
    final j this$0;

    j$13(j parent) {
        this.this$0 = parent;
    }

    @Override
    public final void run() {
        j.access$4500(this.this$0);
    }
}
