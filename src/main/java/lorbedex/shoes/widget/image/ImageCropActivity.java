/*
 * Decodes the image at the caller's path, optionally downsampled, and shows a rotated,
 * centre-cropped copy; the sure button writes that copy back over the same file. onCreate reads
 * the options and decodes the source once. Each rotate click rebuilds the displayed bitmap from
 * that unrotated source, so a rotation is never applied to an already rotated bitmap. If loading
 * fails, the screen finishes with RESULT_CANCELED. If saving fails, the screen stays open with a
 * toast.
 */
package lorbedex.shoes.widget.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪 extra "image-path" 的图片并存回该文件, 结果 RESULT_OK, extra "image-path"。
 * extras: "crop" 为 false 时不裁, 只旋转/缩放; "fixedAspectRatio" 为 true 时按
 * "aspectRatioX":"aspectRatioY" 取图片中间最大的一块; "rotate" 为 true 时可旋转 90 度;
 * "scale" 为 true 时长边缩到 MAX_SIDE 以内。界面显示的就是将保存的图。
 */
public class ImageCropActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Upper bound in pixels on the longer side when scale is on; a 4000x3000 photo ends as
     * 1280x960, as traced in loadBitmap.
     */
    private static final int MAX_SIDE = 1280;

    private String imagePath;
    private boolean crop;
    private boolean fixedAspectRatio;
    private int aspectRatioX;
    private int aspectRatioY;
    /**
     * The decoded, unrotated image; every rotation and crop is recomputed from it.
     */
    private Bitmap source;
    /**
     * The bitmap shown on screen, and the one save writes.
     */
    private Bitmap cropped;
    /**
     * Cumulative angle in degrees, one of 0, 90, 180 or 270.
     */
    private int rotation;
    private ImageView cropImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);
        Intent intent = getIntent();
        imagePath = intent.getStringExtra("image-path");
        crop = intent.getBooleanExtra("crop", true);
        fixedAspectRatio = intent.getBooleanExtra("fixedAspectRatio", false);
        aspectRatioX = intent.getIntExtra("aspectRatioX", 1);
        aspectRatioY = intent.getIntExtra("aspectRatioY", 1);

        cropImage = (ImageView) findViewById(R.id.crop_image);
        View rotateButton = findViewById(R.id.btn_crop_rotate);
        rotateButton.setVisibility(intent.getBooleanExtra("rotate", false) ? View.VISIBLE : View.GONE);
        rotateButton.setOnClickListener(this);
        findViewById(R.id.btn_crop_cancel).setOnClickListener(this);
        findViewById(R.id.btn_crop_sure).setOnClickListener(this);

        // Must load before updateCropped, which reads source; a null result ends the screen before
        // that call.
        source = loadBitmap(imagePath, intent.getBooleanExtra("scale", false));
        if (source == null) {
            showToast("图片读取失败");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        updateCropped();
    }

    /**
     * A first pass with inJustDecodeBounds reads only the size. A power-of-two sample size then
     * keeps the longer side at or above MAX_SIDE, and an exact resize brings it down to MAX_SIDE.
     * Without scale, the file decodes at full size. The result is null when the file cannot be
     * decoded.
     */
    private static Bitmap loadBitmap(String path, boolean scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (scale) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            // Doubles only while halving again would still leave at least MAX_SIDE. For a
            // 4000-pixel side, 4000/2=2000 passes and 4000/4=1000 fails, so sampleSize stays 2.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null && scale && Math.max(bitmap.getWidth(), bitmap.getHeight()) > MAX_SIDE) {
            // Exact resize of what sampling left. The 2000x1500 decode gets ratio 1280/2000=0.64
            // and becomes 1280x960.
            float ratio = (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                    Math.round(bitmap.getHeight() * ratio), true);
        }
        return bitmap;
    }

    /**
     * 旋转后的图按宽高比取中间一块
     */
    private void updateCropped() {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        int width = rotated.getWidth();
        int height = rotated.getHeight();
        // Without fixedAspectRatio, or with a non-positive ratio, the whole rotated image is kept
        // even when crop is true.
        if (crop && fixedAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            // Compares width/height with X/Y by cross-multiplying, avoiding division. At 1:1, a
            // 1280x960 image is wider, so width becomes 960.
            if (width * aspectRatioY > height * aspectRatioX) {
                width = height * aspectRatioX / aspectRatioY;
            } else {
                height = width * aspectRatioY / aspectRatioX;
            }
        }
        // Centres the kept region: for 1280x960 cut to 960x960, x starts at (1280-960)/2=160.
        // Integer division puts an odd leftover pixel on the right or bottom.
        cropped = Bitmap.createBitmap(rotated, (rotated.getWidth() - width) / 2,
                (rotated.getHeight() - height) / 2, width, height);
        cropImage.setImageBitmap(cropped);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_crop_rotate:
                // Four presses bring the angle back to 0; the crop is redone from source each
                // time.
                rotation = (rotation + 90) % 360;
                updateCropped();
                break;
            case R.id.btn_crop_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_crop_sure:
                // The result names the same path that was passed in, whose content save has just
                // overwritten.
                if (save()) {
                    Intent result = new Intent();
                    result.putExtra("image-path", imagePath);
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    showToast("图片保存失败");
                }
                break;
        }
    }

    /**
     * Writes PNG when the path ends in .png in any letter case, otherwise JPEG at quality 90.
     * Returns false if the file cannot be opened or compress reports failure; the stream is closed
     * either way.
     */
    private boolean save() {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imagePath);
            Bitmap.CompressFormat format = imagePath.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            return cropped.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
