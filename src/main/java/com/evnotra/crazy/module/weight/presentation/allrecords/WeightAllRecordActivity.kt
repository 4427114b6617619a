/*
 * Shows the stored weight records in a scrollable list, with a back button and a help link.
 * onCreate colours the status bar, then builds the list, then subscribes to the view model. Each
 * emitted record list replaces the adapter's contents. The view model and adapter are created
 * lazily on first use.
 */
package com.evnotra.crazy.module.weight.presentation.allrecords

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.StatusBarUtil
import com.evnotra.crazy.databinding.WeightAllRecordActivityBinding
import com.evnotra.crazy.module.weight.presentation.allrecords.viewmodel.WeightAllRecordVModel
import com.evnotra.crazy.ui.weight.WeightHelpActivity
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.lib.utilandview.extension.observeData
import com.evnotra.lib.utilandview.extension.setOnClick
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class WeightAllRecordActivity : BaseViewBindingActivity<WeightAllRecordActivityBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WeightAllRecordActivity::class.java)
            // Starting an activity from a non-Activity context such as the Application requires
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy {
        // Scoped to this activity, so the same view model instance is returned across
        // configuration changes.
        ViewModelProvider(this)[WeightAllRecordVModel::class.java]
    }

    private val dataAdapter by lazy {
        WeightAllRecordAdapter(this)
    }

    override fun initUI() {
        super.initUI()
        initRecyclerView()
        getBinding().run {
            ivBack.setOnClick { finish() }
            ivHelp.setOnClick { WeightHelpActivity.launch(this@WeightAllRecordActivity) }
        }
    }

    private fun initRecyclerView() {
        getBinding().rvData.run {
            layoutManager = LinearLayoutManager(this@WeightAllRecordActivity)
            // The wrapper only displays the list; the observer edits dataAdapter directly.
            adapter = LRecyclerViewAdapter(dataAdapter)
            // Pull-to-refresh and load-more are both off, so the list changes only when the
            // observer fires.
            setPullRefreshEnabled(false)
            setLoadMoreEnabled(false)
        }
    }

    private fun observeViewModel() {
        // Replace the list contents each time the records change
        viewModel.getRecordList().observeData(this) {
            dataAdapter.clear()
            dataAdapter.addAll(it)
        }
        // Loading is requested only after the observer is attached.
        viewModel.loadRecords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarColors(this, Color.parseColor("#FAFAFA"), Color.parseColor("#FAFAFA"), true)
        // The list must be attached before observeViewModel starts filling dataAdapter.
        initUI()
        observeViewModel()
    }
}
