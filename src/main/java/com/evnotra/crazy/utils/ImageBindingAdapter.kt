/*
 * Data binding adapter that lets layouts set an ImageView's picture from a URL through the
 * imageUrl attribute, loaded with Glide.
 */
package com.evnotra.crazy.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view).load(url).into(view)
}
