/*
 * Renders a chat history of QuestionBean items in a RecyclerView, picking a layout from each
 * item's content_type string. Each row is mirrored left or right depending on whether its uid
 * matches the stored user id. onBindHolder first fills the shared parts (which side is shown, send
 * state, avatar, time), then fills the content view for the item's type. Audio rows pass their URL
 * and the button's animation to one MediaPlayHelper that all rows share. New messages are appended
 * through addMessage, and failed rows report back through an OnRetryListener set by the owner.
 */
package com.evnotra.crazy.ui.openim.askdoc;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.AskDoctorHistroyMsg;
import com.evnotra.crazy.ui.openim.custommsg.SystemMessage;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.evnotra.crazy.utils.GlideImageEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.Collections;

public class ChatAdapter extends SimpleRecyclerviewAdapter<AskDoctorHistroyMsg.QuestionBean> {


    /**
     * View-type codes returned by getItemViewType and mapped to layouts in getItemResource; 0
     * covers both the explicit "unknow" type and any unrecognised content_type.
     */
    public static final int VIEW_TYPE_UNKNOW = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_IMAGE = 2;
    public static final int VIEW_TYPE_AUDIO = 3;
    public static final int VIEW_TYPE_SYS = 4;


    /**
     * Read once when the adapter is built; rows whose uid equals it are drawn on the "me" side, so
     * a later change of the stored uid is not seen by this adapter.
     */
    public int myUID = SPUtil.getInstance().getUid();
    /**
     * One player for the whole list, so starting audio in one row stops audio that was started
     * from another row.
     */
    public MediaPlayHelper playHelper;

    /**
     * Screen width minus DensityUtil.dip2px(100), used as the max width of text and image bubbles;
     * e.g. if that call returns 300 on a 1080px-wide screen, bubbles are capped at 780px.
     */
    public int maxContentWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(100);

    public OnRetryListener onRetryListener;

    /**
     * Starts with an empty list; the player is tied to the context's lifecycle only when the
     * context is a LifecycleOwner, otherwise MediaPlayHelper registers no observer and is never
     * stopped or released by lifecycle events.
     */
    public ChatAdapter(Context context) {
        super(context, Collections.<AskDoctorHistroyMsg.QuestionBean>emptyList());
        LifecycleOwner lifecycleOwner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        playHelper = new MediaPlayHelper(lifecycleOwner);
    }

    /**
     * Appends at the end and returns the index the insertion was notified at; e.g. with 5 messages
     * already shown, the new one lands at index 5.
     */
    public int addMessage(AskDoctorHistroyMsg.QuestionBean msg){
        data.add(msg);
        notifyItemInserted(data.size()-1);
        return data.size()-1;
    }

