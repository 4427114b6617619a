/*
 * A pregnancy diet search screen. Before a search it shows the stored search history and a popular
 * list loaded from the server; after a successful search it shows the results, with a footer that
 * opens a web search. The title button, the keyboard search action, a history tap and a popular
 * tap all go through submitSearch, which saves the keyword and then calls searchDiets. searchState
 * is the one flag that picks which panel is visible: a successful response sets it, and
 * clearSearch resets it.
 */
package com.evnotra.crazy.ui.diet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.APregnancyDietSearchBinding
import com.evnotra.crazy.databinding.LSearchDietFooterBinding
import com.evnotra.crazy.entity.DietItem
import com.evnotra.crazy.entity.DietItemModel
import com.evnotra.crazy.https.DialogErrorObserver
import com.evnotra.crazy.https.LoadingTransformer
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.base.BaseViewBindingActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.bznettools.ErrorHandlerObserver

/**
 * Description: 孕期饮食 搜索页面
 */
class PregnancyDietSearchActivity : BaseViewBindingActivity<APregnancyDietSearchBinding>(),
    DietSearchItemAdapter.OnHistoryItemDeleteListener {

    /**
     * Holds the two view-state values and the launcher.
     */
    companion object IntentLauncher {

        const val STATE_PRE_SEARCH = 0
        const val STATE_RESULTS = 1

        fun launch(context: Context) {
            val intent =
                Intent(context, PregnancyDietSearchActivity::class.java)
            // A context that is not an Activity, such as the application, has no task of its own,
            // so starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Moves to STATE_RESULTS only in the searchDiets success callback and back to STATE_PRE_SEARCH
     * only in clearSearch.
     */
    private var searchState = STATE_PRE_SEARCH

    override fun initUI() {
        setTopBar()
        g0().btnTitleRight.setOnClickListener(this)
        g0().tvClearHistory.setOnClickListener(this)
        g0().btnDelete.setOnClickListener(this)
        g0().etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // A null or empty text hides the delete button; any character shows it.
                g0().btnDelete.visibility = if (s?.isEmpty() == false) View.VISIBLE else View.GONE
            }
        })

        g0().etSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                submitSearch()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the search.
            false
        }

        g0().gvPopularSearch.adapter = popularSearchAdapter
        g0().gvPopularSearch.setOnItemClickListener { parent, _, position, _ ->
            val dietItem = parent.getItemAtPosition(position) as DietItem
            // Filling the field first matters because submitSearch reads the keyword from the
            // EditText, not from the tapped item.
            g0().etSearch.setText(dietItem.title)
            submitSearch()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_title_right -> submitSearch()
            R.id.btn_delete -> clearSearch()
            R.id.tv_clear_history -> {
                SPUtil.getInstance().clearDietSearchHistory()
                refreshSearchHistory()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        setupLists()
        updateListVisibility()
    }

    private fun setupLists() {
        g0().lvHistory.adapter = searchHistoryAdapter
        g0().lvHistory.setOnItemClickListener { parent, _, position, _ ->
            val query = parent.getItemAtPosition(position) as String
            // Empty history entries are ignored rather than searched.
            if (!TextUtils.isEmpty(query)) {
                g0().etSearch.setText(query)
                submitSearch()
            }
        }

        // A footer added with addFooterView(view) has null data, so a tap on it reaches the click
        // listener as a null DietItem.
        g0().lvDiet.addFooterView(createFooterView())
        g0().lvDiet.adapter = dietItemAdapter
        g0().lvDiet.setOnItemClickListener { parent, _, position, _ ->
            val dietItem = parent.getItemAtPosition(position) as DietItem?
            PregnancyDietDetailActivity.launch(context, dietItem)
        }

        refreshSearchHistory()
        loadPopularSearches()
    }

    private fun createFooterView(): View {
        val inflater = LayoutInflater.from(this)
        val binding = LSearchDietFooterBinding.inflate(inflater, g0().lvDiet, false)
        binding.htvZhidao.setOnClickListener {
            // An empty keyword means no search has been made yet, so the click does nothing. For
            // the keyword 芒果 the URL ends with the encoded text 孕期能不能吃芒果.
            if (searchKeyword.isNotEmpty()) {
                val url = "https://www.sogou.com/web?query=" + Uri.encode("孕期能不能吃$searchKeyword")
                CommonActivity.openUrl(getContext(), url)
            }
        }
        return binding.root
    }

    fun updateListVisibility() {
        // STATE_RESULTS shows the result list and hides the pre-search panel; any other state does
        // the reverse.
        val showList = searchState == STATE_RESULTS
        g0().lvDiet.visibility = if (showList) View.VISIBLE else View.GONE
        g0().llPreSearch.visibility = if (showList) View.GONE else View.VISIBLE
    }

    fun submitSearch() {
        val keyword = g0().etSearch.text.toString().trim()
        // The text is trimmed, so input of only spaces is ignored. The keyword is saved to history
        // before the request, so a search that fails is still recorded.
        if (!TextUtils.isEmpty(keyword)) {
            SPUtil.getInstance().addDietSearch(keyword)
            searchDiets(keyword)
        }
    }

    fun refreshSearchHistory() {
        val searchHistory = SPUtil.getInstance().dietSearchHistory
        // When the history is empty the section is hidden, but the adapter is not refilled, so it
        // keeps the entries it already had.
        if (searchHistory.isEmpty()) {
            g0().llHistory.visibility = View.GONE
        } else {
            g0().llHistory.visibility = View.VISIBLE
            searchHistoryAdapter.addAll(searchHistory, true)
        }
    }

    //热门搜索
    fun loadPopularSearches() {
        // Stays hidden until the server returns a non-empty list.
        g0().llPopularSearch.visibility = View.GONE
        TServerImpl.getDietItems(this).subscribe(object : ErrorHandlerObserver<List<DietItem>>() {
            override fun onNext(result: List<DietItem>) {
                showPopularSearches(result)
                super.onNext(result)
            }
        })
    }

    fun showPopularSearches(result: List<DietItem>) {
        // The response can arrive after the activity has started finishing; it is dropped then.
        if (isFinishing) {
            return
        }
        if (Tools.isNotEmpty(result)) {
            g0().llPopularSearch.visibility = View.VISIBLE
            popularSearchAdapter.addAll(result, true)
        }
    }

    fun searchDiets(keyword: String) {
        // Stored before the request, so the footer link uses the latest submitted keyword even if
        // the request fails.
        searchKeyword = keyword
        TServerImpl.getDietItemModel(this, 1, searchKeyword, "", 1, 20)
            .compose(LoadingTransformer(this, "数据加载中"))
            .subscribe(object : DialogErrorObserver<DietItemModel>() {
                override fun onNext(result: DietItemModel) {
                    // The state changes only on success; after a failure the pre-search panel
                    // stays visible.
                    searchState = STATE_RESULTS
                    updateListVisibility()
                    dietItemAdapter.addAll(result.optList(), true)
                    super.onNext(result)
                }
            })
    }

    /**
     * Starts empty and holds the last submitted keyword.
     */
    private var searchKeyword: String = ""

    /**
     * Created on first use. The activity registers itself so that delete taps on history rows
     * reach onHistoryItemDelete.
     */
    val searchHistoryAdapter: DietSearchItemAdapter by lazy {
        DietSearchItemAdapter(this).apply {
            setOnHistoryItemDeleteListener(this@PregnancyDietSearchActivity)
        }
    }

    val popularSearchAdapter: PopularDietSearchAdapter by lazy {
        PopularDietSearchAdapter(this)
    }

    val dietItemAdapter: DietItemAdapter by lazy {
        DietItemAdapter(this)
    }

    /**
     * A null item is ignored. Otherwise the entry is removed from storage and the list is rebuilt
     * from what is left.
     */
    override fun onHistoryItemDelete(item: String?) {
        if (item != null) {
            SPUtil.getInstance().removeDietSearch(item)
            refreshSearchHistory()
        }
    }

    /**
     * Clearing the text also makes the text watcher hide the delete button. The result adapter
     * keeps its old items; they are only hidden.
     */
    fun clearSearch() {
        g0().etSearch.setText("")
        searchState = STATE_PRE_SEARCH
        refreshSearchHistory()
        updateListVisibility()
    }
}
