/*
 * Shows a paged, pull-to-refresh list of AI fast records and lets the user delete the selected
 * rows. initUI wires the title, the list, the observers and the delete button, then starts a
 * refresh. The refresh and load-more listeners ask AiChatAnalysisVModel for data, and its list
 * LiveData feeds each page into AiFastRecordAdapter. The `refreshing` flag tells that handler
 * whether a page replaces the rows or is appended to them. A delete sends the adapter's selected
 * items to the view model, and the delete result shows or hides the loading dialog and, on
 * success, drops those rows from the adapter.
 */
package com.evnotra.crazy.ui.aichat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.AifastRecordActivityBinding
import com.evnotra.crazy.ui.aichat.viewmodel.AiChatAnalysisVModel
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.StatusResult
import com.evnotra.lib.utilandview.extension.onClick
import com.evnotra.lib.utilandview.extension.toast
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

//AI快记列表
class AIFastRecordActivity : BaseViewBindingActivity<AifastRecordActivityBinding>() {

    /**
     * Created on first use with an empty message; it is shown only while a delete is LOADING and
     * is dismissed on either result.
     */
    private val loadingDialog by lazy { DialogUtils.createLoadingDialog(this, "") }

    /**
     * Holds the rows and the selection; getDeleteList and deleteData are its two halves of a
     * delete.
     */
    val dataAdapter by lazy { AiFastRecordAdapter(this) }

    val viewModel by lazy { ViewModelProvider(this)[AiChatAnalysisVModel::class.java] }

    // Set by a refresh, so that its first page replaces the rows instead of following them.
    private var refreshing = false

    /**
     * The refresh is started last, once the listeners and observers it relies on are in place.
     */
    override fun initUI() {
        super.initUI()
        initTitle()
        initRecyclerView()
        initObserver()
        initClick()
        binding.rvData.refresh()
    }

    private fun initClick() {
        binding.ivDelete.onClick {
            viewModel.deleteAnalysis(dataAdapter.getDeleteList())
        }
    }

    fun initObserver() {
        viewModel.getAnalysisListLiveData().observe(this) {
            when (it.status) {
                StatusResult.Status.SUCCESS -> {
                    // A refresh's first page replaces the rows, later pages are appended; data must
                    // be non-null on SUCCESS or this throws.
                    dataAdapter.addAll(it.data!!, refreshing)
                    refreshing = false
                    // The row count of the page ends the loading state, and an empty page also
                    // marks the list as having no more; for example, a page of 0 rows sets noMore
                    // to true.
                    binding.rvData.refreshComplete(it.data.size)
                    binding.rvData.setNoMore(it.data.isEmpty())
                }
                StatusResult.Status.ERROR -> {
                    it.message?.let { msg -> toast(msg) }
                    // The loading state is still ended, with a count of 0, so the list stops
                    // showing progress.
                    binding.rvData.refreshComplete(0)
                }
                StatusResult.Status.LOADING -> {
                }
                else -> Unit
            }
        }
        viewModel.getDeleteResult().observe(this) {
            when (it.status) {
                StatusResult.Status.SUCCESS -> {
                    toast(getString(R.string.delete_success))
                    // The rows are removed locally after a successful delete, without fetching the
                    // list again.
                    dataAdapter.deleteData()
                    DialogUtils.dismissSafely(loadingDialog)
                }
                StatusResult.Status.ERROR -> {
                    it.message?.let { msg -> toast(msg) }
                    DialogUtils.dismissSafely(loadingDialog)
                }
                StatusResult.Status.LOADING -> {
                    DialogUtils.showSafely(loadingDialog)
                }
                else -> Unit
            }
        }
    }

    fun initRecyclerView() {
        with(binding.rvData) {
            layoutManager = LinearLayoutManager(this@AIFastRecordActivity)
            adapter = LRecyclerViewAdapter(dataAdapter)
            // The flag is set before the fetch, so the SUCCESS handler replaces the rows with this
            // page.
            setOnRefreshListener {
                refreshing = true
                viewModel.fetchData(isRefresh = true)
            }
            // The flag is left untouched here, so the page that comes back is appended.
            setOnLoadMoreListener {
                viewModel.fetchData(isRefresh = false)
            }
            // The delete button is only shown while items are selected
            dataAdapter.selectionListener = { isSelected ->
                binding.ivDelete.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    fun initTitle() {
        binding.titleBack.apply {
            tvTitle.text = getString(R.string.ai_fast_record)
            btnBack.onClick {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Logged on every start, before the intent is built.
            AnalyticsEvents.logAi("View")
            val intent = Intent(context, AIFastRecordActivity::class.java)
            // Starting an activity from a context that is not an Activity requires NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
