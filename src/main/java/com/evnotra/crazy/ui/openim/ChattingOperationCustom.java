/*
 * Customises the IM kit's chat page: links open in the app's web view, and messages with subtypes
 * 66 or 17 are drawn as voice bubbles, system notices or a fallback placeholder. getCustomViewType
 * sorts each message into one of three types, getCustomView builds or reuses the matching view,
 * and the hide-head and hide-name hooks strip avatar and name from system and unknown rows. Voice
 * bubbles share one MediaPlayer and the last started animation, so only one clip plays at a time
 * and starting another stops the previous one. Opening a non-service chat as a non-admin posts a
 * local warning message.
 */
package com.evnotra.crazy.ui.openim;

import com.evnotra.crazy.openim.ConversationHelper;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.PaintDrawable;
import android.media.MediaPlayer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.view.ViewCompat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.openim.custommsg.Mp3Message;
import com.evnotra.crazy.ui.openim.custommsg.SystemMessage;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.io.IOException;

/**
 * 聊天页面的自定制操作扩展点，包括点击消息、点击链接及自定义消息展示
 */
class ChattingOperationCustom extends IMChattingPageOperateion {

    /**
     * Type ids 0, 1 and 2 are distinct, and typeCount is 3, one per id, reported by
     * getCustomViewTypeCount.
     */
    private static int TYPE_UNKNOW = 0;
    private static int TYPE_MP3 = 1;
    public static int TYPE_SYS = 2;
    private static int typeCount = 3;
    /**
     * Clip last started; it is compared on the next tap to tell a repeat tap from a switch.
     */
    private Mp3Message lastPlayingMessage;
    /**
     * Created on the first tap and reused for every voice bubble.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Animation of the bubble last started, so a later stop can reset it whichever bubble was
     * tapped.
     */
    private AnimationDrawable lastDrawable;


    public ChattingOperationCustom(Pointcut pointcut) {
        super(pointcut);
    }


    @Override
    public boolean onUrlClick(Fragment fragment, YWMessage message, String url, YWConversation conversation) {
        // Every link opens in the app's web view, and the method always returns true.
        CommonActivity.launchWebView(fragment.getActivity(), url);
        return true;
    }

    @Override
    public boolean onMessageClick(Fragment fragment, YWMessage message) {
        // Voice messages skip the default click handling; their playback comes from the bubble's
        // own click listener.
        if (Mp3Message.isMp3Message(message)) {
            return true;
        }
        return super.onMessageClick(fragment, message);
    }

