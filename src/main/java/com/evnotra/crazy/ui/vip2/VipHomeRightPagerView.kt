/*
 * Shows a list of rights items as horizontal pages in a ViewPager2, each page being a two-column
 * grid RecyclerView. setData either puts the whole list on one page or splits it into PAGE_SIZE
 * chunks, shows the indicator only in the multi-page case, and calls setupViewPager. The shared
 * page-change callback measures the selected page, resizes the pager to that page's height, and
 * moves the indicator. setupViewPager fires that callback once for page 0, so the first height and
 * indicator state are set without a swipe.
 */
package com.evnotra.crazy.ui.vip2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evnotra.crazy.databinding.VipHomeRightPagerViewBinding
import com.evnotra.crazy.entity.VipIndexData
import com.evnotra.crazy.entity.VipMemberBean
import com.evnotra.crazy.ui.vip.VipConfigAdapter
import com.evnotra.crazy.utils.GridItemDecoration
import com.evnotra.crazy.views.NestedScrollableHost
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil

class VipHomeRightPagerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NestedScrollableHost(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout directly to this host view.
     */
    private val binding: VipHomeRightPagerViewBinding =
        VipHomeRightPagerViewBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = RightsPagerAdapter()

    init {
        binding.vpRight.let { viewPager ->
            // 禁止 VP 本身内部滚动
            (viewPager.getChildAt(0) as RecyclerView).setNestedScrollingEnabled(false)
            viewPager.setNestedScrollingEnabled(false)

            viewPager.adapter = adapter
        }
    }

    /**
     * Example: 14 items are chunked into pages of 6, 6 and 2, and the indicator count is 3. Six or
     * fewer items, including an empty list, become one page with no swipe callback and a hidden
     * indicator.
     */
    fun setData(data: List<VipIndexData.RightItem>) {
        adapter.removeAll()
        if (data.size <= PAGE_SIZE) {
            adapter.add(data)
            setupViewPager(false)
            binding.indicator.isVisible = false
        } else {
            // 每页 PAGE_SIZE 项
            val sub = data.chunked(PAGE_SIZE)
            adapter.addAll(sub)
            setupViewPager(true)
            binding.indicator.isVisible = true
            binding.indicator.setIndicatorCount(sub.size)
        }
    }

    /**
     * Lazy keeps a single instance, so the unregister in setupViewPager removes the same object
     * that an earlier call registered.
     */
    private val onPageChangeCallback by lazy {
        val recyclerView: RecyclerView = binding.vpRight.getChildAt(0) as RecyclerView
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 当前页（用于计算高度）
                val view: View? = recyclerView.layoutManager?.findViewByPosition(position)
                // 调整高度
                postSyncHeight(view, binding.vpRight)
                // 同步指示器
                binding.indicator.setSelectedPosition(position)
            }
        }
    }

    /**
     * Posting waits until the page view is laid out, so its width is known. A null view means the
     * page is not laid out yet, and no resize happens.
     */
    fun postSyncHeight(view: View?, vp2: ViewPager2) {
        view?.post {
            applyPagerHeight(view, vp2)
        }
    }

    private fun applyPagerHeight(view: View, vp2: ViewPager2) {
        // Exact width with unspecified height makes the page report its full content height.
        val widthSpec = MeasureSpec.makeMeasureSpec(view.width, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, heightSpec)

        val lp = vp2.layoutParams
        // Layout params are reassigned only on a change, which avoids a needless relayout.
        if (lp.height != view.measuredHeight) {
            lp.height = view.measuredHeight
            vp2.layoutParams = lp
        }
    }

    private fun setupViewPager(shouldSetCallback: Boolean) {
        // Unregistering first stops repeated setData calls from stacking duplicate callbacks.
        binding.vpRight.unregisterOnPageChangeCallback(onPageChangeCallback)
        if (shouldSetCallback) {
            binding.vpRight.registerOnPageChangeCallback(onPageChangeCallback)
        }
        // A manual call to page 0 sizes the pager and resets the indicator even when no callback
        // is registered.
        onPageChangeCallback.onPageSelected(0)
    }

    inner class RightsPagerAdapter() :
        SimpleRecyclerviewAdapter<List<VipIndexData.RightItem>>(context, null) {

        /**
         * One decoration instance is shared by all pages.
         */
        private val itemDecoration by lazy {
            GridItemDecoration(2, DensityUtil.dip2px(context, 16f), DensityUtil.dip2px(context, 16f))
        }

        override fun getItemResource(viewType: Int): Int = 0

        override fun getItemView(parent: ViewGroup, viewType: Int): View {
            val recyclerView = RecyclerView(context)
            recyclerView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return recyclerView
        }

        override fun onBindHolder(holder: CustomViewHolder, position: Int) {
            val list = data[position].map {
                VipMemberBean.BzVipRightBean(
                    it.r_type,
                    it.id,
                    it.icon,
                    it.right_name,
                    it.introduce,
                    it.link
                )
            }
            val recyclerView = holder.itemView as RecyclerView
            recyclerView.setNestedScrollingEnabled(false)
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            // Removing before adding keeps a rebound, recycled page from getting the decoration
            // twice.
            recyclerView.removeItemDecoration(itemDecoration)
            recyclerView.addItemDecoration(itemDecoration)
            // The context must be a FragmentActivity, or this cast throws. A new adapter is made
            // on each bind.
            recyclerView.adapter = VipConfigAdapter(recyclerView.context as FragmentActivity)
                .apply { addAll(list, true) }
        }
    }

    companion object {
        /**
         * Six items fill three rows of the two-column grid.
         */
        const val PAGE_SIZE = 6
    }
}
