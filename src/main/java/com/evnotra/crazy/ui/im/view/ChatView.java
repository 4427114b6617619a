/*
 * Renders one chat bubble, with its left or right layout fixed at construction by whether the
 * message is the user's own. Three bind methods fill the same inflated views from different
 * sources: live IM messages, conversation-detail records and group-chat records. Each bind picks a
 * content kind and shows only that container through showOnlyContent, then sets the avatar, time
 * and status. Images go through loadImageInto, which sizes the view, drives the status spinner and
 * attaches retry or open-browser clicks. The static maxBubbleWidth is shared by every instance, is
 * recomputed whenever one is built, and feeds calcAudioWidth.
 */
package com.evnotra.crazy.ui.im.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.leancloud.LCException;
import cn.leancloud.callback.LCCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCIMQuote;
import cn.leancloud.chatkit.cache.LCIMLocalCacheUtils;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.event.LCIMMessageResendEvent;
import cn.leancloud.chatkit.utils.LCIMPathUtils;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.LCIMTypedMessage;
import cn.leancloud.im.v2.messages.LCIMAudioMessage;
import cn.leancloud.im.v2.messages.LCIMImageMessage;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ItemChatLeftBinding;
import com.evnotra.crazy.databinding.ItemChatRightBinding;
import com.evnotra.crazy.entity.ConvDetailBean;
import com.evnotra.crazy.entity.GroupChatMsg;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.im.MentionEvent;
import com.evnotra.crazy.ui.im.message.AVIMPostMessage;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.UrlClickableSpan;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.leancloud.EmojiHelper;
import com.evnotra.crazy.utils.leancloud.SoftKeyboardUtil;
import com.evnotra.crazy.utils.leancloud.AVIMConversationKt;
import com.evnotra.crazy.utils.leancloud.LCIMMessageKt;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import util.DateUtils;
import app.util.StringUtils;

import image.ImageRequestListener;

import hirondelle.date4j.DateTime;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ViewConstructor")
public class ChatView extends LinearLayout {

    /**
     * Image bubbles are fitted into this box in pixels by setImage, keeping the aspect ratio.
     */
    public static final int MAX_IMAGE_WIDTH = 300;
    public static final int MAX_IMAGE_HEIGHT = 400;
    /**
     * Converted to pixels once, when the class loads; loadImageInto enlarges images only when both
     * sides are below this.
     */
    public static final int MIN_IMAGE_SIZE = DensityUtil.dip2px(45);
    public static final String DEFAULT_POST_IMAGE_URL = "https://img.example/cms/2014/03/24/2cb667158745eb410d12ea48135c878e884582.jpg";
    public static final int MIN_AUDIO_WIDTH = 200;
    /**
     * Shared by all instances and overwritten in each initViews; while it is still 0,
     * calcAudioWidth returns 0 and audio bubbles keep their layout width.
     */
    public static double maxBubbleWidth = 0.00;
    /**
     * Read by setNickName and updateReadStatusVisibility, so the bind methods must set it before
     * calling them.
     */
    public boolean isGroupChat = false;
    public boolean hideReadStatus = false;
    public TextView timeText;
    public ImageView avatarView;
    public View leaveCover;
    public TextView contentText;
    public LinearLayout contentLayout;
    public TextView quoteView;
    public View postLayout;
    public TextView postSubjectText;
    public TextView postMessageText;
    public ImageView postImage;
    public FrameLayout flChatAllContent;
    public ToggleButton readStatusToggle;
    public TextView nameText;
    public ImageView contentImage;
    public LCIMPlayButton audioButton;
    public LinearLayout audioLayout;
    public TextView audioText;
    public ProgressBar statusProgress;
    public ImageView errorStatusIcon;
    public FrameLayout statusFrame;
    public boolean isOwnMessage;
    /**
     * Passed as the Glide signature for avatar loads, so avatars cached under one signature are
     * reused only by views that share it.
     */
    public ImageRequestListener glideSignature;

