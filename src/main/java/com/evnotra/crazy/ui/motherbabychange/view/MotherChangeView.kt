/*
 * Shows two vertical lists inside a padded ConstraintLayout: weekly change nodes, each drawn by a
 * ChangeNodeView, and analysis records under a title. Callers push data through setNodeData and
 * setAnalysisData (or showAnalysis), which pass the lists to the two adapters. Clicks in the
 * record list reach the host through goRecordClickCallback and buyVipCallback, which can be
 * assigned after construction.
 */
package com.evnotra.crazy.ui.motherbabychange.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.databinding.MotherChangeViewBinding
import com.evnotra.crazy.entity.WeeklyChangeContentNode
import com.evnotra.crazy.ui.motherbabychange.MotherBabyChangeListener
import com.evnotra.crazy.ui.motherbabychange.MotherChangeRecordAdapter
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter
import com.evnotra.lib.utilandview.utils.DensityUtil
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class MotherChangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent inflates the layout straight into this ConstraintLayout.
     */
    private val binding = MotherChangeViewBinding.inflate(
        LayoutInflater.from(context), this
    )

    private val nodeAdapter = NodeAdapter(context)

    /**
     * The lambdas read the callback properties only when a click happens, so callbacks set later
     * still take effect; a null callback makes the click do nothing.
     */
    private val recordAdapter = MotherChangeRecordAdapter(context).apply {
        setOnGoRecordClick { goRecordClickCallback?.invoke() }
        setOnBuyVipClick { buyVipCallback?.invoke() }
    }

    var goRecordClickCallback: (() -> Unit)? = null

    var buyVipCallback: (() -> Unit)? = null

    init {
        // Adds 20dp on each side and 50dp at the bottom, converted to pixels for the screen
        // density.
        setPadding(
            DensityUtil.dip2px(context, 20F), 0, DensityUtil.dip2px(context, 20F), DensityUtil.dip2px(context, 50F)
        )
        binding.rvNodes.apply {
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(nodeAdapter)
        }
        binding.rvRecordList.apply {
            setLayoutManager(LinearLayoutManager(context))
            // Skips the divider in the layout editor preview.
            if (!isInEditMode) {
                addItemDecoration(Tools.createDivider(context, 0, DensityUtil.dip2px(context, 10f), 1))
            }
            setAdapter(recordAdapter)
        }
    }

    fun showAnalysis(title: String, analysisDatas: List<MotherBabyChangeListener>) {
        binding.tvNodeTitle3.text = title
        recordAdapter.addAll(analysisDatas, true)
    }

    /**
     * Gives the title's top in the parent's coordinates. For example, this view at top 300 with
     * the title at 120 inside it gives 420. Both values stay 0 until layout has run.
     */
    fun getAnalysisTop() = top + binding.tvNodeTitle3.top

    fun setAnalysisData(analysisDatas: MotherChangeDataUiState) {
        showAnalysis(analysisDatas.title, analysisDatas.analysisDatas)
    }

    fun setNodeData(nodes: List<WeeklyChangeContentNode>) {
        nodeAdapter.addAll(nodes, true)
    }

    inner class NodeAdapter(context: Context) :
        SimpleRecyclerviewAdapter<WeeklyChangeContentNode>(context, null) {

        override fun getItemResource(viewType: Int) = 0

        /**
         * Item views are built in code rather than inflated: full list width, wrapped height.
         */
        override fun getItemView(parent: ViewGroup, viewType: Int): View =
            ChangeNodeView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
            }

        override fun onBindHolder(holder: SimpleRecyclerviewAdapter.CustomViewHolder, position: Int) {
            val node = getItem(position) as WeeklyChangeContentNode
            (holder.itemView as ChangeNodeView).setData(node)
        }
    }

    @StabilityInferred(parameters = 0)
    data class MotherChangeDataUiState(val title: String, val analysisDatas: List<MotherBabyChangeListener>)
}
