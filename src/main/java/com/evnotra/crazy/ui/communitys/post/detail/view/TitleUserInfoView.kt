/*
 * Renders the author bar at the top of a post detail: avatar, name, department badge, VIP aura and
 * crown, medals and a follow button. setData fills each part from a TitleUserInfoState and
 * installs the avatar and name click handlers, so those clicks do nothing until it runs. Follow
 * taps are forwarded to onFollowClickCallback, which the owner sets. The bar's height comes from
 * the title bar dimension, and applyFollowAlpha fades the whole bar.
 */
package com.evnotra.crazy.ui.communitys.post.detail.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.GlideApp
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.TitleUserInfoViewBinding
import com.evnotra.crazy.entity.MedalEntity
import com.evnotra.crazy.ui.other.activity.UserInfoActivity
import com.evnotra.crazy.ui.communitys.post.detail.showMedals
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.extention.ensureExactSpec
import com.evnotra.lib.utilandview.extension.setSafeClickListener

class TitleUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  LinearLayout(context, attrs) {

  val binding = TitleUserInfoViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Invoked on each safe click of the follow button; while it is null, taps do nothing.
   */
  var onFollowClickCallback: (() -> Unit)? = null

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    setBackgroundColor(Color.WHITE)
    binding.tvFollow.setSafeClickListener {
      onFollowClickCallback?.invoke()
    }
  }

  fun setFollowChecked(checked: Boolean) {
    binding.tvFollow.isChecked = checked
  }

  /**
   * Fades the whole bar, not just the button. At 0.3 or below the button is also disabled, so at
   * 0.2 it is still drawn but ignores taps.
   */
  fun applyFollowAlpha(followAlpha: Float) {
    binding.tvFollow.isEnabled = followAlpha > 0.3f
    binding.root.alpha = followAlpha
  }

  /**
   * The height spec is passed through ensureExactSpec with title_bar_height, whatever height the
   * parent offers.
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(
      widthMeasureSpec,
      heightMeasureSpec.ensureExactSpec(resources.getDimension(R.dimen.title_bar_height).toInt())
    )
  }

  fun setData(state: TitleUserInfoState) {
    binding.civHead.setSafeClickListener {
      UserInfoActivity.launch(context, state.userId)
    }
    ImageLoader.getInstance().displayImage(context, state.avatar, binding.civHead)
    binding.tvLzName.text = state.userName
    binding.tvLzName.setTextColor(Color.parseColor(if (state.isVipRight) "#C19B5D" else "#333333"))
    // Name taps call the avatar's listener, so both open the same user page.
    binding.tvLzName.setSafeClickListener {
      binding.civHead.performClick()
    }
    // GONE rather than INVISIBLE, so no empty gap remains when there is no department icon.
    binding.ivAuth.isGone = state.departmentIcon.isNullOrEmpty()
    if (!state.departmentIcon.isNullOrEmpty()) {
      GlideApp.with(binding.ivAuth).load(state.departmentIcon).into(binding.ivAuth)
    }
    // INVISIBLE keeps the aura and crown space reserved, so the layout stays the same for non-VIP
    // users.
    binding.ivVipBg.isInvisible = !state.isVipRight
    binding.ivCrown.isInvisible = !state.isVipRight
    if (state.isVipRight) {
      // If the config is missing or a URL is empty, that load is skipped, leaving whatever image
      // the view already held.
      val headUserVipRightEntry = CrazyApplication.getInstance().getCrazyConfig()
      val avatarAura = headUserVipRightEntry?.avatarAura ?: ""
      if (!TextUtils.isEmpty(avatarAura)) {
        GlideApp.with(context).load(avatarAura).into(binding.ivVipBg)
      }
      val crown = headUserVipRightEntry?.littleCrown ?: ""
      if (!TextUtils.isEmpty(crown)) {
        GlideApp.with(context).load(crown).into(binding.ivCrown)
      }
    }
    // The follow button is hidden on the current user's own posts.
    val isMeLz = state.userId == SPUtil.getInstance().getUid()
    binding.tvFollow.isVisible = !isMeLz
    binding.tvFollow.isChecked = state.isFollowed
    val medalEntities = state.medals
    showMedals(medalEntities, binding.llMedalContainer, context)
  }

  data class TitleUserInfoState(
    val userId: Long,
    val avatar: String,
    val userName: String,
    val isVipRight: Boolean,
    val departmentIcon: String?,
    val isFollowed: Boolean,
    val medals: List<MedalEntity>?
  )
}
