/*
 * Customizes the IM kit's chat page. Messages with subtype 66 or 17 are classified into three view
 * types (MP3, system, unknown), and each type gets its own row view. MP3 rows toggle playback
 * through one lazily created MediaPlayer and animate their icon while playing. Other hooks consume
 * MP3 clicks, open tapped URLs in the app's web view, and send a local warning when an untrusted
 * conversation is opened. getCustomViewType and getCustomViewTypeCount define the types that
 * getCustomView, needHideHead and needHideName consume.
 */
package com.evnotra.crazy.ui.openim;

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
import com.evnotra.lib.utilandview.utils.DensityUtil;

import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.utils.SPUtil;

import java.io.IOException;

public class ChattingOperationCustom extends IMChattingPageOperateion
{
  public static int TYPE_UNKNOW = 0;
  public static int TYPE_MP3 = 1;
  public static int TYPE_SYS = 2;

  /**
   * Covers the three type values 0 to 2 that getCustomViewType returns itself.
   */
  public static int typeCount = 3;
  public MediaPlayer mediaPlayer;
  /**
   * Together with mediaPlayer and lastDrawable, this is playback state shared by all MP3 rows, so
   * that starting one message stops the previous one.
   */
  public Mp3Message lastPlayingMessage;
  public AnimationDrawable lastDrawable;

  public ChattingOperationCustom(
      Pointcut pointcut)
  {
    super(pointcut);
  }

  private View getMp3MsgView(Fragment fragment, @NonNull YWMessage ywMessage,
      View view) {
    if (view == null) {
      // A temporary LinearLayout parent lets the layout params resolve without attaching the view.
      view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.l_im_mp3message, new LinearLayout(fragment.getContext()),false);
    }
    // Requires the layout root to be an ImageView whose drawable is an AnimationDrawable.
    final AnimationDrawable drawable = (AnimationDrawable) ((ImageView) view).getDrawable();
    // The listener is set on every bind, so a recycled view plays the message it currently shows.
    view.setOnClickListener(v -> playMp3(Mp3Message.from(ywMessage),drawable));

