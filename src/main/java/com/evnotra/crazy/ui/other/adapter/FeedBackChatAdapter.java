/*
 * Feeds a chat-style feedback list. Each FeedBackChat becomes a row in one of two layouts, chosen
 * by isReplyChat: a blue one that also shows the user's own avatar, or a gray one for replies.
 * getView picks the type, and the per-type method inflates a row or reuses one. setUpView then
 * fills the parts both layouts share: the date, the message text with tappable web links built by
 * transferMsg, and an optional picture. The avatar path and the user's sex come from the SPUtil
 * instance fetched once in the constructor.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedBackChat;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.StringUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.widget.CircleImageView;

import java.util.List;
import java.util.regex.Matcher;

public class FeedBackChatAdapter extends AbsListAdapter<FeedBackChat> {
    private static final int PIC_WIDTH = 200;
    private static final int VIEWTYPE_SUBJECT = 0;
    private static final int VIEWTYPE_REPLY = 1;
    private SPUtil spfUtil;

    public FeedBackChatAdapter(Context context, List<FeedBackChat> listData) {
        super(context, listData);
        spfUtil = SPUtil.getInstance();
    }

    /**
     * Two row layouts are declared because the list recycles a convertView only into rows of the
     * same type. A blue row is therefore never handed to getReplyView, and a gray row never
     * reaches getSubjectView.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        FeedBackChat chat = listData.get(position);
        return chat.isReplyChat() ? VIEWTYPE_REPLY : VIEWTYPE_SUBJECT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        FeedBackChat chat = listData.get(position);
        if (viewType == VIEWTYPE_REPLY) {
            return getReplyView(chat, convertView, parent);
        } else {
            return getSubjectView(chat, convertView, parent);
        }
    }

    private View getSubjectView(FeedBackChat chat, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l_fb_chat_item_blue, parent, false);
        }
        //显示自己头像
        CircleImageView civHeadImg = (CircleImageView) ViewUtils.findView(convertView, R.id.civ_fb_chat_headimg);
        String headImg= StringUtils.nullToEmpty(spfUtil.getHeadImgPath());
        // Any sex value other than SEX_WOMAN falls back to the man drawable, which is passed to
        // the loader as the default image.
        int defaultHead = spfUtil.getSex() == SPUtil.SEX_WOMAN ? R.drawable.head_default_woman : R.drawable.head_default_man;
        ImageLoader.getInstance().displayImage(context, headImg,civHeadImg,defaultHead);
        setUpView(chat,convertView);
        return convertView;
    }

    private View getReplyView(FeedBackChat chat, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.l_fb_chat_item_gray, parent, false);
        }
        setUpView(chat,convertView);
        return convertView;
    }
    private void setUpView(FeedBackChat chat,View convertView){
        TextView tvDatetime = (TextView) ViewUtils.findView(convertView, R.id.tv_fb_chat_datetime);
        tvDatetime.setText(chat.getReadableDateTime());
        TextView tvSubject = (TextView) ViewUtils.findView(convertView, R.id.tv_fb_chat_content);
        tvSubject.setText(transferMsg(chat.subject));
        // LinkMovementMethod is what routes taps inside the UrlSpan ranges set by transferMsg to
        // their onClick. Without it the spans would not react to touches.
        tvSubject.setMovementMethod(LinkMovementMethod.getInstance());
        //显示图片
        ImageView ivChatPic = (ImageView) ViewUtils.findView(convertView, R.id.iv_fb_chat_img);
        // Visibility is set on every bind because rows are recycled. A row that showed a picture
        // must hide it when it is reused for a chat without url.
        ivChatPic.setVisibility(TextUtils.isEmpty(chat.url) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(chat.url)) {
            ImageLoader.getInstance().loadImageResized(context, chat.url, ivChatPic,R.drawable.home_img_entrancedefault, DensityUtil.dip2px(PIC_WIDTH), DensityUtil.dip2px(PIC_WIDTH));
            ivChatPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This cast requires the adapter's context to be an Activity, whereas UrlSpan
                    // passes the plain context.
                    AdJumpUtils.openUrl((Activity) context, chat.url);
                }
            });
        } else {
            ImageLoader.getInstance().displayImage(context, "http://127.0.0.1/nobitmap.jpg", ivChatPic);
        }
    }
    private CharSequence transferMsg(String msg){
        if(msg == null) {
            return "";
        }
        // 获取链接集合
        Matcher ma = android.util.Patterns.WEB_URL.matcher(msg);
        String[] urls = new String[0];
        // Matches are gathered into an array that grows by one per hit, copying the earlier
        // entries each time, so urls keeps the order in which the addresses appear.
        while (ma.find()) {
            String tmp = ma.group();
            String[] urlTmp = new String[urls.length + 1];
            System.arraycopy(urls, 0, urlTmp, 0, urlTmp.length - 1);
            urlTmp[urlTmp.length - 1] = tmp;
            urls = urlTmp;
        }
        //加点击事件
        SpannableString ss =new SpannableString(msg);
        int searchFrom = 0;
        for (String url : urls){
            // The search resumes after the previous match, so a URL repeated in the message gets
            // a span on each of its positions. For example, "a.com and a.com" gets spans at 0 and 10.
            int startIndex = msg.indexOf(url, searchFrom);
            ss.setSpan(new UrlSpan(url), startIndex, startIndex + url.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            searchFrom = startIndex + url.length();
        }
        return ss;
    }
    class UrlSpan extends ClickableSpan {
        private String url;
        public UrlSpan(String url) {
            this.url = url.startsWith("http://") || url.startsWith("https://") ? url:"http://"+ url ;
        }

        @Override
        public void onClick(View widget) {
            AdJumpUtils.openUrl(context,url);
        }
    }
}
