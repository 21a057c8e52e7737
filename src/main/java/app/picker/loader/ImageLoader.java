package app.picker.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * 动态加载图片的接口: 开发者可以根据需要自定义相应的实现类, 负责加载具体的图片
 *
 */
public interface ImageLoader {

    /**
     * 加载大图Photo
     *
     * @param context   Context上下文
     * @param photoUri  相应的Url
     * @param imageView 目标ImageView
     */
    void loadPhoto(@NonNull Context context, @NonNull Uri photoUri, @NonNull ImageView imageView);

    /**
     * 加载Gif图片
     *
     * @param context 上下文
     * @param gifUri  动态图片的地址
     * @param imgView 目标ImageView
     */
    void loadGif(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imgView);

    /**
     * 作为Bitmap的方式，加载Gif图片
     *
     * @param context 上下文
     * @param gifUri  动态图片的地址
     * @param imgView 目标ImageView
     */
    void loadGifAsBitmap(@NonNull Context context, @NonNull Uri gifUri, @NonNull ImageView imgView);

    /**
     * 获取硬盘缓存的Bitmap
     *
     * @param context 上下文
     * @param uri     图片Uri路径
     * @param width   宽
     * @param height  高
     * @return 返回的Bitmap
     */
    Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception;
}