    public ChatView(@NonNull Context context, boolean isOwnMessage) {
        super(context);
        this.isOwnMessage = isOwnMessage;
        initViews(context);
        // The field has no initializer and initViews does not set it, so this runs for each new
        // view. The key comes from the MainActivity instance found in the activity stack, so views
        // built under the same MainActivity share one signature; if none is found, a fixed string
        // is used.
        if (glideSignature == null) {
            Activity topActivity = ActivityStack.getInstance().findActivity(MainActivity.class.getSimpleName());
            String signature = topActivity != null ? topActivity.toString() : "default_str";
            glideSignature = new ImageRequestListener(signature);
        }
    }

    public void bindMessage(
            @NonNull LCIMMessage message, boolean shouldTimeShow,
            boolean isReadStatusShown, boolean isGroupChat, boolean isOwnerPoster,
            boolean isTopicDeleted, boolean hideReadStatus
    ) {
        // Stored first because the profile callback (through setNickName) and
        // updateReadStatusVisibility at the end both read these flags.
        this.isGroupChat = isGroupChat;
        this.hideReadStatus = hideReadStatus;
        // The casts show the type mapping: -1 text, -2 image, -3 audio, and 2 post. Untyped
        // messages or other type numbers leave the previous binding's content container visible.
        if (message instanceof LCIMTypedMessage) {
            if (((LCIMTypedMessage) message).getMessageType() == -1) {
                setText((LCIMTextMessage) message);

            } else if (((LCIMTypedMessage) message).getMessageType() == AVIMPostMessage.TYPE_POST_MESSAGE) {
                setPost(message);

            } else if (((LCIMTypedMessage) message).getMessageType() == -2) {
                setImage((LCIMImageMessage) message);

            } else if (((LCIMTypedMessage) message).getMessageType() == -3) {
                setAudio((LCIMAudioMessage) message);
            }
        }

        // A deleted topic dims the name and the bubble to 40% opacity and shows the cover view
        // over it.
        nameText.setAlpha(isTopicDeleted ? 0.4f : 1f);
        flChatAllContent.setAlpha(isTopicDeleted ? 0.4f : 1f);
        leaveCover.setVisibility(isTopicDeleted ? VISIBLE : GONE);

        // Resets to the default avatar, so a reused view does not keep the previous sender's image
        // until the profile lookup delivers.
        avatarView.setImageResource(R.drawable.lcim_default_avatar_icon);
        LCIMProfileCache.getInstance().getCachedUser(message.getFrom(), new LCCallback<LCChatKitUser>() {
            @Override
            public void internalDone0(LCChatKitUser chatKitUser, LCException e) {
                // Falls back to the raw sender id as the display name when no cached profile
                // exists.
                setNameFromChat(ChatView.this, chatKitUser != null ? chatKitUser.getName() : message.getFrom(), isOwnerPoster);
                if (chatKitUser != null) {
                    Activity activity = Tools.getActivity(getContext());
                    // A missing or destroyed host activity skips the avatar load, so no image
                    // request is started for a view that is going away.
                    boolean isFinishing = activity == null || activity.isDestroyed();
                    String avatarUrl = chatKitUser.getAvatarUrl();
                    if (!TextUtils.isEmpty(avatarUrl) && !isFinishing) {
                        // 同一页面内使用相同的签名加载头像
                        ImageLoader.with(avatarView).load(avatarUrl).signature(getGlideSignature(ChatView.this))
                                .placeholder(R.drawable.lcim_default_avatar_icon).into(avatarView);
                    }
                } else {
                    // Without a profile, the conversation's avatar is used. If the conversation is
                    // not known to the client, the path is empty and the placeholder stays.
                    LCIMClient imClient = LCChatKit.getInstance().getClient();
                    if (imClient != null) {
                        LCIMConversation fetchedConv = imClient.getConversation(message.getConversationId());
                        String convAvatarPath = fetchedConv != null ? AVIMConversationKt.getAvatar(fetchedConv) : "";
                        // 同一页面内使用相同的签名加载头像
                        ImageLoader.with(avatarView).load(convAvatarPath).signature(ChatView.getGlideSignature(ChatView.this))
                                .placeholder(R.drawable.lcim_default_avatar_icon).into(avatarView);
                    }
                }
            }
        });
        avatarView.setOnClickListener(v -> openSenderProfile(message, v));
        // Long press on the avatar is consumed only in group chats on other users' messages; see
        // onAvatarLongClick.
        avatarView.setOnLongClickListener(v -> onAvatarLongClick(isGroupChat, message, v));

        // The text is only updated when shown; a hidden time row keeps its old text.
        if (shouldTimeShow) {
            timeText.setText(formatTime(message.getTimestamp(), false));
        }
        timeText.setVisibility(shouldTimeShow ? VISIBLE : GONE);

        // The status area mirrors the send state: failed shows a tappable error icon, sent shows
        // the frame with neither spinner nor icon, and sending shows the spinner.
        switch (message.getMessageStatus()) {
            case StatusFailed: {
                statusFrame.setVisibility(VISIBLE);
                statusProgress.setVisibility(GONE);
                errorStatusIcon.setVisibility(VISIBLE);
                // A new event per bind wraps this message; tapping the icon posts it on the
                // EventBus for whoever performs the resend.
                LCIMMessageResendEvent event = new LCIMMessageResendEvent();
                event.message = message;
                errorStatusIcon.setOnClickListener(v -> resendMessage(event, v));
                break;
            }
            case StatusSent: {
                statusFrame.setVisibility(VISIBLE);
                statusProgress.setVisibility(GONE);
                errorStatusIcon.setVisibility(GONE);
                break;
            }
            case StatusSending: {
                statusFrame.setVisibility(VISIBLE);
                statusProgress.setVisibility(VISIBLE);
                errorStatusIcon.setVisibility(GONE);
                break;
            }
            case StatusNone:
            case StatusRecalled: {
                statusFrame.setVisibility(GONE);
                break;
            }
            // Any other status leaves the status views as the previous binding left them.
            default:
                break;
        }
        // The checked state is always set, but visibility is recomputed from the flags stored at
        // the top of this method.
        readStatusToggle.setChecked(isReadStatusShown);
        updateReadStatusVisibility();
    }

