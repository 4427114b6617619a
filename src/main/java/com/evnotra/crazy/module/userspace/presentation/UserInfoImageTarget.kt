/*
 * Glide target that shows a loaded bitmap in an ImageView placed in a FlowLayout. It sizes the
 * view to 20dp tall, with the width scaled to keep the bitmap's aspect ratio. A view without
 * params gets new FlowLayout params with 10dp top and right margins and vertical centering.
 * Existing params are only resized.
 */
package com.evnotra.crazy.module.userspace.presentation

import android.graphics.Bitmap
import android.view.Gravity
import android.widget.ImageView
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import org.apmem.tools.layouts.FlowLayout

class UserInfoImageTarget(
    private val view: ImageView,
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        view.run {
            setImageBitmap(resource)
            // Scale to a fixed 20dp height, keeping the bitmap's aspect ratio
            val height = DensityUtil.dip2px(20f)
            // Integer math that assumes a nonzero height. For example, a 200x100 bitmap with 20dp
            // equal to 40px gives 200*40/100 = 80px.
            val width = resource.width * height / resource.height
            if (view.layoutParams == null) {
                layoutParams = FlowLayout.LayoutParams(width, height).apply {
                    setMargins(0, DensityUtil.dip2px(10f), DensityUtil.dip2px(10f), 0)
                    setGravity(Gravity.CENTER_VERTICAL)
                }
            } else {
                (view.layoutParams as FlowLayout.LayoutParams).apply {
                    this.width = width
                    this.height = height
                }
            }
        }
        view.setImageBitmap(resource)
    }
}
