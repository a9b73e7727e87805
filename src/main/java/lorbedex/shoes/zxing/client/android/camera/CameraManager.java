package lorbedex.shoes.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Opens the camera, runs its preview and hands preview frames to the decoder. The framing rect is
 * the part of the screen (and of each frame) that is scanned.
 */
public final class CameraManager {

    private static final String TAG = CameraManager.class.getSimpleName();

    private static final int MIN_FRAME_SIDE = 240;
    private static final int MAX_FRAME_SIDE = 1200;

    private final Point screenResolution;
    private Camera camera;
    private Point previewSize;
    private boolean previewing;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private int requestedCameraId = -1;

    public CameraManager(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        screenResolution = new Point();
        display.getSize(screenResolution);
    }

    /**
     * Opens the camera (once) and shows its preview on the given surface.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = requestedCameraId >= 0 ? Camera.open(requestedCameraId) : Camera.open();
            if (theCamera == null) {
                throw new IOException("Camera.open() failed to return object from driver");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        // The preview is landscape; a portrait screen shows it turned by 90 degrees.
        theCamera.setDisplayOrientation(isPortrait() ? 90 : 0);

        Camera.Parameters parameters = theCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            theCamera.setParameters(parameters);
        }
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        previewSize = new Point(size.width, size.height);
        framingRectInPreview = null;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            framingRect = null;
            framingRectInPreview = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Turns the flash light on or off, where the camera is open and has one.
     */
    public synchronized void setTorch(boolean newSetting) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * The next preview frame is sent to the handler as message: arg1 width, arg2 height, obj the
     * YUV bytes.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            final Point size = previewSize;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera theCamera) {
                    handler.obtainMessage(message, size.x, size.y, data).sendToTarget();
                }
            });
        }
    }

    /**
     * The rectangle on screen where the barcode is to be placed, centred.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            int side = Math.min(screenResolution.x, screenResolution.y) * 5 / 8;
            side = Math.max(MIN_FRAME_SIDE, Math.min(MAX_FRAME_SIDE, side));
            setFramingRect(side, side);
        }
        return framingRect;
    }

    /**
     * The framing rect in the coordinates of a (turned, for portrait) preview frame; null while
     * the camera is closed.
     */
    public synchronized Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect frame = getFramingRect();
            if (previewSize == null) {
                return null;
            }
            int frameWidth = isPortrait() ? previewSize.y : previewSize.x;
            int frameHeight = isPortrait() ? previewSize.x : previewSize.y;
            Rect rect = new Rect();
            rect.left = frame.left * frameWidth / screenResolution.x;
            rect.right = Math.min(frameWidth, frame.right * frameWidth / screenResolution.x);
            rect.top = frame.top * frameHeight / screenResolution.y;
            rect.bottom = Math.min(frameHeight, frame.bottom * frameHeight / screenResolution.y);
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    public synchronized void setManualCameraId(int cameraId) {
        requestedCameraId = cameraId;
    }

    public synchronized void setManualFramingRect(int width, int height) {
        setFramingRect(Math.min(width, screenResolution.x), Math.min(height, screenResolution.y));
        Log.d(TAG, "Calculated manual framing rect: " + framingRect);
    }

    private void setFramingRect(int width, int height) {
        int leftOffset = (screenResolution.x - width) / 2;
        int topOffset = (screenResolution.y - height) / 2;
        framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
        framingRectInPreview = null;
    }

    /**
     * Builds the decoder's input from the framing rect of one preview frame. On a portrait screen
     * the frame's luminance plane is first turned by 90 degrees, as the preview is shown.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) {
            return null;
        }
        if (isPortrait()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            data = rotated;
            int tmp = width;
            width = height;
            height = tmp;
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                rect.width(), rect.height(), false);
    }

    private boolean isPortrait() {
        return screenResolution.x < screenResolution.y;
    }
}
