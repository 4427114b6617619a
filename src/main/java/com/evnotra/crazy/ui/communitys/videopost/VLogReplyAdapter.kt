package com.evnotra.crazy.ui.communitys.videopost

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evnotra.crazy.R
import com.evnotra.crazy.databinding.ItemVlogReplyBinding
import com.evnotra.crazy.entity.PostReplyBean
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.utils.ImageLoader
import util.DateUtils

/**
 * Comment rows of the vlog reply dialog: author, time and text of each floor, with its nested
 * replies (childlist) below. Tapping a row hands the floor to the dialog, which then replies to
 * it; when a floor has more replies than it carries, a count line opens the floor's reply detail.
 */
class VLogReplyAdapter(
    private val context: Context,
    private val tid: Int,
    private val onReplyClickListener: VLogReplyDialogFragment.OnReplyClickListener
) : RecyclerView.Adapter<VLogReplyAdapter.ViewHolder>() {

    val data: MutableList<PostReplyBean> = mutableListOf()

    /**
     * A refresh replaces the rows; otherwise the page is appended.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addAll(list: List<PostReplyBean>, isRefresh: Boolean) {
        if (isRefresh) data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // item_vlog_reply has a merge root, so its views are inflated into a row container.
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return ViewHolder(ItemVlogReplyBinding.inflate(LayoutInflater.from(parent.context), row))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        val binding = holder.binding
        ImageLoader.getInstance().displayIcon(context, bean.avatar, binding.civHead)
        binding.tvName.text = bean.author
        binding.tvTime.text = DateUtils.formatTimeFromSeconds(bean.dateline.toLong())
        // A floor that answers someone names that author.
        binding.tvQuote.isVisible = !bean.toreply_author.isNullOrEmpty()
        binding.tvQuote.text = "回复@${bean.toreply_author}"

        binding.llPostMain.removeAllViews()
        binding.llPostMain.addView(TextView(context).apply { text = messageText(bean) })

        setReplies(binding.llReply, bean)

        // The whole row and its nested replies start a reply to this floor.
        val replyClick = View.OnClickListener {
            onReplyClickListener.onReplyClick(holder.bindingAdapterPosition, bean)
        }
        binding.root.setOnClickListener(replyClick)
        binding.llReply.setOnClickListener(replyClick)
    }

    /**
     * Lists the nested replies the floor carries; when child_posts is larger than that, a
     * "共 N 条回复" line opens the floor's reply detail screen.
     */
    @SuppressLint("SetTextI18n")
    private fun setReplies(llReply: LinearLayout, bean: PostReplyBean) {
        llReply.removeAllViews()
        val children = bean.childlist
        llReply.isVisible = children.isNotEmpty() || bean.child_posts > children.size
        for (child in children) {
            val line = View.inflate(context, R.layout.text_post_detail_reply, null) as TextView
            val to = if (child.toreply_author.isNullOrEmpty()) "" else " 回复 ${child.toreply_author}"
            line.text = "${child.author}$to：${messageText(child)}"
            llReply.addView(line)
        }
        if (bean.child_posts > children.size) {
            val more = View.inflate(context, R.layout.text_post_detail_reply, null) as TextView
            more.text = "共 ${bean.child_posts} 条回复"
            more.setTextColor(0xff507dae.toInt())
            more.setOnClickListener {
                CommonActivity.launchPostDetail(context, tid, bean.pid, false, bean.fid)
            }
            llReply.addView(more)
        }
    }

    /**
     * The text of a reply: a plain message as it is, or the text parts of a message list.
     */
    private fun messageText(bean: PostReplyBean): String {
        return if (bean.isMessageAreList) {
            bean.messageAsList.filter { it.type == "text" }.joinToString("") { it.content ?: "" }
        } else {
            bean.messageAsStr
        }
    }

    class ViewHolder(val binding: ItemVlogReplyBinding) : RecyclerView.ViewHolder(binding.root)
}
