/*
 * Lists wishes in a load-more list whose footer is a WishLoadingFooter; tapping a row opens
 * ChildTempleWishDialogFragment with that item's id. onViewCreated sets up the list first and then
 * observes the view model. Observing sets hasMore from isMine and asks for the first page, so
 * results only arrive once the observers are registered. Each wishList result goes to the adapter,
 * and the list or empty text is then shown.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evnotra.crazy.databinding.ChildtempleWishListFragmentBinding
import com.evnotra.crazy.module.songzilingmiao.domain.model.BlessListEntity
import com.evnotra.crazy.module.songzilingmiao.presentation.viewmodel.ChildTempleWishListVModel
import com.evnotra.crazy.module.songzilingmiao.presentation.views.WishLoadingFooter
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.utils.LRecyclerViewAction
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

class ChildTempleWishListFragment(
    private val isMine: Boolean,
) : BaseViewBindingFragment<ChildtempleWishListFragmentBinding>() {

    /**
     * The system re-creates fragments through a no-argument constructor; this one gives isMine =
     * false.
     */
    constructor() : this(false)

    /**
     * Lazy because requireContext is only valid once the fragment is attached.
     */
    private val adapter by lazy { ChildTempleWishAdapter(requireContext(), isMine) }

    /**
     * Scoped to this fragment, so it lives on across configuration changes; NewInstanceFactory
     * builds it with its no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChildTempleWishListVModel::class.java)
    }

    fun refresh() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeViewModel()
    }

    private fun initRecyclerView() {
        binding.rvData.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The inner adapter is wrapped for header and footer support, but the click listener
            // is still set on the inner adapter.
            adapter = LRecyclerViewAdapter(this@ChildTempleWishListFragment.adapter)
            this@ChildTempleWishListFragment.adapter.onItemClickListener = { item: BlessListEntity.BlessItemEntity ->
                ChildTempleWishDialogFragment.show(childFragmentManager, item.id)
            }
            setPullRefreshEnabled(false)
            setLoadMoreEnabled(true)
            setOnLoadMoreListener { viewModel.loadNextPage() }
            r(WishLoadingFooter(requireContext()), true)
        }
    }

    /**
     * Observers use viewLifecycleOwner so they stop when the view is destroyed; hasMore is set
     * before refresh so the first load already sees it.
     */
    private fun observeViewModel() = viewModel.run {
        hasMore = isMine
        // ItemsLoaded passes the loaded count to the list; End turns off further load-more
        // requests; Idle does nothing.
        action.observe(viewLifecycleOwner, { action ->
            when(action) {
                is LRecyclerViewAction.ItemsLoaded -> {
                    binding.rvData.l(action.count)
                }
                is LRecyclerViewAction.End -> {
                    binding.rvData.setNoMore(true)
                }
                is LRecyclerViewAction.Idle -> {}
            }
        })
        wishList.observe(viewLifecycleOwner, {
            adapter.addAll(it, true)
            updateEmptyView()
        })
        refresh()
    }

    /**
     * An empty adapter hides the list and shows tvEmpty; any item reverses this.
     */
    private fun updateEmptyView() {
        if (adapter.itemCount == 0) {
            binding.rvData.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        } else {
            binding.rvData.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Lets Java callers use newInstance without the Companion reference.
         */
        @JvmStatic
        fun newInstance(
            isMine: Boolean
        ) = ChildTempleWishListFragment(isMine)
    }
}
