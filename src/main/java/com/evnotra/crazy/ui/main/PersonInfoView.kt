/*
 * Shows a user's profile header (avatar, name, level, description, uid, VIP styling and a partner
 * avatar), filled through the setters or all at once by setUserInfo. Tapping the header reports an
 * analytics event and opens the user info screen for the uid stored in SPUtil. Tapping the partner
 * avatar runs the bind flow in onBindMateClick. Each layout pass first recomputes the name's
 * maximum width so the name stays clear of the arrow.
 */
package com.evnotra.crazy.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.PersonInfoViewBinding
import com.evnotra.crazy.entity.BBSUserInfo
import com.evnotra.crazy.entity.BindInfo
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.ui.other.activity.UserInfoActivity
import com.evnotra.crazy.ui.other.activity.BindMateActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.BindPhoneHelper
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.lib.utilandview.utils.DensityUtil

class PersonInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views straight into this view. Being declared
     * above init, the binding exists when the listeners are attached.
     */
    val binding = PersonInfoViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        initListeners()
    }

    private fun initListeners() {
        binding.ivMateAvatar.setOnClickListener { onAvatarClick(it) }
        // A click on a child with its own listener, such as the partner avatar, is handled by that
        // child and does not reach this root listener.
        setOnClickListener { onRootClick(it) }
    }

    private fun onAvatarClick(v: View) {
        onBindMateClick()
    }

    private fun onRootClick(v: View) {
        AnalyticsEvents.reportEvent("gerenv7.3.0", "topv7.3.0", "社区个人页v7.3.0")
        UserInfoActivity.start(context, SPUtil.getInstance().getUid().toLong())
    }

    // Keeps the name from running into the arrow, leaving room for the VIP label and level
    fun updateNameMaxWidth() {
        // Example: arrow left 600, name left 100, a visible VIP label 80 wide and a level 60 wide
        // give 360. A result of zero or less, as when no layout has happened and both lefts are 0,
        // lifts the cap with Int.MAX_VALUE.
        val maxWidth = (binding.ivArrow.left - binding.tvName.left -
                (if (binding.ivVipLabel.isVisible) binding.ivVipLabel.measuredWidth else 0) -
                binding.tvPersonLevel.measuredWidth)
            .takeIf { it > 0 } ?: Int.MAX_VALUE
        // Setting maxWidth requests a new layout, so writing it only when the value changes keeps
        // onLayout from looping.
        if (binding.tvName.maxWidth != maxWidth) {
            binding.tvName.maxWidth = maxWidth
        }
    }

    fun onBindMateClick() {
        AnalyticsEvents.reportEvent("gerenv7.3.0", "topv7.3.0", "绑定老公v7.3.0")
        // A local copy lets the is check smart-cast to FragmentActivity, which the View's context
        // property does not allow.
        val context = this.context
        // A visitor whose context is not a FragmentActivity still goes to BindMateActivity.
        if (SPUtil.getInstance().isVisitorInMachine && context is FragmentActivity) {
            BindPhoneHelper.showBindPhoneDialog(context)
        } else {
            BindMateActivity.start(this.context)
        }
    }

    fun loadMateAvatar(url: String?, binded: Boolean) {
        // When not bound, the url is ignored and the fixed placeholder drawable is shown.
        if (binded) {
            ImageLoader.with(context).load(url).into(binding.ivMateAvatar)
        } else {
            binding.ivMateAvatar.setImageResource(R.drawable.icon_person_bind_husband)
        }
    }

    fun setVip(isVip: Boolean) {
        binding.ivVipLabel.isVisible = isVip
        binding.ivVipHat.isVisible = isVip
        val vipGold = ResourcesCompat.getColor(resources, R.color.vip_gold_color, context.theme)
        // Non-VIP avatars get border colour -1 with a 1dp border; VIP avatars get the gold colour
        // with 2dp.
        val color = if (isVip) vipGold else -1
        binding.ivAvatar.borderColor = color
        val borderWidth = if (isVip) 2f else 1f
        binding.ivAvatar.borderWidth = DensityUtil.dip2px(context, borderWidth)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This runs before super.onLayout, so the child lefts come from the previous pass while
        // the measured widths are current. A changed width triggers one more pass.
        updateNameMaxWidth()
        super.onLayout(changed, l, t, r, b)
    }

    fun setAvatar(url: String?) {
        ImageLoader.with(context).load(url).into(binding.ivAvatar)
    }

    fun setDesc(desc: String?) {
        binding.tvDesc.text = desc
    }

    fun setHusbandInfo(husbandInfo: BindInfo?) {
        // A null BindInfo counts as unbound, so the placeholder is shown.
        val binded: Boolean = husbandInfo?.hasBinded() ?: false
        val url: String? = husbandInfo?.getMitao_head_img_url()
        loadMateAvatar(url, binded)
    }

    @SuppressLint("SetTextI18n")
    fun setLevel(level: String?) {
        binding.tvPersonLevel.text = level
    }

    fun setName(name: String?) {
        binding.tvName.text = name
    }

    fun setOnAvatarClickListener(listener: OnClickListener?) {
        binding.ivAvatar.setOnClickListener(listener)
    }

    @SuppressLint("SetTextI18n")
    fun setUid(uid: Int) {
        binding.tvUid.text = "造人号：$uid"
    }

    /**
     * This leaves VIP styling and the partner avatar untouched; setVip and setHusbandInfo set
     * those.
     */
    fun setUserInfo(bbsUserInfo: BBSUserInfo) {
        setAvatar(bbsUserInfo.bavatar)
        setLevel(bbsUserInfo.grade)
        setDesc(bbsUserInfo.personInfor?.field)
        setName(bbsUserInfo.userName)
        setUid(bbsUserInfo.uid)
    }
}
