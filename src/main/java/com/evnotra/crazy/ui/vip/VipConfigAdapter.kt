/*
 * Lists VIP benefits in a RecyclerView and turns a tap into a benefit action. Binding shows each
 * item's icon, name and introduction. The click handler reads the saved user at tap time and does
 * nothing when the user is missing or not a VIP. For a VIP it opens the item URL for type 2 items,
 * and for three benefit names it sends a connection request after turning off VipSendHelper
 * sending.
 */
package com.evnotra.crazy.ui.vip

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evnotra.crazy.utils.ImageLoader
import com.evnotra.crazy.R
import com.evnotra.crazy.entity.VipMemberBean
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.VipSendHelper
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.google.gson.JsonElement

class VipConfigAdapter(private val activity: FragmentActivity) :
    SimpleRecyclerviewAdapter<VipMemberBean.BzVipRightBean>(activity, emptyList()) {

    override fun getItemResource(viewType: Int): Int {
        return R.layout.item_vip_config
    }

    override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
        val ivCover: ImageView = holder.getAsImageView(R.id.imageView)
        val tvName: TextView = holder.getAsTextView(R.id.tvName)
        val tvDesc: TextView = holder.getAsTextView(R.id.tvDesc)

        val bean = getItem(position)
        ImageLoader.with(context).load(bean.icon).into(ivCover)
        tvName.text = bean.right_name
        tvDesc.text = bean.introduce
        holder.itemView.setOnClickListener {
            SPUtil.getInstance().getBbsUserInfo()?.let {
                if (it.isVip) {
                    // 权益跳转
                    if (2 == bean.type) {
                        CommonActivity.openUrl(activity, bean.url)
                    }
                    // 权益触发
                    val rightType = when (bean.right_name) {
                        "备孕指导" -> 1
                        "医院绿通" -> 2
                        "试管指导" -> 3
                        else -> null
                    }
                    // Names other than the three above send no request, while a type 2 item with
                    // one of those names both opens its URL and sends the request.
                    if (rightType != null) {
                        VipSendHelper.setSendAllowed(false)
                        TServerImpl.postVipConnection(context, rightType)
                            .subscribe(VipRightObserver())
                    }
                }
            }
        }
    }

    /**
     * Adds no handlers of its own, so the response body is ignored and only the base class's error
     * handling applies.
     */
    class VipRightObserver : ErrorHandlerObserver<JsonElement>()
}
