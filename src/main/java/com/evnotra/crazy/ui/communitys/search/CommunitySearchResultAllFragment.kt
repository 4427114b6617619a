/*
 * Shows the combined search results for one keyword, backed by a view model shared with the host
 * activity. The searchAll result fills the AI panel, diet, link and sub-tag lists, and stores
 * related keyword groups in relKeys. The paged post result then uses those groups to insert
 * section rows between posts. A sub-tag click, changeOrder and load-more each call searchPosts
 * with the current keyword, pageNo and order; the first two reset pageNo to 1. While the user
 * scrolls, the fragment tracks the deepest post reached and reports it in onPause.
 */
package com.evnotra.crazy.ui.communitys.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.databinding.CommunitySearchResultAllFragmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.communitys.CommunitySendPostNewActivity
import com.evnotra.crazy.ui.communitys.videopost.VLogDetailActivity
import com.evnotra.crazy.ui.diet.PregnancyDietDetailActivity
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.AnalyticsEvents
import com.evnotra.crazy.utils.DialogUtils
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.crazy.views.SearchRecommendDialog
import com.evnotra.lib.utilandview.extension.dp
import com.evnotra.lib.utilandview.extension.observeData
import com.evnotra.lib.utilandview.extension.toast
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import kotlin.math.max

class CommunitySearchResultAllFragment : BaseViewBindingFragment<CommunitySearchResultAllFragmentBinding>() {

    private val dietAdapter by lazy { SearchResultDietLinkAdapter(requireContext()) }
    private val linkAdapter by lazy { SearchResultDietLinkAdapter(requireContext()) }
    private val subTagAdapter by lazy { SearchResultSubTagAdapter(requireContext()) }
    /**
     * The keyword is passed by value when the adapter is first built, so keyword must already be
     * set by then; onViewCreated sets it before initResult runs.
     */
    private val resultAdapter by lazy { SearchResultPostAdapter(requireContext(), keyword) }

    private val originKeyword by lazy { arguments?.getString(KEY_KEYWORD, "") ?: "" }
    /**
     * Scoped to the activity, so this fragment and its activity share one view model instance and
     * its data.
     */
    private val vm by lazy { ViewModelProvider(requireActivity()).get(CommunitySearchResultVModel::class.java) }
    private val loadingDialog by lazy { DialogUtils.createLoadingDialog(requireActivity(), "") }

    private var order: String = ""// 排序方式

    /**
     * Related keyword groups from the last searchAll result; indexes 0, 1 and 2 feed the three
     * keyword sections inserted into the post list.
     */
    private var relKeys: List<List<String>> = listOf()

    private var keyword: String = ""
    /**
     * Next page to request; 1 means the post list is replaced and scrolled to the top.
     */
    private var pageNo = 1
    /**
     * Highest one-based post count seen fully on screen, excluding section rows.
     */
    private var maxVisiblePosition = 0

