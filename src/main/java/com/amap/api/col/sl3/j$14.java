/*
 * Runnable that resolves a tap event against one j instance: it looks up a Poi at the event
 * position, then either sends that Poi as message 20 through i or hands the event back through
 * access$2200. Any throwable is printed and not rethrown.
 */
package com.amap.api.col.sl3;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.model.Poi;

final class j$14 implements Runnable {
    final j this$0;
    final MotionEvent val$a;

    j$14(j parent, MotionEvent tapEvent) {
        this.this$0 = parent;
        this.val$a = tapEvent;
    }

    @Override
    public final void run() {
        try {
            Message before = Message.obtain();
            // The casts truncate the float coordinates, so an x of 12.9 is looked up as 12.
            Poi poi = j.access$2000(this.this$0, (int) this.val$a.getX(), (int) this.val$a.getY());
            // When B is null, the event goes to access$2200 whether or not a Poi was found.
            if (this.this$0.B == null) {
                j.access$2200(this.this$0, this.val$a);
            } else if (poi != null) {
                // Hand the tapped POI to the map handler
                before.what = 20;
                before.obj = poi;
                this.this$0.i.sendMessage(before);
            } else {
                j.access$2200(this.this$0, this.val$a);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
