/*
 * Displays a flower image and a progress bar for one wish. setLit swaps the flower between its
 * lighted and unlighted drawables, and setProgress passes the value straight to the progress bar
 * without clamping or scaling.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.WishLightViewBinding

class WishLightView @JvmOverloads constructor(context: Context, attr: AttributeSet?=null): LinearLayout(context, attr) {
    private val binding= WishLightViewBinding.inflate(LayoutInflater.from(context),this,true)
    fun setLit(lit:Boolean){
        binding.ivFlower.setImageResource(if(lit) R.drawable.childtemple_img_flower_lighted else R.drawable.childtemple_img_flower_unlighted)
    }

    fun setProgress(i:Int){
        binding.progress.progress=i
    }
}
