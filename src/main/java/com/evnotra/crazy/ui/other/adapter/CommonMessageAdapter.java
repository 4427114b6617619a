/*
 * Lists message channels in the message center. Each row shows a title, its text, a time, an icon
 * and an unread count badge. For some channel types the badge count is the message count minus a
 * count stored in app preferences, floored at zero and capped as "99+". The badge shows only when
 * the message is unread and the count is not zero. Icons are fixed drawables for known types;
 * other types use the sender's avatar.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CommonMessage;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.List;

public class CommonMessageAdapter extends AbsListAdapter<CommonMessage> {

    public CommonMessageAdapter(Context context,List<CommonMessage> list) {
        super(context,list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // Inflates and caches the child views only when no recycled view is given.
        if(convertView==null){
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.l_common_msg,parent,false);
            holder = new MessageViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.ivHead);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.contentView = (TextView) convertView.findViewById(R.id.tvContent);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvTime);
            holder.countView = (TextView) convertView.findViewById(R.id.tv_msg_count);
            convertView.setTag(holder);
        }else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        CommonMessage msg = listData.get(position);
        holder.titleView.setText(msg.title);
        // System, omnibus, openim and invit titles get the unread color, and all other types the
        // read color. msg.type must be non-null, because equals is called on it.
        holder.titleView.setTextColor(ContextCompat.getColor(context, msg.type.equals("system") || msg.type.equals("omnibus") || msg.type.equals("openim") || "invit".equals(msg.type) ? R.color.unread_title : R.color.readed_title));
        holder.contentView.setText(msg.message);
        String count = "";
        // The switch on a string also needs a non-null type.
        switch (msg.type) {
            case "omnibus":
                // Subtracts the stored daily push count and floors the result at 0. For example,
                // 120 minus 15 gives 105, shown as "99+"; 10 minus 15 gives -5, shown as "0".
                int pushCount = msg.count - SPUtil.getInstance().getLastDailyPushCount() < 0 ? 0 : msg.count - SPUtil.getInstance().getLastDailyPushCount();
                if(pushCount>=99){
                    count="99+";
                }else {
                    count=String.valueOf(pushCount);
                }
                break;
            case "act":
                // Activity messages use the same subtraction, but against the stored activity
                // center count.
                int actCount = msg.count - SPUtil.getInstance().getLastActCenterCount() < 0 ? 0 : msg.count - SPUtil.getInstance().getLastActCenterCount();
                if (actCount>=99){
                    count = "99+";
                }else {
                    count = String.valueOf(actCount);
                }
                break;
            default:
                // Other types show the raw count with the same 99 cap.
                if(msg.count>=99){
                    count="99+";
                }else {
                    count=String.valueOf(msg.count);
                }
                break;
        }
        holder.countView.setText(count);
        // Hidden when the message is not unread or the count text is exactly "0". "99+" always
        // counts as nonzero.
        boolean isUnRead = msg.isUnRead()&&!count.equals("0");
        holder.countView.setVisibility(isUnRead?View.VISIBLE:View.GONE);


        holder.timeView.setText(msg.getReadableDateTime());
        setHeadImg(msg,holder.iconView);
        return convertView;
    }

    /**
     * Known types load a fixed bundled icon and return early. Any other type, openim included,
     * goes on to the avatar path.
     */
    private void setHeadImg(CommonMessage msg,ImageView iv) {
        String url;
        if ("system".equals(msg.type)) {
            ImageLoader.getInstance().loadResourceImage(context,R.drawable.icon_guanfang,iv);
            return;
        } else if ("omnibus".equals(msg.type)) {
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_daily_push, iv);
            return;
        }else if("feedback".equals(msg.type)){
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_icon_feedback, iv);
            return;
        }else if("act".equals(msg.type)){
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_icon_activityarea, iv);
            return;
        }else if("reward".equals(msg.type)){
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_icon_pay, iv);
            return;
        } else if ("xiaofenshu".equals(msg.type)) {
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_icon_pinkbook, iv);
            return;
        } else if ("comic".equals(msg.type)) {
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_icon_bostory, iv);
            return;
        } else if ("invit".equals(msg.type)) {
            ImageLoader.getInstance().loadResourceImage(context, R.drawable.msg_icon_sister_help, iv);
            return;
        } else {
            // A uid of 0 forces the default icon, even when an avatar is set.
            url = msg.uid == 0 ? "" : msg.avatar;
        }
        if (TextUtils.isEmpty(url)) {
            iv.setImageResource(R.drawable.icon_default_paper_user);
        } else {
            ImageLoader.getInstance().loadImagePlaceholder(context, url, iv, R.drawable.icon_default_paper_user);
        }
    }

    /**
     * Caches a row's child views in the tag between binds.
     */
    static class MessageViewHolder{
        ImageView iconView;
        TextView titleView;
        TextView contentView;
        TextView timeView;
        TextView countView;

    }
}
