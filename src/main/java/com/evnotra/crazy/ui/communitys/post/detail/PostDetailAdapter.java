/*
 * Fills the rows of a post-detail list, drawing each PostDetail.DataEntity as a normal reply, an
 * image ad or an express ad slot according to its post_type. getItemViewType and getItemResource
 * choose the layout, and getItemView sends the row to setAd, setTx or setNormal. setNormal in turn
 * calls setHeaderAndFooter, setMainContent, setReply and setSelfHideEdit, which read shared state
 * that callers inject through setters (postDetail, lzEntity, authorMap, recommend, best,
 * threadAuthorId, isReplyDetail). Taps open a bottom action menu through showDialog, and its
 * choices call network helpers and report back through OnClickAdapterCallBackListener, so that
 * listener and recommend must be set before rows with actions or recommend footers are used.
 * isReplyDetail switches between the thread view and the detail view of one reply, where row 0 is
 * the parent reply.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.mobileim.YWChannel;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.BaiduNativeAdPlacement;
import com.baidu.mobads.BaiduNativeH5AdView;
import com.baidu.mobads.BaiduNativeH5AdViewManager;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;
import com.evnotra.crazy.ui.communitys.CommunityPostReplyActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostReportActivity;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.openim.askdoc.MediaPlayHelper;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.SpannableUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.BindPhoneHelper;
import com.evnotra.crazy.utils.PhoneBindHelper;
import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ads.EmptyAdListener;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostDetailAdapter extends SimpleBaseAdapter<PostDetail.DataEntity> {

    /**
     * When true, setHeaderAndFooter removes the sort label from every header, whatever the
     * headType.
     */
    private boolean isHideSort = false;
    /**
     * Thread id that every network helper and launched screen in this adapter receives.
     */
    private int tid;
    /**
     * Author id of the thread, set through setThreadAuthorId; 0 disables both the author-marker
     * fallback in setNormal and the "(楼主)" suffix in addReplySomeOne.
     */
    private int threadAuthorId;
    /**
     * Created once by setTx and never cleared here, so after the first express ad request setTx
     * always returns early.
     */
    private NativeExpressAD nativeExpressAD;
    /**
     * Express ad view now in the slot; it is destroyed before a newly loaded one takes its place.
     */
    private NativeExpressADView adv;
    private boolean isReplyDetail;
    /**
     * Used when postDetail is null to decide which names get "(楼主)" and to read special;
     * showDialog also takes the author type from it.
     */
    private PostDetail.DataEntity lzEntity;
    /**
     * Non-null when a best reply sits at row 0, which pushes the recommended replies one row down.
     */
    private PostDetail.DataEntity best;
    /**
     * Full recommended list; setRecommendList puts either all of it or its first 3 entries into
     * data.
     */
    private List<PostDetail.DataEntity> recommend;//推荐回复
    private OnClickAdapterCallBackListener onClickAdapterCallBackListener;
    /**
     * Author id to author info lookup that is passed to the entity getters for medals, hats,
     * institution, admin and follow flags.
     */
    private Map<Integer, PostAuthorList.ListEntity> authorMap;
    /**
     * Thread-level data; when null, the thread-author and special checks fall back to lzEntity or
     * to the entity itself.
     */
    private PostDetail postDetail;
    /**
     * One audio player shared by the voice buttons of all rows.
     */
    private MediaPlayHelper playHelper;
    /**
     * Passed on to each PicItemAdapter that setMainContent creates.
     */
    private boolean isEvent;
    private OnItemClickFollowListener onItemClickFollowListener;

    public PostDetailAdapter(FragmentActivity activity, List<PostDetail.DataEntity> data, int tid, int threadAuthorId) {
        super(activity, data);
        this.tid = tid;
        this.threadAuthorId = threadAuthorId;
        playHelper = new MediaPlayHelper(activity);
    }

    /**
     * Three layouts: normal reply, image ad and express ad slot. getItemViewType must only return
     * values 0 to 2.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * post_type 1, 2 and 3 map to view types 0, 1 and 2; any other post_type uses the base
     * adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        PostDetail.DataEntity entity = data.get(position);
        switch (entity.getPost_type()) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Any view type other than 1 or 2 falls back to the normal reply layout.
     */
    @Override
    public int getItemResource(int viewType) {
        switch (viewType) {
            case 0:
                return R.layout.adapter_post_detail;
            case 1:
                return R.layout.adapter_post_detail_ad;
            case 2:
                return R.layout.adapter_post_detail_tx_ad;
            default:
                return R.layout.adapter_post_detail;
        }
    }

    /**
     * Chooses by post_type, not by view type: 2 goes to setAd, 3 to setTx, and every other value,
     * including 1, to setNormal; the row's view is filled in place.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
        View convertView = holder.itemView;
        PostDetail.DataEntity entity = data.get(position);
        switch (entity.getPost_type()) {
            case 2:
                setAd(convertView, entity);
                break;
            case 3:
                setTx(convertView);
                break;
            default:
                setNormal(convertView, entity, position);
                break;
        }
    }

    /**
     * Fills an image ad row: the image height follows the ad's aspect ratio, the author line shows
     * the institution slogan and medals or a fixed admin label, and taps open the ad link or the
     * author's page.
     */
    @SuppressLint("SetTextI18n")
    private void setAd(View convertView, PostDetail.DataEntity entity) {
        // A new holder is bound on every call, so no holder is kept on the view between binds.
        ViewHolder adHolder = new ViewHolder(convertView);
        ButterKnife.bind(adHolder, convertView);
        if (isReplyDetail) {
            //修改背景
            convertView.setBackgroundColor(0xfffafafa);
        }
        try {
            // Width is screen width minus 80dp. On a 1080px screen at 3x density that is 1080 -
            // 240 = 840, and a 1000x500 image gets a height of 840 * 500 / 1000 = 420. A zero
            // image width makes the integer division throw, the catch runs, and the height stays
            // as it was.
            int width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(80);
            int height = width * entity.getImage_height() / entity.getImage_width();
            adHolder.ivAd.getLayoutParams().height = height;
            adHolder.ivAd.requestLayout();
        } catch (ArithmeticException arithmeticException) {
            arithmeticException.printStackTrace();
        }
        // Only institution authors show their medals; all other ad authors get the fixed label and
        // the medal row is removed.
        if (entity.getIs_institution(authorMap) == 1) {
            adHolder.tvLevel.setText(entity.getInstitution_slogan(authorMap));
            adHolder.llMedalContainer.setVisibility(View.VISIBLE);
            PostDetailUtil.showMedals(entity.getMedal(authorMap), adHolder.llMedalContainer, context);
        } else {
            adHolder.tvLevel.setText("管理员");
            adHolder.llMedalContainer.setVisibility(View.GONE);
        }

        // A tap anywhere on the row opens the ad link in a web view. Taps on institution ads also
        // log an analytics event.
        convertView.setOnClickListener(v -> {
            if (entity.getIs_institution(authorMap) == 1) {
                AnalyticsEvents.onEventBBSV4("点击机构号广告");
            }
            CommonActivity.openUrl(context, entity.getLink());
        });
        ImageLoader.getInstance().loadImage(context, entity.getImage_url(), adHolder.ivAd);
        // Avatar and name share one listener. A non-zero author id opens the user page, otherwise
        // a non-empty doctor URL opens in a web view, and with neither a tap does nothing.
        View.OnClickListener clickListener = v -> {
            if (entity.getIs_institution(authorMap) == 1) {
                AnalyticsEvents.onEventBBSV4("点击机构号头像");
            }
            int authorid = entity.getAuthorid();
            if (authorid != 0) {
                UserInfoActivity.launch(context, authorid);
            } else if (!TextUtils.isEmpty(entity.getDoctorUrl())) {//医生
                CommonActivity.openUrl(context, entity.getDoctorUrl());
            }
        };
        adHolder.ivHead.setOnClickListener(clickListener);
        adHolder.tvName.setOnClickListener(clickListener);
        ImageLoader.getInstance().loadAvatar(context, entity.getAvatar(), entity.getHat_avatar(authorMap), adHolder.ivHead, entity.isPutHat(authorMap));
        // With author id 0 the doctor name is used when it is not empty; otherwise, and for every
        // non-zero id, the plain author name is used.
        if (entity.getAuthorid() == 0) {
            if (!TextUtils.isEmpty(entity.getDoctorName())) {
                adHolder.tvName.setText(entity.getDoctorName());
            } else {
                adHolder.tvName.setText(entity.getAuthor());
            }
        } else {
            adHolder.tvName.setText(entity.getAuthor());
        }
        adHolder.tvContent.setText(entity.getContent());
        // A null or empty content hides the text view, so it takes no space in the row.
        adHolder.tvContent.setVisibility(TextUtils.isEmpty(entity.getContent()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills a reply row in a fixed order: background and divider, header and footer, author
     * marker, avatar and name, floor labels, body, nested replies, level, time, medals, like,
     * hidden state, own-row controls, ad slot, and doctor-question overrides. Later steps
     * overwrite visibility set by earlier ones (the hidden-state block after setMainContent,
     * setSelfHideEdit after that, the doctor block last), so changing the order changes what is
     * shown.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void setNormal(View convertView, PostDetail.DataEntity entity, int position) {
        NormalViewHolder holder = new NormalViewHolder(convertView);
        ButterKnife.bind(holder, convertView);

        //修改背景
        if (isReplyDetail && position != 0) {
            convertView.setBackgroundColor(0xfffafafa);
        } else {
            convertView.setBackgroundColor(0xffffffff);
        }
        // Row 0 in reply detail gets a full-width divider; every other row indents it 64dp on the
        // left and 16dp on the right.
        if (isReplyDetail && position == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vBottomLine.getLayoutParams();
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vBottomLine.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dip2px(64);
            layoutParams.rightMargin = DensityUtil.dip2px(16);
        }
        //设置顶部和底部回复类型 排序等
        setHeaderAndFooter(entity, position, holder);

        //楼主
        if (postDetail != null && entity.getAuthorid() == postDetail.getAuthorid()) {
            holder.ivLz.setVisibility(View.VISIBLE);
        } else {
            holder.ivLz.setVisibility(View.GONE);
            if (threadAuthorId != 0 && threadAuthorId == entity.getAuthorid()) {
                holder.ivLz.setVisibility(View.VISIBLE);
            }
        }
        ImageLoader.getInstance().loadAvatar(context, entity.getAvatar(), entity.getHat_avatar(authorMap), holder.ivHead, entity.isPutHat(authorMap));
        View.OnClickListener clickListener = v -> {
            if (entity.getIs_institution(authorMap) == 1) {
                AnalyticsEvents.onEventBBSV4("点击机构号头像");
            }
            int authorid = entity.getAuthorid();
            if (authorid != 0) {
                UserInfoActivity.launch(context, authorid);
            } else if (!TextUtils.isEmpty(entity.getDoctorUrl())) {//医生
                CommonActivity.openUrl(context, entity.getDoctorUrl());
            }

        };
        holder.ivHead.setOnClickListener(clickListener);
        holder.tvName.setOnClickListener(clickListener);
        if (entity.getAuthorid() == 0) {
            if (!TextUtils.isEmpty(entity.getDoctorName())) {
                holder.tvName.setText(entity.getDoctorName());
            } else {
                holder.tvName.setText(entity.getAuthor());
            }
        } else {
            holder.tvName.setText(entity.getAuthor());
        }
        // When bit 4 of the thread status is set, the floor label becomes "<floor>楼" with no
        // background; otherwise its text is left as the layout or an earlier bind set it.
        if (postDetail != null && 4 == (postDetail.getStatus() & 4)) {
            holder.tvFloor.setText(entity.getFloor() + "楼");
            holder.tvFloor.setBackground(null);
        }
        // The floor shows only for non-zero floors that are not the reward floor, which gets its
        // own label instead; with postDetail null the floor is forced visible even for floor 0.
        holder.tvFloor.setVisibility(entity.getFloor() != 0 && entity.getRewardfloor() != 1 ? View.VISIBLE : View.GONE);
        holder.tvRewardFloor.setVisibility(entity.getRewardfloor() == 1 ? View.VISIBLE : View.GONE);
        if (postDetail == null) {
            //回复详情显示
            holder.tvFloor.setVisibility(View.VISIBLE);
        }

        //正文
        setMainContent(convertView, entity, holder);
        //回复
        setReply(entity, holder);
        // Level text order: institution slogan first, then the fixed admin label, then the author
        // info from PostDetailUtil.
        if (entity.getIs_institution(authorMap) == 1) {
            //机构号
            holder.tvLevel.setText(entity.getInstitution_slogan(authorMap));
        } else {
            holder.tvLevel.setText(entity.getIs_admin(authorMap) == 1 ? "管理员" : PostDetailUtil.getAuthorInfo(entity, authorMap));
        }
        holder.tvTime.setText(DateUtils.formatTimeFromSeconds(entity.getTimestamp()));
        entity.setTimeFlag(false);
        // A long press swaps between relative time and the full date. The entity's timeFlag
        // records which one is showing so the next press swaps back, but a rebind always starts
        // from relative time.
        holder.tvTime.setOnLongClickListener(v -> {
            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "时间切换");
            if (!entity.isTimeFlag()) {
                ((TextView) v).setText(DateUtils.formatDateTime(DateUtils.fromEpochSeconds(entity.getTimestamp())));
                //切换到显示具体日期
                entity.setTimeFlag(true);
            } else {
                ((TextView) v).setText(DateUtils.formatTimeFromSeconds(entity.getTimestamp()));
                entity.setTimeFlag(false);
                //切换到显示多久前
            }
            return true;
        });

        PostDetailUtil.showMedals(entity.getMedal(authorMap), holder.llMedalContainer, context);

        //点赞
        holder.ivLike.setEnabled(!entity.isMy_useful());
        holder.ivLike.setOnClickListener(v -> {
            if (entity.isBlackByOther()) {
                ToastUtils.showShort("已被对方拉黑，无法执行操作");
                return;
            }
            like(entity, convertView);
        });
        // Liked counts take the highlight color; others take the grey color.
        holder.tvLikeNum.setTextColor(entity.isMy_useful() ? 0xffff668a : 0xff999999);
        holder.tvLikeNum.setText(String.valueOf(entity.getUseful()));

        //隐藏状态
        holder.tvHideStatus.setVisibility(entity.getAuthorid() != SPUtil.getInstance().getUid()
                && entity.hasHiddened()
                && PostDetailUtil.getAuthorType(entity) >= 2 ? View.VISIBLE : View.GONE);
        // Cleared first because addReplySomeOne and the tip text only append. The tip is the
        // reply-to prefix plus one of two messages, chosen by whether the author type is 1.
        holder.tvHideTip.setText("");
        addReplySomeOne(entity, holder.tvHideTip);
        if (PostDetailUtil.getAuthorType(entity) == 1) {
            holder.tvHideTip.append("帖子隐藏后对TA人不可见；点击取消隐藏可恢复。");
        } else {
            holder.tvHideTip.append("该内容已被作者隐藏");
        }
        // Rules for hidden entities by author type: type 0 hides both body and pictures, type 1
        // hides the body but keeps pictures, and type 2 and up keeps both. Like, count and comment
        // are removed for any hidden entity, and this replaces any body or picture visibility that
        // setMainContent chose.
        holder.tvHideTip.setVisibility(entity.hasHiddened() && PostDetailUtil.getAuthorType(entity) <= 1 ? View.VISIBLE : View.GONE);
        holder.ivLike.setVisibility(entity.hasHiddened() ? View.GONE : View.VISIBLE);
        holder.tvLikeNum.setVisibility(entity.hasHiddened() || entity.getUseful() == 0 ? View.GONE : View.VISIBLE);
        holder.ivComment.setVisibility(entity.hasHiddened() ? View.GONE : View.VISIBLE);
        holder.llPostMain.setVisibility(entity.hasHiddened() && PostDetailUtil.getAuthorType(entity) <= 1 ? View.GONE : View.VISIBLE);
        holder.rvPic.setVisibility(entity.hasHiddened() && PostDetailUtil.getAuthorType(entity) == 0 ? View.GONE : View.VISIBLE);
        // Runs after the block above so that on the current user's own rows the hide and edit
        // controls win over the like and comment visibility.
        setSelfHideEdit(entity, holder);
        // Only row 0 of reply detail hosts the banner ad; every other normal row hides its rl_ad
        // slot.
        if (isReplyDetail && position == 0) {
            setReplyBd(convertView);
        } else {
            convertView.findViewById(R.id.rl_ad).setVisibility(View.GONE);
        }
        // Doctor-question rows never show like controls. When the author id is 0 the level line
        // shows the entity title instead.
        if (entity.isDoctorAsk()) {
            if (entity.getAuthorid() == 0) {
                holder.tvLevel.setText(entity.getTitle());
            }
            holder.ivLike.setVisibility(View.GONE);
            holder.tvLikeNum.setVisibility(View.GONE);
        }

    }

    /**
     * Shows nested replies under a row, but never in reply detail mode or when there are none. The
     * container is cleared first because rows are reused, and every child line, the count line and
     * the container itself open this reply's detail screen.
     */
    @SuppressLint({"DefaultLocale"})
    private void setReply(PostDetail.DataEntity entity, NormalViewHolder holder) {
        List<PostDetail.DataEntity> list = entity.getChildlist();
        if (list == null || list.isEmpty() || isReplyDetail) {
            holder.llReply.setVisibility(View.GONE);
        } else {
            holder.llReply.setVisibility(View.VISIBLE);
            holder.llReply.removeAllViews();
            View.OnClickListener clickListener = v -> {
                CommonActivity.launchPostDetail(context, tid, entity.getPid(), false, 0, true, false, false, false, entity.getQuestionId(), 0);
            };
            // Doctor-question rows have their child count replaced by the list size and show at
            // most 2 lines. With 5 children that gives 2 lines plus "共 5 条回复".
            if (entity.isDoctorAsk()) {
                entity.setChild_posts(list.size());
            }
            // Other rows list every child they carry and add the count line when child_posts is
            // above 2. For example, 3 children with child_posts 7 give 3 lines plus "共 7 条回复".
            for (int i = 0, size = list.size(); i < size; i++) {
                if (entity.isDoctorAsk() && 2 == i) {
                    break;
                }
                TextView textView = getReplyTextView(list.get(i), entity.getDoctorUrl(), entity.getDoctorName());
                textView.setOnClickListener(clickListener);
                holder.llReply.addView(textView);
            }
            if (entity.getChild_posts() > 2) {
                TextView textView = (TextView) View.inflate(context, R.layout.text_post_detail_reply, null);
                textView.setText(String.format("共 %d 条回复", entity.getChild_posts()));
                textView.setTextColor(0xff507dae);
                textView.setOnClickListener(clickListener);
                holder.llReply.addView(textView);
            }
            holder.llReply.setOnClickListener(clickListener);
        }
    }

    /**
     * Builds one nested-reply line. With a doctor URL on the parent, the message is read as a JSON
     * list and only its first element is shown. Without one, the message is read as a JSON string,
     * names gain "(楼主)" when they match the thread author, a reply-to part is added, and an image
     * icon marks attachments.
     */
    @NonNull
    private TextView getReplyTextView(PostDetail.DataEntity dataEntity, String doctorUrl, String name) {
        TextView textView = (TextView) View.inflate(context, R.layout.text_post_detail_reply, null);
        // Returning true consumes long presses on the line.
        textView.setOnLongClickListener(v -> true);
        if (!TextUtils.isEmpty(doctorUrl)) {
            String author = dataEntity.getAuthor();
            int uid = dataEntity.getAuthorid();
            // A non-zero uid links the name to the user page; uid 0 shows the parent's doctor name
            // linked to the doctor URL.
            if (uid != 0) {
                textView.setText(getSpannableString(author, uid));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                textView.setText(getDoctorString(name, doctorUrl));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            List<MessageEntity> messages = new Gson().fromJson(dataEntity.getMessage(),
                    new TypeToken<List<MessageEntity>>() {
                    }.getType());
            // Expects at least one element. Types other than text, img and audio add nothing after
            // the colon.
            MessageEntity messageEntity = messages.get(0);
            textView.append(":  ");
            switch (messageEntity.getType()) {
                case "text":
                    textView.append(messageEntity.getContent());
                    break;
                case "img":
                    ImageSpan span;
                    SpannableString sp;
                    // The icon is an ImageSpan drawn over a one-character space, aligned with
                    // ALIGN_BOTTOM.
                    span = new ImageSpan(context, BitmapFactory.decodeResource(YWChannel.getResources(), R.drawable.community_icon_havepic), ImageSpan.ALIGN_BOTTOM);
                    sp = new SpannableString(" ");
                    sp.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    textView.append(sp);
                    //图片类型
                    break;
                case "audio":
                    ImageSpan audioSpan = new ImageSpan(context, BitmapFactory.decodeResource(YWChannel.getResources(), R.drawable.common_icon_voice), ImageSpan.ALIGN_BOTTOM);
                    SpannableString audioText = new SpannableString(" ");
                    audioText.setSpan(audioSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    textView.append(audioText);
                    break;
            }
        } else {
            String author = dataEntity.getAuthor();
            // Two checks can add "(楼主)": a match with postDetail's author, or, only when
            // postDetail is null, a match with lzEntity's author. They test postDetail in opposite
            // ways, so the suffix is never added twice.
            if (postDetail != null && postDetail.getAuthorid() == dataEntity.getAuthorid()) {
                author += "(楼主)";
            }
            textView.setText(getSpannableString(postDetail == null && lzEntity != null
                    && lzEntity.getAuthorid() == dataEntity.getAuthorid() ? author + "(楼主)" : author, dataEntity.getAuthorid()));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            //显示 @xxx 回复 xxx
            if (dataEntity.getToreply_authorid() != 0) {
                textView.append(" 回复");
                String toreplyAuthor = dataEntity.getToreply_author();
                if (postDetail != null && postDetail.getAuthorid() == dataEntity.getToreply_authorid()) {
                    toreplyAuthor += "(楼主)";
                }
                textView.append(getSpannableString("@" + (postDetail == null && lzEntity != null
                        && lzEntity.getAuthorid() == dataEntity.getToreply_authorid() ? toreplyAuthor + "(楼主)" : toreplyAuthor),
                        dataEntity.getToreply_authorid()));
            }
            // The message field holds a JSON-encoded string, which Gson decodes before it is
            // appended.
            textView.append(":  " + new Gson().fromJson(dataEntity.getMessage(), String.class) + " ");
            //绘制附带图片的图标
            if (dataEntity.getAttachment() != 0) {
                // Aligned with ALIGN_BASELINE, unlike the bottom-aligned icons in the doctor
                // branch.
                ImageSpan span = new ImageSpan(context, BitmapFactory.decodeResource(YWChannel.getResources(), R.drawable.community_icon_havepic), ImageSpan.ALIGN_BASELINE);
                SpannableString sp = new SpannableString(" ");
                sp.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                textView.append(sp);
            }

        }
        return textView;
    }

    /**
     * Turns the whole string into a link to the user page for uid. updateDrawState only sets the
     * color, without calling super, so the span draws no underline.
     */
    @NonNull
    private SpannableString getSpannableString(String authorStr, int uid) {
        SpannableString spannableString = new SpannableString(authorStr);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserInfoActivity.launch(context, uid);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xff507dae);
            }
        }, 0, authorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same as getSpannableString, but the link opens the doctor URL in a web view.
     */
    private SpannableString getDoctorString(String authorStr, String url) {
        SpannableString spannableString = new SpannableString(authorStr);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonActivity.openUrl(context, url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xff507dae);
            }
        }, 0, authorStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * On the current user's own rows, swaps the like and comment controls for hide and edit
     * actions. Hide becomes unhide while the entry is hidden, and edit is removed then.
     * Doctor-question rows show neither, and rows of other users have both removed.
     */
    private void setSelfHideEdit(PostDetail.DataEntity entity, NormalViewHolder holder) {
        if (entity.getAuthorid() == SPUtil.getInstance().getUid()) {
            //自己回复的帖子可以隐藏以及编辑
            holder.tvHide.setOnClickListener(v -> {
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", entity.hasHiddened() ? "取消隐藏回复" : "隐藏回复");
                // Sends the opposite of the current hidden state, so the same button hides and
                // unhides.
                PostDetailUtil.hidePost((Activity) context, tid, entity.getPid(), !entity.hasHiddened(), onClickAdapterCallBackListener::reload);
            });
            holder.tvEdit.setOnClickListener(v -> PostDetailUtil.showEditPostDialog(context, entity, tid, true));
            holder.tvLikeNum.setVisibility(View.GONE);
            holder.ivComment.setVisibility(View.GONE);
            holder.ivLike.setVisibility(View.GONE);
            holder.tvHide.setVisibility(View.VISIBLE);
            holder.tvHideStatus.setVisibility(View.GONE);
            if (entity.hasHiddened()) {
                holder.tvHide.setText("取消隐藏");
                holder.tvHide.setTextColor(0xffff668c);
                holder.tvEdit.setVisibility(View.GONE);
            } else {
                holder.tvHide.setText("隐藏");
                holder.tvHide.setTextColor(0xff666666);
                holder.tvEdit.setVisibility(View.VISIBLE);
            }
            if (entity.isDoctorAsk()) {
                holder.tvEdit.setVisibility(View.GONE);
                holder.tvHide.setVisibility(View.GONE);
            }
        } else {
            holder.tvEdit.setVisibility(View.GONE);
            holder.tvHide.setVisibility(View.GONE);
        }

    }

    /**
     * Splits the parsed message into parts. Text parts join into one body text placed first in
     * llPostMain, url parts become link or button views in order, img parts fill a horizontal
     * picture list, the last quote part fills the quote box, and the last audio part sets up the
     * voice button. The row and the body open the action dialog, and the comment icon starts a
     * reply.
     */
    private void setMainContent(View convertView, PostDetail.DataEntity entity, NormalViewHolder holder) {
        PostClickListener postClickListener = new PostClickListener(entity);
        convertView.setOnClickListener(postClickListener);

        List<MessageEntity> messageEntityList = PostDetailUtil.parseMessages(entity.getMessage());

        ArrayList<String> pics = new ArrayList<>();
        // Cleared and hidden first because the row view may still hold another entity's parts.
        holder.llPostMain.removeAllViews();
        holder.tvQuote.setVisibility(View.GONE);
        holder.mRlQuote.setVisibility(View.GONE);
        holder.mRlPostVoice.setVisibility(View.GONE);
        String mainText = "";

        for (int i = 0, size = messageEntityList.size(); i < size; i++) {
            MessageEntity messageEntity = messageEntityList.get(i);
            switch (messageEntity.getType()) {
                case "text":
                    // For parts text "a", url, text "b", the body is "ab" and is placed above the
                    // url view.
                    mainText += messageEntity.getContent();
                    break;
                case "url":
                    if (messageEntity.isBtn()) {
                        TextView textView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.items_post_textview_btnstyle, holder.llPostMain, false);
                        textView.setText(TextUtils.isEmpty(messageEntity.getBtn_content()) ? "点击" : messageEntity.getBtn_content());
                        textView.setOnClickListener(v -> {
                            CommonActivity.openUrl(context, messageEntity.getUrl());
                            AnalyticsEvents.reportEvent("社区V4", "帖子详情", "活动链接-按钮");
                        });
                        holder.llPostMain.addView(textView);
                    } else {
                        TextView textView = (TextView) LayoutInflater.from(context)
                                .inflate(R.layout.items_post_textview, holder.llPostMain, false);
                        String content = messageEntity.getContent();
                        setTextUrl(textView, content, messageEntity.getUrl());
                        holder.llPostMain.addView(textView);
                    }

                    break;
                case "img":
                    pics.add(messageEntity.getContent());
                    break;
                case "quote":
                    String content = messageEntity.getContent();
                    // The quote is HTML: the author in link color, then the linkified quote text.
                    String quoteMsg = String.format("<font color = '#507dae'>@%s</font>:  ", messageEntity.getAuthor()) + SpannableUtils.linkifyUrls(content, context);
                    holder.tvQuote.setText(Html.fromHtml(quoteMsg));
                    holder.tvQuote.setMovementMethod(LinkMovementMethod.getInstance());
                    // 引用区域点击不做处理
                    holder.tvQuote.setOnClickListener(v -> { });
                    holder.tvQuote.setVisibility(entity.hasHiddened() ? View.GONE : View.VISIBLE);
                    holder.mRlQuote.setVisibility(entity.hasHiddened() ? View.GONE : View.VISIBLE);
                    break;
                case "audio":
                    holder.mRlPostVoice.setVisibility(View.VISIBLE);
                    // The voice image's drawable must be an AnimationDrawable, because it is cast
                    // to one and passed to the player to animate playback.
                    holder.mRlPostVoice.setOnClickListener(v -> playHelper.play(messageEntity.getContent(), (AnimationDrawable) holder.mIvPostVoiceAnim.getDrawable()));
                    break;
            }
        }

        // Index 0 puts the body before the url views added in the loop.
        if (!TextUtils.isEmpty(mainText)) {
            TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.item_post_detail_post_main_text, holder.llPostMain, false);
            textView.setOnLongClickListener(v -> true);
            addReplySomeOne(entity, textView);
            textView.append(SpannableUtils.linkifyUrls(PostDetailUtil.buildParagraphText(mainText).toString(), context));
            textView.setOnClickListener(postClickListener);
            holder.llPostMain.addView(textView, 0);
        } else {
            holder.llPostMain.setVisibility(View.GONE);
        }

        // Dropping the adapter and layout manager keeps a reused row from showing another row's
        // pictures.
        if (pics.isEmpty()) {
            holder.rvPic.swapAdapter(null, false);
            holder.rvPic.setLayoutManager(null);
            holder.rvPic.setVisibility(View.GONE);
        } else {
            holder.rvPic.setVisibility(View.VISIBLE);
            // Both scroll directions are off so the picture strip never takes list scrolling, and
            // auto-measure lets it wrap its content height.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            linearLayoutManager.setAutoMeasureEnabled(true);
            holder.rvPic.setLayoutManager(linearLayoutManager);
            PicItemAdapter picItemAdapter = new PicItemAdapter(context, pics, tid, lzEntity);
            picItemAdapter.setEvent(isEvent);
            // Passing true removes and recycles the views of the previous adapter.
            holder.rvPic.swapAdapter(picItemAdapter, true);
        }
        // Saved on the entity so that copy and reply can use the joined text later.
        entity.setMainText(mainText);

        holder.ivComment.setOnClickListener(v -> {
            if (entity.isBlackByOther()) {
                ToastUtils.showShort("已被对方拉黑，无法执行操作");
                return;
            }
            goReply(entity);
        });
    }

    /**
     * Appends "回复@name:  " with a linked name when the entity replies to someone, for example
     * "回复@Ann(楼主):  " when Ann's id equals threadAuthorId. It only appends, so callers pass a new
     * or cleared TextView. The long-press consumer and link movement are set in every case.
     */
    private void addReplySomeOne(PostDetail.DataEntity entity, TextView textView) {
        textView.setOnLongClickListener(v -> true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (entity.getToreply_authorid() != 0) {
            String authorStr = "@" + entity.getToreply_author();
            if (threadAuthorId != 0 && threadAuthorId == entity.getToreply_authorid()) {
                authorStr += "(楼主)";
            }
            int uid = entity.getToreply_authorid();
            textView.append("回复");
            textView.append(getSpannableString(authorStr, uid));
            textView.append(":  ");
        }
    }

    /**
     * Does nothing for hidden or doctor-question entities. Otherwise it opens the bottom menu, set
     * up by lzEntity's author type, ownership, follow state, whether special is 3, reply detail
     * mode and blacklist state. Items are matched by their label text, so these cases must match
     * the dialog's labels exactly. When postDetail is null, lzEntity must be set because its
     * special is read.
     */
    public void showDialog(PostDetail.DataEntity entity) {
        if (entity.hasHiddened()) {
            return;
        }
        if (entity.isDoctorAsk()) {
            return;
        }

        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复呼出菜单");
        boolean isMyPost = entity.getAuthorid() == SPUtil.getInstance().getUid();
        int authorType = PostDetailUtil.getAuthorType(lzEntity);
        BBSBottomActionDialogFragment.showReplyActionDialog(((SimpleBaseActivity) context).getSupportFragmentManager(), authorType,
                isMyPost, entity.getIs_follow(authorMap) == 1,
                postDetail == null ? (lzEntity.getSpecial() == 3) : (postDetail.getSpecial() == 3),
                isReplyDetail,
                entity.isBlack(),
                (dialogFragment, view, item) -> {
                    switch (item.txt) {
                        case "回复":
                            goReply(entity);
                            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-回复");
                            break;
                        case "点赞":
                            like(entity, null);
                            break;
                        case "复制内容":
                            PostDetailUtil.copyToClipboard(entity.getMainText());
                            if (isReplyDetail) {
                                AnalyticsEvents.onEventPostReply("原帖");
                            } else {
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-复制内容");
                            }
                            break;
                        case "举报":
                            if (isReplyDetail) {
                                AnalyticsEvents.onEventPostReply("举报");
                            } else {
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-举报");
                            }
                            CommunityPostReportActivity.launch(context, tid, postDetail == null ? entity.getFid() : postDetail.getFid(), entity.getPid());
                            break;
                        case "删除":
                            // After a delete the adapter cannot patch data itself, so it asks the
                            // listener to reload.
                            PostDetailUtil.showDeletePostDialog(context, "post", tid, entity.getPid(), () -> onClickAdapterCallBackListener.reload());
                            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-删除");
                            break;
                        case "设为推荐":
                            setRecommendReply(entity.getPid());
                            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-设为推荐回复");
                            break;
                        case "设为最佳":
                            setBest(entity.getPid());
                            break;
                        case "关注TA":
                            // On success the entity is marked as followed and the optional follow
                            // listener is told the author id.
                            PostDetailUtil.followUser(context, entity.getAuthorid() + "", () -> {
                                entity.setIs_follow(1);
                                if (onItemClickFollowListener != null) {
                                    onItemClickFollowListener.onFollowSuccess(entity.getAuthorid());
                                }
                            });
                            if (isReplyDetail) {
                                AnalyticsEvents.onEventPostReply("关注ta");
                            } else {
                                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点击回复-关注TA");
                            }
                            break;
                        case "编辑":
                            PostDetailUtil.showEditPostDialog(context, entity, tid, false);
                            break;
                        case "隐藏":
                            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", entity.hasHiddened() ? "取消隐藏回复" : "隐藏回复");
                            PostDetailUtil.hidePost((Activity) context, tid, entity.getPid(), !entity
                                    .hasHiddened(), onClickAdapterCallBackListener::reload);
                            break;
                        case "拉黑此人":
                        case "解除拉黑":
                            PostDetailUtil.toggleBlacklist((FragmentActivity)context,entity);
                            break;
                    }
                    // The menu closes after any item, including labels no case matches.
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                });

    }

    /**
     * Sends the best-answer request behind a progress dialog. On success it shows a toast and
     * calls the listener's reload, so the listener must be set.
     */
    private void setBest(int pid) {
        HttpApi.setBestAnswer2(context, tid, pid)
                .compose(new DialogObserver((Activity) context, null))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ToastUtils.showShort("设为最佳答案成功");
                        onClickAdapterCallBackListener.reload();
                    }
                });
    }

    /**
     * Same flow as setBest, but it marks the reply as recommended.
     */
    private void setRecommendReply(int pid) {
        HttpApi.setRecommendReply2(context, tid, pid)
                .compose(new DialogObserver((Activity) context, null))
                .subscribe(new ProgressSingleObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        ToastUtils.showShort("设置成功");
                        onClickAdapterCallBackListener.reload();
                    }
                });

    }


    /**
     * Sends the like with special taken from postDetail, or from the entity when postDetail is
     * null, and handles the result on the UI thread. From the menu convertView is null and the
     * whole list is refreshed; from the row icon only that row's count, color and icon are updated
     * and a pulse plays.
     */
    private void like(PostDetail.DataEntity entity, View convertView) {
        AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "点赞");
        PostDetailUtil.likePost((FragmentActivity) context, tid, postDetail == null ? entity.getSpecial() : postDetail.getSpecial(), entity, () -> ((Activity) context).runOnUiThread(() -> {
            if (convertView == null) {
                notifyDataSetChanged();
                return;
            }
            TextView textView = (TextView) convertView.findViewById(R.id.tv_like_num);
            ImageView ivLike = (ImageView) convertView.findViewById(R.id.iv_like);
            textView.setText(String.valueOf(entity.getUseful()));
            textView.setTextColor(0xffff668a);
            textView.setVisibility(View.VISIBLE);
            ivLike.setEnabled(false);
            PostDetailUtil.playPulseAnimation(ivLike);
        }));
    }

    public void setHideSort(boolean isHide) {
        isHideSort = isHide;
    }

    /**
     * Header by headType: 0 removes the header; 1 to 3 show "全部回复" with a sort label; 4 and 5
     * change the title and make the sort label INVISIBLE, so it still takes space. isHideSort
     * removes the sort label entirely. In reply detail mode the header lines are reshaped and the
     * title emptied. Recommended rows with a non-zero footType then get a footer that expands or
     * collapses the list.
     */
    @SuppressLint("DefaultLocale")
    private void setHeaderAndFooter(PostDetail.DataEntity entity, int position, NormalViewHolder holder) {
        holder.llHead.setVisibility(View.VISIBLE);
        holder.tvSort.setVisibility(View.VISIBLE);
        holder.tvReplyType.setText("全部回复");
        switch (entity.getHeadType()) {
            case 0:
                holder.llHead.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvSort.setText("默认排序");
                break;
            case 2:
                holder.tvSort.setText("最新回复");
                break;
            case 3:
                holder.tvSort.setText("最多点赞");
                break;
            case 4:
                holder.tvReplyType.setText("推荐回复");
                holder.tvSort.setVisibility(View.INVISIBLE);
                break;
            case 5:
                holder.tvReplyType.setText("悬赏-最佳回复");
                holder.tvSort.setVisibility(View.INVISIBLE);
                break;
        }
        if (isHideSort) {
            holder.tvSort.setVisibility(View.GONE);
        }
        holder.tvSort.setOnClickListener(v -> onClickAdapterCallBackListener.onSortClick());
        if (isReplyDetail) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.vLine.getLayoutParams();
            layoutParams.leftMargin = DensityUtil.dip2px(16);
            layoutParams.rightMargin = DensityUtil.dip2px(16);
            holder.vLine.invalidate();
            holder.vLeft.setVisibility(View.GONE);
            holder.vTop.setVisibility(View.GONE);
            holder.tvReplyType.setText("");
        }

        holder.llFooterMore.setVisibility(View.GONE);
        if (entity.isRecommend() && entity.getFootType() != 0) {
            holder.llFooterMore.setVisibility(View.VISIBLE);
            // recommend must be set here; only its size is shown in the footer text.
            int size = recommend.size();
            // 折叠状态下推荐回复末尾的位置，有最佳回复时顺延一位
            int loadStatus = best == null ? 2 : 3;
            // Without a best reply, row 2 is the last of the 3 collapsed rows, so it shows "加载全部 N
            // 条" with a down arrow and expands on tap. A footer at any other row shows "收起全部 N 条"
            // and collapses.
            holder.tvFooterMore.setText(String.format(position == loadStatus ? "加载全部 %d 条" : "收起全部 %d 条", size));
            holder.tvFooterMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, position == loadStatus ? R.drawable.common_btn_arrow_bottombk : R.drawable.common_btn_arrow_topbk, 0);
            holder.llFooterMore.setOnClickListener(v -> {
                setRecommendList(position == loadStatus);
                onClickAdapterCallBackListener.onRecommendMoreClick();
                AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", position == loadStatus ? "推荐回复-加载全部" : "推荐回复-收起全部");
            });
        }
        // The link to the full reply thread shows only on row 0 of reply detail when that entry
        // has a parent pid.
        holder.llAllReply.setVisibility(!isReplyDetail || position != 0 || entity.getParent_pid() == 0 ? View.GONE : View.VISIBLE);
        holder.llAllReply.setOnClickListener(v -> CommonActivity.openPostDetailFromSource(context, tid, entity.getParent_pid(), false, false));
    }

    /**
     * Removes every recommended entry from data and puts back all of them, or only the first 3, at
     * the top (after the best reply if there is one). Only the last one put back gets a non-zero
     * footType, equal to the count, which turns on its footer. Example: 5 recommended with a best
     * reply, collapsing, fills rows 1 to 3 and gives row 3 a footType of 3. Collapsing needs at
     * least 3 entries in recommend.
     */
    private void setRecommendList(boolean isAdd) {
        data.removeAll(recommend);
        int size = isAdd ? recommend.size() : 3;

        for (int i = 0; i < size; i++) {
            PostDetail.DataEntity entity = recommend.get(i);
            entity.setRecommend(true);
            entity.setFootType(i == size - 1 ? size : 0);
            data.add(best == null ? i : i + 1, entity);
        }
        notifyDataSetChanged();
    }

    /**
     * Opens the action menu for the entity it was built with. It is shared by the row and its body
     * text.
     */
    private class PostClickListener implements View.OnClickListener {
        PostDetail.DataEntity entity;

        public PostClickListener(PostDetail.DataEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            showDialog(entity);
        }
    }

    /**
     * On doctor-question rows only the user whose id equals the entity's uid may reply; everyone
     * else gets a one-button dialog. The analytics event is logged next, and the reply screen
     * opens with request code 114 only when checkBindPhone returns false. The if without braces
     * controls the whole inner if/else.
     */
    private void goReply(PostDetail.DataEntity entity) {
        //非楼主不能评论
        if (entity.isDoctorAsk()) {
            if (SPUtil.getInstance().getUid() != entity.getUid()) {
                CommonDialogFragment dialogFragment = new CommonDialogFragment();
                dialogFragment.setMessage("此楼层仅限楼主回复").setRightButtonText("确定").setLeftButtonText("");
                DialogUtils.addFragment(((SimpleBaseActivity) context).getSupportFragmentManager(), dialogFragment, CommonDialogFragment.class.getSimpleName());
                return;
            }
        }

        if (isReplyDetail) {
            AnalyticsEvents.onEventPostReply("评论");
        } else {
            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复");
        }
        if (!PhoneBindHelper.checkAndShowBindDialog(((FragmentActivity) context).getSupportFragmentManager()))
            if (entity.isDoctorAsk()) {//判断是提问回复
                CommunityPostReplyActivity.launchForResult((FragmentActivity) context, tid, entity.getPid(), entity.getMainText(), false, 114, false, entity.getQuestionId(), entity.getPartnerKey());
            } else {
                CommunityPostReplyActivity.launchForResult((FragmentActivity) context, tid, entity.getPid(), entity.getMainText(), false, 114, isReplyDetail);
            }
    }

    /**
     * Appends, so the TextView must be new; the whole text links to url.
     */
    private void setTextUrl(TextView textView, String str, String url) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new UrlSpan(url), 0, str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Link span for url parts. An empty url makes the click do nothing. It does not override
     * updateDrawState, so it keeps the default link look.
     */
    private class UrlSpan extends ClickableSpan {
        private String url;

        UrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (!TextUtils.isEmpty(url)) {
                CommonActivity.openUrl(context, url);
                AnalyticsEvents.reportEvent("社区V4", "帖子详情", "活动链接-下划线");
            }
        }
    }


    /**
     * Requests at most one express ad per adapter. It returns early once one exists, when config
     * or the slot id is missing or 0, or when the slot already has a child. Height is screen width
     * / 1.2, so 1080px gives 900px, which is converted to dp for ADSize. The load callback adds
     * its view to the slot of the row that made the request.
     */
    public void setTx(View convertView) {
        if (nativeExpressAD != null) {
            return;
        }
        RelativeLayout adLayout = (RelativeLayout) convertView.findViewById(R.id.rl_ad);
        double screenWidth = DensityUtil.getScreenWidth();

        int adHeight = (int) (screenWidth / 1.2);
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        if (config == null) {
            return;
        }
        ConfigEntry.SspGdtAd sspGdtAd = config.getSsp_gdt_ad();
        if (sspGdtAd == null || sspGdtAd.getAndroid_bbs_thread_3() == 0 || adLayout.getChildAt(0) != null) {
            return;
        }
        nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, DensityUtil.px2dip(adHeight)), config.getGDTSplashAdAppId(), sspGdtAd.getAndroid_bbs_thread_3() + "", new EmptyAdListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                super.onADLoaded(list);
                // The old ad view is destroyed and the slot emptied so only one ad view is ever
                // attached. The callback uses the first ad in the list.
                if (adv != null) {
                    adv.destroy();
                }
                if (adLayout.getChildCount() > 0) {
                    adLayout.removeAllViews();
                }
                adv = list.get(0);
                adLayout.addView(adv);
                adv.render();
            }
        });
        // Video ads play muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true).build());
        nativeExpressAD.loadAD(1);
    }

    /**
     * Puts a native H5 banner into rl_ad of row 0 in reply detail, unless config or the slot id is
     * missing or 0, or the slot already has a child. The banner is full screen width and a quarter
     * as tall (1080 x 270 px on a 1080px screen), and the request asks for that same size.
     */
    public void setReplyBd(View convertView) {
        RelativeLayout adLayout = (RelativeLayout) convertView.findViewById(R.id.rl_ad);
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        if (config == null) {
            return;
        }
        ConfigEntry.SspBaiduAd sspBaiduAd = config.getSsp_baidu_ad();
        if (sspBaiduAd == null || sspBaiduAd.getAndroid_bbs_thread_4() == 0 || adLayout.getChildAt(0) != null) {
            return;
        }
        BaiduNativeAdPlacement bdAdplacement = new BaiduNativeAdPlacement();
        bdAdplacement.setApId(sspBaiduAd.getAndroid_bbs_thread_4() + "");
        BaiduNativeH5AdView baiduNativeH5AdView = BaiduNativeH5AdViewManager.getInstance().getBaiduNativeH5AdView(context,
                bdAdplacement, R.drawable.home_img_entrancedefault);
        // A view can have only one parent, and the manager may return a view that is still
        // attached elsewhere; adding it without removing it first would throw
        // IllegalStateException.
        if (baiduNativeH5AdView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) baiduNativeH5AdView.getParent();
            viewGroup.removeView(baiduNativeH5AdView);
        }
        baiduNativeH5AdView.setEventListener(new BaiduNativeH5AdView.BaiduNativeH5EventListner() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdDataLoaded() {
            }

            @Override
            public void onAdFail(String splashReason) {
                //广告失败
                Log.e("", "onAdFail: " + splashReason);
            }
        });
        int width = DensityUtil.getScreenWidth();
        int height = (int) (width / 4.0);
        baiduNativeH5AdView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        RequestParameters requestParameters = new RequestParameters.Builder().setWidth(width)
                .setHeight(height).build();
        baiduNativeH5AdView.makeRequest(requestParameters);
        baiduNativeH5AdView.recordImpression();
        adLayout.addView(baiduNativeH5AdView);
    }

    public void setThreadAuthorId(int threadAuthorId) {
        this.threadAuthorId = threadAuthorId;
    }

    /**
     * Should be set before rows bind. It changes backgrounds, headers, nested replies, menu
     * options and analytics labels.
     */
    public void setReplyDetail(boolean replyDetail) {
        isReplyDetail = replyDetail;
    }

    public void setLzEntity(PostDetail.DataEntity lzEntity) {
        this.lzEntity = lzEntity;
    }

    public void setBest(PostDetail.DataEntity best) {
        this.best = best;
    }

    /**
     * Must be set before any recommended row with a non-zero footType binds, because
     * setHeaderAndFooter reads its size.
     */
    public void setRecommend(List<PostDetail.DataEntity> recommend) {
        this.recommend = recommend;
    }

    /**
     * Required by the sort label, the recommend footer and every reload after delete, best or
     * recommend.
     */
    public void setOnClickAdapterCallBackListener(OnClickAdapterCallBackListener onClickAdapterCallBackListener) {
        this.onClickAdapterCallBackListener = onClickAdapterCallBackListener;
    }

    /**
     * Views of the normal reply layout, looked up by id through ButterKnife when it is built.
     * Every id here must exist in adapter_post_detail.
     */
    static class NormalViewHolder {
        @BindView(R.id.tv_reply_type)
        TextView tvReplyType;
        @BindView(R.id.tv_sort)
        TextView tvSort;
        @BindView(R.id.ll_head)
        LinearLayout llHead;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.iv_lz)
        ImageView ivLz;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_medal_container)
        LinearLayout llMedalContainer;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_floor)
        TextView tvFloor;
        @BindView(R.id.tv_quote)
        TextView tvQuote;
        @BindView(R.id.tv_hide_tip)
        TextView tvHideTip;
        @BindView(R.id.ll_post_main)
        LinearLayout llPostMain;
        @BindView(R.id.rv_pic)
        RecyclerView rvPic;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hide_status)
        TextView tvHideStatus;
        @BindView(R.id.iv_comment)
        ImageView ivComment;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.tv_hide)
        TextView tvHide;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;
        @BindView(R.id.tv_footer_more)
        TextView tvFooterMore;
        @BindView(R.id.ll_footer_more)
        LinearLayout llFooterMore;
        @BindView(R.id.ll_all)
        LinearLayout llAll;
        @BindView(R.id.tv_reward_floor)
        TextView tvRewardFloor;
        @BindView(R.id.ll_reply)
        LinearLayout llReply;
        @BindView(R.id.ll_footer_all_reply)
        LinearLayout llAllReply;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.v_top)
        View vTop;
        @BindView(R.id.v_left)
        View vLeft;

        @BindView(R.id.iv_post_voice_anim)
        ImageView mIvPostVoiceAnim;
        @BindView(R.id.rl_post_voice)
        RelativeLayout mRlPostVoice;
        @BindView(R.id.rl_quote)
        RelativeLayout mRlQuote;


        NormalViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the image ad layout, bound the same way for setAd.
     */
    static class ViewHolder {
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_floor)
        TextView tvFloor;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_ad)
        ImageView ivAd;
        @BindView(R.id.v_bottom_line)
        View vBottomLine;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.ll_medal_container)
        LinearLayout llMedalContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Passed to every entity getter that takes authorMap, so it should be set before rows bind.
     */
    public void setAuthorInfoMap(Map<Integer, PostAuthorList.ListEntity> authorInfoMap) {
        this.authorMap = authorInfoMap;
    }

    public void setPostDetail(PostDetail postDetail) {
        this.postDetail = postDetail;
    }


    /**
     * Callbacks to the host: onSortClick from the header sort label, reload after delete, best or
     * recommend succeeds, and onRecommendMoreClick after the recommended list expands or
     * collapses.
     */
    public interface OnClickAdapterCallBackListener {
        void onSortClick();

        void reload();

        void onRecommendMoreClick();
    }


    public void setEvent(boolean isEvent) {
        this.isEvent = isEvent;
    }


    public void setOnItemClickFollowListener(OnItemClickFollowListener onItemClickFollowListener) {
        this.onItemClickFollowListener = onItemClickFollowListener;
    }

    /**
     * Optional; called only after a follow from the action menu succeeds.
     */
    public interface OnItemClickFollowListener {
        void onFollowSuccess(int authorid);
    }

    /** An adapter for a thread whose author is not known yet (set later through setThreadAuthorId). */
    public PostDetailAdapter(FragmentActivity activity, List<PostDetail.DataEntity> data, int tid) {
        this(activity, data, tid, 0);
    }

    /**
     * The host's side for a screen that lists the replies below its own header (the video detail
     * screen): reload from the first page, the sort choice and a follow from a reply's menu.
     */
    public interface AdapterCallback {
        void resetAndReload();

        void showSortDialog();

        void onUserFollowed(int uid);
    }

    /** Moves the host's list back to its first reply after the recommended replies fold or unfold. */
    public interface PageListener {
        void scrollToTop();
    }

    private AdapterCallback adapterCallback;
    private PageListener pageListener;

    public void setAdapterCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        setHostListeners();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
        setHostListeners();
    }

    /** Hands the adapter's own callbacks on to the AdapterCallback and PageListener that are set. */
    private void setHostListeners() {
        setOnClickAdapterCallBackListener(new OnClickAdapterCallBackListener() {
            @Override
            public void onSortClick() {
                if (adapterCallback != null) {
                    adapterCallback.showSortDialog();
                }
            }

            @Override
            public void reload() {
                if (adapterCallback != null) {
                    adapterCallback.resetAndReload();
                }
            }

            @Override
            public void onRecommendMoreClick() {
                if (pageListener != null) {
                    pageListener.scrollToTop();
                }
            }
        });
        setOnItemClickFollowListener(authorid -> {
            if (adapterCallback != null) {
                adapterCallback.onUserFollowed(authorid);
            }
        });
    }

    /** The screen of the reply-remind switches, set by the video detail screen. */
    private com.evnotra.crazy.ui.communitys.WeChatNotifyHelper weChatNotifyHelper;
    /** Set by the video detail screen, whose header shows the thread's first post. */
    private boolean isVideoMode;

    public void setWeChatNotifyHelper(com.evnotra.crazy.ui.communitys.WeChatNotifyHelper weChatNotifyHelper) {
        this.weChatNotifyHelper = weChatNotifyHelper;
    }

    public void setVideoMode(boolean videoMode) {
        isVideoMode = videoMode;
    }
}
