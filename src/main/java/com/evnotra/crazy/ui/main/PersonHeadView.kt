/*
 * A profile header view that inflates its layout into itself and fills it from user, count, bind
 * and member-entrance data supplied by the caller. The public setters update their sub-views and
 * then call updateBgBottom, which shows the bottom background when either ad or the entrance row
 * is visible and reports that to onBgBottomChangeListener. Member notices rotate on a
 * java.util.Timer whose task posts each switch to the UI thread. restartVipMsgTimer rebuilds that
 * timer when member state or notices change and on attach, and detach cancels it.
 */
package com.evnotra.crazy.ui.main

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.PersonHeadViewBinding
import com.evnotra.crazy.db.DbNormalUtils
import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.entity.BindInfo
import com.evnotra.crazy.entity.OwnEntity
import com.evnotra.crazy.entity.VipPersonalEntranceBean
import com.evnotra.crazy.ui.communitys.RecentViewsActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.MyDraftBoxActivity
import com.evnotra.crazy.ui.other.activity.MyFavoriteActivity
import com.evnotra.crazy.ui.other.activity.MyPostOrReplyActivity
import com.evnotra.crazy.ui.vip2.VipBuyActivity
import com.evnotra.crazy.ui.vip2.VipHomeActivity
import com.evnotra.crazy.utils.AdvertiseManager
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.Tools
import app.util.StringUtils
import java.util.Timer
import java.util.TimerTask

class PersonHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Property initializers and init blocks run in declaration order, so the layout is already
     * inflated and attached to this view when init wires its listeners.
     */
    private val binding: PersonHeadViewBinding =
        PersonHeadViewBinding.inflate(LayoutInflater.from(context), this)

    private var liveTimer: Timer? = null
    private var vips: List<VipPersonalEntranceBean.VipNotice>? = null
    private var isVipMember: Boolean = false

    var onLoginClickCallback: (() -> Unit)? = null

    /**
     * The setter calls the new listener right away with the current state, so a late subscriber
     * still learns whether the bottom background is shown without waiting for the next update.
     */
    var onBgBottomChangeListener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            value?.invoke(binding.vBgBotom.visibility == VISIBLE)
        }

    /**
     * Non-members get the personal ad bound, and members get that ad hidden.
     */
    fun setVip(vip: Boolean) {
        isVipMember = vip
        binding.pifView.setVip(vip)
        if (!vip) {
            AdvertiseManager.getInstance().bindDisplayer(binding.adMyDisplayer, "personal", 0)
        }
        if (vip) {
            binding.adMyDisplayer.visibility = GONE
        }
        // The notice row's visibility depends on isVipMember, so the timer must be restarted after
        // the flag changes.
        restartVipMsgTimer()
        updateBgBottom()
    }

    /**
     * onBgBottomChangeListener is still null here, so the updateBgBottom call at the end only sets
     * the visibility.
     */
    init {
        initMenuClicks()
        binding.tvLogin.setOnClickListener {
            onLoginClickCallback?.invoke()
        }
        binding.adMyDisplayer.setRoundCorner(true)
        binding.adMyDisplayer.setImageCornerRadius(10)
        binding.adMyDisplayerVistor.setRoundCorner(true)
        binding.adMyDisplayerVistor.setImageCornerRadius(10)
        arrayOf(binding.tvEntrance1, binding.tvEntrance2, binding.tvEntrance3).forEach {
            it.setOnClickListener { v -> onEntranceClick(context, v) }
        }
        initVipMsg()
        updateBgBottom()
    }

    private fun onReplyClick(view: View) {
        AnalyticsEvents.reportEvent(
            "gerenv7.3.0",
            "topv7.3.0",
            "\u4e2a\u4eba\u56de\u590dv7.3.0"
        )
        MyPostOrReplyActivity.launch(context, false)
    }

    /**
     * The switcher factory uses this to build each child: single-line text that is cut with an
     * ellipsis and fills the switcher.
     */
    private fun createVipMsgView(): View {
        val tv = TextView(context)
        tv.maxLines = 1
        tv.gravity = Gravity.CENTER_VERTICAL
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv.setTextColor(ResourcesCompat.getColor(tv.resources, R.color.colorPrimary, tv.context.theme))
        tv.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        return tv
    }

    private fun onVipMsgClick(view: View) {
        val text = (binding.tsNotices.currentView as TextView).text
        // The link is found by comparing the shown text with each notice's content. If two notices
        // share the same content, the first one's link opens, and if none matches, the click does
        // nothing.
        val find = vips?.firstOrNull { v -> v.content == text }
        if (find != null) {
            CommonActivity.openUrl(context, find.link)
        }
    }

    /**
     * All three entrance views take this same path, and the member flag alone picks the
     * destination.
     */
    private fun onEntranceClick(context: Context, view: View) {
        AnalyticsEvents.logVipFrom("from_tab_personal")
        AnalyticsEvents.reportEvent("gerenv7.3.0", "topv7.3.0", "\u4f1a\u5458\u5165\u53e3v8.8.0")
        if (isVipMember) {
            VipHomeActivity.start(context, true)
        } else {
            VipBuyActivity.start(context)
        }
    }

    /**
     * An empty first entrance text means setVipEntrance got no entrances (buildEntranceText
     * returns "" for a missing slot), so the row stays hidden even when visible is true.
     */
    fun updateVipEntranceVisible(visible: Boolean) {
        binding.llVipEntrance.visibility =
            if (visible && binding.tvEntrance1.text.isNotEmpty()) VISIBLE else GONE
        updateBgBottom()
    }

    /**
     * The background is hidden only when the visitor ad, the member ad and the entrance row are
     * all not VISIBLE.
     */
    private fun updateBgBottom() {
        val isNoGravity: Boolean =
            binding.adMyDisplayerVistor.visibility != VISIBLE && binding.adMyDisplayer.visibility != VISIBLE && binding.llVipEntrance.visibility != VISIBLE
        binding.vBgBotom.visibility = if (isNoGravity) GONE else VISIBLE
        // The listener is notified on every call, even when the visibility did not change.
        onBgBottomChangeListener?.invoke(binding.vBgBotom.visibility == VISIBLE)
    }

    /**
     * Counts under 1000 are shown as they are, and larger ones are shown in thousands with one
     * decimal. For example, 12345 becomes 12.3k, depending on how StringUtils.formatOneDecimal rounds. A null
     * count is shown as 0.
     */
    private fun formatCount(num: Int?): String {
        return when {
            num == null -> "0"
            num < 1000 -> num.toString()
            else -> StringUtils.formatOneDecimal(num / 1000.0) + "k"
        }
    }

    fun pauseAd() {
        binding.adMyDisplayer.stopScroll()
    }

    fun playAd() {
        binding.adMyDisplayer.startScroll()
    }

    fun setAvatar(url: String?) {
        binding.pifView.setAvatar(url)
    }

    /**
     * The title is set in a fixed color at 14 dip (AbsoluteSizeSpan with dip=true) and followed by
     * the introduction on a new line. A null entrance gives "", which updateVipEntranceVisible
     * reads as empty.
     */
    private fun buildEntranceText(entrance: VipPersonalEntranceBean.VipEntrance?): CharSequence {
        entrance ?: return ""
        val builder = SpannableStringBuilder()
        val title = SpannableString(entrance.title)
        title.setSpan(ForegroundColorSpan(Color.parseColor("#A77241")), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        title.setSpan(AbsoluteSizeSpan(14, true), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(title)
        builder.append("\n")
        builder.append(entrance.introduce)
        return builder
    }

    fun setBBSDatas(data: OwnEntity?) {
        binding.mPmvPost.setMenuCount(formatCount(data?.titles))
        binding.mPmvReply.setMenuCount(formatCount(data?.replys))
        binding.mPmvCollect.setMenuCount(formatCount(data?.favorites))
        binding.mPmvBrowseRecord.setMenuCount(formatCount(data?.recviews_count))
        // The draft count is read from the local database, not from data, so it is still filled
        // when data is null.
        binding.mPmvDraft.setMenuCount(
            formatCount(
                DbNormalUtils.getInstance(context).getDraftPostCount().toInt()
            )
        )
    }

    fun setHusbandInfo(info: BindInfo?) {
        binding.pifView.setHusbandInfo(info)
    }

    fun setIsVisitor(visitor: Boolean) {
        binding.glLogin.visibility = if (visitor) GONE else VISIBLE
        binding.glVistor.visibility = if (visitor) VISIBLE else GONE
        // The visitor ad displayer is bound whether or not the user is a visitor.
        AdvertiseManager.getInstance().bindDisplayer(binding.adMyDisplayerVistor, "personal", 0)
        updateBgBottom()
    }

    fun setOnAvatarClickListener(listener: View.OnClickListener?) {
        binding.pifView.setOnAvatarClickListener(listener)
    }

    /**
     * A null user leaves the profile view and member state as they were.
     */
    fun setUserInfo(data: BBSUserInfo?) {
        if (data != null) {
            binding.pifView.setUserInfo(data)
            setVip(data.isVip)
        }
    }

    fun setVipEntrance(entranceBean: VipPersonalEntranceBean) {
        val entrances = entranceBean.entrances
        binding.llVipEntrance.visibility = if (entrances.isNotEmpty()) VISIBLE else GONE
        // Only the first three entrances are shown. Missing slots get empty text, and any extra
        // entrances are ignored.
        binding.tvEntrance1.text = buildEntranceText(entrances.getOrNull(0))
        binding.tvEntrance2.text = buildEntranceText(entrances.getOrNull(1))
        binding.tvEntrance3.text = buildEntranceText(entrances.getOrNull(2))
        updateBgBottom()

        // vipMsgIndex is not reset here, so the rotation carries on modulo the new size. For
        // example, index 5 with 3 new notices shows item 2 first.
        vips = entranceBean.notices
        restartVipMsgTimer()
    }

    private var vipMsgIndex: Int = 0

    // Shows the notices one after another, wrapping around at the end
    private fun showVipMsg() {
        // A switch posted before the list was replaced may run after it became empty, so nothing
        // is shown then.
        val vips = vips
        if (vips.isNullOrEmpty()) return
        // The modulo keeps the index in range when the list has shrunk since the last tick.
        val index = vipMsgIndex % vips.size
        binding.tsNotices.setText(vips[index].content)
        vipMsgIndex++
    }

    /**
     * Holds a strong reference to the view until the posted runnable has run.
     */
    private class VipMsgRunnable(private val view: PersonHeadView) : Runnable {
        override fun run() {
            view.showVipMsg()
        }
    }

    private fun restartVipMsgTimer() {
        binding.llVipMsg.visibility = if (isVipMember && !vips.isNullOrEmpty()) VISIBLE else GONE
        // A cancelled Timer cannot be rescheduled, so the old one is stopped and a new one is
        // created below.
        liveTimer?.cancel()
        // The timer runs whenever notices exist, even for a non-member whose notice row is hidden.
        if (vips.isNullOrEmpty()) return
        // The timer thread hands each switch over to the UI thread every 3 seconds
        liveTimer = Timer().also {
            // The initial delay of 0 makes the first notice appear as soon as the UI thread runs
            // the post, and later switches follow at the fixed 3000 ms rate.
            it.schedule(object : TimerTask() {
                override fun run() {
                    binding.tsNotices.post(VipMsgRunnable(this@PersonHeadView))
                }
            }, 0L, 3000L)
        }
    }

    /**
     * Recreates the timer that onDetachedFromWindow cancelled, so the rotation resumes when the
     * view is shown again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartVipMsgTimer()
    }

    /**
     * Cancelling here stops the timer thread from posting switches to a view that is no longer in
     * a window.
     */
    override fun onDetachedFromWindow() {
        liveTimer?.cancel()
        liveTimer = null
        super.onDetachedFromWindow()
    }

    /**
     * Each menu item's click reports its own event and opens its own screen. Post and reply share
     * MyPostOrReplyActivity and differ only in the boolean passed.
     */
    private fun initMenuClicks() {
        binding.mPmvPost.setOnClickListener { onPostClick(it) }
        binding.mPmvDraft.setOnClickListener { onDraftClick(it) }
        binding.mPmvReply.setOnClickListener { onReplyClick(it) }
        binding.mPmvCollect.setOnClickListener { onCollectClick(it) }
        binding.mPmvBrowseRecord.setOnClickListener { onBrowseRecordClick(it) }
    }

    private fun initVipMsg() {
        binding.tsNotices.setFactory { createVipMsgView() }
        binding.tsNotices.setOnClickListener { onVipMsgClick(it) }
    }

    private fun onCollectClick(v: View?) {
        AnalyticsEvents.reportEvent(
            "gerenv7.3.0",
            "topv7.3.0",
            "\u4e2a\u4eba\u6536\u85cfv7.3.0"
        )
        MyFavoriteActivity.launch(context)
    }

    private fun onBrowseRecordClick(v: View?) {
        AnalyticsEvents.reportEvent(
            "gerenv7.3.0",
            "topv7.3.0",
            "\u4e2a\u4eba\u6d4f\u89c8\u8bb0\u5f55v7.3.0"
        )
        RecentViewsActivity.launch(context)
    }

    private fun onPostClick(v: View?) {
        AnalyticsEvents.reportEvent(
            "gerenv7.3.0",
            "topv7.3.0",
            "\u4e2a\u4eba\u5e16\u5b50v7.3.0"
        )
        MyPostOrReplyActivity.launch(context, true)
    }

    private fun onDraftClick(v: View?) {
        AnalyticsEvents.reportEvent(
            "gerenv7.3.0",
            "topv7.3.0",
            "\u4e2a\u4eba\u8349\u7a3fv7.3.0"
        )
        MyDraftBoxActivity.launch(context)
    }
}