    return view;
  }

  private View getSystemMsgView(Fragment fragment, YWMessage ywMessage, View view) {
    if (view == null) {
      view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.l_im_msg_sys, new LinearLayout(fragment.getContext()),false);
    }
    TextView textView = (TextView) view;
    textView.setText(SystemMessage.from(ywMessage).getMessageContent(fragment.getContext()));
    //屏蔽长按
    view.setOnLongClickListener(v -> true);
    //使文本中的链接可点击
    textView.setMovementMethod(LinkMovementMethod.getInstance());

    return view;
  }

  private View getUnKnowMsgView(Fragment fragment, View view) {
    if (view == null) {
      // Only a freshly created view is styled; a recycled convertView keeps its existing text and
      // look.
      TextView tv = new TextView(fragment.getContext());
      view = tv;
      tv.setTextColor(Color.parseColor("#333333"));
      tv.setTextSize(16f);
      tv.setText("当前版本不支持该消息展示");
      // 12 dp is converted to pixels and used for both the padding and the corner radius.
      int px12 = DensityUtil.dip2px(12f);
      tv.setPadding(px12, px12, px12, px12);
      PaintDrawable background = new PaintDrawable(Color.parseColor("#E7E6EB"));
      background.setCornerRadius(px12);
      ViewCompat.setBackground(view, background);
    }
    return view;
  }


  private void playAnimation(@Nullable AnimationDrawable finalDrawable) {
    // Starts the icon animation only if it is not already running, and records it so stopAnimation
    // can reset it.
    if (finalDrawable != null && !finalDrawable.isRunning()) {
      finalDrawable.start();
      lastDrawable = finalDrawable;
    }
    // When the track ends, the last started animation is stopped and rewound.
    mediaPlayer.setOnCompletionListener(mediaPlayer -> stopAnimation());
  }

  private void playMp3(@NonNull Mp3Message message, @Nullable AnimationDrawable finalDrawable) {
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
    }
    boolean isPlaying = mediaPlayer.isPlaying();
    if (isPlaying) {
      mediaPlayer.stop();
      stopAnimation();
    }
    // Toggle rule: tapping the message that is playing only stops it. Example: with A playing,
    // tapping A stops it; tapping B stops A and starts B. If isPlaying is true, lastPlayingMessage
    // has already been set by an earlier successful start.
    boolean needPlay = !(isPlaying && lastPlayingMessage.equals(message));
    if (!needPlay) return;
    // reset returns the player to the idle state, which setDataSource requires after any earlier
    // use.
    mediaPlayer.reset();
    try {
      mediaPlayer.setDataSource(message.getMp3Url());
      mediaPlayer.prepareAsync();
      // Playback starts only once asynchronous preparation finishes.
      mediaPlayer.setOnPreparedListener(mp -> mp.start());
      lastPlayingMessage = message;
      playAnimation(finalDrawable);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void stopAnimation() {
    if (lastDrawable != null) {
      lastDrawable.stop();
      // Rewinds to the first frame, so the icon shows its resting image.
      lastDrawable.selectDrawable(0);
    }
  }

  @Override
  public View getCustomView(Fragment fragment, YWMessage message, View convertView,
      int viewType, YWContactHeadLoadHelper ywContactHeadLoadHelper) {
    if (viewType == TYPE_MP3) {
      return getMp3MsgView(fragment, message, convertView);
    } else if (viewType == TYPE_SYS) {
      return getSystemMsgView(fragment, message, convertView);
    } else if (viewType == TYPE_UNKNOW) {
      return getUnKnowMsgView(fragment, convertView);
    }
    // Any type outside the three handled here falls back to the kit's default view.
    return super.getCustomView(fragment, message, convertView, viewType, ywContactHeadLoadHelper);
  }

  @Override public int getCustomViewType(YWMessage ywMessage) {
    // Only these two subtypes are classified here; within them, anything that is neither MP3 nor
    // system becomes TYPE_UNKNOW.
    if (ywMessage.getSubType() == 66 || ywMessage.getSubType() == 17) {
      if (Mp3Message.isMp3Message(ywMessage)) {
        return TYPE_MP3;
      } else if (SystemMessage.isSystemMessage(ywMessage)) {
        return TYPE_SYS;
      }
      return TYPE_UNKNOW;
    }
    return super.getCustomViewType(ywMessage);
  }

  @Override public int getCustomViewTypeCount() {
    return typeCount;
  }

  @Override public boolean needHideHead(int viewType) {
    // Unknown and system rows are shown without an avatar or sender name.
    if (viewType == TYPE_UNKNOW || viewType == TYPE_SYS) return true;
    return super.needHideHead(viewType);
  }

  @Override public boolean needHideName(int viewType) {
    if (viewType == TYPE_UNKNOW || viewType == TYPE_SYS) return true;
    return super.needHideName(viewType);
  }


  @Override public boolean onMessageClick(Fragment fragment, YWMessage ywMessage) {
    if (Mp3Message.isMp3Message(ywMessage)) {
      // MP3 clicks are consumed here because the row's own listener handles playback.
      return true;
    }
    return super.onMessageClick(fragment, ywMessage);
  }

  @Override
  public int getFastReplyResId(YWConversation conversation) {
    return R.drawable.aliwx_reply_bar_face_bg;
  }

  @Override
  public boolean onUrlClick(Fragment fragment,
      YWMessage ywMessage, String url, YWConversation conversation) {
    CommonActivity.launchWebView(fragment.getActivity(),url);
    return true;
  }

  @Override
  public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment,
                                                   YWConversation conversation,
                                                   boolean isResume){
    // The warning is sent on each call, whether first open or resume, unless the conversation is
    // trusted or the user has hidden warnings. The method always returns null.
    if (!ConversationHelper.isTrustedConversation(conversation) && !SPUtil.getInstance().isChatWarningHidden()) {
      YWMessage message = SystemMessage.getLocalWaringMessage();
      conversation.getMessageSender().sendMessage(message, 120, null);
    }
    return null;
  }

  public void releaseMediaPlayer() {
    // Frees the player's resources if it was ever created.
    if (mediaPlayer != null) mediaPlayer.release();
  }
}