    @Override
    public int getItemResource(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return R.layout.l_doctor_chat_txt;
            case VIEW_TYPE_AUDIO:
                return R.layout.l_doctor_chat_mp3;
            case VIEW_TYPE_IMAGE:
                return R.layout.l_doctor_chat_img;
            case VIEW_TYPE_SYS:
                return R.layout.l_doctor_chat_sys;
            default:
                return R.layout.l_doctor_chat_sys;
        }
    }

    /**
     * Maps content_type to a view type; "audio" and "mp3" share the audio layout, while a null
     * item or any other string, such as "sysmsg", gives VIEW_TYPE_UNKNOW, which getItemResource
     * draws with the system layout.
     */
    @Override
    public int getItemViewType(int position) {
        AskDoctorHistroyMsg.QuestionBean bean = getItem(position);
        if (bean == null) {
            return VIEW_TYPE_UNKNOW;
        }
        switch (bean.getContent_type()) {
            case "unknow":
                return VIEW_TYPE_UNKNOW;
            case "text":
                return VIEW_TYPE_TEXT;
            case "image":
                return VIEW_TYPE_IMAGE;
            case "audio":
            case "mp3":
                return VIEW_TYPE_AUDIO;
            case "sys":
                return VIEW_TYPE_SYS;
            default:
                return VIEW_TYPE_UNKNOW;
        }
    }

    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        final AskDoctorHistroyMsg.QuestionBean bean = getItem(position);
        if (bean == null) {
            return;
        }

        // Side is decided by uid alone, and it selects which of the paired _me/_other view ids
        // each helper below touches.
        boolean isMe = bean.getUid() == myUID;
        setupLeftAndRightLayout(holder, isMe);
        setupSendState(holder, position, bean, isMe);
        setupHeadIcon(holder, bean, isMe);
        setupTimeView(holder, bean);

        // Content binding uses the same view type that chose the layout, so the ids looked up in
        // each case exist in the inflated layout.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TEXT:
                TextView tvContent = (TextView) holder.getView(isMe ? R.id.tv_content_me : R.id.tv_content_other);
                tvContent.setMaxWidth(maxContentWidth);
                tvContent.setText(bean.getContent());
                break;
            case VIEW_TYPE_IMAGE:
                ImageView ivContent = (ImageView) holder.getView(isMe ? R.id.iv_content_me : R.id.iv_content_other);
                ivContent.setMaxWidth(maxContentWidth);

                String imageUrl = bean.getContent();
                if (!imageUrl.startsWith("http")) {
                    //本地文件路径补上file://前缀
                    imageUrl = "file://" + imageUrl;
                }
                ImageLoader.getInstance().displayImage(context, imageUrl, ivContent);
                ivContent.setOnClickListener(v -> {
                    LocalMedia localMedia = LocalMedia.generateLocalMedia(bean.getContent(), PictureMimeType.ofJPEG());
                    PictureSelector.create((Activity) v.getContext()).openPreview().setImageEngine(GlideImageEngine.getInstance())
                            .startActivityPreview(0, false, new java.util.ArrayList<>(Collections.singletonList(localMedia)));
                });
                break;
            case VIEW_TYPE_AUDIO:
                ImageButton iButton = (ImageButton) holder.getView(isMe ? R.id.ib_content_me : R.id.ib_content_other);
                // A tap hands the button's drawable to the shared player, which runs it as the
                // playing animation; the drawable must be an AnimationDrawable for the cast to
                // succeed.
                iButton.setOnClickListener(v -> {
                    playHelper.play(bean.getContent(), (AnimationDrawable) ((ImageButton) v).getDrawable());
                });
                break;
            case VIEW_TYPE_SYS:
                // System content is JSON that SystemMessage turns into text plus an optional
                // clickable link; LinkMovementMethod lets that link receive taps, and the
                // long-click listener consumes long presses on the text.
                TextView tvSys = (TextView) holder.getView(R.id.tv_content);
                tvSys.setText(SystemMessage.getMessageContent(holder.itemView.getContext(), bean.getContent()));
                holder.getView(R.id.tv_content).setOnLongClickListener(v -> true);
                tvSys.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case VIEW_TYPE_UNKNOW:
            default:
                // Unknown types show the raw content string in the system layout's tv_content.
                TextView tvUnknow = (TextView) holder.getView(R.id.tv_content);
                tvUnknow.setText(bean.getContent());
        }
    }

    /**
     * Layouts lacking either side container are left as they are; otherwise exactly one side is
     * shown, and both are set on every bind because holders are recycled.
     */
    private void setupLeftAndRightLayout(CustomViewHolder holder, boolean isMe) {
        if (holder.getView(R.id.ll_me) == null || holder.getView(R.id.ll_other) == null) {
            return;
        }
        //左右气泡设置
        holder.getView(R.id.ll_me).setVisibility(isMe ? View.VISIBLE : View.GONE);
        holder.getView(R.id.ll_other).setVisibility(isMe ? View.GONE : View.VISIBLE);
    }

    /**
     * Skipped for layouts without tv_time; the text comes preformatted from the bean.
     */
    private void setupTimeView(CustomViewHolder holder, AskDoctorHistroyMsg.QuestionBean bean) {
        if (holder.getView(R.id.tv_time) == null) {
            return;
        }

        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        tvTime.setText(bean.getFormatedDateStr());
    }

    /**
     * Only the current side's avatar is loaded; tapping your own avatar opens the profile for the
     * stored uid, while the other side opens a web page at DOCTOR_URL followed by the bean's
     * doctor id.
     */
    private void setupHeadIcon(CustomViewHolder holder, AskDoctorHistroyMsg.QuestionBean bean, boolean isMe) {
        final int headId = isMe ? R.id.iv_head_me : R.id.iv_head_other;
        if (holder.getView(headId) == null) {
            return;
        }
        //头像
        ImageLoader.getInstance().displayImage(context, bean.getPic(), (ImageView) holder.getView(headId));
        holder.getView(headId).setOnClickListener(isMe ?
                v -> UserInfoActivity.launch(v.getContext(), SPUtil.getInstance().getUid()) :
                v -> {
                    CommonActivity.launchWebView(v.getContext(), ApiUrls.DOCTOR_URL + bean.getDoctor_id());
                }
        );
    }

    /**
     * State 0 hides both indicators, 1 shows only the progress bar, and 2 shows only the error
     * icon and makes it tappable; any other value leaves the visibility a recycled holder already
     * had.
     */
    private void setupSendState(CustomViewHolder holder, int position, AskDoctorHistroyMsg.QuestionBean bean, boolean isMe) {
        final int errorId = isMe ? R.id.iv_error_me : R.id.iv_error_other;
        final int pb1Id = isMe ? R.id.pb_1_me : R.id.pb_1_other;

        if (holder.getView(errorId) == null || holder.getView(pb1Id) == null) {
            return;
        }
        //发送状态
        switch (bean.getState()) {
            case 0:
                //成功
                holder.getView(errorId).setVisibility(View.INVISIBLE);
                holder.getView(pb1Id).setVisibility(View.INVISIBLE);
                break;
            case 1:
                //发送中
                holder.getView(errorId).setVisibility(View.INVISIBLE);
                holder.getView(pb1Id).setVisibility(View.VISIBLE);
                break;
            case 2:
                //失败
                holder.getView(errorId).setVisibility(View.VISIBLE);
                // The listener captures the bean and the bind-time position, and does nothing
                // until setOnRetryListener has been called.
                holder.getView(errorId).setOnClickListener(v -> {
                    if (onRetryListener != null) {
                        onRetryListener.onRetry(bean, position);
                    }
                });
                holder.getView(pb1Id).setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }


    /**
     * Implemented by the owner to resend a failed message; it receives the bean and the position
     * the row was bound at.
     */
    public interface OnRetryListener {
        void onRetry(AskDoctorHistroyMsg.QuestionBean item, int position);
    }

}
