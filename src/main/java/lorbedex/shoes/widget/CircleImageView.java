/*
 * Reuses the parent's offscreen rendering of the image and only replaces the shape, drawing a
 * circle centered in the view.
 */
package lorbedex.shoes.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 圆形图片(头像)
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawShape(Canvas canvas, Paint paint, int w, int h) {
        // Radius is half the shorter side: a 100x60 view gives center (50, 30) and radius 30.
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
    }
}
