/*
 * EmojiHelper keeps a registry of emojis, loaded once from a JSON asset and keyed by their
 * bracketed text. An InputFilter replaces matching text with ImageSpans sized to the TextView's
 * text size. loadEmojis must run before applyEmojiFilter can have any effect, because an empty
 * emojiMap makes every lookup miss, so no spans are added.
 */
package com.evnotra.crazy.utils.leancloud

import android.content.Context
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import com.evnotra.crazy.utils.Tools
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

object EmojiHelper {
    private val EMOJI_PATTERN = Pattern.compile("""\[([\u4e00-\u9fa5]){1,3}]""")
    private val emojiMap: MutableMap<String, EmojiBean> = mutableMapOf()
    private var appContext: Context? = null

    /**
     * Emoji过滤器
     */
    private fun createEmojiFilter(emojiSize: Int): InputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        filterEmoji(emojiSize, source, start, end, dest, dstart, dend)
    }

    private fun filterEmoji(
        emojiSize: Int,
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the inserted text unchanged. The first find is only a presence
        // check, and the second matcher scans again from the start to place the spans.
        return if (end > 0 && EMOJI_PATTERN.matcher(source).find()) {
            val stringMatcher = EMOJI_PATTERN.matcher(source)
            val spannable = SpannableString(source)
            while (stringMatcher.find()) {
                (createEmojiSpan(stringMatcher.group(), emojiSize))?.let {
                    spannable.setSpan(it, stringMatcher.start(), stringMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            spannable
        } else null
    }

    /**
     * Returns a new list, so callers can change it without touching emojiMap. The order follows
     * map insertion order, which is the order of the JSON file.
     */
    fun getEmojiList() = mutableListOf<EmojiBean>().also { it.addAll(emojiMap.values) }

    private fun createEmojiSpan(content: CharSequence, emojiSize: Int): ImageSpan? = emojiMap[content]?.let {
        val emojiBitmap = it.getEmojiBitmap(appContext!!, emojiSize)
        emojiBitmap?.let { bitmap -> ImageSpan(appContext!!, bitmap) }
    }

    fun applyEmojiFilter(textView: TextView) {
        // The text size in pixels is rounded up for the bitmap size, for example 42.5 becomes 43.
        Tools.addInputFilter(textView, createEmojiFilter(Math.ceil(textView.textSize.toDouble()).toInt()))
    }

    /**
     * emojiMap数据加载
     */
    @Throws(IOException::class)
    fun loadEmojis(context: Context) {
        // The application context is kept because this singleton outlives the callers that pass in
        // a context.
        this.appContext = context.applicationContext
        // Loading happens only once, and later calls only replace the context. When two JSON
        // entries share an emojiTxt, the later one wins.
        if (emojiMap.isEmpty()) {
            val gson = Gson()
            val inputStream = this.appContext!!.resources.assets.open("emoji/emoji.json")
            val typeToken = object : TypeToken<List<EmojiBean?>?>() {}.type
            // use closes the reader. An IOException from opening the asset reaches the caller.
            val list: List<EmojiBean> = InputStreamReader(inputStream).use { reader -> gson.fromJson(reader, typeToken) }
            list.forEach { emojiBean ->
                emojiMap[emojiBean.emojiTxt] = emojiBean
            }
        }
    }
}
