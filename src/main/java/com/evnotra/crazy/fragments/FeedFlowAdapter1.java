/*
 * Turns a list of feed contents into list rows of seven kinds: large and small advertisements,
 * live shows, posts, campaigns, a Baidu native ad slot and a flash-sale store cell.
 * getItemViewType maps each Content's type field to a row kind, and getView hands the row to the
 * matching builder. Each builder inflates a new view or reuses the recycled one, fills it from
 * listData, and in several cases keeps the child views in a holder stored as the view's tag.
 * Clicks open web pages, post details or user profiles. The campaign row nests a horizontal
 * RecyclerView that the inner CampaignAdapter drives.
 */
package com.evnotra.crazy.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.FeedFlowEntity;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.entity.FeedFlowLive;
import com.evnotra.crazy.entity.FeedFlowType;
import com.evnotra.crazy.entity.IFeedFlowData;
import com.evnotra.crazy.https.o;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.FeedFlowActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.utils.OnImageViewReadied;
import com.evnotra.crazy.utils.ao;
import com.evnotra.crazy.utils.as;
import com.evnotra.crazy.utils.at;
import com.evnotra.crazy.utils.i;
import com.evnotra.crazy.utils.p;
import com.evnotra.crazy.utils.x;
import com.evnotra.crazy.views.FeedFlowFlipTextView;
import com.evnotra.crazy.views.TranslateAvatarsLayout;
import com.evnotra.crazy.views.listcells.FlashSaleView;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.lib.utilandview.utils.n;
import com.evnotra.lib.utilandview.view.RatioImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import hirondelle.date4j.DateTime;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FeedFlowAdapter1 extends AbsListAdapter<FeedFlowEntity1.Content> {

    private static final String TAG = FeedFlowAdapter1.class.getSimpleName();
    /**
     * These are the row kinds that getItemViewType returns; they must stay within 0 to 6 because
     * getViewTypeCount reports 7 kinds.
     */
    public static final int TYPE_POST = 2;

    private static final int TYPE_BIG_ADVERTISE = 0;
    private static final int TYPE_LIVE = 1;
    private static final int TYPE_CAMPAIGN = 3;
    private static final int TYPE_BAIDU_UNION_AD = 4;
    private static final int TYPE_STORE = 5;
    private static final int TYPE_ADVERTISE = 6;

    /**
     * Caps the count taken from the filtered live list in insertOrUpdateLiveItems.
     */
    private static final int MAX_LIVE_NUM = 3;
    /**
     * Receives the community row's animation ImageView when that row is first inflated.
     */
    private OnImageViewReadied onImageViewReadied;

    interface CommunityIndexClickListener {
        void communityClick();
    }

    /**
     * Stays null until set; while it is null, clicks on the community row do nothing.
     */
    private CommunityIndexClickListener communityIndexClickListener = null;

    interface StatisticsClickListener {
        void onFlipTextAdClick(FeedFlowEntity.FlipText flipText);

        void onFeedFlowItemClick(int position, FeedFlowEntity.FeedFlowItem feedFlowItem, int index);
    }

    private StatisticsClickListener mStatisticsClickListener;
    private final int TYPE_URL_DETAIL = 1;
    private final int TYPE_URL_GROUP = 2;

    /**
     * Both constructors leave listData, context and layoutInflater to AbsListAdapter, and every
     * row builder below reads those inherited fields.
     */
    public FeedFlowAdapter1(Context context) {
        super(context);
    }


    public FeedFlowAdapter1(Context context, List<FeedFlowEntity1.Content> list) {
        super(context, list);
    }

    void setOnCommunityIndexClickListener(CommunityIndexClickListener communityIndexClickListener) {
        this.communityIndexClickListener = communityIndexClickListener;
    }

    void setmStatisticsClickListener(StatisticsClickListener mListener) {
        this.mStatisticsClickListener = mListener;
    }

    void setOnImageViewReadied(OnImageViewReadied onImageViewReadied) {
        this.onImageViewReadied = onImageViewReadied;
    }

    @Override
    public int getViewTypeCount() {
        // Seven matches view types 0 to 6; view recycling depends on getItemViewType never
        // returning a value outside that range.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        FeedFlowEntity1.Content content = listData.get(position);
        int type = content.type;
        // Type 1 splits on is_big_pic: when is_big_pic is 1 it falls through to 1 - 1 = 0
        // (TYPE_BIG_ADVERTISE), and any other value gives 6 (TYPE_ADVERTISE). Other types shift
        // down by one, for example type 3 gives 2 (TYPE_POST) and type 6 gives 5 (TYPE_STORE), so
        // the result stays in range only for types 1 to 7.
        if (type == 1) {
            if (content.is_big_pic != 1) {
                return 6;
            }
        }
        return type - 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // getItemViewType is computed again here, so the chosen builder matches the view kind the
        // list used to pick the recycled view.
        switch (getItemViewType(position)) {
            case TYPE_BIG_ADVERTISE:
                view = getBigAdvertiseView(position, view, parent);
                break;
            case TYPE_LIVE:
                view = getLiveView(position, view, parent);
                break;
            case TYPE_POST:
                view = getPostView(position, view, parent);
                break;
            case TYPE_CAMPAIGN:
                view = getCampaignView(position, view, parent);
                break;
            case TYPE_ADVERTISE:
                view = getAdvertiseView(position, view, parent);
                break;
            case TYPE_BAIDU_UNION_AD:
                view = getBaiduUnionADView(position, view, parent);
                break;
            case TYPE_STORE:
                view = getStoreView(position, view, parent);
                break;
        }
        return view;
    }

    /**
     * Shows the Baidu slot only when the config has a Baidu section whose android_index_1 is
     * positive; that number, turned into a string, is the id the request is made with. Each call
     * starts a new request, and the views are filled later in onNativeLoad, so until then a
     * recycled view keeps whatever it showed before.
     */
    private View getBaiduUnionADView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.l_feed_flow_union_ad, parent, false);
        }
        final LinearLayout llContent = n.a(view, R.id.ll_content);
        final TextView tvTitle = n.a(view, R.id.tv_title);
        final RoundedImageView ivImg = (RoundedImageView) n.a(view, R.id.iv_img);
        final TextView tvDesc = n.a(view, R.id.tv_desc);

        ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
        boolean isShowAd = crazyConfig.getSsp_baidu_ad() != null && crazyConfig.getSsp_baidu_ad().getAndroid_index_1() > 0;

        if (isShowAd) {
            llContent.setVisibility(View.VISIBLE);
            BaiduNative baidu = new BaiduNative(CrazyApplication.getInstance(), crazyConfig.getSsp_baidu_ad().getAndroid_index_1() + "", new BaiduNative.BaiduNativeNetworkListener() {
                @Override
                public void onNativeFail(NativeErrorCode arg0) {
                    // On failure a warning is logged and nothing else happens; the slot stays
                    // visible with its earlier contents.
                    Log.w("f", "onNativeFail reason:" + arg0.name());
                }

                @Override
                public void onNativeLoad(List<NativeResponse> arg0) {
                    // Only the first returned ad is shown; a null or empty list leaves the views
                    // unchanged.
                    if (arg0 != null && arg0.size() > 0) {
                        final NativeResponse response = arg0.get(0);
                        tvTitle.setText(response.getTitle());
                        ivImg.setCornerRadius(DensityUtil.dip2px(8));
                        p.a().a(context, response.getImageUrl(), ivImg);
                        tvDesc.setText(response.getDesc());
                        // Both the impression and the click are passed to the response object,
                        // tied to llContent.
                        response.recordImpression(llContent);
                        llContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                response.handleClick(v);
                            }
                        });
                    }
                }
            });
            RequestParameters requstParams = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
            baidu.makeRequest(requstParams);
        } else {
            // GONE hides the block whenever the config turns the slot off, including on a recycled
            // view that showed an ad before.
            llContent.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Builds the campaign row: a header link to all campaigns, plus a horizontal list made from
     * the content's list entries.
     */
    private View getCampaignView(int position, View view, ViewGroup parent) {
        CampaignViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_campaign, parent, false);
            holder = new CampaignViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CampaignViewHolder) view.getTag();
        }

        holder.tvAllCamPaign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean needIndentActivity;
                ConfigEntry crazyConfig = CrazyApplication.getInstance().getCrazyConfig();
                // When the config exists and its bbs_tab passes ao.a, the flag is set only if a
                // tab for the module id obtained through com.evnotra.crazy.utils.n has the column
                // name compared below. If no tab matches, the web page o.bn opens instead. Without
                // such a config, x.a is called directly.
                if (crazyConfig != null && ao.a(crazyConfig.bbs_tab)) {
                    needIndentActivity = false;
                    int moduleId = com.evnotra.crazy.utils.n.a().d().a();
                    List<ConfigEntry.BBSTab> tabs = crazyConfig.getBBSTabByState(moduleId);
                    // The loop does not stop at the first match; any matching tab sets the flag,
                    // and later tabs cannot clear it.
                    for (ConfigEntry.BBSTab bbsTab : tabs) {
                        if (bbsTab.column_name.equals("精彩活动")) {
                            needIndentActivity = true;
                        }
                    }
                } else {
                    needIndentActivity = true;
                }
                if (needIndentActivity) {
                    x.a((Context) context, 2, 6);
                } else {
                    CommonActivity.launchWebView(context, o.bn);
                }
            }
        });

        final FeedFlowEntity1.Content liveContent = listData.get(position);
        // A new layout manager and a new CampaignAdapter are set on every bind, so the nested list
        // always shows the entries of this position rather than those of a recycled row.
        holder.rlCampaign.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rlCampaign.setAdapter(new CampaignAdapter(context, liveContent.list));
        return view;
    }

    /**
     * Builds the live row: author avatar and name, cover picture, participant count and a strip of
     * viewer avatars; tapping anywhere on the row opens the live URL.
     */
    @SuppressLint("SetTextI18n")
    private View getLiveView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_live, parent, false);
            LiveViewHolder holder = new LiveViewHolder(view);
            view.setTag(holder);
        }

        LiveViewHolder holder = (LiveViewHolder) view.getTag();
        final FeedFlowEntity1.Content liveContent = listData.get(position);

        // The avatar call also passes hat_avatar and the isPuthat flag, the same call that
        // setHeadImage makes for advertise rows.
        p.a().a(context, liveContent.avatar, liveContent.hat_avatar, holder.ivAuthorAvatar, liveContent.isPuthat());
        holder.tvTitle.setText(liveContent.username);
        p.a().a(context, liveContent.thumb_pic, holder.rivPic);
        holder.tvViewCount.setText(liveContent.views + "人已参与");
        holder.translateAvatarsLayout.setAvatars(liveContent.avatars);
        holder.translateAvatarsLayout.start();
        // Index 0 of getCompoundDrawables is tvLiving's left drawable. It is started only when the
        // layout sets one, and it must be an AnimationDrawable for the cast to succeed.
        AnimationDrawable animationDrawable = (AnimationDrawable) holder.tvLiving.getCompoundDrawables()[0];
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchWebView(v.getContext(), liveContent.url);
            }
        });
        return view;
    }

    @SuppressLint("SetTextI18n")
    private View getPostView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.l_post_item_normal, parent, false);
            view.setTag(new ViewHolder(view));
        } else {
            ViewHolder holder = (ViewHolder) view.getTag();
        }
        return view;
    }

    /**
     * Builds the small advertise row (type 1 without a big picture): the avatar and the user name
     * both open the author's profile by uid, the title is hidden when empty, and thumb_pic is
     * loaded into riv_pic.
     */
    @SuppressLint("SetTextI18n")
    private View getAdvertiseView(int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        final FeedFlowEntity1.Content content = listData.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        View.OnClickListener authorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.lanuch(context, content.uid);
            }
        };
        setHeadImage(holder, content, authorClickListener);
        holder.tv_user_name.setText(content.username);
        holder.tv_user_name.setOnClickListener(authorClickListener);
        // Visibility is reset on every bind, so a recycled row that had a title does not keep
        // showing it. A null title still produces the text "null " here, but the view is GONE.
        holder.post_title.setVisibility(TextUtils.isEmpty(content.title) ? View.GONE : View.VISIBLE);
        holder.post_title.setText(content.title + " ");
        setImageView(holder.riv_pic, content);
        return view;
    }

    /**
     * Opens a date picker, preset to the recommendation's date when one is given. A picked date
     * after the i.b() date held in today only shows a toast; that date or an earlier one starts
     * FeedFlowActivity with the DateTime under the "datatime" extra. context must be a
     * FragmentActivity, or the cast at the end fails.
     */
    private void showPickerDateDialog(final FeedFlowType.TodayRecommond todayRecommond) {
        DialogDatePickerFragment dialogFragment = new DialogDatePickerFragment("选择日期");
        final DateTime today = i.b();

        if (todayRecommond != null) {
            dialogFragment.setInitDate(todayRecommond.dateTime);
        }

        dialogFragment.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {
            @Override
            public void onDateSet(DialogFragment dialog, int year, int month, int day) {
                DateTime dateTime = DateTime.forDateOnly(year, month, day);
                // numDaysFrom(today) counts days from the picked date to today, so it is negative
                // only when the picked date lies after today; picking the day after today, for
                // example, gives -1.
                if (dateTime.numDaysFrom(today) < 0) {
                    Toast.makeText(context, "选择的日期不能超过今天!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, FeedFlowActivity.class);
                    intent.putExtra("datatime", dateTime);
                    context.startActivity(intent);
                }

            }
        });

        ao.a((FragmentActivity) context, dialogFragment, "DialogDatePickerFragment");
    }

    /**
     * Builds the community entry row. The image hand-off and the click listener are set only when
     * the view is inflated, so a recycled view keeps them and the callback is not repeated.
     */
    private View getCommunityView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.feed_flow_community_item, parent, false);
            ImageView ivAnimate = n.a(view, R.id.iv_animate);
            if (onImageViewReadied != null) {
                onImageViewReadied.onImageViewReadied(ivAnimate);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (communityIndexClickListener != null) {
                        // as.a receives three fixed labels before the listener is told about the
                        // click.
                        as.a("首页V3", "首页", "更多精彩在社区");

                        communityIndexClickListener.communityClick();
                    }
                }
            });
        }
        return view;
    }

    /**
     * The store row is a FlashSaleView built in code; nothing from listData is bound to it, so
     * reuse simply returns the old view.
     */
    private View getStoreView(int position, View view, ViewGroup parent) {
        return view == null ? new FlashSaleView(context) : view;
    }

    /**
     * Builds the large advertise row: one image from thumb_pic, hidden when empty, and a click
     * that opens content.link in the web view. Views are looked up on each call because this row
     * keeps no holder.
     */
    private View getBigAdvertiseView(int position, View view, ViewGroup parent) {
        final FeedFlowEntity1.Content content = listData.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.feed_flow_big_advertise, parent, false);
        }

        ImageView ivBigAdvertise = n.a(view, R.id.iv_big_advertise);
        setImageViewHeight(ivBigAdvertise, content);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchWebView(context, content.link);
            }
        });
        return view;
    }

    /**
     * Hides the view when the title is empty. Otherwise it puts an inline icon before the title
     * for digest posts, or else for doctor posts; when both flags are set, the digest icon wins.
     */
    private void setTitle(TextView textView, FeedFlowEntity.FeedFlowItem feedFlowItem) {
        if (TextUtils.isEmpty(feedFlowItem.title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            int drawableId = 0;
            if (feedFlowItem.isDigest()) {
                drawableId = R.drawable.home_icon_feed_essence;
            } else if (feedFlowItem.isDoctorType()) {
                drawableId = R.drawable.home_icon_feed_dr;
            }

            if (drawableId != 0) {
                Bitmap imageSrc = BitmapFactory.decodeResource(context.getResources(), drawableId);
                at span = new at(context, imageSrc);
                // The span replaces the four characters of "icon" with the bitmap, and the fifth
                // character, a space, separates the icon from the title appended next.
                SpannableString spannableString = new SpannableString("icon ");
                spannableString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);

                textView.append(String.valueOf(feedFlowItem.title));
            } else {
                textView.setText(String.valueOf(feedFlowItem.title));
            }
        }
    }

    /**
     * Without an avatar URL the whole head container is hidden, and the click listener is attached
     * only when the container is shown.
     */
    private void setHeadImage(ViewHolder headViewHolder, FeedFlowEntity1.Content content,
                              View.OnClickListener authorClickListener) {
        if (TextUtils.isEmpty(content.avatar)) {
            headViewHolder.rl_head_contain.setVisibility(View.GONE);
        } else {
            headViewHolder.rl_head_contain.setVisibility(View.VISIBLE);
            p.a().a(context, content.avatar, content.hat_avatar, headViewHolder.author_avatar, content.isPuthat());
            headViewHolder.author_avatar.setOnClickListener(authorClickListener);
        }
    }

    /**
     * Only sets visibility from thumb_pic and loads the image; the view's size is left to the
     * layout.
     */
    private void setImageViewHeight(ImageView imageView, FeedFlowEntity1.Content content) {
        int visibility = TextUtils.isEmpty(content.thumb_pic) ? View.GONE : View.VISIBLE;
        imageView.setVisibility(visibility);
        if (!TextUtils.isEmpty(content.thumb_pic)) {
            p.a().a(context, content.thumb_pic, imageView);
        }
    }

    /**
     * Loads thumb_pic with the home_img_entrancedefault placeholder at the view's current size.
     * Before the first layout pass, getWidth and getHeight return 0, so those zeros are what gets
     * passed then.
     */
    private void setImageView(ImageView imageView, FeedFlowEntity1.Content content) {
        if (TextUtils.isEmpty(content.thumb_pic)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            p.a().a(context, content.thumb_pic, imageView, R.drawable.home_img_entrancedefault, imageView.getWidth(), imageView.getHeight());
        }
    }

    /**
     * Labels a date relative to the date returned by i.b(). A negative distance (a later date) and
     * distances of 0, 1 and 2 each get a fixed label, and anything older is formatted as
     * yyyy-MM-dd. For example, a date five days back gives distance 5 and reaches the last branch,
     * which multiplies i.p(dateTime) by 1000 before passing it to i.a.
     */
    private String getCommonDayString(DateTime dateTime) {
        String dayString = "";
        int distance = dateTime.numDaysFrom(i.b());
        if (distance < 0) {
            dayString = "未来日期";
        } else if (distance == 0) {
            dayString = "今日推荐";
        } else if (distance == 1) {
            dayString = "昨天";
        } else if (distance == 2) {
            dayString = "前天";
        } else {
            Long timestamp = i.p(dateTime) * 1000L;
            String date = i.a(timestamp, "yyyy-MM-dd");
            dayString = date;
        }
        return dayString;
    }

    /**
     * 获取静态位置的item数量
     */
    int getAllStaticCount() {
        // getStaticPosition returns 1 for any input, so this yields 0 for any list size.
        return getStaticPosition(listData.size()) - 1;
    }

    private int getStaticPosition(int currentPosition) {
        return 1;
    }

    private boolean needStaticPosition(IFeedFlowData data) {
        // && binds tighter than ||, so this is true for a StoreFlashDeal, for a FeedFlowAdvertise,
        // or for a FeedFlowItem that is not a BigPicAdvertise.
        return data instanceof FeedFlowType.StoreFlashDeal || data instanceof FeedFlowType.FeedFlowAdvertise || data instanceof FeedFlowEntity.FeedFlowItem && !(data instanceof FeedFlowType.BigPicAdvertise);
    }

    void insertOrUpdateLiveItems(List<FeedFlowLive.FeedFlowLiveBean> liveBeans) {
        ArrayList<FeedFlowEntity1.Content> toRemoveData = new ArrayList<>();
        int size = listData.size();
        for (int j = 0; j < size; j++) {

        }

        // Filtering works on a copy, so the caller's list keeps its non-playing entries and its
        // order.
        ArrayList<FeedFlowLive.FeedFlowLiveBean> resultLiveBeans = new ArrayList<>(liveBeans);
        // filter and sort
        filterAndSortLives(resultLiveBeans);
        int count = Math.min(resultLiveBeans.size(), MAX_LIVE_NUM);

        listData.removeAll(toRemoveData);
        notifyDataSetChanged();
    }


    /**
     * Removes the beans that are not playing through the iterator, which avoids the
     * ConcurrentModificationException a removal inside a for-each loop would raise. It then sorts
     * the remaining beans in place, using FeedFlowLiveBean's own ordering.
     */
    private void filterAndSortLives(@NonNull ArrayList<FeedFlowLive.FeedFlowLiveBean> liveBeans) {
        // 只抽取正在直播的
        for (Iterator<FeedFlowLive.FeedFlowLiveBean> iterator = liveBeans.iterator(); iterator.hasNext(); ) {
            FeedFlowLive.FeedFlowLiveBean liveBean = iterator.next();
            if (!liveBean.isPlaying()) {
                iterator.remove();
            }
        }
        // 排序
        Collections.sort(liveBeans);
    }

    /**
     * Formats counts of 10000 or more in units of ten thousand (万). An exact multiple keeps one
     * zero decimal, so 20000 gives "2.0万". Otherwise the value is rounded to one decimal: 12345
     * becomes 1.2345, is formatted as "1.2" and ends as "1.2万". Counts below 10000, negatives
     * included, are printed unchanged, so 9999 gives "9999".
     */
    private String getTenThousandCount(int count2) {
        String resultString;
        int count = count2 / 10000;
        if (count > 0) {
            if (count2 % 10000 == 0) {
                resultString = count + ".0万";
            } else {
                // Locale.US fixes '.' as the decimal separator, so Double.valueOf can parse the
                // formatted text whatever the device locale is.
                DecimalFormat decimalFormat = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
                double number2 = count2 / 10000.0;
                resultString = Double.valueOf(decimalFormat.format(number2)) + "万";
            }
        } else {
            resultString = String.valueOf(count2);
        }
        return resultString;
    }


    /**
     * Holder for the post and advertise rows. Binding happens in the constructor, after which
     * riv_pic is resized to a width and height shared by every instance.
     */
    public static class ViewHolder {
        @BindView(R.id.riv_pic) RatioImageView riv_pic;
        @BindView(R.id.rl_head_contain) RelativeLayout rl_head_contain;
        @BindView(R.id.author_avatar) ImageView author_avatar;

        @BindView(R.id.tv_user_name) TextView tv_user_name;
        @BindView(R.id.post_title) TextView post_title;
        @BindView(R.id.post_sub_title) TextView post_sub_title;

        @BindView(R.id.rl_bottom_info) RelativeLayout rl_bottom_info;
        @BindView(R.id.tv_fid) TextView tv_fid;
        @BindView(R.id.tv_view_count) TextView tv_view_count;

        /**
         * These are static, so the size is computed by the first holder built and reused by every
         * later one; a later change in screen width is not picked up.
         */
        private static int itemWidth = 0;
        private static int itemHeight = 0;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            initRivSize();
        }

        private void initRivSize() {
            if (itemWidth == 0) {
                itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(24);
                // The height keeps a 720:300 ratio to the width. For example, if getScreenWidth()
                // gives 1080 and dip2px(24) gives 72, the width is 1008 and the height is 1008 *
                // 300 / 720 = 420.
                itemHeight = itemWidth * 300 / 720;
            }

            ViewGroup.LayoutParams layoutParams = riv_pic.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            riv_pic.setLayoutParams(layoutParams);
        }
    }


    static class TodayRecommendViewHolder {
        @BindView(R.id.tv_today_recommond) TextView tv_today_recommond;
        @BindView(R.id.ftv_ad) FeedFlowFlipTextView ftv_ad;
    }

    static class LiveViewHolder {
        @BindView(R.id.iv_author_avatar) ImageView ivAuthorAvatar;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.rl_head_contain) RelativeLayout rlHeadContain;

        @BindView(R.id.riv_pic) RatioImageView rivPic;

        @BindView(R.id.tv_living) TextView tvLiving;
        @BindView(R.id.tv_view_count) TextView tvViewCount;
        @BindView(R.id.tal_views_avatars) TranslateAvatarsLayout translateAvatarsLayout;
        @BindView(R.id.rl_bottom_info) LinearLayout rlBottomInfo;

        @BindView(R.id.v_diver) View vDiver;
        @BindView(R.id.post_detail_layout) LinearLayout postDetailLayout;

        /**
         * This is a static size pair separate from ViewHolder's, computed once with the same
         * screen-width formula.
         */
        private static int itemWidth = 0;
        private static int itemHeight = 0;

        LiveViewHolder(View view) {
            ButterKnife.bind(this, view);
            initRivSize(view.getContext());
        }

        private void initRivSize(Context context) {
            if (itemWidth == 0) {
                itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(24);
                itemHeight = itemWidth * 300 / 720;
            }
            ViewGroup.LayoutParams layoutParams = rivPic.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            rivPic.setLayoutParams(layoutParams);
        }
    }

    static class CampaignViewHolder {
        @BindView(R.id.tv_all_campaign) TextView tvAllCamPaign;
        @BindView(R.id.rl_campaign) RecyclerView rlCampaign;

        CampaignViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds each campaign entry inside a campaign row. It is an inner class, so it can call the
     * outer adapter's getTenThousandCount.
     */
    private class CampaignAdapter extends SimpleRecyclerviewAdapter<FeedFlowEntity1.Content.ListContent> {

        public CampaignAdapter(Context context, List<FeedFlowEntity1.Content.ListContent> data) {
            super(context, data);
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {

            final RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rl_content);
            final ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            final TextView tvContent = (TextView) holder.getView(R.id.tv_content);
            final TextView tvNumber = (TextView) holder.getView(R.id.tv_number);
            final TextView tvNumberRight = (TextView) holder.getView(R.id.tv_number_right);
            final TextView timeOrStock = (TextView) holder.getView(R.id.time_or_stock);
            final TextView timeOrStockRight = (TextView) holder.getView(R.id.time_or_stock_right);
            final TextView tvReport = (TextView) holder.getView(R.id.tv_report);
            final TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
            final ImageView ivSameArea = (ImageView) holder.getView(R.id.iv_same_area);
            final FeedFlowEntity1.Content.ListContent content = data.get(position);
            // Empty addresses are cleared explicitly, so a recycled item does not keep the
            // previous entry's address.
            if (TextUtils.isEmpty(content.addr)) {
                tvAddress.setText("");
            } else {
                tvAddress.setText(content.addr);
            }
            p.a().a(context, content.thumb_pic, ivIcon);
            rlContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry with tid 0 opens its link in the web view; any other tid opens that
                    // post's detail page.
                    if (content.tid == 0) {
                        CommonActivity.launchWebView(context, content.link);
                    } else {
                        CommonActivity.launchPostDetail(context, content.tid, 0, false, false);
                    }


                }
            });
            tvContent.setText(content.title);
            tvNumber.setText(getTenThousandCount(content.follow_count));
            // end_time is parsed as a decimal number and multiplied by 1000 before being passed to
            // i.g; a null or non-numeric string throws here. When i.g gives 0 or less, the entry
            // shows either the same-city icon (area_id above 0) or the reporting badge; otherwise
            // it shows the finished badge. Every branch sets both the icon's and the badge's
            // visibility, so recycled items are reset.
            if (i.g(Long.parseLong(content.end_time) * 1000) <= 0) {
                // 活动是否为同城活动
                if (content.area_id > 0) {
                    ivSameArea.setVisibility(View.VISIBLE);
                    tvReport.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(context).load(R.drawable.home_icon_activity_samecity).into(ivSameArea);
                } else {
                    ivSameArea.setVisibility(View.GONE);
                    tvReport.setVisibility(View.VISIBLE);
                    tvReport.setBackgroundResource(R.drawable.campaign_reporting_bg);
                    tvReport.setTextColor(0xffffffff);
                    tvReport.setText(context.getString(R.string.reporting));
                }
                // 报名人数和剩余天数及库存
                if (content.tid > 0 && content.number > 0) {
                    tvNumberRight.setText(context.getString(R.string.number_and_stock));
                    timeOrStock.setText(" " + content.stock);
                    timeOrStockRight.setText(" 份");
                } else {
                    tvNumberRight.setText(context.getString(R.string.number_and_leave_day));
                    timeOrStock.setText(" " + ((int) Math.abs(i.f(Long.parseLong(content.end_time) * 1000)) + 1));
                    timeOrStockRight.setText(" 天");
                }
            } else {
                ivSameArea.setVisibility(View.GONE);
                tvReport.setVisibility(View.VISIBLE);
                tvReport.setBackgroundResource(R.drawable.campaign_finish_bg);
                tvReport.setTextColor(Color.parseColor("#333333"));
                tvReport.setText(context.getString(R.string.report_finish));
            }

        }

        @Override
        public int getItemResource(int position) {
            return R.layout.item_campaign_content;
        }
    }

    /**
     * First takes the whole 24-hour periods between commentTime and now, then moves now back by
     * that many days plus one; if that lands on the post's day of month, the offset grows by one.
     * E.g. posted at 23:00 yesterday and now 01:00: 2 hours give 0, one step back lands on
     * yesterday, so the result is 1. Posted at 01:00 yesterday and now 23:00: 46 hours give 1, two
     * steps back miss yesterday, so the result stays 1.
     */
    public static int getCompareDate(long commentTime) {
        Date postDate1 = new Date(commentTime);
        Date currentDate = new Date(System.currentTimeMillis());


        Calendar calPost = Calendar.getInstance();
        calPost.setTime(postDate1);
        Calendar calCurrent = Calendar.getInstance();
        calCurrent.setTime(currentDate);

        // 将两个时间的毫秒差转化为天数
        long timePost = calPost.getTime().getTime();
        long timeCurrent = calCurrent.getTime().getTime();
        // 86,400,000 ms per day fits in an int, so this product does not overflow before it is
        // widened to long.
        long dayCount = 1000 * 60 * 60 * 24;

        int dayOffset = (int) ((timeCurrent - timePost) / dayCount);
        calCurrent.add(Calendar.DATE, -dayOffset);
        calCurrent.add(Calendar.DATE, -1);

        // 回退后的日期与发布日期为同一天时，天数加一
        if (calPost.get(Calendar.DAY_OF_MONTH) == calCurrent.get(Calendar.DAY_OF_MONTH)) {
            dayOffset += 1;
        } else {
            dayOffset += 0;
        }


        return dayOffset;
    }

}
