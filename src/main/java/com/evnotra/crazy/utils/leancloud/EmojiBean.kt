package com.evnotra.crazy.utils.leancloud

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * One entry of assets/emoji/emoji.json: the bracketed text that stands for the emoji in a
 * message (for example "[微笑]") and the name of its picture under assets/emoji/.
 */
data class EmojiBean(
    var emojiTxt: String = "",
    var emojiImg: String = ""
) {
    /**
     * The emoji's picture scaled to a square of [size] pixels, or null when the asset is missing
     * or can't be decoded.
     */
    fun getEmojiBitmap(context: Context, size: Int): Bitmap? {
        val source = try {
            context.assets.open("emoji/$emojiImg").use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        } ?: return null
        return if (size > 0) Bitmap.createScaledBitmap(source, size, size, true) else source
    }
}