    private fun initObserver() {
        vm.searchAllResult().observeData(this) {
            binding.aiView.setData(it.ai_result)

            dietAdapter.addItems(it.diet.map { d -> SearchResultDietLinkAdapter.DietEntry(d) }, true)
            binding.rvDiet.isVisible = dietAdapter.itemCount > 0

            linkAdapter.addItems(it.links.map { l -> SearchResultDietLinkAdapter.LinkEntry(l) }, true)
            binding.rvLink.isVisible = linkAdapter.itemCount > 0
            // The link divider also shows when only the AI panel is visible.
            binding.vDividerLink.isVisible = it.links.isNotEmpty() || binding.aiView.isVisible

            subTagAdapter.clearItems()
            if (it.keyword_recommend.sub_keys.isNotEmpty()) {
                // The "all" tag always takes position 0, which the sub-tag click handler treats as
                // the plain original keyword.
                subTagAdapter.addItem("全部")
                subTagAdapter.addList(it.keyword_recommend.sub_keys)
            }
            // If post results arrive before this is set, getOrNull returns null and the keyword
            // sections are skipped.
            relKeys = it.keyword_recommend.rel_keys

        }
        vm.searchPostResult().observeData(this) {
            // Closes the loading dialog opened by a sub-tag click or changeOrder.
            if (loadingDialog.isShowing) loadingDialog.dismiss()

            val list = mutableListOf<SearchResultPostAdapter.ListItem>().apply {
                val items = it.map { SearchResultPostAdapter.PostItem(it) }
                addAll(items)

                // 给item插入一些特殊的类型: 搜索建议、找不到想要的结果等
                if (!"hot".contentEquals(order)) {
                    // The checks use the post count, but each insert shifts later rows. With 20
                    // posts, a section at 4 makes index 14 the fourteenth row after it, counting
                    // that section.
                    if (it.size > 4 ) {
                        val keys = relKeys.getOrNull(0)
                        if (keys != null) add(4, SearchResultPostAdapter.SectionItem("大家都在搜",keys) {
                            pos ->
                            SPUtil.getInstance().addHistoryStr(keys[pos])
                            CommunitySearchResultActivity.launch(requireContext(), keys[pos] )
                            AnalyticsEvents.logSearchResultQuestion("位置1")
                            finish()
                        })
                    }

                    if (it.size > 14) {
                        val keys = relKeys.getOrNull(1)
                        if (keys != null) add(14, SearchResultPostAdapter.SectionItem("你可能想搜",keys) {
                            pos ->
                            SPUtil.getInstance().addHistoryStr(keys[pos])
                            CommunitySearchResultActivity.launch(requireContext(), keys[pos] )
                            AnalyticsEvents.logSearchResultQuestion("位置2")
                            finish()
                        })
                    }

                    if (it.size > 24) {
                        val keys = relKeys.getOrNull(2)
                        if (keys != null) add(24, SearchResultPostAdapter.SectionItem("你可能感兴趣",keys) {
                            pos ->
                            SPUtil.getInstance().addHistoryStr(keys[pos])
                            CommunitySearchResultActivity.launch(requireContext(), keys[pos] )
                            AnalyticsEvents.logSearchResultQuestion("位置3")
                            finish()
                        })
                    }

                    if (it.size > 39) {

                        // Feedback row with three choices; a choice is sent as 1 to 3 together
                        // with the fixed position 39.
                        add(39, SearchResultPostAdapter.SectionItem("您对搜索结果满意吗？", listOf("不满意","一般","满意")) {
                            pos: Int ->
                            vm.sendFeedback(pos + 1, 39)
                            AnalyticsEvents.logSearchResultQuestion("位置4")
                        })
                    }

                    if (it.size > 64) {
                        // Choice 0 opens the recommend dialog, choice 1 opens the new-post screen;
                        // both log the same section event.
                        add(64, SearchResultPostAdapter.SectionItem("找不到想要的结果？", listOf("备孕顾问","问姐妹")) {
                            pos: Int ->
                            when(pos) {
                                0 -> {
                                    SearchRecommendDialog.show(requireActivity())
                                    AnalyticsEvents.logServiceFrom("搜索结果_推荐")
                                }
                                1 -> { CommunitySendPostNewActivity.launch(
                                    requireActivity(), null, null, false
                                ) }
                            }
                            AnalyticsEvents.logSearchResultQuestion("位置5")
                        })
                    }

                }
            }

            // Only page 1 passes true and scrolls back to the top; later pages pass false.
            resultAdapter.addItems(list, pageNo == 1)
            if (pageNo == 1) binding.rvResult.scrollToPosition(0)
            updateEmptyView()
        }
        vm.noMoreData().observeData(this) {
            binding.rvResult.setNoMore(it)
        }
        vm.feedbackPosition().observeData(this) {
            toast("感谢您的反馈！")
            // Removes the row at the index the view model posts back, but only when that index is
            // within the current item count.
            if (it >=0 && it < resultAdapter.itemCount) resultAdapter.remove(it)
        }
    }

    private fun updateEmptyView() {
        // The AI panel is not part of this check, so a result with only AI content still shows the
        // empty text.
        val isEmpty = dietAdapter.itemCount == 0 && linkAdapter.itemCount == 0 && subTagAdapter.itemCount == 0 && resultAdapter.itemCount == 0
        binding.tvEmpty.isVisible = isEmpty
        binding.containerAll.isVisible = !isEmpty
    }

