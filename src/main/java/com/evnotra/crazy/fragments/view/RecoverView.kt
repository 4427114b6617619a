/*
 * Builds a white vertical section from one inflated binding: a banner pager whose custom page at
 * position 1 holds a recovery stage view, a tools list driven by an adapter, a tappable entry that
 * opens a fragment in a container activity, and a skinned bottom arc. The init block wires the
 * click, attaches the adapter, then runs setupPager and initSkin in that order. The host sets
 * fragmentManager so the adapter receives it, pushes data with setTools, and calls
 * refreshStageViews or scheduleAutoScroll when the stage views need updating or the banner should
 * pause.
 */
package com.evnotra.crazy.fragments.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.evnotra.crazy.databinding.NewWifeRecoverViewBinding
import com.evnotra.crazy.entity.ToolsEntity
import com.evnotra.crazy.fragments.IVFToolsAdapter
import com.evnotra.crazy.ui.communitys.view.EasyDeliveryFragment
import com.evnotra.crazy.ui.other.activity.ContainerWithBackActivity
import com.evnotra.crazy.utils.AdManager
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.HomeSkinManager
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.views.RecoveryStageView
import com.evnotra.lib.utilandview.utils.DensityUtil

class RecoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = NewWifeRecoverViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy, but init attaches it to the list, so it is built during construction.
     */
    private val normalToolsAdapter: IVFToolsAdapter by lazy { IVFToolsAdapter(context, null, false) }
    var fragmentManager: FragmentManager? = null
        set(value) {
            // A null value is stored but not forwarded, so the adapter keeps the manager it last
            // received.
            value?.let { normalToolsAdapter.setFragmentManager(it) }
            field = value
        }
    private var stageViews: ArrayList<RecoveryStageView>? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        // Keeps the existing left, top and right padding and only sets the bottom to 10 dp.
        setPadding(paddingLeft, paddingTop, paddingRight, DensityUtil.dip2px(context, 10f))

        // Opens EasyDeliveryFragment in a container activity with a fixed title, then logs an
        // analytics event.
        binding.llScjs.setOnClickListener { v ->
            ContainerWithBackActivity.startContainer(
                context,
                EasyDeliveryFragment::class.java,
                "接顺产"
            )
            AnalyticsEvents.logIndexAll("生产纪实")
        }

        binding.rcvIvfTools.adapter = normalToolsAdapter

        setupPager()
        initSkin()
    }

    fun setupPager() {
        binding.wifeLuckPregnacyAdd.reset()
        // The custom page is requested at position 1, the only position for which createStageView
        // returns a view.
        binding.wifeLuckPregnacyAdd.addCustomeView(1)
        val rlPagerIndicator = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        rlPagerIndicator.setMargins(0, 0, 0, DensityUtil.dip2px(20f))
        rlPagerIndicator.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        binding.wifeLuckPregnacyAdd.setCpiLayoutParam(rlPagerIndicator)
        // Auto-scroll interval of 5000 ms, the same length scheduleAutoScroll pauses for.
        binding.wifeLuckPregnacyAdd.setDelayTime(5000)
        binding.wifeLuckPregnacyAdd.setOnAddCustomViewListener { position -> createStageView(position) }
        binding.wifeLuckPregnacyAdd.setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Fades the whole view in towards the second page and out again after it
                val p = position + 1 + positionOffset
                // For position 0 at offset 0.25, p is 1.25 and alpha is 0.25; at position 1 with
                // offset 0, p is exactly 2 and alpha is 1; at position 1 with offset 0.4, p is 2.4
                // and alpha is 0.6; any other p, such as exactly 1 or 3, gives 0.
                val alpha = when {
                    p > 1 && p < 2 -> positionOffset
                    p > 2 && p < 3 -> 1 - positionOffset
                    p == 2f -> 1f
                    else -> 0f
                }
                binding.root.alpha = alpha
            }
        })
        AdManager.setupBanner(binding.wifeLuckPregnacyAdd)
    }

    // Only the custom page at position 1 gets a stage view
    private fun createStageView(position: Int): View? {
        var view: RecoveryStageView? = null
        if (position == 1) {
            if (stageViews == null) stageViews = ArrayList()
            view = RecoveryStageView(context)
            // Every created stage view is kept so refreshStageViews can reach it later, and
            // nothing here clears the list.
            stageViews!!.add(view)
        }
        return view
    }

    fun scheduleAutoScroll() {
        // With fewer than two real pages there is nothing to scroll, so nothing is paused.
        if (binding.wifeLuckPregnacyAdd.getRealCount() >= 2) {
            binding.wifeLuckPregnacyAdd.setPause(true)
            // Resumes after 5000 ms, and each call posts its own resume.
            binding.wifeLuckPregnacyAdd.postDelayed({ binding.wifeLuckPregnacyAdd.setPause(false) }, 5000)
        }
    }

    fun initSkin() {
        val skinManager = HomeSkinManager()
        // The callback is set before loadSkin so it is in place when loading reports back, and it
        // applies the default picture to the bottom arc.
        skinManager.setCallback { skinManager.applyDefaultPicture(binding.vArcBottom) }
        skinManager.loadSkin(context)
    }

    fun setTools(tools: List<ToolsEntity>) {
        normalToolsAdapter.addAll(tools, true)
    }

    fun refreshStageViews() {
        // Does nothing until the first stage view exists, while the list is still null.
        if (Tools.isNotEmpty(stageViews)) {
            for (stageView in stageViews!!) {
                stageView.reflash()
            }
        }
    }
}