    /**
     * Content types are matched as the strings text, image and audio; any other type leaves the
     * previous content showing. Passing -2 for the image size makes loadImageInto skip resizing
     * the view.
     */
    public void bindConvDetail(@NonNull ConvDetailBean.ListBean convDetail, boolean shouldTimeShow, boolean shouldClickable) {
        String type = convDetail.getContent_type();
        String content = convDetail.getContent();
        if ("text".equals(type)) {
            setTextContent(content, null);
        } else if ("image".equals(type)) {
            showOnlyContent(contentImage);
            loadImageInto(contentImage, content, -2, -2);
        } else if ("audio".equals(type)) {
            showOnlyContent(audioLayout);
            audioButton.setPath(content);
        }
        ImageLoader.with(avatarView)
                .load(convDetail.getPic())
                .placeholder(R.drawable.ic_common_icon_avatar_default)
                .into(avatarView);
        if (shouldClickable) {
            avatarView.setOnClickListener(v -> openConvMemberProfile(convDetail, v));
        }
        if (shouldTimeShow) {
            // Creation dates here are in seconds, and formatTime expects milliseconds, hence the
            // times 1000. The full-date form is forced.
            timeText.setText(formatTime(convDetail.getCreate_date() * 1000L, true));
        }
        timeText.setVisibility(shouldTimeShow ? VISIBLE : GONE);
        // Always checked for these records; visibility is not recomputed here.
        readStatusToggle.setChecked(true);
    }

