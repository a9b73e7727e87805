package lorbedex.shoes.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载 (universal-image-loader): ImageLoader.getInstance(context).displayImage(url, imageView,
 * ImageLoader.DEFAULT_OPTIONS)。url 可以是 http(s)://, file:// 等 UIL 认得的地址。
 * SimpleDraweeView 不走这里, 用它自己的 setImageURI。
 */
public class ImageLoader {

    /**
     * 内存与磁盘缓存, 按 EXIF 方向显示
     */
    public static final DisplayImageOptions DEFAULT_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * UIL 的全局加载器, 第一次用时以应用的 context 初始化
     */
    public static synchronized com.nostra13.universalimageloader.core.ImageLoader getInstance(Context context) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }
}
