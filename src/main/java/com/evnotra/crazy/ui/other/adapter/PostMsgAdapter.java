/*
 * Shows a post's message thread in a two-type list: the row whose `first` flag is 1 is drawn as
 * the post header, and every other row is drawn as a reply. `getView` asks `getItemViewType` which
 * type a row is, then hands the row to `getPostView` or `getReplyView`. Both builders inflate only
 * when no recycled view is supplied, so each must reset every child it may have changed before.
 * Reply rows also wire navigation to the floor in the post and to the reply screen.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DetailMessage;
import com.evnotra.crazy.db.Message;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.ui.communitys.CircleContentListActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.utils.AppNavigator;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.views.FlowLayout;
import app.util.JsonUtil;
import app.util.ViewUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PostMsgAdapter extends AbsListAdapter<DetailMessage> {

    // 帖子引用信息的分隔符
    public static final String POST_QUOTE_SEPARATOR = "\r\n|\r|\n";

    /**
     * Row type codes. They must stay 0 and 1, below `getViewTypeCount`, so the list keeps a
     * separate recycle pool for each layout.
     */
    private static final int VIEWTYPE_REPLY = 0;
    private static final int VIEWTYPE_POST = 1;

    /**
     * Kept as the constructor's `FragmentActivity`, which lets the floor button cast it to
     * `Activity` without failing.
     */
    private Context mContext;

    public PostMsgAdapter(FragmentActivity context, List<DetailMessage> listDetail) {
        super(context, listDetail);
        this.mContext = context;
    }

    @Override
    public int getViewTypeCount() {
        // Two pools mean a recycled view passed to `getPostView` was always built from the post
        // layout, and likewise for replies.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        DetailMessage detailMessage = listData.get(position);
        // A null row falls back to the reply type rather than the post header.
        if (detailMessage == null) {
            return VIEWTYPE_REPLY;
        }

        if (detailMessage.first == 1) {
            return VIEWTYPE_POST;
        } else {
            return VIEWTYPE_REPLY;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DetailMessage detailMessage = listData.get(position);

        int type = getItemViewType(position);

        if (type == VIEWTYPE_POST) { //帖子详情头

            return getPostView(convertView, detailMessage);

        } else { //回复详情

            return getReplyView(convertView, detailMessage);
        }

    }

    /**
     * 帖子标题部分
     */
    private View getPostView(View view, DetailMessage detailMessage) {
        // Inflated with no parent, so the layout's root layout params are not applied.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.l_detailmsg_post, null);
        }

        TextView tvTitle = ViewUtils.findView(view, R.id.tvTitle);
        tvTitle.setText(detailMessage.title);

        TextView tvUser = ViewUtils.findView(view, R.id.tvUser);
        tvUser.setText(detailMessage.username);

        TextView tvTime = ViewUtils.findView(view, R.id.tvTime);
        tvTime.setText(detailMessage.getReadableDateTime());

        FlowLayout fl = ViewUtils.findView(view, R.id.fl_tags);
        List<MyPost.Tag> tags = JsonUtil.fromJson(detailMessage.tags, new TypeToken<List<MyPost.Tag>>() {
        }.getType());
        // Recycled headers still hold the previous row's tag chips, so they are removed before new
        // ones are added.
        fl.removeAllViews();
        // When the tag JSON is null or an empty list, the tag row is hidden instead of left blank.
        if (tags != null && tags.size() > 0) {
            fl.setVisibility(View.VISIBLE);
            for (MyPost.Tag tag : tags) {
                TextView tagView = (TextView) LayoutInflater.from(context).inflate(R.layout.post_tag_layout, fl, false);
                tagView.setText(tag.tag_name);
                fl.addView(tagView);
                // Each chip opens the list for its own `tag_id`; the loop variable is captured per
                // iteration.
                tagView.setOnClickListener(v -> CircleContentListActivity.start(context, tag.tag_id));
            }
        } else {
            fl.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * 回复详情部分
     */
    private View getReplyView(View view, final DetailMessage detailMessage) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.l_detailmsg_reply, null);
        }
        Log.d("test", detailMessage.toString());
        ImageView ivHead = ViewUtils.findView(view, R.id.ivHead);

        String avatarUrl = ImagePicUtils.getAvatarUrl(detailMessage.uid);
        ImageLoader.getInstance().loadImagePlaceholder(context, avatarUrl, ivHead, R.drawable.post_item_head);

        TextView tvUser = ViewUtils.findView(view, R.id.tvUser);
        tvUser.setText(detailMessage.username);

        final TextView tvReply = ViewUtils.findView(view, R.id.tvReply);

        Button btnGoFloor = ViewUtils.findView(view, R.id.btn_go_floor);
        RelativeLayout rl_reply_quot = ViewUtils.findView(view, R.id.rl_reply_quot);
        TextView tv_reply_quote_username = ViewUtils.findView(view, R.id.tv_reply_quote_username);
        TextView tv_reply_quote_content = ViewUtils.findView(view, R.id.tv_reply_quote_content);
        TextView tv_quote_content = ViewUtils.findView(view, R.id.tvQuto);
        ImageView iv_havepic = ViewUtils.findView(view, R.id.iv_havepic);

        // Cleared first so a recycled row shows no old reply text when this message has no "text"
        // part.
        tvReply.setText("");
        iv_havepic.setVisibility(View.GONE);

        btnGoFloor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the post detail at this reply's floor, using its `tid` and `pid`.
                AppNavigator.openPostDetailWithTab((Activity) PostMsgAdapter.this.mContext, detailMessage.tid, detailMessage.pid);
            }
        });
        if (detailMessage.getSingleQuote() != null) {
            if (detailMessage.getSingleQuote().type.equals("quote")) {
                // The first line of the quote is shown as the quoted user and the second line as
                // the quoted text. For example, "Amy\nHello" gives "Amy" and "Hello", and "Amy"
                // alone gives "Amy" with empty content.
                final String[] strings = detailMessage.getSingleQuote().content.split(POST_QUOTE_SEPARATOR);
                if (strings.length > 0) {
                    rl_reply_quot.setVisibility(View.VISIBLE);
                    tv_reply_quote_username.setText(strings[0]);
                    if (strings.length > 1) {
                        tv_reply_quote_content.setText(strings[1]);
                    } else {
                        tv_reply_quote_content.setText("");
                    }
                } else {
                    // Reached when the content holds only line breaks: split drops trailing empty
                    // strings and returns an empty array.
                    rl_reply_quot.setVisibility(View.GONE);
                }
            } else {
                rl_reply_quot.setVisibility(View.GONE);
            }
        } else {
            rl_reply_quot.setVisibility(View.GONE);
        }
        // Tracks whether any "quote" part exists, which decides the visibility of the separate
        // quote text view after the loop.
        boolean hasQuote = false;
        if (detailMessage.message != null) {
            // If a message has several parts of one type, the last one wins, because each
            // overwrites the same view.
            for (Message message : detailMessage.message) {
                if ("quote".equals(message.type)) {
                    tv_quote_content.setText("\"" + message.content + "\"");
                    hasQuote = true;
                } else if ("text".equals(message.type)) {
                    String content = message.content;
                    // The image marker is removed from the displayed text and shown as an icon
                    // instead. For example, "nice[图片]" becomes "nice" with the icon visible.
                    if (content.contains("[图片]")) {
                        content = content.replace("[图片]", "");
                        iv_havepic.setVisibility(View.VISIBLE);
                    } else {
                        iv_havepic.setVisibility(View.GONE);
                    }
                    tvReply.setText(content);
                }
            }
        }

        //将引用内容放到单独的TextView（tvQuto）中，没有引用就不显示。
        tv_quote_content.setVisibility(hasQuote ? View.VISIBLE : View.GONE);

        TextView tvTime = ViewUtils.findView(view, R.id.tvTime);
        tvTime.setText(detailMessage.getReadableDateTime());

        ViewUtils.findViewOnClick(view, R.id.btnReply, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The reply screen opens only when `checkBindPhone` returns false. It gets the
                // thread and post ids plus the reply text currently shown in this row.
                if (!BindPhoneHelper.checkBindPhone((FragmentActivity) context)) {
                    CommunityPostReplyActivity.launch(((FragmentActivity) context), detailMessage.tid, detailMessage.pid, tvReply.getText().toString(), false);
                }
            }
        });

        return view;
    }

}