    public void bindGroupMsg(@NonNull GroupChatMsg.ListBean groupChatMsg, boolean shouldShowTime) {
        // Forced to true so setNickName at the end shows names on other members' messages.
        this.isGroupChat = true;
        int type = groupChatMsg.getMsg_type();
        String content = groupChatMsg.getMsg();
        switch (type) {
            case -1:
                setTextContent(content, null);
                break;
            case -2:
                showOnlyContent(contentImage);
                loadImageInto(contentImage, content, -2, -2);
                break;
            case -3:
                showOnlyContent(audioLayout);
                audioButton.setPath(content);
                break;
            // Post data comes from the record's attributes, parsed the same way as AVIMPostMessage
            // attributes.
            case AVIMPostMessage.TYPE_POST_MESSAGE:
                setPost(groupChatMsg.getPostFromAttrs());
                break;
            // Unknown type numbers are shown as a fixed placeholder text, not hidden.
            default:
                setTextContent("[不支持的消息]", null);
                break;
        }
        ImageLoader.with(avatarView)
                .load(groupChatMsg.getAvatar())
                .placeholder(R.drawable.ic_common_icon_avatar_default).into(avatarView);
        avatarView.setOnClickListener(v -> openGroupMemberProfile(groupChatMsg, v));
        if (shouldShowTime) {
            // Passed through unchanged, so formatTime treats this value as milliseconds.
            timeText.setText(formatTime(groupChatMsg.getCreate_time(), false));
        }
        timeText.setVisibility(shouldShowTime ? VISIBLE : GONE);
        readStatusToggle.setChecked(true);
        setNickName(groupChatMsg.getNick_name(), false);
    }

    public boolean isOwn() {
        return isOwnMessage;
    }

    /**
     * 设置 item 的 长按事件，可在外部调用
     *
     * @param listener 长按事件
     */
    public void setItemLongClickListener(@Nullable OnLongClickListener listener) {
        // One listener is shared by the four content views; passing null clears long press on all
        // of them.
        contentText.setOnLongClickListener(listener);
        postLayout.setOnLongClickListener(listener);
        audioButton.setOnLongClickListener(listener);
        contentImage.setOnLongClickListener(listener);
    }

    public final boolean onAvatarLongClick(boolean isGroupChat, LCIMMessage message, View v) {
        // Returning true consumes the long press. A MentionEvent carrying the sender id and
        // conversation id is posted only for other users' messages in group chats.
        boolean result = isGroupChat && !isOwnMessage;
        if (result) {
            EventBus.getDefault().post(new MentionEvent(message.getFrom(), message.getConversationId()));
        }
        return result;
    }

    public final void onQuoteClick(LCIMQuote quote, View v) {
        // Hides the soft keyboard first, so the image browser or full-screen preview is not
        // covered by it.
        SoftKeyboardUtil.hideSoftKeyboard(getContext(), quoteView);
        // A quote with an image opens the image browser on that single image; a text-only quote
        // opens the full-text overlay instead.
        if (!TextUtils.isEmpty(quote.getImg())) {
            BBSImageBrowerActivity.start(v.getContext(), 0, Collections.singletonList(quote.getImg()), 0, null);
        } else {
            showQuotePreview(quote);
        }
    }

    @SuppressLint("DefaultLocale")
    private void setAudio(@NonNull LCIMAudioMessage message) {
        showOnlyContent(audioLayout);
        // The duration is rounded to whole seconds with a trailing quote mark; for example, 3.6
        // shows as 4".
        audioText.setText(String.format("%.0f\"", message.getDuration()));
        int expectWidth = calcAudioWidth(message.getDuration());
        // A width of 0 means maxBubbleWidth is not yet known, so the button keeps its layout
        // width.
        if (expectWidth > 0) {
            audioButton.setWidth(expectWidth);
        }
        String localPath = message.getLocalFilePath();
        // A locally recorded file is played directly. Otherwise, the button is pointed at the
        // cache path before the asynchronous download finishes, so the file may not exist there
        // yet.
        if (!TextUtils.isEmpty(localPath)) {
            audioButton.setPath(localPath);
        } else {
            String audioCachePath = LCIMPathUtils.getAudioCachePath(getContext(), message.getMessageId());
            audioButton.setPath(audioCachePath);
            LCIMLocalCacheUtils.downloadFileAsync(message.getFileUrl(), audioCachePath);
        }
    }

