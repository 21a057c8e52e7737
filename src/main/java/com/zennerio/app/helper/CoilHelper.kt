/*
 * Loads images into ImageView targets with Coil: each method checks its arguments, builds one
 * ImageRequest aimed at the view and enqueues it, so loading runs asynchronously and the call
 * returns at once. Most methods use the loader from Coil.imageLoader with fill scaling, crossfade
 * and memory caching enabled. Unless the caller passes its own drawables, they show teacher_logo
 * while loading and ic_default_avatar if the load fails. The circle and rounded variants add a
 * transformation to that request. The GIF methods instead build a new loader on every call,
 * choosing the decoder by API level, and a single instance is reached through get().
 */
package com.zennerio.app.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.zennerio.app.R

/**
 * The private constructor means instances come only from the companion's instance getter.
 */
class CoilHelper private constructor() {
    fun loadImage(view: ImageView?, data: String?) {
        // The non-null assertions throw NullPointerException for a null view or data before any
        // loader or request is touched; the view's own context feeds both the loader and the
        // request.
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        // With Scale.FILL the image is scaled to cover the target size and may be cropped. The
        // placeholder shows until the request finishes, and the error drawable replaces it only if
        // the load fails.
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(R.drawable.teacher_logo)
            .error(R.drawable.ic_default_avatar)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }


    /**
     * This is the same request as the String overload, but the data is a Drawable the caller
     * already holds.
     */
    fun loadImage(view: ImageView?, data: Drawable?) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(R.drawable.teacher_logo)
            .error(R.drawable.ic_default_avatar)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * The caller's error and placeholder drawables replace the resource defaults; the arguments
     * come in error-then-placeholder order.
     */
    fun loadImage(view: ImageView?, data: String?, error: Drawable, placeholder: Drawable) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(placeholder)
            .error(error)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * This overload fixes the requested size in pixels instead of taking it from the view.
     */
    fun loadImage(
        view: ImageView?,
        data: String?,
        error: Drawable,
        placeholder: Drawable,
        width: Int?,
        height: Int?
    ) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)

            .scale(Scale.FILL)
            .crossfade(true)

            .size(width!!, height!!)
            .placeholder(placeholder)
            .error(error)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }

    fun loadImage(view: ImageView?, data: Uri?) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .scale(Scale.FILL)
            .crossfade(true)
            .placeholder(R.drawable.teacher_logo)
            .error(R.drawable.ic_default_avatar)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * CircleCropTransformation crops the loaded image to a circle centred in the bitmap; the
     * defaults match the plain String overload.
     */
    fun loadImageCircle(view: ImageView?, data: String?) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(R.drawable.teacher_logo)
            .error(R.drawable.ic_default_avatar)
            .transformations(CircleCropTransformation())
            .build()

        imageLoader.enqueue(request)
    }

    /**
     * Each corner takes its own radius in pixels. For example, topLeft = topRight = 16f with both
     * bottom radii 0f rounds only the top edge.
     */
    fun loadImageRounded(
        view: ImageView?,
        data: String?,
        topLeft: Float?,
        topRight: Float?,
        bottomLeft: Float?,
        bottomRight: Float?
    ) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(R.drawable.teacher_logo)
            .error(R.drawable.ic_default_avatar)
            .transformations(
                RoundedCornersTransformation(
                    topLeft = topLeft!!,
                    topRight = topRight!!,
                    bottomLeft = bottomLeft!!,
                    bottomRight = bottomRight!!
                )
            ) // 等效圆角
            .build()

        imageLoader.enqueue(request)
    }


    /**
     * This is the circle crop with caller-supplied error and placeholder drawables in place of the
     * resource defaults.
     */
    fun loadImageCircle(
        view: ImageView?,
        data: String?,
        error: Drawable,
        placeholder: Drawable
    ) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(placeholder)
            .error(error)
            .transformations(CircleCropTransformation())
            .build()

        imageLoader.enqueue(request)
    }

    /**
     * This is the per-corner rounding with caller-supplied error and placeholder drawables; the
     * same null rules apply to the four radii.
     */
    fun loadImageRounded(
        view: ImageView?,
        data: String?,
        error: Drawable,
        placeholder: Drawable,
        topLeft: Float?,
        topRight: Float?,
        bottomLeft: Float?,
        bottomRight: Float?
    ) {
        view!!
        data!!
        val imageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .crossfade(true)
            .scale(Scale.FILL)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .placeholder(placeholder)
            .error(error)
            .transformations(
                RoundedCornersTransformation(
                    topLeft = topLeft!!,
                    topRight = topRight!!,
                    bottomLeft = bottomLeft!!,
                    bottomRight = bottomRight!!
                )
            ) // 等效圆角
            .build()

        imageLoader.enqueue(request)
    }


    /**
     * 加载Gif图片
     */

    fun loadGifImage(context: Context, view: ImageView?, data: String?, radius: Float) {
        // A separate loader is built from the passed context on every call so that animated images
        // are decoded. From Android P it uses the platform ImageDecoder, which first exists at
        // that level, and below P it uses Coil's GifDecoder.
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        view!!
        data!!
        // One radius rounds all four corners. No placeholder or error drawable is set, so while
        // loading and on failure the view shows none; memory caching and crossfade come from the
        // loader built above.
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            .scale(Scale.FILL)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * This is the Uri variant of the GIF loader, with the same per-call loader and decoder choice.
     */
    fun loadGifImage(context: Context, view: ImageView?, data: Uri?, radius: Float) {
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
            .crossfade(true)
            .build()

        view!!
        data!!
        val request = ImageRequest.Builder(view.context)
            .data(data)
            .target(view)
            .transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            .scale(Scale.FILL)
            .build()
        imageLoader.enqueue(request)
    }




    companion object {
        /**
         * The custom getter creates the instance on first read, so it never returns null; in this
         * class only get() reads it.
         */
        private var instance: CoilHelper? = null
            get() {
                if (field == null) {
                    field = CoilHelper()
                }
                return field
            }

        @Synchronized
        fun get(): CoilHelper {
            return instance!!
        }
    }

}
