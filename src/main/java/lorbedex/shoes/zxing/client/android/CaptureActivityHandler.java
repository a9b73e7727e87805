/*
 * Coordinates a barcode scan through messages between this main-thread handler and a private
 * decode thread. Here, a preview frame is requested and addressed to the decode handler. That
 * handler decodes it and posts decode_succeeded or decode_failed back. A failure requests the next
 * frame at once. A success hands the result to CaptureActivity and waits for restart_preview.
 * state lets restart_preview ask for a frame only after a success, and quitSynchronously ends the
 * loop.
 */
package lorbedex.shoes.zxing.client.android;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import lorbedex.shoes.R;
import lorbedex.shoes.zxing.client.android.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

/**
 * Runs on the main thread and drives the scan: asks the camera for a preview frame, has it decoded
 * on the decode thread with ZXing's MultiFormatReader, and hands a result to the activity.
 */
public final class CaptureActivityHandler extends Handler {

    private static final String TAG = CaptureActivityHandler.class.getSimpleName();

    private static final String BARCODE_BITMAP = "barcode_bitmap";
    private static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    /**
     * PREVIEW: a frame request is pending. SUCCESS: a result was delivered and restart_preview may
     * request again. DONE: quitting.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    CaptureActivityHandler(CaptureActivity activity, Collection<BarcodeFormat> decodeFormats,
                           Map<DecodeHintType, ?> baseHints, String characterSet,
                           CameraManager cameraManager) {
        this.activity = activity;
        this.cameraManager = cameraManager;

        // A fresh map, so the caller's baseHints is left unchanged.
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // No formats asked for: the reader tries every format it knows.
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // The viewfinder receives the possible result points the reader finds while scanning.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, activity.getViewfinderView());
        // One reader, captured by the decode handler and used only on the decode thread.
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);

        // Decoding runs on its own Looper thread, so the main thread stays responsive.
        decodeThread = new HandlerThread("DecodeThread");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                }
            }
        };

        // Starting in SUCCESS lets restartPreviewAndDecode issue the first frame request.
        state = State.SUCCESS;
        // The preview has to be running before a frame can be requested.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            // Without a thumbnail in the bundle, the activity gets a null bitmap and a scale of 1.
            float scaleFactor = 1.0f;
            if (bundle != null && bundle.containsKey(BARCODE_BITMAP)) {
                barcode = bundle.getParcelable(BARCODE_BITMAP);
                scaleFactor = bundle.getFloat(BARCODE_SCALED_FACTOR);
            }
            activity.handleDecode((Result) message.obj, barcode, scaleFactor);
        } else if (message.what == R.id.decode_failed) {
            // Nothing found in this frame: try the next one.
            state = State.PREVIEW;
            // Requests one more frame for the decode handler, keeping the loop going until a
            // barcode is found.
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
        }
    }

    /**
     * Runs on the decode thread. A found barcode goes back as decode_succeeded with the Result and
     * a thumbnail of the scanned area; otherwise decode_failed asks for the next frame.
     */
    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        Result rawResult = null;
        // A null source counts as a failed frame.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // Clears the reader's per-decode state whether or not this frame decoded.
                reader.reset();
            }
        }

        if (rawResult != null) {
            Log.d(TAG, "Found barcode: " + rawResult.getText());
            // Built on the decode thread but targeting this handler, so handleMessage runs on the
            // main thread.
            Message message = Message.obtain(this, R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            int[] pixels = source.renderThumbnail();
            int thumbnailWidth = source.getThumbnailWidth();
            int thumbnailHeight = source.getThumbnailHeight();
            Bitmap thumbnail = Bitmap.createBitmap(thumbnailWidth, thumbnailHeight, Bitmap.Config.ARGB_8888);
            thumbnail.setPixels(pixels, 0, thumbnailWidth, 0, 0, thumbnailWidth, thumbnailHeight);
            bundle.putParcelable(BARCODE_BITMAP, thumbnail);
            // Ratio of thumbnail width to scanned-area width; a 400-pixel area with a 200-pixel
            // thumbnail gives 0.5.
            bundle.putFloat(BARCODE_SCALED_FACTOR, (float) thumbnailWidth / source.getWidth());
            message.setData(bundle);
            message.sendToTarget();
        } else {
            sendEmptyMessage(R.id.decode_failed);
        }
    }

    /**
     * Stops the preview and the decode thread; no decode message reaches the activity after this.
     */
    public void quitSynchronously() {
        // DONE stops restart_preview from requesting another frame.
        state = State.DONE;
        cameraManager.stopPreview();
        // quit drops pending decode messages; a decode already running still finishes.
        decodeThread.quit();
        try {
            // Wait at most half a second for a decode in progress.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Discards results that a decode posted before or during the join.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
            activity.drawViewfinder();
        }
    }
}
