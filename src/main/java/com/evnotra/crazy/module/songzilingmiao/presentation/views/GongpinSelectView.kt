/*
 * Shows one offering item with its icon, name and unit price, plus minus and plus buttons that
 * change a chosen quantity. The icon, padding, title, price and unit first come from XML
 * attributes, and setData later overwrites the image, the name line and the price. The quantity
 * lives in an ObservableInt whose change callback both refreshes the number text and forwards the
 * new count to gpSelectListener.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import app.util.StringUtils
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ChildtempleGongpinSelectViewBinding
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessGoodsEntity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.dpToPx

@SuppressLint("SetTextI18n")
class GongpinSelectView @JvmOverloads constructor(context: Context, attr: AttributeSet?=null): ConstraintLayout(context, attr) {
    private val binding= ChildtempleGongpinSelectViewBinding.inflate(LayoutInflater.from(context),this)

     private val numObservable=ObservableInt(0)
    /**
     * Assigning here goes through the same ObservableInt, so it updates the text and notifies the
     * listener just like a button press, but only when the value actually changes.
     */
    var currentNum
        get() = numObservable.get()
        set(value) = numObservable.set(value)

    private var myNum =0
    /**
     * Held in hundredths: a price of 1250 is shown by formatting 1250/100.0 = 12.5.
     */
    private var price=0
    val currentPriceAndNum get()= (price to numObservable.get())


    fun setData(goodData: BlessGoodsEntity) {
        ImageLoader.getInstance().loadImage(context,goodData.icon,binding.ivGongpin)
        binding.tvName.text="${goodData.title} ￥${StringUtils.formatTwoDecimals(goodData.price/100.0)}/份"
        myNum=goodData.my_num
        binding.tvRemain.text="剩余${myNum}份可用"
        binding.tvRemain.visibility = VISIBLE
        price=goodData.price
    }

    init {
        // Styleable indices: 0 icon, 1 padding, 2 title, 3 price, 4 unit
        with( context.obtainStyledAttributes(attr, R.styleable.GongpinSelectView)){
            val icon=getDrawable(0)
            val title=getString(2)
            price=getInt(3,0)
            val unit=(getString(4)).let {
                if(it.isNullOrEmpty()) "份" else it
            }
            // Falls back to 11dp converted to pixels when the attribute is absent.
            val padding=getDimensionPixelOffset(1,dpToPx(11))

            binding.ivGongpin.setImageDrawable(icon)
            binding.ivGongpin.setPadding(padding,padding,padding,padding)
            binding.tvName.text="$title ￥${StringUtils.formatTwoDecimals(price/100.0)}/$unit"
            recycle()
        }

        numObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The listener is read at call time, so one assigned after construction still
                // receives later changes.
                gpSelectListener?.onNumChanged(numObservable.get())
                binding.tvNumber.text=numObservable.get().toString()
            }
        })
        binding.btnMinus.onClick {
            // Clamped at zero. Pressing minus at zero sets an unchanged value, so ObservableInt
            // raises no callback and the listener is not called.
            numObservable.set((numObservable.get()-1).coerceAtLeast(0))
        }
        binding.btnPlus.onClick {
            numObservable.set(numObservable.get()+1)
        }

    }

    interface OnNumChangeListener{
        fun onNumChanged(num:Int)
    }

    var gpSelectListener:OnNumChangeListener?=null
}
