/*
 * Card listing users who can be invited to answer a post, with a collapsed and an expanded state.
 * showInvitees keeps the full list; with more than two entries it shows only the first, plus a
 * footer. Tapping the footer removes it, loads the full list and animates the card from its
 * current height to its newly measured height. Each row's invite button sends a request; on
 * success InviteSubscriber calls onInviteClicked, which raises invitedCount and notifies the
 * InviteCountListener.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PostDetailInviteEntity;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.views.AdapterLinearLayout;

import java.util.Collections;
import java.util.List;

/**
 * Description: 帖子邀请
 * 1. 显示被邀请用户信息
 */
public class PostDetailInviteUserView extends LinearLayout {

    /**
     * Full list from the last showInvitees call. It is set before the footer that expands to it is
     * created.
     */
    @Nullable
    public List<PostDetailInviteEntity.InviteListBean> invitees;

    public AdapterLinearLayout container;
    public InviteUserAdapter adapter;
    /**
     * Number of successful invites made from this view; each success adds one.
     */
    public int invitedCount = 0;

    public PostDetailInviteUserView(Context context) {
        super(context);
        init(context, null);
    }

    public PostDetailInviteUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostDetailInviteUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PostDetailInviteUserView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void showInvitees(@androidx.annotation.NonNull List<PostDetailInviteEntity.InviteListBean> dataList) {
        this.invitees = dataList;

        // Footers from an earlier call are cleared first, so repeated calls do not stack several
        // more buttons.
        container.clearFooterViews();

        // 如果长度超过2，只显示第一项
        List<PostDetailInviteEntity.InviteListBean> copy = dataList.size() > 2 ?
                Collections.singletonList(dataList.get(0))
                : dataList;
        // E.g. three invitees show only the first row plus a footer, while two show both rows and
        // no footer.
        adapter.addAll(copy, true);

        // 长度超过2，显示更多按钮
        if (dataList.size() > 2) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_post_detail_header_invite_more, container, false);
            inflate.setOnClickListener(this::onMoreClicked);
            container.addFooter(inflate);
            container.fillLinearLayout();
        }
    }

    // 弹出剩余数据
    public final void onMoreClicked(View view) {
        // The tapped view is the footer itself, so removing it keeps the list from being expanded
        // twice.
        container.removeFooterView(view);
        animateListHeight();
    }

    public final void animateListHeight() {
        // The height is read before the list grows, giving the animation its start value.
        int oldHeight = getHeight();
        adapter.addAll(invitees, true);
        // UNSPECIFIED specs give the natural height of the expanded list. E.g. a card growing from
        // 300 px to 600 px animates over 500 ms.
        int newHeight = getForceMeasureHeight();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldHeight, newHeight).setDuration(500);
        valueAnimator.addUpdateListener(this::updateHeight);
        valueAnimator.start();
    }

    public int getForceMeasureHeight() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    public final void updateHeight(ValueAnimator animator) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Sets a fixed pixel height on every frame, so after the animation the view keeps
        // newHeight instead of wrapping its content. getLayoutParams must be non-null, which holds
        // once the view has a parent.
        layoutParams.height = (int) animator.getAnimatedValue();
        setLayoutParams(layoutParams);
    }

    public final void init(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attributeSet) {
        inflate(context, R.layout.l_post_detail_header_invite_user, this);
        container = ((AdapterLinearLayout) findViewById(R.id.ll_post_detail_header_invite_user));

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.bg_post_invite);
        int padding = DensityUtil.dip2px(context, 20);
        setPadding(padding, padding, padding, padding);

        // onInviteClicked becomes the adapter's moreClickListener, which InviteSubscriber calls
        // after each successful invite.
        adapter = new InviteUserAdapter(context, this::onInviteClicked);
        container.setAdapter(adapter);
    }

    public final void onInviteClicked(View view) {
        setCurrentInvitedUserNumber(invitedCount + 1);
    }

    public void setCurrentInvitedUserNumber(int number) {
        // Only a real change updates the count and notifies the listener; passing the current
        // number does nothing.
        if (number != invitedCount) {
            invitedCount = number;
            if (listener != null) listener.onCountChanged(invitedCount);
        }
    }

    public InviteCountListener listener;

    public void setOnInviteCountChangedListener(@Nullable InviteCountListener listener) {
        this.listener = listener;
    }

    public interface InviteCountListener {
        void onCountChanged(int count);
    }

    public static class InviteUserAdapter extends SimpleBaseAdapter<PostDetailInviteEntity.InviteListBean> {

        public final OnClickListener moreClickListener;

        public InviteUserAdapter(Context context, @NonNull OnClickListener moreClickListener) {
            super(context, null);
            this.moreClickListener = moreClickListener;
        }

        @Override
        public int getItemResource(int viewType) {
            return R.layout.item_post_detail_header_invite_user;
        }

        @Override
        public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
            PostDetailInviteEntity.InviteListBean item = getItem(position);

            ImageLoader.getInstance().loadImage(context, item.getAvatar(), holder.getAsImageView(R.id.civ_post_detail_header_avatar));
            holder.getAsTextView(R.id.tv_post_detail_header_name).setText(item.getInvitedUserName());
            holder.getAsTextView(R.id.tv_post_detail_header_desc).setText(String.format("最近回复过%s个相关问题", item.getReplyCount()));

            TextView button = holder.getAsTextView(R.id.tv_post_detail_header_invite);
            // Button state is read from hasInvited, so a row that is rebound after a successful
            // invite stays disabled.
            button.setEnabled(!item.hasInvited());
            button.setText(item.hasInvited() ? "已邀请" : "邀请");
            button.setOnClickListener(view -> sendInvite(item, button, view));
        }

        public final void sendInvite(PostDetailInviteEntity.InviteListBean item, TextView button, View view) {
            // The subscriber keeps this row's item and button, so the reply updates the row that
            // was tapped.
            HttpApi.postInviteUser2(view.getContext(), item.getId())
                    .subscribe(new InviteSubscriber(this, item, button, view));
        }
    }
}
