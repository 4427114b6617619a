/*
 * Sizes a chat image's ImageView from the image's reported width and height, then loads the image
 * into it. displayImage puts the aspect ratio into one of four bands and clamps one side between
 * minSize and maxSize. It derives the other side from that one, writes both into the view's layout
 * params, and only then asks ImageLoader to load the url.
 */
package com.evnotra.crazy.ui.aichat.utils

import android.content.Context
import android.widget.ImageView
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.lib.utilandview.extension.dp2px
import com.evnotra.lib.utilandview.extension.getScreenWidth
import com.bumptech.glide.load.DecodeFormat

object ChatImageDisplayUtil {
    /**
     * 限制图片的最大宽高比
     * 最大高度支持屏幕的三分之一，宽高比是3
     */
    const val MAX_ASPECT_RATIO = 3.0f

    // 最大不超过屏幕宽度的1/3，初始化一次
    val maxSize by lazy {
        // Computed on first use only, so it keeps the screen width from that moment.
        CrazyApplication.getInstance().getScreenWidth() / 3
    }

    // 最小为70dp
    val minSize by lazy {
        CrazyApplication.getInstance().dp2px(70).toInt()
    }

    fun displayImage(
        context: Context,
        imageView: ImageView,
        url: String,
        imageWidth: Int,
        imageHeight: Int,
        placeholder: Int,
    ) {
        // A zero side defaults to 300 for the ratio, but the clamps test the raw argument, so 0x0
        // gives ratio 1.0 and a minSize square.
        val width = if (imageWidth == 0) 300 else imageWidth
        val height = if (imageHeight == 0) 300 else imageHeight
        val aspectRatio = width.toFloat() / height
        var displayWidth = width
        var displayHeight = height
        // Ranges are inclusive and the first match wins, so a ratio of exactly 1.0 takes the
        // height-led band and exactly 3.0 the width-led band.
        when {
            // 小于1/3则全高显示，最大高不超屏幕的三分之一
            aspectRatio < 1.0f / MAX_ASPECT_RATIO -> {
                if (imageHeight > maxSize) {
                    displayHeight = maxSize
                } else if (imageHeight < minSize) {
                    displayHeight = minSize
                }
                // Width is a third of the height, e.g. 100x600 with maxSize 360 shows 120x360.
                displayWidth = (displayHeight / MAX_ASPECT_RATIO).toInt()
            }
            // 不超过原比例
            aspectRatio in (1.0f / MAX_ASPECT_RATIO)..1.0f -> {
                if (imageHeight > maxSize) {
                    displayHeight = maxSize
                } else if (imageHeight < minSize) {
                    displayHeight = minSize
                }
                displayWidth = (aspectRatio * displayHeight).toInt()
            }
            // 大于1则全宽显示，最大宽度不超屏幕的三分之一，按原比例换算高度
            aspectRatio in 1.0f..MAX_ASPECT_RATIO -> {
                if (imageWidth > maxSize) {
                    displayWidth = maxSize
                } else if (imageWidth < minSize) {
                    displayWidth = minSize
                }
                // With maxSize 360, a 600x300 image shows 360x180.
                displayHeight = (displayWidth / aspectRatio).toInt()
            }
            // 大于3则按最大宽高比换算高度，并且最大宽度不超屏幕的三分之一
            aspectRatio > MAX_ASPECT_RATIO -> {
                if (imageWidth > maxSize) {
                    displayWidth = maxSize
                } else if (imageWidth < minSize) {
                    displayWidth = minSize
                }
                // Height uses the cap of 3 rather than the real ratio, so 1200x100 at width 360
                // shows 360x120.
                displayHeight = (displayWidth / MAX_ASPECT_RATIO).toInt()
            }
            else -> {
                displayWidth = width
                displayHeight = height
            }
        }
        setImageViewSize(imageView, displayWidth, displayHeight)
        // Glide's RGB_565 preference uses two bytes per pixel instead of four.
        ImageLoader.getInstance().loadImage(context, url, imageView, placeholder, true, DecodeFormat.PREFER_RGB_565)
    }

    /**
     * The view must already have layout params; reassigning them makes the view request a new
     * layout.
     */
    private fun setImageViewSize(imageView: ImageView, width: Int, height: Int) {
        val layoutParams = imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams
    }
}
