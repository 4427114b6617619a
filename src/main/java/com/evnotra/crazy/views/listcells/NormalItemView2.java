/*
 * Renders one post row in a list, including a group-chat card, and sends taps to the detail,
 * reply, profile, image browser, chat and menu actions. A list adapter calls bind with a post
 * entity. bind stores the entity in the post field, which the handlers then read, and fills in the
 * avatar, images, text, counters and chat card. Read state shows as a greyed name and greyed
 * content, and most taps mark the post read through the PostItemCallback set with
 * setOnItemClicked. Like requests change the entity in place, so a recycled row still sees the new
 * counts.
 */
package com.evnotra.crazy.views.listcells;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.databinding.LPostItemNormalBinding;
import com.evnotra.crazy.entity.GroupChatPostEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.im.ConversationActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.https.ImageLoadHelper;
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

/**
 * 帖子列表项（含群聊卡片）
 */
public class NormalItemView2 extends LinearLayout  {

    /**
     * Generated binding inflated into this view. It holds every child view the methods below
     * update.
     */
    public LPostItemNormalBinding binding;
    /**
     * List position of the last bind call. It is passed back in blockThread.
     */
    public int position;
    /**
     * Entity from the last bind with a non-null post. Handlers read and mutate it in place.
     */
    public GroupChatPostEntity.ListBean post;
    /**
     * Receives read marks and block actions. It may stay null, and then those reports are skipped.
     */
    public PostItemCallback listener;

    /**
     * Pixel width of one of the three thumbnails, used to size thumbnail URLs.
     */
    public int imageWidth = 0;

    /**
     * The name's original colours, kept so an unread row can undo the grey set by markClicked.
     */
    private ColorStateList nameColors;


    public NormalItemView2(Context context) {
        super(context);
        initView(context);
    }

    public NormalItemView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NormalItemView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaches the inflated layout to this view, so no separate addView is needed.
        binding = LPostItemNormalBinding.inflate(LayoutInflater.from(context), this, true);
        // Captured before any setTextColor call, so it holds the layout's own colour state list.
        nameColors = binding.tvName.getTextColors();
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        int margin = DensityUtil.dip2px(8);
        // The width left after an 8dp margin and 30dp of gaps, split three ways. For example, if
        // these come to 24 and 90 pixels on a 1080-pixel screen, the width is (1080-24-90)/3 = 322
        // pixels.
        imageWidth = (DensityUtil.getScreenWidth() - margin - DensityUtil.dip2px(30)) / 3;

