/*
 * Shows a post header: title and summary text, a background image from a URL or a drawable
 * resource, and an optional solved badge. All content comes in through updateHeader, and
 * headImgView exposes the background view to callers.
 */
package com.evnotra.crazy.ui.communitys.post.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.evnotra.crazy.databinding.SpecialPostHeadViewBinding
import com.bumptech.glide.Glide

class SpecialPostHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {

  private val binding = SpecialPostHeadViewBinding.inflate(LayoutInflater.from(context), this)

  fun updateHeader(
    @DrawableRes defaultBgId: Int,
    headUrl: String? = null,
    title: String?,
    summary: String?,
    @DrawableRes solvedIconId: Int = 0
  ) {
    binding.run {
      tvHeaderTitle.text = title
      tvHeaderDes.text = summary
      // A non-empty URL wins over defaultBgId. When there is no URL and defaultBgId is 0 or less,
      // the image from an earlier call stays.
      if (!headUrl.isNullOrEmpty()) {
        Glide.with(this@SpecialPostHeadView).load(headUrl).into(ivHeadBg)
      } else if (defaultBgId > 0) {
        ivHeadBg.setImageResource(defaultBgId)
      }
      if (solvedIconId > 0) {
        ivSolved.setImageResource(solvedIconId)
      }
      ivSolved.isVisible = solvedIconId != 0
    }
  }

  val headImgView: ImageView get() = binding.ivHeadBg

}