    /**
     * Turns an adapter position into a count of posts up to and including it. Example: posts at 0
     * to 3, a section at 4 and a post at 5 give 5 for position 5.
     */
    private fun toPostIndex(position: Int): Int {
        return if (position >= 0) {
            (0..position).count {
                resultAdapter.data.getOrNull(it) is SearchResultPostAdapter.PostItem
            }
        } else {
            // A negative position, such as when no item is fully visible, counts as zero posts.
            0
        }
    }

    private fun initDiet() {
        binding.rvDiet.apply {
            adapter = dietAdapter.apply {
                setOnDietClick {
                    PregnancyDietDetailActivity.launch(requireContext(), it)
                }
            }
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun initLink() {
        binding.rvLink.apply {
            // Links with an empty URL ignore clicks.
            adapter = linkAdapter.apply { setOnLinkClick { if (it.link.isNotEmpty()) CommonActivity.openUrl(requireContext(), it.link) } }
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(Tools.createItemDecoration(requireContext(), 0, 20.dp, 0))
        }
    }


    private fun initResult() {
        binding.rvResult.apply {
            adapter = LRecyclerViewAdapter(resultAdapter.apply {
                setOnItemClick {
                    // Only PostItem rows respond to clicks; section rows handle their own choices.
                    val item = resultAdapter.data[it]
                    if (item is SearchResultPostAdapter.PostItem) {
                        // The reported index skips section rows, so it counts posts only.
                        vm.reportPostClick(toPostIndex(it))
                        if (item.post.attachment == 3) { // 视频贴
                            VLogDetailActivity.launch(resultAdapter.getContext(), item.post.tid)
                        } else {
                            CommonActivity.openPostDetail(resultAdapter.getContext(), item.post.tid)
                        }
                    }

                }
            })
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setPullRefreshEnabled(false)
            setLoadMoreEnabled(true)
            setOnLoadMoreListener {
                // pageNo advances before the request, so the next result is treated as an appended
                // page.
                pageNo++
                vm.searchPosts(keyword, pageNo, order)
            }
            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Measured only when scrolling stops, and the stored maximum never
                        // decreases.
                        val lastVisiblePosition: Int = (binding.rvResult.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                        maxVisiblePosition = max(toPostIndex(lastVisiblePosition), maxVisiblePosition)
                    }
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initSubTag() {
        binding.rvTab.apply {
            adapter = subTagAdapter.apply {
                setOnTagClick {
                    subTagAdapter.setSelectedPosition(it)
                    subTagAdapter.notifyDataSetChanged()

                    // Other tags append to the original keyword with a space, so "a" plus tag "b"
                    // gives "a b" instead of extending the previous sub-tag query.
                    keyword = if (it == 0) originKeyword else "$originKeyword ${subTagAdapter.data[it]}"
                    pageNo = 1
                    vm.searchPosts(keyword, pageNo, order)
                    DialogUtils.showSafely(loadingDialog)
                }
            }
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            addItemDecoration(Tools.createItemDecoration(requireContext(), 0, 12.dp, 0))
        }
    }

    /**
     * Sets the sort order for later requests; the order "hot" also turns off section insertion.
     */
    fun changeOrder(newOrder: String) {
        DialogUtils.showSafely(loadingDialog)
        order = newOrder
        pageNo = 1
        vm.searchPosts(keyword, pageNo, order)
    }

    override fun onPause() {
        super.onPause()
        // If no scroll has finished, it measures once here so that an unscrolled first screen is
        // still reported.
        if (maxVisiblePosition == 0) {
            val lastVisiblePosition: Int = (binding.rvResult.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            maxVisiblePosition = max(toPostIndex(lastVisiblePosition), maxVisiblePosition)
        }

        vm.reportMaxVisiblePosition(maxVisiblePosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initResult, which first creates resultAdapter with this keyword.
        keyword = originKeyword
        initDiet()
        initLink()
        initSubTag()
        initResult()

        // Observers are registered before searchAll is called.
        initObserver()
        vm.searchAll(keyword, order)
    }

    companion object {
        private const val KEY_KEYWORD = "key_keyword"

        fun newInstance(keyword: String): CommunitySearchResultAllFragment {
            return CommunitySearchResultAllFragment().apply {
                arguments = bundleOf(KEY_KEYWORD to keyword)
            }
        }
    }
}
