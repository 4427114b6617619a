/*
 * Lists saved DraftPost drafts in one of two layouts, chosen for good by isSendPost in the
 * constructor. In send-post mode a row shows only the title, plus the create time or an editing
 * marker for the draft whose id matches editId. Otherwise a row shows a colored group-and-title
 * line, the content, a date and an optional delete button. setEditId and setShowDelBtn change row
 * state and call notifyDataSetChanged so visible rows are bound again. The delete button passes
 * its draft to the listener set by setDelBtnClickListener.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DraftPost;
import util.DateUtils;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

/**
 * 帖子草稿箱adapter
 */

public class DraftAdapter extends SimpleBaseAdapter<DraftPost> {
    
    /**
     * setShowDelBtn always sets these two as opposites, so the date and the delete button never
     * show at the same time.
     */
    private boolean isShowDelBtn = false, isShowTime = true; //是否显示删除草稿Button
    /**
     * The default of -1 matches no draft unless a draft's id is -1.
     */
    private long editId = -1; //正在编辑的ID
    private boolean isSendPost; //是否是发帖社区的草稿箱
    
    public DraftAdapter(Context context, boolean isSendPost) {
        // A null list goes to the base adapter.
        super(context, null);
        
        this.isSendPost = isSendPost;
    }
    
    @Override
    public int getItemResource(int position) {
        // Every position uses the same layout, so one adapter never mixes the two row types.
        return isSendPost ? R.layout.l_post_draft_item : R.layout.l_mydraft;
    }
    
    @Override
    protected void onBindHolder(@NonNull ViewHolder holder, int position) {
        // The bind path follows the same flag as getItemResource, so each bind method only looks
        // up ids from its own layout.
        if (isSendPost) {
            onBindPostDraftHolder(holder, position);
        }
        else {
            onBindDefaultHolder(holder, position);
        }
    }
    
    private void onBindDefaultHolder(@NonNull ViewHolder holder, int position) {
        final DraftPost item = getItem(position);
        if (item != null) {
            
            SpannableStringBuilder title = getTitle(item);
            
            holder.getAsTextView(R.id.tvTitle).setText(title);
            
            //内容为空时设置不同的文字和颜色
            String content = TextUtils.isEmpty(item.getContent()) ? "您还没写内容" : item.getContent();
            // Empty content shows a placeholder in light gray #999999, while real content is
            // #666666.
            String contentColor = TextUtils.isEmpty(item.getContent()) ? "#999999" : "#666666";
            holder.getAsTextView(R.id.tvContent).setTextColor(Color.parseColor(contentColor));
            holder.getAsTextView(R.id.tvContent).setText(content);
            
            Long createDate = item.getCreateDate();
            // A null or zero create date is replaced by the current time, so the row shows today's
            // date.
            if (createDate == null || createDate.intValue() == 0) {
                createDate = System.currentTimeMillis();
            }
            holder.getAsTextView(R.id.tvTime).setText(DateUtils.formatDateYmd(DateTime.forInstant(createDate, TimeZone.getDefault())));
            // The date is hidden while the delete button is shown, following setShowDelBtn.
            holder.getAsTextView(R.id.tvTime).setVisibility(isShowTime ? View.VISIBLE : View.GONE);
            
            holder.getView2(R.id.btnDel).setVisibility(isShowDelBtn ? View.VISIBLE : View.GONE);
            // The lambda captures this row's item, so the listener receives the draft that was
            // bound, not one found again by position.
            holder.getView2(R.id.btnDel).setOnClickListener(view -> {
                if (delBtnClickListener != null) {
                    delBtnClickListener.onButtonClick(item);
                }
            });
        }
    }
    
    @NonNull
    private SpannableStringBuilder getTitle(@NonNull DraftPost item) {
        // An empty fname gives a gray placeholder group; otherwise the name is bracketed in pink,
        // e.g. "A" becomes "[A]". The title follows the same rule with its own placeholder, gray
        // for empty and #666666 otherwise.
        String groupName = TextUtils.isEmpty(item.getFname()) ? "还没有选择群组" : "[" + item.getFname() + "]";
        // 草稿箱未填写内容时候的颜色提醒
        int groupColor = TextUtils.isEmpty(item.getFname()) ? Color.parseColor("#999999") : Color.parseColor("#FF6186");
        String titleName = TextUtils.isEmpty(item.getTitle()) ? "您还没写标题" : item.getTitle();
        int titleColor = TextUtils.isEmpty(item.getTitle()) ? Color.parseColor("#999999") : Color.parseColor("#666666");
        
        //标题设置样式
        return NumberUtil.concatColored(
                groupColor,
                groupName,
                titleColor,
                titleName);
    }
    
    
    private void onBindPostDraftHolder(@NonNull ViewHolder holder, int position) {
        DraftPost item = getItem(position);
        if (item != null) {
            // Trimming makes a title of only spaces count as empty, so it shows the placeholder.
            String title = TextUtils.isEmpty(item.getTitle().trim()) ? "您还没写标题" : item.getTitle();
            holder.getAsTextView(R.id.tvTitle).setText(title);
            
            // The draft whose id equals editId shows the editing marker instead of its time, e.g.
            // with editId 5 only the draft with id 5 shows it.
            String time = editId == item.getId() ? "正在编辑" : DateUtils.formatDate(item.getCreateDate(), "MM-dd HH:mm");
            holder.getAsTextView(R.id.tvTime).setText(time);
        }
    }
    
    public void setEditId(long editId) {
        this.editId = editId;
        notifyDataSetChanged();
    }
    
    public void setShowDelBtn(boolean isShow) {
        isShowDelBtn = isShow;
        // Turning the delete button on hides the date, and turning it off shows the date again.
        isShowTime = !isShow;
        notifyDataSetChanged();
    }
    
    private OnButtonClickListener<DraftPost> delBtnClickListener;
    
    /**
     * Only rows in the default layout have btnDel, so this listener is never called in send-post
     * mode.
     */
    public void setDelBtnClickListener(OnButtonClickListener<DraftPost> delBtnClickListener) {
        this.delBtnClickListener = delBtnClickListener;
    }
}
