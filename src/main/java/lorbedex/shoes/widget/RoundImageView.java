/*
 * ImageView that renders its drawable normally into an offscreen bitmap, then paints that bitmap
 * through a shader into a shape, a 6dp rounded rectangle here or another shape in a subclass.
 */
package lorbedex.shoes.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片: 把ImageView原本画出的内容裁成圆角矩形(圆角6dp)
 */
public class RoundImageView extends ImageView {

    /**
     * Offscreen buffer reused across draws and recreated only when the view size changes.
     */
    private Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Skips drawing before layout or without an image; createBitmap rejects a zero size.
        if (getDrawable() == null || w == 0 || h == 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        // Clears the reused buffer so the last frame does not show through transparent parts.
        bitmap.eraseColor(Color.TRANSPARENT);
        // 先按scaleType把图片画进位图, 再以位图为着色器画出形状
        super.onDraw(new Canvas(bitmap));
        // The buffer is view-sized, so shader pixels map one to one onto the view; CLAMP only
        // affects edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawShape(canvas, paint, w, h);
    }

    /**
     * Subclasses override this to draw another shape; paint already carries the image.
     */
    protected void drawShape(Canvas canvas, Paint paint, int w, int h) {
        // 6dp converted to px, e.g. 18px at density 3.
        float radius = 6 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
    }
}
