/*
 * Builds a timestamped JPEG path under an images folder in the app cache, preferring external
 * cache; it only creates the folder, never the file.
 */
package lorbedex.shoes.utils;

import android.content.Context;

import java.io.File;

/**
 * 选图/拍照结果的存放路径
 */
public class ImagePathUtils {

    /**
     * 应用缓存目录 (优先外部存储) 下的一个新图片文件路径; 目录建不成时为 null
     */
    public static String createImagePath(Context context) {
        File root = context.getExternalCacheDir();
        // External cache is null when shared storage is unavailable, so it falls back to internal
        // cache.
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