        // A tap on the whole row opens the post. Child views with their own listeners take their
        // taps first.
        setOnClickListener(this::onItemClick);
        binding.tvView.setOnClickListener(this::onViewClick);
        binding.tvComment.setOnClickListener(this::onCommentClick);
        binding.ivItemPostDelete.setOnClickListener(this::showMoreMenu);
        binding.llPostItemNormalLikeNum.setOnClickListener(this::onLikeClick);
    }

    /**
     * 点击整个view，打开帖子详情
     */
    public final void onItemClick(View view) {
        openPostDetail(view.getContext());
    }

    /**
     * 点击查看
     */
    public void onViewClick(View view) {
        openPostDetail(view.getContext());
    }

    /**
     * 点击回复打开回复
     */
    public void onCommentClick(View view) {
        if (post != null) {
            // A reply screen opens only for normal posts: posts with no jump link, or link posts
            // that still have a thread id. The row is marked read in either case.
            if (TextUtils.isEmpty(post.jump_link) || post.tid != 0) {
                CommonActivity.openPostReply(view.getContext(), post.tid, 0, false, 0, false, false, false, false);
            }
            markClicked();
        }
    }

    /**
     * 点赞事件
     */
    public void onLikeClick(View view) {
        // If the user must first bind a phone, a dialog is shown and nothing else happens.
        if (PhoneBindHelper.checkAndShowBindDialog(((FragmentActivity)view.getContext()).getSupportFragmentManager())) {
            return;
        }

        // Likes can only be added here, never removed. A post already liked ignores the tap.
        if (post != null && post.is_useful == 0) {
            // Keeps the entity being liked, because the row may be rebound to another post before
            // the request returns.
            final GroupChatPostEntity.ListBean likedPost = post;
            // Set before the request so repeated taps are ignored while it is in flight.
            likedPost.is_useful = 1;
            markClicked();
            ArrayMap<String, String> map = new ArrayMap<>(4);
            map.put("tid", String.valueOf(likedPost.tid));
            map.put("pid", String.valueOf(likedPost.pid));
            map.put("first", "1");
            map.put("special", String.valueOf(likedPost.special));
            TServerImpl.postMapJson(view.getContext(), map)
                    .subscribe(new DialogErrorObserver<JsonElement>() {
                        @Override
                        public void onNext(@NonNull JsonElement jsonElement) {
                            // The count is raised locally from the value held before the request.
                            // is_useful is set to 1 when the request is sent, so a second tap sends nothing.
                            if (likedPost == post) {
                                // The row still shows this post, so the UI is refreshed.
                                // updateLikeState also writes the new count and flag back into the
                                // entity.
                                updateLikeState(likedPost.useful + 1, true);
                            } else {
                                // The row now shows a different post, so only the entity's counter
                                // changes. Its own row will show the count when bound again.
                                likedPost.useful = likedPost.useful + 1;
                            }
                            super.onNext(jsonElement);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Resetting the flag lets the user try the like again after a failure.
                            likedPost.is_useful = 0;
                            super.onError(e);
                        }
                    });
        }
    }


    /**
     * 根据参数绑定帖子内容
     */
    public void bind(GroupChatPostEntity.ListBean post, boolean read, int position, LifecycleOwner lifecycleOwner) {
        // The position is stored even when post is null, which leaves the previous post and its
        // content in place.
        this.position = position;
        if (post == null) return;

        this.post = post;

        // 设置头像与名字
        ImageLoadHelper.getInstance().loadImage(getContext(), post.avatar, binding.civHead);
        binding.tvName.setText(post.author);
        binding.civHead.setOnClickListener(this::onAvatarClick);
        binding.tvName.setOnClickListener(this::onNameClick);

        setImages(this.post);
        // 设置内容
        setContent(read);
        // 设置发帖时间
        binding.ivItemPostDelete.setVisibility(View.VISIBLE);
        // The time text is filled in but the view stays hidden.
        binding.tvItemPostCreateTime.setVisibility(View.GONE);
        binding.tvItemPostCreateTime.setText(DateUtils.formatMonthDaySlashOf(DateUtils.fromSecondsLocal(this.post.create_time)));
        // The like icon shows as pressed only when is_useful is exactly 1.
        updateCounts(this.post.views, this.post.replies, this.post.useful,
                this.post.is_useful == 1);

        //设置群聊卡片
        setGroupChat(lifecycleOwner);
    }

    @SuppressLint("SetTextI18n")
    private void setGroupChat(LifecycleOwner lifecycleOwner) {
        binding.llChatting.setVisibility(View.VISIBLE);
        binding.tvChattingNum.setVisibility(View.VISIBLE);
        // The user count and the suffix text form the joined-member label shown in both chat
        // states.
        binding.tvChattingNum.setText(post.user_count + "位加入");
        binding.llChattingDesc.setOnClickListener(this::onChattingDescClick);
        binding.llChattedDesc.setOnClickListener(this::onChattedDescClick);

        // A status_code of 1 means the chat is live: the bottom counters are hidden and recent
        // messages are shown. Any other value shows the ended state with member avatars.
        if (post.status_code == 1) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvChatting.setText("群聊中");
            binding.llChatting.setBackgroundResource(R.drawable.bg_card_chatting);
            binding.llChattingDesc.setVisibility(View.VISIBLE);
            binding.llChattedDesc.setVisibility(View.GONE);
            // 群聊中
            ImageLoader.withView(binding.ivChattingIcon).load(R.drawable.gif_chatting_red).into(binding.ivChattingIcon);

            //empty
            if (post.im_group_msg_list.isEmpty()) {
                binding.tvEmptyMsg.setVisibility(View.VISIBLE);
                binding.groupChatCardBubbleView.setVisibility(View.GONE);
            } else {
                binding.tvEmptyMsg.setVisibility(View.GONE);
                binding.groupChatCardBubbleView.setVisibility(View.VISIBLE);
                binding.groupChatCardBubbleView.setMessages(post.im_group_msg_list);
                // Binding to the lifecycle owner passed into bind lets the bubble view follow the
                // host screen's lifecycle.
                binding.groupChatCardBubbleView.bindLifecycle(lifecycleOwner);
            }
        } else {//群聊结束
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvChatting.setText("群聊结束");
            binding.llChatting.setBackgroundResource(R.drawable.bg_card_chatted);
            binding.llChattingDesc.setVisibility(View.GONE);
            binding.llChattedDesc.setVisibility(View.VISIBLE);
            // 看看"昵称"
            binding.tvGroupChatDesc.setText("看看\"" + post.author);

            ArrayList<String> list = new ArrayList<>();
            // Shows at most three avatars. For example, five members give the first three avatars,
            // and two members give two.
            int size = post.im_group_user_list.size() > 3 ? 3 : post.im_group_user_list.size();
            for (int i = 0; i < size; i++) {
                list.add(post.im_group_user_list.get(i).avatar);
            }
            binding.flowAvatarLayout.setUrls(list);
        }
    }

    // 设置tv内容
    private void setTvContent(boolean viewed) {
        // Order inside the text: the vote badge, then the digest badge, then the title line, then
        // the body.
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        //投票贴
        if (post.isVotePost()) {
            // Each badge is an image drawn over a single space, followed by a plain space as a
            // gap.
            ssb.append(StringUtils.applySpans(" ", new ImageSpan(getContext(), R.drawable.icon_vote, ImageSpan.ALIGN_BASELINE)));
            ssb.append(StringUtils.applySpans(" "));
        }
        if (post.digest > 0) {
            ssb.append(StringUtils.applySpans(" ", new ImageSpan(getContext(), R.drawable.icon_digest, ImageSpan.ALIGN_BASELINE)));
            ssb.append(StringUtils.applySpans(" "));
        }

        //标题
        String title = post.subject;
        if (!TextUtils.isEmpty(title)) {
            int color = viewed ? 0xff666666 : 0xff000000;// #666666 or #000000
            // Title at 17dp, bold, followed by a line break so the body starts on the next line.
            // The colour is lighter once viewed.
            ssb.append(StringUtils.applySpans(title + "\n",
                    new AbsoluteSizeSpan(17, true), new ForegroundColorSpan(color), new StyleSpan(Typeface.BOLD)));
        }

        //正文内容
        int color = viewed ? 0xff999999 : 0xff666666;// #999999 or #666666
        // Body at 14dp. It drops one grey step when viewed, as the title does.
        ssb.append(StringUtils.applySpans(post.message,
                new AbsoluteSizeSpan(14, true), new ForegroundColorSpan(color)));

        binding.tvContent.setText(ssb);
    }

    /**
     * Reports the post's tid to the listener and greys the name and content. It reads post.tid, so
     * it is meant to run after bind.
     */
    public final void markClicked() {
        if (listener != null) listener.markViewed(post.tid);
        binding.tvName.setTextColor(0xff999999);
        setTvContent(true);
    }

    /**
     * Unlike updateCounts, this also animates the icon and writes the count and flag back into
     * post.
     */
    public final void updateLikeState(int likeNum, boolean like) {
        // A count of zero or less shows the placeholder text instead of a number.
        binding.tvPostItemNormalLikeNum.setText(likeNum>0 ? String.valueOf(PostDetailUtilKt.formatCount(likeNum)): "赞");
        int drawableId = like ? R.drawable.feed_icon16_likenum_pressed : R.drawable.feed_icon16_likenum_normal;
        binding.ivPostItemNormalLikeNum.setImageResource(drawableId);
        PostDetailUtilKt.animateLikeIcon(binding.ivPostItemNormalLikeNum);
        int color = like ? 0xffff738a : 0xff666666;
        binding.tvPostItemNormalLikeNum.setTextColor(color);
        if (null != post) {
            post.is_useful = like ? 1 : 0;
            post.useful = likeNum;
        }
    }

    /**
     * Sets the view, reply and like labels from raw counts, each falling back to its word when the
     * count is not positive. It does not animate or change post.
     */
    public void updateCounts(int view, int comment, int likeNum, boolean like) {
        binding.tvView.setText(view > 0 ? PostDetailUtilKt.formatCount(view) : "查看");
        binding.tvComment.setText(comment > 0 ? ""+PostDetailUtilKt.formatCount(comment) : "回复");
        binding.tvPostItemNormalLikeNum.setText(likeNum > 0 ? PostDetailUtilKt.formatCount(likeNum) :"赞");
        int drawableId = like ? R.drawable.feed_icon16_likenum_pressed : R.drawable.feed_icon16_likenum_normal;
        binding.ivPostItemNormalLikeNum.setImageResource(drawableId);
        int color = like ? 0xffff738a : 0xff666666;
        binding.tvPostItemNormalLikeNum.setTextColor(color);
    }

    public final void onAvatarClick(View view) { // 点击头像
        // Routes the avatar tap through the name's click listener, so both lead to the same
        // profile action.
        binding.tvName.performClick();
    }

    // 点击用户名
    public final void onNameClick(View view) {
        openAuthorProfile(view.getContext());
    }

    public final void openAuthorProfile(Context context) {
        markClicked();
        UserInfoActivity.launch(context, post.authorid);
    }

    /**
     * 统一设置图片
     */
    public void setImages(GroupChatPostEntity.ListBean p) {
        List<String> imgs = p.img;
        int tid = p.tid;
        final Context context = getContext();

        // With no images, both image areas are hidden and nothing loads.
        if (imgs == null || imgs.isEmpty()) {
            binding.llImgs.setVisibility(GONE);
            binding.ivRight.setVisibility(GONE);
            return;
        }
        if (imgs.size() == 1) { // 如果说显示一张图片，就取出第一张图片显示在右上角
            binding.llImgs.setVisibility(GONE);
            binding.ivRight.setVisibility(VISIBLE);

            // A single image goes in the right-hand slot at a fixed 112dp thumbnail width.
            String img = buildThumbUrl(imgs.get(0), DensityUtil.dip2px(112));
            ImageLoader.withContext(context)
                    .load(img)
                    .placeholder(R.drawable.home_img_entrancedefault)
                    .into(binding.ivRight);

            binding.ivRight.setOnClickListener(view -> openImageBrowser(tid, imgs, view));

        } else { // 其余显示3张图片
            binding.ivRight.setVisibility(GONE);
            binding.llImgs.setVisibility(VISIBLE);

            // 取出三张显示在第二行，未取到的设为invisible
            for (int i = 0; i < binding.llImgs.getChildCount(); i++) {
                ImageView view = (ImageView) binding.llImgs.getChildAt(i);
                // Returns null past the end of the list, so slots with no image hit the else
                // branch.
                String img = Tools.getOrNull(imgs, i);
                if (!TextUtils.isEmpty(img)) {
                    view.setVisibility(VISIBLE);

                    img = buildThumbUrl(img, imageWidth);
                    ImageLoader.withContext(context)
                            .load(img)
                            .placeholder(R.drawable.home_img_entrancedefault)
                            .into(view);

                    // Copied to a final variable so the lambda opens the browser at the tapped
                    // slot.
                    int finalI = i;
                    view.setOnClickListener(v -> openImageBrowserAt(tid, imgs, finalI, v));
                } else {
                    view.setVisibility(INVISIBLE);
                }
            }
        }
    }

    public final String buildThumbUrl(@NonNull String image, int w) {
        // Appends a thumbnail query to the image URL. For example, "a.jpg" with 322 gives
        // "a.jpg?imageView2/1/w/322".
        return image + "?imageView2/1/w/" + w;
    }


    public final void openPostDetail(Context context) {
        if (post != null) {
            markClicked();
            // A post with a jump link opens that URL instead of the thread detail.
            if (!TextUtils.isEmpty(post.jump_link)) {
                CommonActivity.openUrl(context, post.jump_link);
            } else {
                CommonActivity.openPostDetail(context, post.tid);
            }
        }
    }

    public final void openChat(Context context){
        Activity activity = Tools.getActivity(context);
        String conv = post.conversation_id;
        // Without a conversation id or a host activity, the tap falls back to the row's own click,
        // which opens the post.
        if (TextUtils.isEmpty(conv) || activity == null) {
            performClick();
        } else {
            // A loading indicator shows while the server is asked whether the flag is set for this
            // conversation.
            TServerImpl.isFlagSet(context, conv)
                    .compose(new LoadingTransformer<>(activity))
                    .subscribe(new ErrorHandlerObserver<Boolean>() {
                        @Override
                        public void onNext(@NonNull Boolean isJoin) {
                            super.onNext(isJoin);
                            // If the flag is set, the conversation opens. Otherwise, or on any
                            // error, the row click opens the post instead.
                            if (isJoin) {
                                ConversationActivity.launch(context, post.conversation_id);
                            } else {
                                performClick();
                            }
                        }
                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            performClick();
                        }
                    });
        }
    }

    /**
     * 打开群聊
     */
    public final void onChattingDescClick(View view) {
        openChat(view.getContext());
    }

    /**
     * 打开群聊
     */
    public final void onChattedDescClick(View view) {
        openChat(view.getContext());
    }

    public final void openImageBrowser(int tid, List<String> imgs, View view) {
        markClicked();
        BBSImageBrowerActivity.startFull(getContext(), tid, imgs, 0, null, false);
    }

    public final void openImageBrowserAt(int tid, List<String> imgs, int index, View view) {
        markClicked();
        // 最多传入前3张图片
        BBSImageBrowerActivity.startFull(getContext(), tid, imgs.subList(0, Math.min(imgs.size() ,3)), index,
                null, false);
    }

    public void setOnItemClicked(PostItemCallback callback) {
        listener = callback;
    }

    // 显示更多
    public void showMoreMenu(View view) {
        ArrayList<String> list = new ArrayList<>();
        list.add("屏蔽该主题");
        // The option to block the author is left out when the current user wrote the post.
        if (SPUtil.getInstance().getUid() != post.authorid) {
            list.add("拉黑该用户");
        }

        BottomListDialogFragment.showList(((FragmentActivity) view.getContext()).getSupportFragmentManager(), null, list, 0,
                (dialogFragment, itemView, item) -> onMenuItemSelected(dialogFragment, itemView, item));
    }

    public final void onMenuItemSelected(DialogFragment dialogFragment, View view, String item) {
        if (listener != null) {
            // The item is matched by its label text, so these strings must stay the same as the
            // ones added in showMoreMenu.
            if ("屏蔽该主题".equals(item)) {
                listener.blockThread(position, post.tid, 0);
            } else if ("拉黑该用户".equals(item)) {
                listener.blockUser(post.authorid, post.author);
            }
        }
        // The dialog closes even when no listener is set.
        dialogFragment.dismiss();
    }

    public final void updateEllipsis() {
        // 如果截断，就修改右下角提示
        int lastLineCount = binding.tvContent.getLineCount() - 1;
        Layout layout = binding.tvContent.getLayout();
        // A null layout, before the text has been measured, counts as not truncated.
        boolean ellipsized = layout != null && layout.getEllipsisCount(lastLineCount) > 0;

        ViewGroup.LayoutParams params = binding.tvContent.getLayoutParams();
        // The cast works only while the text view sits in a RelativeLayout in the inflated layout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) params;
        // When truncated, a "view all" hint appears and the text gets a smaller 4dp bottom margin.
        // Otherwise the hint is hidden and the margin is 10dp.
        if (ellipsized) {
            binding.tvViewAll.setVisibility(VISIBLE);
            lp.bottomMargin = DensityUtil.dip2px(4);
        } else {
            binding.tvViewAll.setVisibility(GONE);
            lp.bottomMargin = DensityUtil.dip2px(10);
        }
        binding.tvContent.setLayoutParams(lp);
    }

    public void setContent(boolean viewed) {
        if (viewed) {
            // Binding an already-read post goes through markClicked, so the listener is told about
            // the read again.
            markClicked();
        } else {
            binding.tvName.setTextColor(nameColors);
            setTvContent(false);
        }
        // Posted to the text view so the check runs after layout, when line and ellipsis counts
        // are known.
        binding.tvContent.post(this::updateEllipsis);
    }
}