    private void setImage(@NonNull LCIMImageMessage message) {
        showOnlyContent(contentImage);
        // The placeholder is shown first, so a reused view never flashes the previous image while
        // loading.
        contentImage.setImageResource(R.drawable.ic_placeholder);

        double imageHeight = message.getHeight();
        double imageWidth = message.getWidth();
        double showHeight = MAX_IMAGE_HEIGHT;
        double showWidth = MAX_IMAGE_WIDTH;

        // With a known size, the image is fitted into 300x400. For example, 600 wide by 300 high
        // has ratio 0.5, not above 400/300, so the width is capped to 300 and the height becomes
        // 150. 100 wide by 1000 high has ratio 10, so the height is capped to 400 and the width
        // becomes 40. A zero side keeps the full 300x400 box.
        if (imageHeight != 0 && imageWidth != 0) {
            double ratio = imageHeight / imageWidth;
            if (ratio > (double) MAX_IMAGE_HEIGHT / MAX_IMAGE_WIDTH) {
                showHeight = Math.min(imageHeight, MAX_IMAGE_HEIGHT);
                showWidth = showHeight / ratio;
            } else {
                showWidth = Math.min(imageWidth, MAX_IMAGE_WIDTH);
                showHeight = showWidth * ratio;
            }
        }
        // Truncated to whole pixels before being handed to loadImageInto.
        int finalWidth = (int) showWidth;
        int finalHeight = (int) showHeight;

        // With no file URL, the view keeps the placeholder and gets no click handlers.
        if (!TextUtils.isEmpty(message.getFileUrl())) {
            String showUrl = message.getFileUrl();
            loadImageInto(contentImage, showUrl, finalWidth, finalHeight);
        } else {
            contentImage.setImageResource(R.drawable.ic_placeholder);
        }
    }

    public final void setNickName(@NonNull String nick, boolean isOwnerPoster) {
        // Names appear only on other users' messages in group chats; for the original poster, a
        // marker is appended to the name.
        boolean isLeftShown = isGroupChat && !isOwnMessage;
        nameText.setVisibility(isLeftShown ? VISIBLE : GONE);
        nameText.setText(nick + (isOwnerPoster ? "(楼主)" : ""));
    }

    private void setPost(@NonNull LCIMMessage message) {
        // The cast requires an AVIMPostMessage; bindMessage reaches this only when the message
        // type equals TYPE_POST_MESSAGE.
        setPost(((AVIMPostMessage) message).getPost());
    }

    private void setPost(@Nullable MyPost myPost) {
        showOnlyContent(postLayout);
        // With a null post, the card is shown, but its texts, image and click listener keep
        // whatever the previous binding set.
        if (myPost != null) {
            postSubjectText.setText(myPost.subject);
            postSubjectText.setVisibility(TextUtils.isEmpty(myPost.subject) ? GONE : VISIBLE);
            postMessageText.setText(myPost.message);
            // Posts without an image get the fixed default cover URL.
            String coverImage = TextUtils.isEmpty(myPost.img) ? DEFAULT_POST_IMAGE_URL : myPost.img;
            ImageLoader.with(postImage)
                    .load(coverImage)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(postImage);
            // The click goes to the thread when the post has a positive tid, otherwise to its URL;
            // see openPost.
            postLayout.setOnClickListener(v -> openPost(myPost, v));
        }
    }

    private void setText(@NonNull LCIMTextMessage textMessage) {
        setTextContent(textMessage.getText(), LCIMMessageKt.getQuote(textMessage));
    }

