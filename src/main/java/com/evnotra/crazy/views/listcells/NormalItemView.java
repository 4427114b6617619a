/*
 * Renders one feed post as a vertical card and handles every tap on it. A list adapter calls bind
 * with a post, and bind fills the header, medals, thumbnails, text, counts and group-chat block
 * from that post; bindCounts alone can later redraw only the footer numbers. The bound post, its
 * list position and the feed type are kept in fields that the click handlers read. Most handlers
 * call refreshContentState before navigating, which reports the post as viewed through
 * itemCallback and redraws the text in its read colours. Like and unlike send a request first and
 * update the count only once it succeeds.
 */
package com.evnotra.crazy.views.listcells;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.LPostItemNormalBinding;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.im.ConversationActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;

import util.DateUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NormalItemView extends LinearLayout {

    /**
     * Inflated and attached to this view in init, so it is set before any bind or click handler
     * runs.
     */
    public LPostItemNormalBinding binding;
    /**
     * Receives viewed, block-thread and block-user events; it may stay null, and every use checks
     * for that first.
     */
    public PostItemCallback itemCallback;

    //-----数据-----
    public FeedFlowEntity1.Content content;
    /**
     * The adapter position, handed back through blockThread so the owner knows which row to drop.
     */
    public int position;

    //-----常量-----
    public static final int TYPE_RECOMMEND = 0x11;
    /**
     * The TYPE_ values pick the analytics events in trackClick and onCommentClick; TYPE_HOME also
     * swaps the more button for the date, and only TYPE_TOPIC shows the #tag# in the text.
     */
    public static final int TYPE_TOPIC = 0x22;
    public static final int TYPE_HOME = 0x33;
    public static final int TYPE_OTHER = 0x44;
    public static final int TYPE_ESSENCE = 0x55;//帖子精华

    /**
     * Holds one of the TYPE_ values from the latest bind.
     */
    public int type;//记录type

    public static final int LAYOUT_NORMAL = 0;
    public static final int LAYOUT_COMPACT = 1;
    /**
     * Side length in pixels of each multi-image thumbnail, also sent as the width in the thumbnail
     * URL.
     */
    public int imageWidth = 0;

    /**
     * Each constructor ends in init, so the view is fully wired however it is created.
     */
    public NormalItemView(Context context) {
        super(context);
        init(context);
    }

    public NormalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NormalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //初始化子view
    public final void init(Context context) {
        // Passing this with attachToParent true puts the inflated layout directly inside this
        // LinearLayout.
        binding = LPostItemNormalBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A third of the screen width after 8dp and 30dp are taken off; for example, if the screen
        // is 1080 px and dip2px gives 24 and 90, the width is (1080 - 24 - 90) / 3 = 322.
        imageWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(8) - DensityUtil.dip2px(30)) / 3;

        // Taps on the card itself open the post; openGroupChat falls back to this same action
        // through performClick.
        setOnClickListener(this::onItemClick);
        binding.tvView.setOnClickListener(this::onViewClick);
        binding.tvComment.setOnClickListener(this::onCommentClick);
        binding.ivItemPostDelete.setOnClickListener(this::onMoreClick);
        binding.llPostItemNormalLikeNum.setOnClickListener(this::onLikeClick);
    }

    /**
     * Position and type are stored before the null check, so a null post updates them but leaves
     * the old post's content on screen. The order matters: setAvatarAndUserName sets the name
     * colour first, and setContent may then turn it grey for a post that has been read.
     */
    public void bind(FeedFlowEntity1.Content content, boolean viewed, int pos, int type, LifecycleOwner lifecycleOwner) {
        position = pos;
        this.type = type;
        if (content == null) return;
        this.content = content;
        setAvatarAndUserName(this.content);
        PostDetailUtilKt.showMedals(this.content.medals, binding.llMedalContainer, getContext());
        setImages(this.content);
        setContent(viewed);
        // On the community home the more button is hidden and the date is shown in its place; on
        // every other type it is the reverse.
        binding.ivItemPostDelete.setVisibility(TYPE_HOME == type ? GONE : VISIBLE);
        binding.tvItemPostCreateTime.setVisibility(TYPE_HOME == type ? VISIBLE : GONE);
        // The dateline is read as seconds and shown as a month/day string.
        binding.tvItemPostCreateTime.setText(DateUtils.formatMonthDaySlashOf(DateUtils.fromSecondsLocal(this.content.dateline)));
        // The like state counts as on only when is_useful is exactly 1.
        bindCounts(this.content.views, this.content.replies, this.content.useful, this.content.is_useful == 1);
        //群聊
        setGroupChat(lifecycleOwner);
    }

    // 不刷新其他，只绘制底部点赞、评论、浏览量
    public void bindCounts(int views, int replies, int useful, boolean isDotLike) {
        // With zero views the label reads "查看" in place of a number. With zero replies or likes
        // the label is empty, so only the icon shows.
        binding.tvView.setText(views > 0 ? PostDetailUtilKt.formatCount(views) : "查看");
        binding.tvComment.setText(replies > 0 ? "" + PostDetailUtilKt.formatCount(replies) : "");
        binding.tvPostItemNormalLikeNum.setText(useful > 0 ? PostDetailUtilKt.formatCount(useful) : "");

        // The pressed icon and the pink colour go together, and refreshLike uses the same pair, so
        // both paths draw the same like state.
        final int likeIcon = isDotLike ? R.drawable.feed_icon16_likenum_pressed : R.drawable.feed_icon16_likenum_normal;
        binding.ivPostItemNormalLikeNum.setImageResource(likeIcon);
        final String likeTextColor = isDotLike ? "#FF738A" : "#666666";
        binding.tvPostItemNormalLikeNum.setTextColor(Color.parseColor(likeTextColor));
    }

    /**
     * 头部用户信息
     */
    private void setAvatarAndUserName(@NonNull FeedFlowEntity1.Content content) {
        ImageLoader.getInstance().displayImage(getContext(), content.avatar, binding.civHead);
        binding.tvName.setText(content.author);

        // Listeners are set again on every bind; they read the content field when clicked, so they
        // always act on the current post.
        binding.civHead.setOnClickListener(this::onAvatarClick);
        binding.tvName.setOnClickListener(this::onNameClick);

        binding.tvName.setTextColor(content.isVipRight() ? Color.parseColor("#C19B5D") : Color.BLACK);
        // INVISIBLE, not GONE, keeps the aura and crown slots taking up space, so the header
        // layout stays the same for VIP and other users.
        binding.ivVipBg.setVisibility(content.isVipRight() ? VISIBLE : INVISIBLE);
        binding.ivCrown.setVisibility(content.isVipRight() ? VISIBLE : INVISIBLE);

        if (content.isVipRight()) {
            ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
            // If there is no app config, the URL is treated as empty and nothing is loaded, so the
            // aura view keeps whatever image it had before.
            String vipBg = configEntry != null ? configEntry.getAvatarAura() : "";
            if (!TextUtils.isEmpty(vipBg)) {
                ImageLoader.with(this)
                        .load(vipBg)
                        .into(binding.ivVipBg);
            }
            String vipCrown = configEntry != null ? configEntry.getLittleCrown() : "";
            if (!TextUtils.isEmpty(vipCrown)) {
                ImageLoader.with(this)
                        .load(vipCrown)
                        .into(binding.ivCrown);
            }
        }


        // The department badge is shown only when both the department and its icon URL are
        // present; otherwise it is removed from the layout.
        if (content.getDepartment() != null && content.getDepartment().getIconImg() != null) {
            ImageLoader.with(binding.ivAuth)
                    .load(content.getDepartment().getIconImg())
                    .into(binding.ivAuth);
            binding.ivAuth.setVisibility(VISIBLE);
        } else {
            binding.ivAuth.setVisibility(GONE);
        }
    }

    /**
     * 群聊
     */
    @SuppressLint("SetTextI18n")
    private void setGroupChat(LifecycleOwner lifecycleOwner) {
        // Only 0, 1 and -1 are handled; any other value changes nothing, so a reused view keeps
        // the chat block of the post it showed before.
        switch (content.im_group) {
            case 0://群聊结束
                binding.llBottom.setVisibility(VISIBLE);
                binding.llChatting.setBackgroundResource(R.drawable.bg_card_chatted);
                binding.llChatting.setVisibility(VISIBLE);
                binding.tvChatting.setText("群聊结束");
                binding.tvChattingNum.setVisibility(VISIBLE);
                binding.tvChattingNum.setText(content.im_group_user_count + "位加入");


                binding.llChattingDesc.setVisibility(GONE);
                binding.llChattedDesc.setVisibility(VISIBLE);
                binding.tvGroupChatDesc.setText("看看“" + content.author);
                // Only up to three member avatars are shown; with five members in the list, s =
                // min(5, 3) = 3.
                int maxSize = 3;
                ArrayList<String> avatarUrls = new ArrayList<>();
                int s = Math.min(content.getIm_group_user_list().size(), maxSize);
                for (int i = 0; i < s; i++) {
                    avatarUrls.add(content.getIm_group_user_list().get(i).avatar);
                }
                binding.flowAvatarLayout.setUrls(avatarUrls);
                break;
            case 1://正在群聊
                // While the chat is live, the bottom bar with counts and the date is hidden, and
                // the live block with message bubbles takes its place.
                binding.llBottom.setVisibility(GONE);
                binding.llChatting.setBackgroundResource(R.drawable.bg_card_chatting);
                binding.llChatting.setVisibility(VISIBLE);
                binding.tvChatting.setText("群聊中");
                binding.tvChattingNum.setVisibility(VISIBLE);
                binding.tvChattingNum.setText(content.im_group_user_count + "位加入");

                binding.llChattingDesc.setVisibility(VISIBLE);
                binding.llChattedDesc.setVisibility(GONE);
                ImageLoader.with(binding.ivChattingIcon).load(R.drawable.gif_chatting_red).into(binding.ivChattingIcon);

                //气泡
                if (content.getIm_group_msg_list().isEmpty()) {
                    binding.tvEmptyMsg.setVisibility(VISIBLE);
                    binding.groupChatCardBubbleView.setVisibility(GONE);
                } else {
                    binding.tvEmptyMsg.setVisibility(GONE);
                    binding.groupChatCardBubbleView.setVisibility(VISIBLE);
                    binding.groupChatCardBubbleView.setMessages(content.getIm_group_msg_list());
                    // The bubble view is tied to the caller's lifecycle owner.
                    binding.groupChatCardBubbleView.bindLifecycle(lifecycleOwner);
                }

                break;
            case -1://无群聊
                binding.llBottom.setVisibility(VISIBLE);
                binding.llChatting.setVisibility(GONE);
                binding.tvChattingNum.setVisibility(GONE);

                binding.llChattedDesc.setVisibility(GONE);
                binding.llChattingDesc.setVisibility(GONE);
                break;
        }
        // Both chat blocks get a listener whatever the state; a hidden block cannot be tapped, so
        // only the visible one matters.
        binding.llChattingDesc.setOnClickListener(this::onGroupChattingClick);
        binding.llChattedDesc.setOnClickListener(this::onGroupChattedClick);
    }

    /**
     * 预览图
     */
    public void setImages(FeedFlowEntity1.Content contentItem) {
        // The thumbnail listeners are created here and capture this post's tid and URL list, so
        // each tap opens the images of the post that was bound.
        List<String> urlList = contentItem.img;
        int thisPostId = contentItem.tid;
        if (urlList != null && !urlList.isEmpty()) {
            // A single image goes in the right-hand view at a 112dp thumbnail width. Two or more
            // fill the row of image views, each at imageWidth.
            if (urlList.size() == 1) {//单图
                binding.llImgs.setVisibility(GONE);
                binding.ivRight.setVisibility(VISIBLE);
                String imgUrl = urlList.get(0);
                imgUrl = buildThumbnailUrl(imgUrl, DensityUtil.dip2px(112));
                ImageLoader.with(getContext())
                        .load(imgUrl)
                        .placeholder(R.drawable.home_img_entrancedefault)
                        .into(binding.ivRight);
                binding.ivRight.setOnClickListener(v -> onSingleImageClick(thisPostId, urlList, v));
            } else {//多图
                binding.ivRight.setVisibility(GONE);
                binding.llImgs.setVisibility(VISIBLE);
                for (int i = 0; i < binding.llImgs.getChildCount(); i++) {
                    ImageView iv = (ImageView) binding.llImgs.getChildAt(i);
                    // A slot whose URL comes back null or empty is made INVISIBLE, not GONE, so it
                    // keeps its space and the filled slots stay the same size.
                    String imgUrl = Tools.getOrNull(urlList, i);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        iv.setVisibility(VISIBLE);
                        imgUrl = buildThumbnailUrl(imgUrl, imageWidth);
                        ImageLoader.with(getContext())
                                .load(imgUrl)
                                .placeholder(R.drawable.home_img_entrancedefault)
                                .into(iv);
                        // A copy of i is needed because a lambda can capture only an effectively
                        // final value.
                        int finalI = i;
                        iv.setOnClickListener(v -> onMultiImageClick(thisPostId, urlList, finalI, v));
                    } else {
                        iv.setVisibility(INVISIBLE);
                    }
                }
            }

        } else {
            binding.llImgs.setVisibility(GONE);
            binding.ivRight.setVisibility(GONE);
        }
    }

    public final void onItemClick(View v) {
        openDetail(v.getContext());
    }


    public final void onAvatarClick(View view) {
        // Passes the tap on to the name, so avatar and name share one analytics label and one
        // action.
        binding.tvName.performClick();
    }

    public final void onNameClick(View view) {
        trackClick("头像用户名");
        openAuthorProfile(view.getContext());
    }

    public void onViewClick(View view) {
        openDetail(view.getContext());
    }

    /**
     * This records a reply event only for the recommend and essence feeds, on top of the shared
     * trackClick event.
     */
    public void onCommentClick(View v) {
        if (TYPE_RECOMMEND == type) {
            AnalyticsEvents.onEvent("点击回复_推荐");
        } else if (TYPE_ESSENCE == type) {
            AnalyticsEvents.onEvent("点击回复_精华帖");
        }
        if (content != null) {
            trackClick("回复");
            // The reply screen opens unless the post has a jump link and a tid of 0; such
            // link-only items are still marked as read.
            if (TextUtils.isEmpty(content.jump_link) || content.tid != 0) {
                CommonActivity.openPostReply(v.getContext(), content.tid,
                        0, false, 0, false, false, false, false);
            }
            refreshContentState();
        }
    }

    public final void onGroupChattingClick(View view) {
        openGroupChat(view.getContext());
    }

    public final void onGroupChattedClick(View view) {
        openGroupChat(view.getContext());
    }

    public final void onSingleImageClick(int threadId, List<String> imageUrls, View view) {
        refreshContentState();
        trackClick("图片");
        BBSImageBrowerActivity.startFull(getContext(), threadId, imageUrls, 0, null, false);
    }

    public final void onMultiImageClick(int threadId, List<String> imageUrls, int index, View view) {
        refreshContentState();
        trackClick("图片");
        // The browser gets at most the first three URLs, and index still points into that shorter
        // list; for a post with five images, tapping slot 2 opens the third of three.
        List<String> urls = imageUrls.subList(0, Math.min(imageUrls.size(), 3));
        BBSImageBrowerActivity.startFull(getContext(), threadId, urls, index, null, false);
    }

    public void onLikeClick(View v) {
        // If the bind helper reports that it showed its dialog, the tap stops here and nothing is
        // sent. The cast needs the view's context to be a FragmentActivity.
        if (PhoneBindHelper.checkAndShowBindDialog(((FragmentActivity) v.getContext()).getSupportFragmentManager())) {
            return;
        }
        if (content != null) {
            // The post is captured here because the view may be bound to another post before the
            // response arrives.
            final FeedFlowEntity1.Content clicked = content;
            if (0 == content.is_useful) {
                //顶
                trackClick("点赞");
                refreshContentState();
                clicked.is_useful = 1;
                // The request carries the post's tid, pid, special value and first set to "1".
                ArrayMap<String, String> map = new ArrayMap<>(4);
                map.put("tid", String.valueOf(content.tid));
                map.put("pid", String.valueOf(content.pid));
                map.put("first", "1");
                map.put("special", String.valueOf(content.special));
                TServerImpl.getMapJson(v.getContext(), map)
                        .subscribe(new DialogErrorObserver<JsonElement>() {
                            @Override
                            public void onNext(@NonNull JsonElement json) {
                                // The new count is the tapped post's useful + 1, read when the
                                // response arrives. It is written back into that post, and the
                                // view is redrawn only while it still shows that post.
                                // is_useful is set when the request is sent, so a second quick tap
                                // sends an unlike, not a second like.
                                if (content == clicked) {
                                    refreshLike(clicked.useful + 1, true);
                                } else {
                                    clicked.useful += 1;
                                }
                                super.onNext(json);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On failure the flag is set back, so the next tap tries the like
                                // again.
                                clicked.is_useful = 0;
                                super.onError(e);
                            }
                        });
            } else {
                //取消点赞
                refreshContentState();
                clicked.is_useful = 0;
                TServerImpl.getPostByTidPid(v.getContext(), content.tid, content.pid)
                        .subscribe(new DialogErrorObserver<JsonElement>() {
                            @Override
                            public void onNext(JsonElement json) {
                                // Mirrors the like branch: the count drops by one only after the
                                // server confirms, and the tapped post is updated.
                                if (content == clicked) {
                                    refreshLike(clicked.useful - 1, false);
                                } else {
                                    clicked.useful -= 1;
                                }
                                super.onNext(json);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // On a failed unlike the post is marked as liked again.
                                clicked.is_useful = 1;
                                super.onError(e);
                            }
                        });
            }
        }
    }

    public void onMoreClick(View v) {
        // Blocking the thread is always offered. Blocking the author is offered only when the
        // author is not the signed-in user.
        List<String> list = new ArrayList<>();
        list.add("屏蔽该主题");
        if (SPUtil.getInstance().getUid() != content.authorid) {
            list.add("拉黑该用户");
        }
        BottomListDialogFragment.showBottomListDialog(((FragmentActivity) v.getContext()).getSupportFragmentManager(), null,
                list, 0, this::onMoreOptionSelected);
    }

    /**
     * The choice is matched by its display text, so these strings must stay the same as the ones
     * added in onMoreClick. The dialog is dismissed even when no callback is set.
     */
    public final void onMoreOptionSelected(DialogFragment dialogFragment, View view, String item) {
        if (itemCallback != null) {
            if ("屏蔽该主题".equals(item)) {
                itemCallback.blockThread(position, content.tid, 0);
            } else if ("拉黑该用户".equals(item)) {
                itemCallback.blockUser(content.authorid, content.author);
            }
        }
        dialogFragment.dismiss();
    }

    //只更新text
    public void setContent(boolean isRead) {
        if (isRead) {
            refreshContentState();
        } else {
            setTvContent(false);
        }
        // The ellipsis check is posted because the text view has no layout until it has been
        // measured after setText.
        binding.tvContent.post(this::updateContentEllipsis);
    }

    /**
     * Besides drawing the text as read, this sets the name grey, or gold for VIP, and tells the
     * callback the tid was viewed. Several taps call it, so the callback may get the same tid more
     * than once.
     */
    public final void refreshContentState() {
        if (itemCallback != null) itemCallback.markViewed(content.tid);
        binding.tvName.setTextColor(Color.parseColor(content.isVipRight() ? "#C19B5D" : "#999999"));
        setTvContent(true);
    }

    public final void updateContentEllipsis() {
        int oneMoreLine = binding.tvContent.getLineCount();

        Layout layout = binding.tvContent.getLayout();
        // The last line of the layout has ellipsized characters only when the text was cut off.
        // That is when the view-all label is shown and the gap under the text shrinks from 10dp to
        // 4dp.
        boolean needMore = layout != null && layout.getEllipsisCount(oneMoreLine - 1) > 0;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvContent.getLayoutParams();
        if (needMore) {
            binding.tvViewAll.setVisibility(VISIBLE);
            lp.bottomMargin = DensityUtil.dip2px(4);
        } else {
            binding.tvViewAll.setVisibility(GONE);
            lp.bottomMargin = DensityUtil.dip2px(10);
        }
        binding.tvContent.setLayoutParams(lp);
    }

    /**
     * @param isRead 已读的文字为灰色，未读的文字为黑色
     */
    private void setTvContent(boolean isRead) {
        // The text is built in this order: a vote icon, a digest icon, the bold 17sp title ending
        // in a line break, the topic tag, and then the 14sp message.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //精华、投票
        if (content.isVotePost()) { // 投票帖
            // Each icon is an ImageSpan over a single space, then a plain space that keeps it
            // apart from the next part.
            builder.append(StringUtils.applySpans(" ", new ImageSpan(getContext(), R.drawable.icon_vote, DynamicDrawableSpan.ALIGN_BASELINE)))
                    .append(StringUtils.applySpans(" "));
        }
        if (content.digest > 0) {
            builder.append(StringUtils.applySpans(" ", new ImageSpan(getContext(), R.drawable.icon_digest, DynamicDrawableSpan.ALIGN_BASELINE)))
                    .append(StringUtils.applySpans(" "));
        }
        String title = content.subject;
        if (!TextUtils.isEmpty(title)) {
            String subjectColor = isRead ? "#666666" : "#000000";
            builder.append(StringUtils.applySpans(title + "\n",
                    new AbsoluteSizeSpan(17, true),
                    new ForegroundColorSpan(Color.parseColor(subjectColor)),
                    new StyleSpan(Typeface.BOLD)));
        }

        //话题，内容
        String tagName = TextUtils.isEmpty(content.tag_name) ? "" : content.tag_name;
        // The tag shows only in the topic feed; for example, a tag "abc" is shown as "#abc#". An
        // empty tag shows nothing.
        String showTag = TYPE_TOPIC != type ? "" : (TextUtils.isEmpty(tagName) ? "" : String.format("#%s#", tagName));
        if (!TextUtils.isEmpty(showTag)) {
            builder.append(StringUtils.applySpans(showTag,
                    new AbsoluteSizeSpan(14, true),
                    new ForegroundColorSpan(Color.parseColor("#FF8CA9"))));
        }

        String c = content.message;
        // Read posts use lighter shades: the title goes from black to #666666 and the message from
        // #666666 to #999999.
        String contentColor = isRead ? "#999999" : "#666666";
        builder.append(StringUtils.applySpans(c, new AbsoluteSizeSpan(14, true), new ForegroundColorSpan(Color.parseColor(contentColor))));
        binding.tvContent.setText(builder);
    }

    /**
     * 跳转到用户主页
     */
    public final void openAuthorProfile(Context context) {
        refreshContentState();
        UserInfoActivity.launch(context, content.authorid);
    }

    /**
     * 跳转到帖子详情
     */
    public final void openDetail(Context context) {
        if (content == null) return;
        trackClick("内容");
        refreshContentState();
        // A jump link takes priority over the post's own detail screen.
        if (!TextUtils.isEmpty(content.jump_link)) {
            CommonActivity.openUrl(context, content.jump_link);
        } else {
            CommonActivity.openPostDetail(context, content.tid);
        }
    }

    /**
     * 跳转到群聊
     */
    public final void openGroupChat(Context context) {
        // Without a conversation id or an activity to host the loading indicator, the tap falls
        // back to the card's own click, which opens the post.
        Activity activity = Tools.findActivity(context);
        if (!TextUtils.isEmpty(content.im_group_conv_id) && activity != null) {
            TServerImpl.isFlagSet(context, content.im_group_conv_id)
                    .compose(new LoadingTransformer<>(activity))
                    .subscribe(new ErrorHandlerObserver<Boolean>() {
                        @Override
                        public void onNext(@NonNull Boolean aBoolean) {
                            super.onNext(aBoolean);
                            // When the call emits false, or when it fails, the card's click runs
                            // and the post detail opens in place of the chat.
                            if (aBoolean) {
                                ConversationActivity.launch(context, content.im_group_conv_id);
                            } else {
                                NormalItemView.this.performClick();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            NormalItemView.this.performClick();
                        }
                    });
        } else {
            performClick();
        }
    }

    public final void trackClick(String label) {
        // Only the recommend and essence feeds pass the label on. The topic and home feeds send
        // fixed values, and TYPE_OTHER sends nothing.
        if (TYPE_RECOMMEND == type) {
            AnalyticsEvents.onEvent("首页信息流", "信息流推荐item", label);
        } else if (TYPE_TOPIC == type) {
            AnalyticsEvents.onEvent("quanzi_v8.1.0", "quanzi_shouye", "信息流点击");
        } else if (TYPE_HOME == type) {//社区首页
            AnalyticsEvents.onEvent("quanzi_v8.1.0", "quanzi_home", "点击普通帖");
        } else if (TYPE_ESSENCE == type) {//精华帖
            AnalyticsEvents.logHomeFeedJinghua(label);
        }
    }

    /**
     * The UI and the bound post are updated together, so a later bind shows the new state; for
     * example, liking a post with useful 9 shows 10 with the pink icon and sets is_useful to 1.
     */
    public final void refreshLike(int useful, boolean isUseful) {
        //负责刷新点赞
        binding.tvPostItemNormalLikeNum.setText(useful > 0 ? "" + PostDetailUtilKt.formatCount(useful) : "");
        int likeIcon = isUseful ? R.drawable.feed_icon16_likenum_pressed : R.drawable.feed_icon16_likenum_normal;
        binding.ivPostItemNormalLikeNum.setImageResource(likeIcon);
        //点赞动画
        PostDetailUtilKt.playLikeAnimation(binding.ivPostItemNormalLikeNum);
        String likeTextColor = isUseful ? "#FF738A" : "#666666";
        binding.tvPostItemNormalLikeNum.setTextColor(Color.parseColor(likeTextColor));

        if (content != null) {
            content.is_useful = isUseful ? 1 : 0;
            content.useful = useful;
        }
    }

    /**
     * This sets the callback used by refreshContentState and the more-menu actions.
     */
    public void setOnItemClicked(PostItemCallback callback) {
        itemCallback = callback;
    }

    /**
     * A width query is added to the URL; for example, "a.jpg" with width 322 becomes
     * "a.jpg?imageView2/1/w/322".
     */
    public final String buildThumbnailUrl(@NonNull String url, int width) {
        return url + "?imageView2/1/w/" + width;
    }
}
