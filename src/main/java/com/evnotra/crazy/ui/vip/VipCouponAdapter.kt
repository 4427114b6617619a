/*
 * Lists VIP coupons in a RecyclerView, sizing each goods image from the screen width and showing
 * prices stored in cents as yuan. A tap either opens the coupon URL directly or, for coupon type
 * 3, asks the server for a send URL behind a loading dialog and opens that through
 * SendUrlObserver.
 */
package com.evnotra.crazy.ui.vip

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.util.StringUtils
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.VipMemberBean
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.LoadingTransformer
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil
import com.google.gson.JsonElement
import java.math.BigDecimal

class VipCouponAdapter(private val activity: FragmentActivity) :
    SimpleRecyclerviewAdapter<VipMemberBean.BzVipCouponBean>(activity, emptyList()) {

    /**
     * Read once when the adapter is built, so a rotation or resize after that does not change item
     * image sizes.
     */
    private val screenWidth = DensityUtil.getScreenWidth()

    override fun getItemResource(viewType: Int): Int {
        return R.layout.item_vip_coupon
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
        val imageView: ImageView = holder.getAsImageView(R.id.ivGoods)
        val tvCouponPrice: TextView = holder.getAsTextView(R.id.tvCouponPrice)
        val tvGoodsName: TextView = holder.getAsTextView(R.id.tvGoodsName)
        val tvFinalPrice: TextView = holder.getAsTextView(R.id.tvFinalPrice)
        val tvOriginalPrice: TextView = holder.getAsTextView(R.id.tvOriginalPrice)

        //调整图片大小
        val widthGoodsSize = (screenWidth - DensityUtil.dip2px(62f)) / 3
        //重新设置图片大小
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // The square side is the screen width less 62dp, split three ways with integer division:
        // on a 1080px screen at 3x density, (1080 - 186) / 3 gives 298px.
        lp.width = widthGoodsSize
        lp.height = widthGoodsSize
        imageView.layoutParams = lp

        val bean = getItem(position)
        ImageLoader.with(context).load(bean.coupon_icon).into(imageView)
        // Cents are converted to yuan and rounded half up to two places, then converted to Float,
        // so trailing zeros drop: 1050 shows 10.5 and 1000 shows 10.0.
        tvCouponPrice.text = "立减" + BigDecimal(bean.coupon_price / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        tvGoodsName.text = bean.coupon_name // 优惠卷名称
        val tempPrice: Float =
            BigDecimal((bean.original_price - bean.coupon_price) / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat() // 券后价
        // The prefix is drawn at 10sp and the amount at 14sp; with an original price of 5990 and a
        // coupon of 1000, the amount reads 49.9.
        val couponPrice: SpannableStringBuilder = SpannableStringBuilder().append(StringUtils.applySpans("券后价¥", AbsoluteSizeSpan(DensityUtil.sp2px(10f)))).append(StringUtils.applySpans(tempPrice.toString() + "", AbsoluteSizeSpan(DensityUtil.sp2px(14f))))
        tvFinalPrice.text = couponPrice
        val originalPrice: Float = BigDecimal(bean.original_price / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        // The flag is added to the existing paint flags, such as anti-aliasing, rather than
        // replacing them.
        tvOriginalPrice.paint.flags = tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        tvOriginalPrice.text = "¥$originalPrice"
        holder.itemView.setOnClickListener {
            // Type 3 coupons need a server-issued URL; every other type opens the stored
            // coupon_url.
            if (bean.coupon_type == 3) {
                TServerImpl.getVipVegas(context, bean.coupon_id)
                    .compose(LoadingTransformer(activity, "加载中…"))
                    .subscribe(SendUrlObserver(this))
            } else {
                CommonActivity.openUrl(context, bean.coupon_url)
            }
        }
    }

    /**
     * Holds the adapter only to reach its context, so it can open the URL once the response
     * arrives.
     */
    class SendUrlObserver(private val adapter: VipCouponAdapter) : DialogErrorObserver<JsonElement>() {
        override fun onNext(t: JsonElement) {
            super.onNext(t)
            // Expects the response to be a JSON object with a send_url string field.
            val sendUrl = t.asJsonObject.getAsJsonPrimitive("send_url").asString
            CommonActivity.openUrl(adapter.context, sendUrl)
        }
    }
}
