/*
 * Draws over the camera preview: a dimmed mask around the CameraManager's framing rect, a white
 * outline, and dots for candidate result points. The decoder's thread adds points through
 * foundPossibleResultPoint. The UI thread draws and clears them in onDraw, and both sides hold the
 * list's lock. Until setCameraManager has been called, onDraw draws nothing.
 */
package lorbedex.shoes.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import lorbedex.shoes.R;
import lorbedex.shoes.zxing.client.android.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Laid over the camera preview: darkens everything outside the framing rect, outlines it and shows
 * the possible result points the decoder reports.
 */
public final class ViewfinderView extends View implements ResultPointCallback {

    /**
     * Caps the pending points, so a burst of reports between two draws keeps the latest 20.
     */
    private static final int MAX_RESULT_POINTS = 20;
    /**
     * ARGB black with alpha 0x60, about 38% opaque.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xffffffff;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int resultPointColor;
    private final List<ResultPoint> possibleResultPoints = new ArrayList<ResultPoint>();
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        resultPointColor = getResources().getColor(R.color.result_points);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Top, left, right and bottom bands; the +1 offsets leave the frame.right column and
        // frame.bottom row unmasked.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(FRAME_COLOR);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        canvas.drawRect(frame, paint);

        // Null until the camera has a preview size, so only the mask and outline are drawn then.
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        if (previewFrame == null) {
            return;
        }
        // Points come in the preview frame's scale and are drawn in the screen's.
        float scaleX = frame.width() / (float) previewFrame.width();
        // Example: a 600 px frame over a 300 px preview rect gives scale 2, so a point at x 50 is
        // drawn 100 px right of frame.left.
        float scaleY = frame.height() / (float) previewFrame.height();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(resultPointColor);
        synchronized (possibleResultPoints) {
            for (ResultPoint point : possibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX() * scaleX,
                        frame.top + point.getY() * scaleY, 6f, paint);
            }
            // Cleared after each draw, so a dot shows only until the next redraw, which the next
            // report triggers.
            possibleResultPoints.clear();
        }
    }

    /**
     * Schedules a redraw; invalidate must be called on the UI thread.
     */
    public void drawViewfinder() {
        invalidate();
    }

    /**
     * Called by the decoder on its own thread.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        synchronized (possibleResultPoints) {
            possibleResultPoints.add(point);
            if (possibleResultPoints.size() > MAX_RESULT_POINTS) {
                // Removing index 0 drops the oldest point and keeps the newest.
                possibleResultPoints.remove(0);
            }
        }
        // Unlike invalidate, postInvalidate may be called from the decoder's thread.
        postInvalidate();
    }
}
