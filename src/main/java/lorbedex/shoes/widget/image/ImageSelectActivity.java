/*
 * Takes a photo or picks one from the gallery and leaves it as a file at the caller's image-path.
 * The camera writes straight to that file through a URI. A gallery pick is copied there from its
 * content stream. Both then reach onImageReady, which either opens ImageCropActivity on the same
 * path or returns at once. A crop result is passed straight back. Cancelled camera, gallery or
 * crop steps keep this screen open for another try.
 */
package lorbedex.shoes.widget.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import lorbedex.shoes.R;
import lorbedex.shoes.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选一张图片: 拍照或从相册选。图片存到 extra "image-path" 给的文件; extra "crop" 为 true 时再裁剪。
 * 结果 RESULT_OK, extra "image-path" 为图片文件路径。
 */
public class ImageSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes tell the three kinds of result apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CROP = 3;

    private String imagePath;
    private boolean crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select);
        imagePath = getIntent().getStringExtra("image-path");
        crop = getIntent().getBooleanExtra("crop", false);
        findViewById(R.id.m_tv_camera).setOnClickListener(this);
        findViewById(R.id.m_tv_album).setOnClickListener(this);
        findViewById(R.id.m_tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_tv_camera:
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Lets the camera app write to the content URI handed to it on newer systems.
                capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The camera writes the full photo to this file, so the result intent's data is
                // not read for REQUEST_CAMERA.
                capture.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri(imagePath));
                startActivityForResult(capture, REQUEST_CAMERA);
                break;
            case R.id.m_tv_album:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Falls back to a generic content chooser limited to images when no app handles
                // ACTION_PICK on the gallery URI.
                if (pick.resolveActivity(getPackageManager()) == null) {
                    pick = new Intent(Intent.ACTION_GET_CONTENT);
                    pick.setType("image/*");
                }
                startActivityForResult(pick, REQUEST_ALBUM);
                break;
            case R.id.m_tv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    private Uri getPhotoUri(String path) {
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(new File(path));
        } else {
            return FileProvider.getUriForFile(this, "lorbedex.shoes.fileprovider", new File(path));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // 取消拍照/选图时留在本界面, 可重选; 取消裁剪时同样
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                onImageReady();
                break;
            case REQUEST_ALBUM:
                // The gallery returns a content URI rather than a file, so its bytes are copied to
                // imagePath before cropping or returning.
                if (data != null && data.getData() != null && copyToImagePath(data.getData())) {
                    onImageReady();
                } else {
                    showToast("图片读取失败");
                }
                break;
            // The crop screen saved over imagePath, so the path is returned as is.
            case REQUEST_CROP:
                returnImage();
                break;
        }
    }

    /**
     * 相册里的图片复制到 imagePath
     */
    private boolean copyToImagePath(Uri uri) {
        // Streams the picked image in 8 KB chunks. Returns false when the resolver gives no stream
        // or any open, read or write throws IOException.
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            out = new FileOutputStream(imagePath);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    private void onImageReady() {
        if (crop) {
            Intent intent = new Intent(this, ImageCropActivity.class);
            // Only crop is set, so the crop screen keeps its defaults: no fixed aspect ratio, no
            // rotate button and no downscaling.
            intent.putExtra("crop", true);
            intent.putExtra("image-path", imagePath);
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            returnImage();
        }
    }

    /**
     * Ends with RESULT_OK and the path; the file itself carries the image.
     */
    private void returnImage() {
        Intent result = new Intent();
        result.putExtra("image-path", imagePath);
        setResult(RESULT_OK, result);
        finish();
    }
}
