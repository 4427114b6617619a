/*
 * Acts as the load-more footer of an LRecyclerView and is driven through the ILoadMoreFooter
 * callbacks into one of four states. setState is the single place that changes visibility, the
 * spinner, the hint text and the click listener. The hint setters only store text, which appears
 * on the next transition into the matching state. A tap moves the footer to Loading before it
 * calls back.
 */
package com.evnotra.crazy.module.songzilingmiao.presentation.views

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.LRecyclerviewLoadingViewBinding
import com.github.jdsjlzx.interfaces.ILoadMoreFooter
import com.github.jdsjlzx.interfaces.OnLoadMoreListener
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener

class WishLoadingFooter(context: Context) : RelativeLayout(context), ILoadMoreFooter {
    private var state = ILoadMoreFooter.State.Normal
    private val binding= LRecyclerviewLoadingViewBinding.bind(View.inflate(context, R.layout.l_recyclerview_loading_view,this))
    /**
     * The state already starts at Normal, so the setState call made by onReset returns early. The
     * explicit GONE and null listener here are what actually hide the footer at first.
     */
    init{
        setOnClickListener(null)
        visibility = GONE
        onReset()
    }
    private fun setState(status: ILoadMoreFooter.State) {
        // A request for the current state does nothing, so a hint changed while in that state is
        // not shown until the state is left and entered again.
        if (state == status) {
            return
        }
        state = status
        when (status) {
            ILoadMoreFooter.State.Normal -> {
                setOnClickListener(null)
                visibility = GONE
            }
            ILoadMoreFooter.State.Loading -> {
                setOnClickListener(null)
                visibility = VISIBLE
                binding.loadingIndicatorView.visibility = VISIBLE
                binding.tvState.text = loadingHint
            }
            ILoadMoreFooter.State.NoMore -> {
                visibility = VISIBLE
                binding.loadingIndicatorView.visibility = GONE
                binding.tvState.text = noMoreHint
            }
            ILoadMoreFooter.State.NetWorkError -> {
                visibility = VISIBLE
                binding.loadingIndicatorView.visibility = GONE
                binding.tvState.text = noNetWorkHint
            }
        }
    }

    override fun onReset() {
        onComplete()
    }

    override fun onNoMore() {
        setState(ILoadMoreFooter.State.NoMore)
    }

    override fun onLoading() {
        setState(ILoadMoreFooter.State.Loading)
    }

    override fun onComplete() {
        setState(ILoadMoreFooter.State.Normal)
    }


    private var loadingHint: String = "下拉加载更多..."
    private var noMoreHint: String = "无更多数据"
    private var noNetWorkHint: String = "点击重新加载"

    fun setLoadingHint(hint: String) {
        loadingHint = hint
    }

    override fun setNetworkErrorViewClickListener(listener: OnNetWorkErrorListener?) {
        // Enters the error state first so its hint shows, then makes the whole footer tappable. A
        // tap switches to Loading, which clears this listener, before reload runs.
        setState(ILoadMoreFooter.State.NetWorkError)
        setOnClickListener {
            setState(ILoadMoreFooter.State.Loading)
            listener?.reload()
        }
    }

    fun setNoMoreHint(hint: String) {
        noMoreHint = hint
    }

    fun setNoNetWorkHint(hint: String) {
        noNetWorkHint = hint
    }

    override fun setOnClickLoadMoreListener(listener: OnLoadMoreListener?) {
        // Installs the tap handler without changing state. The handler stays until the next move
        // into Normal or Loading, since both of those clear the listener.
        setOnClickListener {
            setState(ILoadMoreFooter.State.Loading)
            listener?.onLoadMore()
        }
    }

    override fun getFootView(): View {
        return this
    }
}