    /**
     * 语音消息开始播放,并进行动画显示.
     *
     * @param mp3Message        语音消息
     * @param animationDrawable 播放时显示的动画
     */
    private void playMp3(@NonNull final Mp3Message mp3Message, @Nullable AnimationDrawable animationDrawable) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // A tap while playing: tapping A then A stops A and starts nothing, while tapping A then B
        // stops A and starts B. A tap while idle always starts the clip, even the same one again.
        boolean isPlaying = mediaPlayer.isPlaying();
        boolean start = true;
        if (isPlaying) {
            mediaPlayer.stop();
            stopAnimation();
            //播放同一个时,不用重新进行播放
            if (lastPlayingMessage.equals(mp3Message)) {
                start = false;
            }
        }
        if (start) {
            // reset returns the player to idle, which is needed before setDataSource after a stop
            // or a finished clip.
            mediaPlayer.reset();
            try {
                mediaPlayer.setDataSource(mp3Message.getMp3Url());
                mediaPlayer.prepareAsync();
                // Playback begins only once async preparation finishes, so the tap returns at
                // once.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                // Reached only when setDataSource succeeded; on IOException nothing plays and no
                // animation starts.
                this.lastPlayingMessage = mp3Message;
                playAnimation(animationDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放动画
     *
     * @param animationDrawable 要播放的动画
     */
    private void playAnimation(@Nullable AnimationDrawable animationDrawable) {
        //开始动画
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            // An animation that is already running is neither restarted nor recorded again.
            animationDrawable.start();
            lastDrawable = animationDrawable;
        }
        //播放完后,把动画停止并重置
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Runs when a clip finishes; the listener is replaced on every start and only
                // resets the animation.
                stopAnimation();
            }
        });
    }

    /**
     * 停止并且重置动画
     */
    private void stopAnimation() {
        if (lastDrawable != null) {
            lastDrawable.stop();
            // Selecting frame 0 leaves the bubble on its first frame instead of wherever the
            // animation stopped.
            lastDrawable.selectDrawable(0);
        }
    }

    /**
     * Frees the shared player if one was ever created.
     */
    void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public boolean needHideHead(int viewTyp) {
        // System and unknown rows are shown without an avatar; voice rows follow the default.
        if (viewTyp == TYPE_UNKNOW || viewTyp == TYPE_SYS) {
            return true;
        } else {
            return super.needHideHead(viewTyp);
        }
    }

    @Override
    public boolean needHideName(int viewTyp) {
        if (viewTyp == TYPE_UNKNOW || viewTyp == TYPE_SYS) {
            return true;
        } else {
            return super.needHideName(viewTyp);
        }
    }

    @Override
    public int getCustomViewType(YWMessage message) {
        // Only these two subtypes are custom. Within them, voice is checked before system, and
        // anything else becomes the placeholder, so an unrecognised custom message never reaches
        // the default renderer.
        if (message.getSubType() == 66 || message.getSubType() == 17) {
            if (Mp3Message.isMp3Message(message)) {
                return TYPE_MP3;
            }
            if (SystemMessage.isSystemMessage(message)) {
                return TYPE_SYS;
            }
            return TYPE_UNKNOW;
        }
        return super.getCustomViewType(message);
    }

    @Override
    public int getCustomViewTypeCount() {
        return typeCount;
    }

    @Override
    public View getCustomView(Fragment fragment, YWMessage ywMessage, View convertView, int customType, YWContactHeadLoadHelper headLoadHelper) {
        // A given convertView is taken to be one that this method built for the same type, because
        // each helper reuses or casts it without checking.
        View view = null;
        if (customType == TYPE_MP3) {
            //自定义语音
            view = getMp3MsgView(fragment, ywMessage, convertView);
        } else if (customType == TYPE_SYS) {
            //系统消息
            view = getSystemMsgView(fragment, ywMessage, convertView);
        } else if (customType == TYPE_UNKNOW) {
            //未知消息的默认展示
            view = getUnKnowMsgView(fragment, convertView);
        } else {
            view = super.getCustomView(fragment, ywMessage, convertView, customType, headLoadHelper);
        }

        return view;
    }

    private View getMp3MsgView(Fragment fragment, @NonNull final YWMessage message, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.l_im_mp3message, new LinearLayout(fragment.getContext()), false);
        }
        // The layout root must be an ImageView whose drawable is an AnimationDrawable, or these
        // casts throw.
        ImageView imageView = (ImageView) convertView;
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        // The listener is set on every call so that a recycled bubble plays its current message;
        // the message is converted only when tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mp3Message mp3Message = Mp3Message.from(message);
                playMp3(mp3Message, animationDrawable);
            }
        });
        return convertView;
    }

    /**
     * 系统消息展示.
     */
    private View getSystemMsgView(Fragment fragment, YWMessage ywMessage, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext())
                    .inflate(R.layout.l_im_msg_sys, new LinearLayout(fragment.getContext()), false);
        }
        TextView sysTextView = (TextView) convertView;
        SystemMessage from = SystemMessage.from(ywMessage);
        // Text is set on every call because the view may be recycled from another system row.
        sysTextView.setText(from.getMessageContent(fragment.getContext()));
        // Consuming long clicks blocks the default long-press handling, while the movement method
        // keeps links in the text clickable.
        sysTextView.setOnLongClickListener(v -> true);
        sysTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }


    /**
     * 未知消息的默认展示
     */
    private View getUnKnowMsgView(Fragment fragment, View convertView) {
        // All styling happens only when the view is first made, since a recycled placeholder
        // already carries it; padding and corner radius share the same 12dp in pixels.
        if (convertView == null) {
            TextView unknowTextView = new TextView(fragment.getContext());
            convertView = unknowTextView;
            unknowTextView.setTextColor(Color.parseColor("#333333"));
            unknowTextView.setTextSize(16);
            unknowTextView.setText("当前版本不支持该消息展示");

            int padding = DensityUtil.dpToPx(12);
            unknowTextView.setPadding(padding, padding, padding, padding);
            PaintDrawable paintDrawable = new PaintDrawable(Color.parseColor("#E7E6EB"));
            paintDrawable.setCornerRadius(padding);
            ViewCompat.setBackground(convertView, paintDrawable);
        }
        return convertView;
    }

    /**
     * 开启会话时调用
     *
     * @return 始终返回null
     */
    @Override
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation, boolean ignoreHistory) {
        //非服务会话且非管理员时,发送一条系统提示消息
        if (!ConversationHelper.isOfficialConversation(conversation) && !SPUtil.getInstance().isYwUserAdmin()) {
            // The warning is sent through the conversation's sender with the fixed argument 120L
            // and no callback, rather than through the return value, which is always null.
            YWMessage ywMessage = SystemMessage.getLocalWaringMessage();
            conversation.getMessageSender().sendMessage(ywMessage, 120L, null);
        }
        return null;
    }

    /**
     * Every conversation gets the same quick-reply icon.
     */
    @Override
    public int getFastReplyResId(YWConversation conversation) {
        return R.drawable.aliwx_reply_bar_face_bg;
    }
}