    @SuppressLint("CheckResult")
    public final void setTextContent(@Nullable String text, @Nullable LCIMQuote textQuote) {
        showOnlyContent(contentLayout);
        contentText.setText(text);
        // The WEB_URLS auto-link mask set in initViews makes setText attach URLSpans, which are
        // collected here.
        URLSpan[] urls = contentText.getUrls();
        if (urls.length > 0) {
            // The cast works because auto-linking stores the text as a Spannable once links are
            // found.
            Spannable spannable = (Spannable) contentText.getText();
            for (URLSpan span : urls) {
                UrlClickableSpan clickableSpan = new UrlClickableSpan(span.getURL());
                // The custom span is placed over the same range and the original is removed, so
                // taps go through UrlClickableSpan instead of the default link handling.
                spannable.setSpan(clickableSpan, spannable.getSpanStart(span), spannable.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.removeSpan(span);
            }
        }
        // Always called, so a message without a quote hides any quote left over from the previous
        // binding.
        setQuote(textQuote);
    }

    public final void updateReadStatusVisibility() {
        // The read-status toggle is only visible on the user's own messages in one-to-one chats,
        // and only when not suppressed by hideReadStatus.
        boolean isLeftShown = !isGroupChat && isOwnMessage && !hideReadStatus;
        readStatusToggle.setVisibility(isLeftShown ? VISIBLE : GONE);
    }

    private void setQuote(@Nullable LCIMQuote quote) {
        quoteView.setVisibility(quote != null ? VISIBLE : GONE);
        if (quote != null) {
            // The emoji filter is applied before the text is set, so the quote text is rendered
            // through it.
            EmojiHelper.INSTANCE.applyEmojiFilter(quoteView);
            quoteView.setText(quote.getTxt());
            quoteView.setOnClickListener(v -> onQuoteClick(quote, v));
        }
    }

    public final void showQuotePreview(@NonNull LCIMQuote quote) {
        Activity topActivity = Tools.getActivity(getContext());
        // Without a resolvable activity, nothing is shown.
        if (topActivity != null) {
            View preView = LayoutInflater.from(topActivity).inflate(R.layout.chat_text_preview_layout, null);
            preView.setBackgroundColor(Color.WHITE);
            TextView preText = preView.findViewById(R.id.tv_text_pre);
            EmojiHelper.INSTANCE.applyEmojiFilter(preText);
            preText.setText(quote.getTxt());
            // Tapping the text triggers a back press, which reaches the callback below and closes
            // the overlay.
            preText.setOnClickListener(v -> goBack(topActivity, v));
            ((AppCompatActivity) topActivity).getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    //直接将这个布局移除，即可退到背后的界面
                    ViewGroup parent = (ViewGroup) preView.getParent();
                    if (parent != null) {
                        parent.removeView(preView);
                    }
                    // The callback unregisters itself after removing the overlay, so later back
                    // presses behave as before the preview opened.
                    remove();
                }
            });
            // The overlay is added on top of the activity's content at full size, with a white
            // background hiding what is under it.
            topActivity.addContentView(preView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Hides all four content containers and then shows the one passed in, so exactly one content
     * kind is visible after each bind.
     */
    public final void showOnlyContent(@NonNull View shownView) {
        contentLayout.setVisibility(GONE);
        contentImage.setVisibility(GONE);
        audioLayout.setVisibility(GONE);
        postLayout.setVisibility(GONE);
        shownView.setVisibility(VISIBLE);
    }

    public final int calcAudioWidth(double audioDuration) {
        if (maxBubbleWidth <= 0) {
            return 0;
        } else {
            // The width grows in steps of 1% of maxBubbleWidth. With maxBubbleWidth 800 (a step of
            // 8): a 1 s clip gives 200, 5 s gives 200 + 5*8*5 = 400, and 20 s gives 200 + 400 + 80
            // = 680, capped at 800. The 10 s boundary stays continuous: 200 + 400 on either side.
            double onceScale = maxBubbleWidth / 100f;
            if (audioDuration < 2) {
                return MIN_AUDIO_WIDTH;
            } else if (audioDuration < 10) {
                return MIN_AUDIO_WIDTH + (int) (5 * onceScale * audioDuration);
            } else {
                int width = MIN_AUDIO_WIDTH + (int) (50 * onceScale) + (int) ((audioDuration - 10) * onceScale);
                return (int) Math.min(width, maxBubbleWidth);
            }
        }
    }

    public final void initViews(@NonNull Context context) {
        // Inflation must come first, since every following line uses the fields bound from the
        // layout.
        if (isOwnMessage) {
            ItemChatRightBinding binding = ItemChatRightBinding.inflate(LayoutInflater.from(context),
                    this, true);
            bindRightViews(binding);
        } else {
            ItemChatLeftBinding binding = ItemChatLeftBinding.inflate(LayoutInflater.from(context),
                    this, true);
            bindLeftViews(binding);
        }
        setOrientation(VERTICAL);
        // Recomputed from the screen width minus 180 dp, and shared by all bubbles through the
        // static field.
        maxBubbleWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(180);
        contentText.setAutoLinkMask(Linkify.WEB_URLS);
        EmojiHelper.INSTANCE.applyEmojiFilter(contentText);
        ViewGroup.LayoutParams params = postLayout.getLayoutParams();
        // The post card is fixed to the screen width minus 140 dp.
        params.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(140);
        postLayout.setLayoutParams(params);
        // Runs here with the default flags, so the toggle is already visible on own messages
        // before any bind.
        updateReadStatusVisibility();
    }

    /**
     * This method and bindRightViews must assign the same fields; a view added to one layout must
     * be wired in both, or the other side gets a null field.
     */
    public final void bindLeftViews(ItemChatLeftBinding binding) {
        timeText = binding.tvTime;
        avatarView = binding.ivAvatar;
        leaveCover = binding.vLeaveCover;
        contentText = binding.tvContent;
        contentLayout = binding.llContent;
        quoteView = binding.tvQuote;
        contentImage = binding.ivContent;
        audioLayout = binding.llAudio;
        audioButton = binding.btnAudio;
        audioText = binding.tvAudio;
        postLayout = binding.clPostContent;
        postSubjectText = binding.tvPostSubject;
        postMessageText = binding.tvPostMessage;
        postImage = binding.ivPostImg;
        nameText = binding.tvUname;
        statusFrame = binding.flStatus;
        statusProgress = binding.pbChatStatus;
        errorStatusIcon = binding.ivErrorStatus;
        readStatusToggle = binding.tbReadStatus;
        flChatAllContent = binding.flChatAllContent;
    }

    public final void bindRightViews(ItemChatRightBinding binding) {
        timeText = binding.tvTime;
        avatarView = binding.ivAvatar;
        leaveCover = binding.vLeaveCover;
        contentText = binding.tvContent;
        contentLayout = binding.llContent;
        quoteView = binding.tvQuote;
        contentImage = binding.ivContent;
        audioLayout = binding.llAudio;
        audioButton = binding.btnAudio;
        audioText = binding.tvAudio;
        postLayout = binding.clPostContent;
        postSubjectText = binding.tvPostSubject;
        postMessageText = binding.tvPostMessage;
        postImage = binding.ivPostImg;
        nameText = binding.tvUname;
        statusFrame = binding.flStatus;
        statusProgress = binding.pbChatStatus;
        errorStatusIcon = binding.ivErrorStatus;
        readStatusToggle = binding.tbReadStatus;
        flChatAllContent = binding.flChatAllContent;
    }

    public static void resendMessage(LCIMMessageResendEvent event, View v) {
        // Only posts the event; resending is done by whichever subscriber receives it.
        EventBus.getDefault().post(event);
    }

    public static void openPost(MyPost myPost, View v) {
        // A positive tid opens the thread detail. Otherwise the post's URL is opened, which covers
        // tid 0 from missing or unparseable attributes.
        if (myPost.tid > 0) {
            CommonActivity.openPostDetail(v.getContext(), myPost.tid);
        } else {
            CommonActivity.openUrl(v.getContext(), myPost.url);
        }
    }

    public static void goBack(Activity topActivity, View v) {
        topActivity.onBackPressed();
    }

    public static void openSenderProfile(LCIMMessage message, View v) {
        // A numeric sender id above zero opens the user profile.
        int senderId = StringUtils.toIntOrDefault(message.getFrom(), 0);
        if (senderId > 0) {
            UserInfoActivity.launch(v.getContext(), senderId);
        } else {
            String convId = message.getFrom();
            if (!TextUtils.isEmpty(convId)) {
                // Other ids open a page at DOCTOR_URL plus the last underscore-separated part. For
                // example, "a_b_42" appends "42", and an id without an underscore is appended
                // whole.
                String[] tags = convId.split("_");
                CommonActivity.openUrl(v.getContext(), ApiUrls.DOCTOR_URL +
                        tags[tags.length > 0 ? tags.length - 1 : 0]);
            }
        }
    }

    public static void openConvMemberProfile(ConvDetailBean.ListBean convDetail, View v) {
        UserInfoActivity.launch(v.getContext(), convDetail.getUid());
    }

    public static void openGroupMemberProfile(GroupChatMsg.ListBean groupChatMsg, View v) {
        UserInfoActivity.launch(v.getContext(), groupChatMsg.getUid());
    }

    public static void setNameFromChat(ChatView chatView, String nickName, boolean isOriginalPoster) {
        chatView.setNickName(nickName, isOriginalPoster);
    }

    public final void loadImageInto(@NonNull ImageView view, @Nullable String originPath, int width, int height) {
        String path = originPath == null ? "" : originPath;
        String finalPath = path.startsWith("http") ? path : "https://" + path;
        // Non-positive sizes, such as the -2 from the record bind methods, leave the view's layout
        // size unchanged and are passed to override as they are.
        if (height > 0 && width > 0) {
            // Only when both sides are below the minimum is the image scaled up to the minimum
            // width, keeping its ratio. For example, with a minimum of 135 px, 40 wide by 20 high
            // becomes 135 wide by 67 high.
            if (height < MIN_IMAGE_SIZE && width < MIN_IMAGE_SIZE) {
                double ratio = (double) height / width;
                height = (int) (MIN_IMAGE_SIZE * ratio);
                width = MIN_IMAGE_SIZE;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = height;
            params.width = width;
            view.setLayoutParams(params);
        }

        // Final copies, so the request listener and its click lambdas can capture the adjusted
        // size.
        int finalWidth = width;
        int finalHeight = height;
        ImageLoader.with(view)
                .load(finalPath)
                .override(finalWidth, finalHeight)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_chat_default_error_img)
                .transform(new RoundedCorners(DensityUtil.dip2px(8)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(
                            @Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        // On failure the spinner is hidden and a tap retries the load; returning
                        // false lets Glide show the error drawable.
                        statusFrame.setVisibility(GONE);
                        statusProgress.setVisibility(GONE);
                        // 加载失败时点击图片重新加载
                        view.setOnClickListener(v -> retryLoad(view, finalPath, finalWidth, finalHeight, v));
                        return false;
                    }

                    // Shows the placeholder and spinner again, then repeats the whole load, which
                    // attaches a fresh listener and so new click handling.
                    public final void retryLoad(ImageView view, String finalPath, int finalWidth, int finalHeight, View v) {
                        view.setImageResource(R.drawable.ic_placeholder);
                        statusFrame.setVisibility(VISIBLE);
                        statusProgress.setVisibility(VISIBLE);
                        loadImageFromChat(ChatView.this, view, finalPath, finalWidth, finalHeight);
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                            boolean isFirstResource) {
                        statusFrame.setVisibility(GONE);
                        statusProgress.setVisibility(GONE);
                        // Only after a successful load does a tap open the image browser on this
                        // path, replacing any retry listener.
                        view.setOnClickListener(v -> openImageBrowser(finalPath, v));
                        return false;
                    }

                    public static void openImageBrowser(String finalPath, View v) {
                        BBSImageBrowerActivity.start(v.getContext(), 0, Collections.singletonList(finalPath), 0, null);
                    }
                })
                .into(view);
    }

    public static void loadImageFromChat(ChatView chatView, ImageView view, String finalPath, int finalWidth, int finalHeight) {
        chatView.loadImageInto(view, finalPath, finalWidth, finalHeight);
    }

    public static ImageRequestListener getGlideSignature(ChatView chatView) {
        return chatView.glideSignature;
    }

    public final String formatTime(long timestamp, boolean needFullDate) {
        // The millisecond timestamp is converted to local seconds. needFullDate always gives
        // month, day and time. Otherwise, the same day gets a "today" prefix with the time, a
        // timestamp exactly one calendar day before today gets a "yesterday" prefix, and anything
        // else falls back to month, day and time.
        DateTime dateTime = DateUtils.fromSecondsLocal(timestamp / 1000);
        if (needFullDate) {
            return dateTime.format("MM月DD日 hh:mm");
        } else if (dateTime.isSameDayAs(DateUtils.today())) {
            return "今天 " + dateTime.format("hh:mm");
        } else if (DateUtils.toDateOnly(dateTime).numDaysFrom(DateUtils.today()) == 1) {
            return "昨天 " + dateTime.format("hh:mm");
        } else {
            return dateTime.format("MM月DD日 hh:mm");
        }
    }

}
