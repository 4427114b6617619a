package com.evnotra.crazy.ui.communitys.post.detail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.StringUtils
import app.util.ToastUtils
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.entity.MedalEntity
import com.evnotra.crazy.entity.MessageEntity
import com.evnotra.crazy.entity.PostAuthorList
import com.evnotra.crazy.entity.PostDetail
import com.evnotra.crazy.https.UrlConfig
import com.evnotra.crazy.utils.ShareCrazy
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.gson.Gson
import com.google.gson.JsonElement

/** Shortest post or reply text that may be sent, in characters (blanks at the ends left out). */
const val MIN_CONTENT_LENGTH = 5

/** Longest title that may be sent, in characters. */
const val MAX_TITLE_LENGTH = 30

/**
 * A count for a list cell: under 10000 as it is, above in units of 10000 with one decimal, for
 * example 12345 gives "1.2万".
 */
fun formatCount(count: Int): String = formatCount(count.toLong())

fun formatCount(count: Long): String =
    if (count < 10000) count.toString() else StringUtils.formatOneDecimal(count / 10000.0) + "万"

/** A video's view count, formatted like formatCount and followed by the word for views. */
fun formatBrowseNumber(count: Long): String {
    return formatCount(count) + "次播放"
}

/**
 * A post's message: a JSON array of elements (text, image, video, link...). A message that is a
 * string holding that array is read the same way; anything else gives an empty list.
 */
fun parseMessageList(message: JsonElement?): List<MessageEntity> {
    if (message == null || message.isJsonNull) return emptyList()
    return try {
        if (message.isJsonPrimitive) {
            parseMessageList(message.asString)
        } else {
            Gson().fromJson<List<MessageEntity>>(message, MessageListTypeToken().type) ?: emptyList()
        }
    } catch (e: RuntimeException) {
        emptyList()
    }
}

fun parseMessageList(message: String?): List<MessageEntity> {
    if (message.isNullOrBlank()) return emptyList()
    return try {
        Gson().fromJson<List<MessageEntity>>(message, MessageListTypeToken().type) ?: emptyList()
    } catch (e: RuntimeException) {
        emptyList()
    }
}

/**
 * True (after a toast) when the title holds characters that cannot be posted (emoji or other
 * characters outside the basic plane, control characters) or is longer than MAX_TITLE_LENGTH.
 */
fun isTitleInvalid(title: String): Boolean {
    for (ch in title) {
        if (Character.isSurrogate(ch) || (Character.isISOControl(ch) && ch != '\n')) {
            ToastUtils.showShort("标题不能包含表情或特殊字符")
            return true
        }
    }
    if (title.length > MAX_TITLE_LENGTH) {
        ToastUtils.showShort("标题不能超过${MAX_TITLE_LENGTH}个字")
        return true
    }
    return false
}

/** True (after a toast) when a text of the given length is too short to send. */
fun isContentLengthInvalid(length: Int): Boolean {
    if (length < MIN_CONTENT_LENGTH) {
        ToastUtils.showShort("内容不能少于${MIN_CONTENT_LENGTH}个字")
        return true
    }
    return false
}

/** Copies a link to the clipboard and says so. */
fun copyLink(url: String?) {
    if (url.isNullOrEmpty()) return
    Tools.copyText(CrazyApplication.getContext(), "link", url)
    ToastUtils.showShort("链接已复制")
}

/** A short pulse (grow and back) on a like or collect icon. */
fun animateView(view: View) {
    val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f)
    val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f)
    AnimatorSet().apply {
        duration = 300
        playTogether(scaleX, scaleY)
        start()
    }
}

fun animateLikeIcon(view: View) = animateView(view)

fun playLikeAnimation(view: View) = animateView(view)

/** Fills the container with one small icon per medal; it is hidden when there is none. */
fun showMedals(medals: List<MedalEntity>?, container: LinearLayout, context: Context) {
    container.removeAllViews()
    val shown = medals?.filter { !it.icon.isNullOrEmpty() }.orEmpty()
    if (shown.isEmpty()) {
        container.visibility = View.GONE
        return
    }
    container.visibility = View.VISIBLE
    val size = DensityUtil.dip2px(16f)
    for (medal in shown) {
        val iv = ImageView(context)
        iv.contentDescription = medal.name
        val params = LinearLayout.LayoutParams(size, size)
        params.marginStart = DensityUtil.dip2px(4f)
        container.addView(iv, params)
        ImageLoader.getInstance().loadImage(context, medal.icon, iv)
    }
}

/**
 * Loads the details (follow state, medals, hat...) of the given authors (ids joined by commas)
 * into authorMap, keyed by uid, then calls onLoad on the main thread. A failure leaves the map as
 * it was and is shown by the observer.
 */
fun loadPostAuthors(
    context: Context?,
    authorIds: String,
    authorMap: MutableMap<Int, PostAuthorList.ListEntity>,
    onLoad: OnLoad?
) {
    TServerImpl.getPostAuthors(context, authorIds)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ErrorHandlerObserver<PostAuthorList>() {
            override fun onNext(t: PostAuthorList) {
                super.onNext(t)
                t.list?.forEach { authorMap[it.uid] = it }
                onLoad?.onSuccess()
            }
        })
}

/** The web page of a thread, the address that is shared. */
fun buildThreadShareUrl(tid: Int): String = UrlConfig.bbsHost.trim() + "thread-" + tid + "-1-1.html"

/**
 * Shares a thread to one platform (a ShareSDK platform name such as Wechat.NAME): its subject as
 * the title, the start of its text, its first picture and the thread's web address.
 */
fun sharePost(context: Context, tid: Int, platform: String, post: PostDetail.DataEntity?) {
    val messages = parseMessageList(post?.message)
    val title = post?.subject?.takeIf { it.isNotBlank() } ?: "分享帖子"
    var text = messages.filter { it.isText }.joinToString("") { it.content.orEmpty() }.trim()
    if (text.length > SHARE_TEXT_LENGTH) text = text.substring(0, SHARE_TEXT_LENGTH) + "..."
    if (text.isEmpty()) text = title
    val image = messages.firstOrNull { it.getIsImage() }?.let { it.url ?: it.content }
    ShareCrazy.shareToPlatform(context, platform, title, buildThreadShareUrl(tid), image, text)
}

/** Longest text excerpt that goes with a shared thread. */
const val SHARE_TEXT_LENGTH = 100

/**
 * Shares a thread from the image browser; an activity thread is shared the same way as any
 * other, under the word for activities in its title.
 */
fun shareToPlatform(context: Context, tid: Int, platform: String, post: PostDetail.DataEntity?, isEvent: Boolean) {
    if (isEvent && post != null && !post.subject.isNullOrBlank() && !post.subject.startsWith("【活动】")) {
        val messages = parseMessageList(post.message)
        var text = messages.filter { it.isText }.joinToString("") { it.content.orEmpty() }.trim()
        if (text.length > SHARE_TEXT_LENGTH) text = text.substring(0, SHARE_TEXT_LENGTH) + "..."
        val image = messages.firstOrNull { it.getIsImage() }?.let { it.url ?: it.content }
        ShareCrazy.shareToPlatform(context, platform, "【活动】" + post.subject, buildThreadShareUrl(tid), image,
            text.ifEmpty { post.subject })
    } else {
        sharePost(context, tid, platform, post)
    }
}
