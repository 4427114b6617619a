/*
 * Turns a mixed feed list into list rows. getItemViewType maps each IFeedFlowData subtype to one
 * of nine view-type codes, and getView dispatches on that code to a builder that inflates or
 * reuses a row, binds the item and attaches click handlers that open web pages, activities or a
 * date picker. The items live in listData, which insertUnionAD and insertOrUpdateLiveItems edit in
 * place before calling notifyDataSetChanged. Post and ad clicks report to an optional statistics
 * listener with a position among counted items, computed at click time. An inner RecyclerView
 * adapter draws the horizontal campaign strip.
 */
package com.evnotra.crazy.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobad.feeds.NativeResponse;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.FeedFlowEntity;
import com.evnotra.crazy.entity.FeedFlowLive;
import com.evnotra.crazy.entity.FeedFlowType;
import com.evnotra.crazy.entity.IFeedFlowData;
import com.evnotra.crazy.entity.TextAd;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.base.SimpleRecyclerviewAdapter;
import com.evnotra.crazy.ui.dialog.DialogDatePickerFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.FeedFlowActivity;
import com.evnotra.crazy.ui.other.activity.ScienceColumnActivity;
import com.evnotra.crazy.ui.other.activity.UserInfoActivity;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import com.evnotra.crazy.utils.OnImageViewReadied;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import util.DateUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.FeedFlowFlipTextView;
import com.evnotra.crazy.views.TranslateAvatarsLayout;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.CenteredImageSpan;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.RatioImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import hirondelle.date4j.DateTime;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The context must be a FragmentActivity for the date picker to open, since showPickerDateDialog
 * casts it.
 */
public class FeedFlowAdapter extends AbsListAdapter<IFeedFlowData> {

    private static final String TAG = FeedFlowAdapter.class.getSimpleName();


    /**
     * View-type codes must stay distinct and lie from zero up to below getViewTypeCount, because
     * the list keeps a separate pool of recycled rows per code.
     */
    private static final int TYPE_TODAY_RECOMMEND = 1;

    private static final int TYPE_COMMUNITY = 2;

    private static final int TYPE_STORE = 3;

    private static final int TYPE_BIG_ADVERTISE = 4;

    private static final int TYPE_ADVERTISE = 5;

    private static final int TYPE_LIVE = 6;

    private static final int TYPE_CAMPAIGN = 7;

    private static final int TYPE_BAIDU_UNION_AD = 8;

    /**
     * getItemViewType also returns 0 for any item it does not match, so such items reach
     * getPostView.
     */
    public static final int TYPE_POST = 0;
    /**
     * Holds the one union ad this adapter placed. insertUnionAD removes it before adding the next,
     * so repeated calls leave a single entry from that path.
     */
    private FeedFlowType.BaiduUnionAD signleBaiduUnionAD;

    /**
     * Upper limit on the live rows that insertOrUpdateLiveItems keeps.
     */
    private static final int MAX_LIVE_NUM = 3;

    private CommunityIndexClickListener communityIndexClickListener = null;

    /**
     * Sent to StatisticsClickListener: DETAIL for a click on the whole row, GROUP for a click on
     * the tv_fid tag.
     */
    private final int TYPE_URL_DETAIL = 1;

    private final int TYPE_URL_GROUP = 2;

    /**
     * Optional; every use checks for null first.
     */
    private StatisticsClickListener mStatisticsClickListener;
    /**
     * Called once for each community row when it is first inflated, with its iv_animate image
     * view.
     */
    private OnImageViewReadied onImageViewReadied;

    public FeedFlowAdapter(Context context) {
        super(context);
    }

    public FeedFlowAdapter(Context context, List<IFeedFlowData> list) {
        super(context, list);
    }

    void setOnCommunityIndexClickListener(CommunityIndexClickListener communityIndexClickListener) {
        this.communityIndexClickListener = communityIndexClickListener;
    }

    /**
     * The statistics listener is read when a click happens, so setting it later still affects rows
     * already on screen.
     */
    void setmStatisticsClickListener(StatisticsClickListener mStatisticsClickListener) {
        this.mStatisticsClickListener = mStatisticsClickListener;
    }

    void setOnImageViewReadied(OnImageViewReadied onImageViewReadied) {
        this.onImageViewReadied = onImageViewReadied;
    }

    @Override
    public int getViewTypeCount() {
        // The codes run from 0 (TYPE_POST) to 8 (TYPE_BAIDU_UNION_AD), nine values in all.
        return 7 + 2;
    }

    @Override
    public int getItemViewType(int position) {
        IFeedFlowData iFeedFlowData = listData.get(position);
        // Order matters here. BigPicAdvertise and FeedFlowAdvertise are tested inside the
        // FeedFlowItem branch because both are passed as FeedFlowItem elsewhere in this class.
        // Returning TYPE_POST for every FeedFlowItem first would draw each ad as a post.
        if (iFeedFlowData instanceof FeedFlowEntity.FeedFlowItem) {
            if (iFeedFlowData instanceof FeedFlowType.BigPicAdvertise) {
                return TYPE_BIG_ADVERTISE;
            } else if (iFeedFlowData instanceof FeedFlowType.FeedFlowAdvertise) {
                return TYPE_ADVERTISE;
            } else {
                return TYPE_POST;
            }
        } else if (iFeedFlowData instanceof FeedFlowType.TodayRecommond) {
            return TYPE_TODAY_RECOMMEND;
        } else if (iFeedFlowData instanceof FeedFlowType.CommunityPageIndex) {
            return TYPE_COMMUNITY;
        } else if (iFeedFlowData instanceof FeedFlowType.StoreFlashDeal) {
            return TYPE_STORE;
        } else if (iFeedFlowData instanceof FeedFlowLive.FeedFlowLiveBean) {
            return TYPE_LIVE;
        } else if (iFeedFlowData instanceof FeedFlowType.CampaignPageIndex) {
            return TYPE_CAMPAIGN;
        } else if (iFeedFlowData instanceof FeedFlowType.BaiduUnionAD) {
            return TYPE_BAIDU_UNION_AD;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each builder casts the item to the class that getItemViewType matched, so the two
        // methods must change together.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_POST:
                return getPostView(position, convertView, parent);
            case TYPE_BAIDU_UNION_AD:
                return getBaiduUnionADView(position,convertView,parent);
            case TYPE_CAMPAIGN:
                return getCampaignView(position,convertView,parent);
            case TYPE_LIVE:
                return getLiveView(position, convertView, parent);
            case TYPE_TODAY_RECOMMEND:
                return getTodayRecommendView(position, convertView, parent);
            case TYPE_COMMUNITY:
                return getCommunityView(position, convertView, parent);
            case TYPE_STORE:
                return getStoreView(position, convertView, parent);
            case TYPE_BIG_ADVERTISE:
                return getBigAdvertiseView(position, convertView, parent);
            case TYPE_ADVERTISE:
                return getAdvertiseView(position, convertView, parent);
            default:
                break;
        }
        return convertView;
    }

    private View getBaiduUnionADView(int position, View convertView, ViewGroup parent) {
        // Union ad rows keep no holder, and their views are looked up on every bind.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_feed_flow_union_ad, parent, false);
        }
        FeedFlowType.BaiduUnionAD item = (FeedFlowType.BaiduUnionAD) getItem(position);
        final NativeResponse nativeResponse = item.getNativeResponse();
        TextView tvTitle = ViewUtils.findView(convertView, R.id.tv_title);
        tvTitle.setText(nativeResponse.getTitle());
        RoundedImageView ivImg = ViewUtils.findView(convertView, R.id.iv_img);
        // The 8 dp corner radius is set again each bind; recycled rows keep it anyway.
        ivImg.setCornerRadius(DensityUtil.dip2px(8.0F));
        ImageLoader.getInstance().loadImage(context,nativeResponse.getImageUrl(),ivImg);
        TextView tvDesc = ViewUtils.findView(convertView, R.id.tv_desc);
        tvDesc.setText(nativeResponse.getDesc());
        // An impression is recorded every time the row is bound, including when a recycled view is
        // rebound during scrolling.
        nativeResponse.recordImpression(convertView);
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nativeResponse.handleClick(v);
            }
        });
        return convertView;
    }

    private View getCampaignView(int position, View convertView, ViewGroup parent) {
        CampaignViewHolder campaignViewHolder;
        // The holder is created once per inflated row and kept as the view's tag, so recycled rows
        // read it back instead of looking views up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_campaign, parent, false);
            campaignViewHolder = new CampaignViewHolder(convertView);
            convertView.setTag(campaignViewHolder);
        } else {
            campaignViewHolder = (CampaignViewHolder) convertView.getTag();
        }
        // The config is read when clicked, not when bound, so config loaded later still applies.
        // go_webview stays true when there is no config or bbs_tab2 is empty. Otherwise it is true
        // only if some tab for the current period stage has column_name 精彩活动.
        campaignViewHolder.tvAllCamPaign.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
                boolean go_webview = true;
                if (config != null && DialogUtils.isNotEmpty(config.bbs_tab2)) {
                    go_webview = false;
                    for (ConfigEntry.BBSTab2 tab : config.getBBSTopEntryByState(PeriodStateManager.getInstance().getState().getProStage())) {
                        if (tab.column_name.equals("精彩活动")) {
                            go_webview = true;
                        }
                    }
                }
                // True opens MainActivity on the BBS tab, and false opens CAMPAIGN_LIST_URL in the
                // web view.
                if (go_webview) {
                    context.startActivity(MainActivity.getIntent(context, MainActivity.TAB_BBS));
                } else {
                    CommonActivity.launchWebView(context, ApiUrls.CAMPAIGN_LIST_URL);
                }
            }
        });
        FeedFlowType.CampaignPageIndex item = (FeedFlowType.CampaignPageIndex) listData.get(position);
        // A new horizontal layout manager and adapter are set on every bind, replacing those of
        // whatever item this row showed before.
        campaignViewHolder.rlCampaign.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        campaignViewHolder.rlCampaign.setAdapter(new CampaignAdapter(context, item.campaign));
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    private View getLiveView(int position, View convertView, ViewGroup parent) {
        LiveViewHolder liveViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_live, parent, false);
            liveViewHolder = new LiveViewHolder(convertView);
            convertView.setTag(liveViewHolder);
        } else {
            liveViewHolder = (LiveViewHolder) convertView.getTag();
        }
        final FeedFlowLive.FeedFlowLiveBean liveBean = (FeedFlowLive.FeedFlowLiveBean) listData.get(position);
        // The avatar is loaded together with hat_avatar and the isPuthat flag for this live
        // author.
        ImageLoader.getInstance().loadAvatar(context, liveBean.avatar, liveBean.hat_avatar, liveViewHolder.ivAuthorAvatar, liveBean.isPuthat());
        liveViewHolder.tvTitle.setText(liveBean.username);
        ImageLoader.getInstance().loadImage(context, liveBean.thumb_pic, liveViewHolder.rivPic);
        // views is shown raw with a fixed suffix, without the grouping used for post view counts.
        liveViewHolder.tvViewCount.setText(liveBean.views + "人已参与");
        // The new avatar set replaces the previous row's before start animates it.
        liveViewHolder.translateAvatarsLayout.setAvatars(liveBean.avatars);
        liveViewHolder.translateAvatarsLayout.start();
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the left
        // drawable. When one is present it must be an AnimationDrawable, because it is cast and
        // started.
        Drawable drawable = liveViewHolder.tvLiving.getCompoundDrawables()[0];
        if (drawable != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
            animationDrawable.start();
        }
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchWebView(v.getContext(), liveBean.tid_url);
            }
        });
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    private View getPostView(final int position, View convertView, ViewGroup parent) {
        // The cast happens before any inflation, so a wrong item type fails before a row is built.
        final FeedFlowEntity.FeedFlowItem item = (FeedFlowEntity.FeedFlowItem) listData.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Shared by the avatar and the name. Doctor-type authors open ScienceColumnActivity with
        // uid under extra_data, and everyone else opens the user profile.
        View.OnClickListener headClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isDoctorType()) {
                    Intent intent = new Intent(context, ScienceColumnActivity.class);
                    intent.putExtra("extra_data", item.uid);
                    context.startActivity(intent);
                } else {
                    UserInfoActivity.lanuch(context, item.uid);
                }
            }
        };
        setHeadImage(viewHolder, item, headClickListener);
        viewHolder.tv_user_name.setText(item.username);
        viewHolder.tv_user_name.setOnClickListener(headClickListener);
        setTitle(viewHolder.post_title, item);
        setImageView(viewHolder.riv_pic, item);
        viewHolder.post_sub_title.setText(item.sub_title + " ");
        // The text is set even when empty; visibility then hides the line for an empty sub_title.
        viewHolder.post_sub_title.setVisibility(TextUtils.isEmpty(item.sub_title) ? View.GONE : View.VISIBLE);
        viewHolder.tv_fid.setText(item.jump_content);
        viewHolder.tv_fid.setVisibility(TextUtils.isEmpty(item.jump_content) ? View.GONE : View.VISIBLE);
        // The tag click logs an event and then navigates: doctor type goes to the BBS tab, digest
        // opens fid_url, and anything else stays put. Statistics are reported in every case when a
        // listener is set.
        viewHolder.tv_fid.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("首页V3", "首页", "信息流版块标签");
                if (item.isDoctorType()) {
                    context.startActivity(MainActivity.getIntent(context, MainActivity.TAB_BBS));
                } else if (item.isDigest()) {
                    CommonActivity.launchWebView(context, item.fid_url);
                }
                if (mStatisticsClickListener != null) {
                    // realPosition is computed at click time, so it reflects the list as it is
                    // then. Example: with a counted item only at index 2, clicking position 3
                    // gives 1 + 1 = 2.
                    item.realPosition = getStaticPosition(position);
                    mStatisticsClickListener.onFeedFlowItemClick(position, item, TYPE_URL_GROUP);
                }
            }
        });
        viewHolder.tv_view_count.setText(NumberUtil.formatCount(item.view_count));
        // A click on the row itself opens tid_url and reports TYPE_URL_DETAIL, while the tag above
        // reports TYPE_URL_GROUP.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchWebView(context, item.tid_url);
                if (mStatisticsClickListener != null) {
                    item.realPosition = getStaticPosition(position);
                    mStatisticsClickListener.onFeedFlowItemClick(position, item, TYPE_URL_DETAIL);
                }
            }
        });
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    private View getAdvertiseView(int position, View convertView, ViewGroup parent) {
        final FeedFlowType.FeedFlowAdvertise item = (FeedFlowType.FeedFlowAdvertise) listData.get(position);
        // Same layout and holder as posts, but under a separate view type. While the list recycles
        // rows by type, the orange tag styling and hidden view count set below stay on ad rows.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_feed_flow_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        View.OnClickListener headClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad authors always open the user profile; this listener has no doctor branch.
                UserInfoActivity.lanuch(context, item.uid);
            }
        };
        setHeadImage(viewHolder, item, headClickListener);
        viewHolder.tv_user_name.setText(item.username);
        viewHolder.tv_user_name.setOnClickListener(headClickListener);
        viewHolder.post_title.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
        viewHolder.post_title.setText(item.title + " ");
        setImageView(viewHolder.riv_pic, item);
        viewHolder.post_sub_title.setText(item.sub_title + " ");
        viewHolder.post_sub_title.setVisibility(TextUtils.isEmpty(item.sub_title) ? View.GONE : View.VISIBLE);
        viewHolder.tv_view_count.setVisibility(View.GONE);
        // Without jump_content the whole bottom bar is hidden. With it, the bar shows an orange
        // tag that opens fid_url and reports TYPE_URL_GROUP.
        if (!TextUtils.isEmpty(item.jump_content)) {
            viewHolder.rl_bottom_info.setVisibility(View.VISIBLE);
            viewHolder.tv_fid.setText(item.jump_content);
            viewHolder.tv_fid.setTextColor(Color.parseColor("#FF8833"));
            viewHolder.tv_fid.setBackgroundResource(R.drawable.bg_feed_flow_ad_btn);
            viewHolder.tv_fid.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.launchWebView(context, item.fid_url);
                    if (mStatisticsClickListener != null) {
                        item.realPosition = getStaticPosition(position);
                        mStatisticsClickListener.onFeedFlowItemClick(position, item, TYPE_URL_GROUP);
                    }
                }
            });
        } else {
            viewHolder.rl_bottom_info.setVisibility(View.GONE);
        }
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchWebView(context, item.tid_url);
                if (mStatisticsClickListener != null) {
                    item.realPosition = getStaticPosition(position);
                    mStatisticsClickListener.onFeedFlowItemClick(position, item, TYPE_URL_DETAIL);
                }
            }
        });
        return convertView;
    }

    private View getTodayRecommendView(int position, View convertView, ViewGroup parent) {
        TodayRecommendViewHolder todayRecommendViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_flow_today_recommend_item, parent, false);
            todayRecommendViewHolder = new TodayRecommendViewHolder(convertView);
            convertView.setTag(todayRecommendViewHolder);
        } else {
            todayRecommendViewHolder = (TodayRecommendViewHolder) convertView.getTag();
        }

        // Hidden first so a recycled row stops showing the previous item's ads when this item has
        // none.
        todayRecommendViewHolder.ftv_ad.setVisibility(View.GONE);
        final FeedFlowType.TodayRecommond item = (FeedFlowType.TodayRecommond) listData.get(position);
        if (item.textad != null && item.textad.size() > 0) {
            todayRecommendViewHolder.ftv_ad.setVisibility(View.VISIBLE);
            // the flip view takes its ads as TextAd contents, which hold the same four fields
            List<TextAd.Content> ads = new ArrayList<>();
            for (FeedFlowEntity.FlipText flipText : item.textad) {
                TextAd.Content ad = new TextAd.Content();
                ad.ad_id = flipText.ad_id;
                ad.ad_text = flipText.ad_text;
                ad.ad_link = flipText.ad_link;
                ad.ad_color = flipText.ad_color;
                ads.add(ad);
            }
            // The index points into item.textad. That list lines up with ads because ads was built
            // from it in the same order.
            todayRecommendViewHolder.ftv_ad.setData(ads, new FeedFlowFlipTextView.ItemDataListener() {
                @Override
                public void onItemClick(int index) {
                    CommonActivity.launchWebView(context, item.textad.get(index).ad_link);
                    if (mStatisticsClickListener != null) {
                        mStatisticsClickListener.onFlipTextAdClick(item.textad.get(index));
                    }
                }
            }, todayRecommendViewHolder.ftv_ad);
        }
        // The label depends on how many days the item's date lies before today; see
        // getCommonDayString.
        todayRecommendViewHolder.tv_today_recommond.setText(getCommonDayString(item.dateTime));
        todayRecommendViewHolder.tv_today_recommond.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                AnalyticsEvents.logEvent("首页V3", "首页", "今日推荐选日期");
                // The picker opens on this item's date.
                showPickerDateDialog(item);
            }
        });
        return convertView;
    }

    private void showPickerDateDialog(final FeedFlowType.TodayRecommond item) {
        final DialogDatePickerFragment newFragment = DialogDatePickerFragment.newInstance("选择日期");
        // today is fixed when the dialog opens and is compared later in the callback.
        final DateTime today = DateUtils.getToday();
        if (item != null) {
            newFragment.setInitDate(item.dateTime);
        }
        newFragment.setOnDateSetListener(new DialogDatePickerFragment.onDateSetListener() {
            @Override
            public void onDateSet(DialogFragment dialog, int year, int month, int day) {
                DateTime selectDateTime = DateTime.forDateOnly(year, month, day);
                // numDaysFrom(today) is negative when the picked date lies after today; tomorrow
                // gives -1. Such dates are refused with a toast, and today or any earlier date
                // opens the feed for that day.
                if (selectDateTime.numDaysFrom(today) < 0) {
                    Toast.makeText(context, "选择的日期不能超过今天!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, FeedFlowActivity.class);
                    // The DateTime goes into the intent as a serializable extra under the key
                    // datatime.
                    intent.putExtra("datatime", selectDateTime);
                    context.startActivity(intent);
                }
            }
        });
        // This cast is why the adapter's context has to be a FragmentActivity.
        Tools.showDialog((FragmentActivity) context, newFragment, "DialogDatePickerFragment");
    }

    private View getCommunityView(int position, View convertView, ViewGroup parent) {
        // All setup happens only on first inflation. A recycled community row is returned
        // untouched, so onImageViewReadied fires once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_flow_community_item, parent, false);
            ImageView imageView = ViewUtils.findView(convertView, R.id.iv_animate);
            if (onImageViewReadied != null) {
                onImageViewReadied.onImageViewReadied(imageView);
            }
            convertView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing, not even the event log.
                    if (communityIndexClickListener != null) {
                        AnalyticsEvents.logEvent("首页V3", "首页", "更多精彩在社区");
                        communityIndexClickListener.communityClick();
                    }
                }
            });
        }
        return convertView;
    }

    private View getBigAdvertiseView(int position, View convertView, ViewGroup parent) {
        final FeedFlowType.BigPicAdvertise item = (FeedFlowType.BigPicAdvertise) listData.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.feed_flow_big_advertise, parent, false);
        }
        ImageView imageView = ViewUtils.findView(convertView, R.id.iv_big_advertise);
        // The image is hidden when thumb_pic is empty; otherwise its height follows the item's
        // aspect ratio.
        setImageViewHeight(imageView, item);
        // The click opens tid_url and reports nothing to the statistics listener.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.launchWebView(context, item.tid_url);
            }
        });
        return convertView;
    }

    private void setTitle(TextView textView, FeedFlowEntity.FeedFlowItem item) {
        if (TextUtils.isEmpty(item.title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            Bitmap iconBitmap = null;
            int resId = 0;
            // Digest takes precedence over doctor type when both hold.
            if (item.isDigest()) {
                resId = R.drawable.home_icon_feed_essence;
            } else if (item.isDoctorType()) {
                resId = R.drawable.home_icon_feed_dr;
            }
            if (resId != 0) {
                // The icon bitmap is decoded from resources on every bind.
                iconBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
                CenteredImageSpan imageSpan = new CenteredImageSpan(context, iconBitmap);
                // The image span covers the four characters of "icon". The trailing space
                // separates the icon from the title appended next.
                SpannableString spannableString = new SpannableString("icon ");
                spannableString.setSpan(imageSpan, 0, 4, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
                textView.append(String.valueOf(item.title));
            } else {
                textView.setText(String.valueOf(item.title));
            }
        }
    }

    private void setHeadImage(ViewHolder viewHolder, FeedFlowEntity.FeedFlowItem item, View.OnClickListener headClickListener) {
        // An empty avatar hides the whole head area; otherwise the avatar loads with its hat and
        // opens the author on click.
        if (TextUtils.isEmpty(item.avatar)) {
            viewHolder.rl_head_contain.setVisibility(View.GONE);
        } else {
            viewHolder.rl_head_contain.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadAvatar(context, item.avatar, item.hat_avatar, viewHolder.author_avatar, item.isPuthat());
            viewHolder.author_avatar.setOnClickListener(headClickListener);
        }
    }

    private void setImageViewHeight(ImageView imageView, FeedFlowEntity.FeedFlowItem item) {
        imageView.setVisibility(TextUtils.isEmpty(item.thumb_pic) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(item.thumb_pic)) return;

        // Posted so it runs after layout, when getWidth returns the measured width. Example: width
        // 1080 with an item of 600 by 300 gives 1080 * 300 / 600 = 540. Multiplying before
        // dividing keeps integer precision, and a zero width or height skips resizing, which
        // avoids division by zero.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                if (item.width != 0 && item.height != 0) {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = imageView.getWidth() * item.height / item.width;
                    imageView.setLayoutParams(layoutParams);
                }
            }
        });
        // Loading starts at once and does not wait for the posted resize.
        ImageLoader.getInstance().loadImage(context, item.thumb_pic, imageView);
    }


    private void setImageView(ImageView imageView, FeedFlowEntity.FeedFlowItem item) {
        // An empty thumb_pic hides the image; otherwise the view's current width and height and a
        // placeholder go to the loader.
        if (TextUtils.isEmpty(item.thumb_pic)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance()
                .loadImageWithSize(context, item.thumb_pic, imageView,
                        R.drawable.home_img_entrancedefault,
                        imageView.getWidth(),
                        imageView.getHeight());
    }

    private String getCommonDayString(DateTime dateTime) {
        String dayString;
        DateTime today = DateUtils.getToday();
        // gapDay counts days from dateTime to today, so past dates are positive. A gap of 0 gives
        // the today label, 1 and 2 give the labels for one and two days back, a negative gap gives
        // the future label, and 3 or more gives a yyyy-MM-dd date built from toSeconds times 1000
        // milliseconds.
        int gapDay = dateTime.numDaysFrom(today);
        if (gapDay < 0) {
            dayString = "未来日期";
        } else if (gapDay == 0) {
            dayString = "今日推荐";
        } else if (gapDay == 1) {
            dayString = "昨天";
        } else if (gapDay == 2) {
            dayString = "前天";
        } else {
            dayString = DateUtils.formatDate(DateUtils.toSeconds(dateTime) * 1000L, "yyyy-MM-dd");
        }
        return dayString;
    }

    /**
     * Total number of counted items in the whole list. getStaticPosition starts at 1, so
     * subtracting 1 leaves just the count. Example: post, big ad, post gives 3 - 1 = 2.
     */
    int getAllStaticCount() {
        return getStaticPosition(listData.size()) - 1;
    }

    // One-based position among the items before newestPosition that are counted for statistics
    private int getStaticPosition(int newestPosition) {
        // newestPosition must lie between 0 and the list size, or subList throws.
        int count = 1;
        // subList is a view of listData rather than a copy, and it is only read here.
        List<IFeedFlowData> dataResult = listData.subList(0, newestPosition);

        for (IFeedFlowData item : dataResult) {
            if (needStaticPosition(item)) count++;
        }

        return count;
    }

    private boolean needStaticPosition(IFeedFlowData datum) {
        // Counted items are StoreFlashDeal, FeedFlowAdvertise and any other FeedFlowItem except
        // BigPicAdvertise.
        return datum instanceof FeedFlowType.StoreFlashDeal || datum instanceof FeedFlowType.FeedFlowAdvertise || (datum instanceof FeedFlowEntity.FeedFlowItem && !(datum instanceof FeedFlowType.BigPicAdvertise));
    }

    void insertUnionAD(NativeResponse nativeResponse) {
        // The old entry is removed before the slot is chosen, so it cannot shift the index.
        if (signleBaiduUnionAD!=null) listData.remove(signleBaiduUnionAD);
        signleBaiduUnionAD = new FeedFlowType.BaiduUnionAD(nativeResponse);
        int targetIndex = 5;
        // A big ad at index 1 moves the slot from 5 to 6.
        if (listData.size() > 1 && listData.get(1) instanceof FeedFlowType.BigPicAdvertise) {
            targetIndex++;
        }
        // A list not longer than the slot gets the ad at its end. Example: with no big ad the slot
        // is 5, so a 4-item list appends at index 4, while a 10-item list inserts before its old
        // index-5 item.
        if (listData.size() > targetIndex) {
            listData.add(targetIndex, signleBaiduUnionAD);
        } else {
            listData.add(signleBaiduUnionAD);
        }
        notifyDataSetChanged();
    }

    void insertOrUpdateLiveItems(List<FeedFlowLive.FeedFlowLiveBean> list) {
        ArrayList<IFeedFlowData> liveDatasInList = new ArrayList<>();
        int listDataSize = listData.size();
        int start = 1;
        // One pass collects the live rows now in the list. It also notes a BigPicAdvertise at any
        // index, which moves the insert point from 1 to 2.
        for (int i = 0; i < listDataSize; i++) {
            IFeedFlowData datum = listData.get(i);
            if (datum instanceof FeedFlowLive.FeedFlowLiveBean) {
                liveDatasInList.add(datum);
            }
            if (datum instanceof FeedFlowType.BigPicAdvertise) {
                start = 2;
            }
        }

        // The caller's list is copied, so filtering and sorting leave it untouched; a null list
        // throws here.
        ArrayList<FeedFlowLive.FeedFlowLiveBean> dataToAdd = new ArrayList<>(list);
        filterAndSortLives(dataToAdd);
        // At most three are kept. Five playing lives keep the first three after sorting, and none
        // playing leaves no live rows at all.
        int end = Math.min(dataToAdd.size(), MAX_LIVE_NUM);
        List<FeedFlowLive.FeedFlowLiveBean> dataUseToAdd = dataToAdd.subList(0, end);
        // Old live rows are removed before the new ones go in, so repeated calls replace them
        // rather than pile up. The clamp lets short lists take the insert: an empty list inserts
        // at 0, and a one-item list with start 2 inserts at 1.
        listData.removeAll(liveDatasInList);
        listData.addAll(Math.min(start, listData.size()), dataUseToAdd);
        notifyDataSetChanged();
    }

    private void filterAndSortLives(@NonNull ArrayList<FeedFlowLive.FeedFlowLiveBean> liveBeans) {
        // Removing through the iterator avoids a ConcurrentModificationException while dropping
        // lives that are not playing.
        Iterator<FeedFlowLive.FeedFlowLiveBean> iterator = liveBeans.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isPlaying()) {
                iterator.remove();
            }
        }
        // The sort uses the beans' own compareTo, so that method decides which three
        // insertOrUpdateLiveItems keeps.
        Collections.sort(liveBeans);
    }

    private String getTenThousandCount(int number) {
        String numberStr;
        // Counts below 10000, including negatives, print as they are. Larger counts are shown in
        // units of 10000 with one decimal. Example: 20000 gives 2.0 and 12345 gives 1.2, each
        // followed by 万.
        int two = number / 10000;
        if (two > 0) {
            if (number % 10000 == 0) {
                numberStr = two + ".0" + "万";
            } else {
                // Locale.US forces a dot as the decimal separator, so Double.valueOf can parse the
                // formatted text before it is printed again. Example: 99999 formats as 10.0 and
                // prints as 10.0万.
                numberStr = Double.valueOf(new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US)).format((double) number / 10000)) + "万";
            }
        } else {
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }

    private View getStoreView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }

    /**
     * Holder for post and text ad rows. ButterKnife fills the fields in the constructor before
     * initPicSize reads riv_pic.
     */
    public static class ViewHolder {
        @BindView(R.id.rl_head_contain)
        RelativeLayout rl_head_contain;
        @BindView(R.id.author_avatar)
        ImageView author_avatar;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.post_title)
        TextView post_title;
        @BindView(R.id.riv_pic)
        RatioImageView riv_pic;
        @BindView(R.id.post_sub_title)
        TextView post_sub_title;
        @BindView(R.id.rl_bottom_info)
        RelativeLayout rl_bottom_info;
        @BindView(R.id.tv_fid)
        TextView tv_fid;
        @BindView(R.id.tv_view_count)
        TextView tv_view_count;

        /**
         * Shared by every ViewHolder and computed by the first one; later holders reuse it for the
         * rest of the process.
         */
        private static int imageWidth;
        private static int imageHeight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            initPicSize();
        }

        private void initPicSize() {
            if (imageWidth == 0) {
                imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(24.0F);
                // Example: if 24 dp is 72 px on a 1080 px wide screen, the width is 1008 px and
                // the height 1008 * 300 / 720 = 420 px.
                imageHeight = imageWidth * 300 / 720;
            }
            ViewGroup.LayoutParams params = riv_pic.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            riv_pic.setLayoutParams(params);
        }
    }

    static class LiveViewHolder {
        @BindView(R.id.iv_author_avatar)
        ImageView ivAuthorAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_head_contain)
        RelativeLayout rlHeadContain;
        @BindView(R.id.riv_pic)
        RatioImageView rivPic;
        @BindView(R.id.tv_living)
        TextView tvLiving;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tal_views_avatars)
        TranslateAvatarsLayout translateAvatarsLayout;
        @BindView(R.id.rl_bottom_info)
        LinearLayout rlBottomInfo;
        @BindView(R.id.v_diver)
        View vDiver;
        @BindView(R.id.post_detail_layout)
        LinearLayout postDetailLayout;

        /**
         * A separate static pair from ViewHolder's, computed the same way by the first
         * LiveViewHolder.
         */
        private static int imageWidth;
        private static int imageHeight;

        LiveViewHolder(View view) {
            ButterKnife.bind(this, view);
            initPicSize(view.getContext());
        }

        private void initPicSize(Context context) {
            if (imageWidth == 0) {
                imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(24.0F);
                imageHeight = imageWidth * 300 / 720;
            }
            ViewGroup.LayoutParams params = rivPic.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            rivPic.setLayoutParams(params);
        }
    }

    static class TodayRecommendViewHolder {
        @BindView(R.id.tv_today_recommond)
        TextView tv_today_recommond;
        @BindView(R.id.ftv_ad)
        FeedFlowFlipTextView ftv_ad;

        TodayRecommendViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class CampaignViewHolder {
        @BindView(R.id.tv_all_campaign)
        TextView tvAllCamPaign;
        @BindView(R.id.rl_campaign)
        RecyclerView rlCampaign;

        CampaignViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds one card per entry of the campaign item's list in the horizontal strip. It is an inner
     * class so it can call getTenThousandCount.
     */
    private class CampaignAdapter extends SimpleRecyclerviewAdapter<FeedFlowEntity.FeedFlowCampaign> {

        public CampaignAdapter(Context context, List<FeedFlowEntity.FeedFlowCampaign> data) {
            super(context, data);
        }

        @Override
        public int getItemResource(int position) {
            return R.layout.item_campaign_content;
        }

        @Override
        protected void onBindHolder(CustomViewHolder holder, int position) {
            RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_content);
            ImageView imageViewTopic = (ImageView) holder.getView(R.id.iv_icon);
            TextView textViewContent = (TextView) holder.getView(R.id.tv_content);
            TextView textViewNumber = (TextView) holder.getView(R.id.tv_number);
            TextView textViewLeft = (TextView) holder.getView(R.id.tv_number_right);
            TextView textViewDiv = (TextView) holder.getView(R.id.time_or_stock);
            TextView textViewRight = (TextView) holder.getView(R.id.time_or_stock_right);
            TextView textViewReport = (TextView) holder.getView(R.id.tv_report);
            TextView textViewAddress = (TextView) holder.getView(R.id.tv_address);
            ImageView ivSameArea = (ImageView) holder.getView(R.id.iv_same_area);
            final FeedFlowEntity.FeedFlowCampaign campaign = data.get(position);
            // An empty address clears the text, so a recycled card does not show the previous
            // campaign's address.
            if (TextUtils.isEmpty(campaign.addr)) {
                textViewAddress.setText("");
            } else {
                textViewAddress.setText(campaign.addr);
            }
            ImageLoader.getInstance().loadImage(context, campaign.thumb_pic, imageViewTopic);
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-zero tid opens the post detail, and zero falls back to opening link in
                    // the web view.
                    if (campaign.tid != 0) {
                        CommonActivity.launchPostDetail(context, campaign.tid, 0, false, false);
                    } else {
                        CommonActivity.launchWebView(context, campaign.link);
                    }
                }
            });
            textViewContent.setText(campaign.title);
            // follow_count is shown in units of 10000 above 9999; see getTenThousandCount.
            textViewNumber.setText(getTenThousandCount(campaign.follow_count));
            // end_time holds seconds as text. Parsing throws NumberFormatException on a null or
            // non-numeric value.
            long end_time = Long.parseLong(campaign.end_time) * 1000;
            // When getTimeSince(end_time) is at most zero, the card shows the reporting badge or
            // the same-area icon plus a count. Otherwise it shows the finish badge.
            if (DateUtils.getTimeSince(end_time) <= 0.0) {
                // An area_id above zero replaces the reporting badge with the same-area icon.
                if (campaign.area_id > 0) {
                    ivSameArea.setVisibility(View.VISIBLE);
                    textViewReport.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.home_icon_activity_samecity).into(ivSameArea);
                } else {
                    ivSameArea.setVisibility(View.GONE);
                    textViewReport.setVisibility(View.VISIBLE);
                    textViewReport.setBackgroundResource(R.drawable.campaign_reporting_bg);
                    textViewReport.setTextColor(Color.WHITE);
                    textViewReport.setText(context.getString(R.string.reporting));
                }
                // Entries with a positive tid and number show stock in 份; all others show days.
                // Example: a getDaysFromNow result of -2.5 gives abs 2.5, cast to 2, plus 1, so
                // the card shows 3 天.
                if (campaign.tid > 0 && campaign.number > 0) {
                    textViewLeft.setText(context.getString(R.string.number_and_stock));
                    textViewDiv.setText(" " + campaign.stock);
                    textViewRight.setText(" 份");
                } else {
                    textViewLeft.setText(context.getString(R.string.number_and_leave_day));
                    textViewDiv.setText(" " + ((int) Math.abs(DateUtils.getDaysFromNow(end_time)) + 1));
                    textViewRight.setText(" 天");
                }
            } else {
                ivSameArea.setVisibility(View.GONE);
                textViewReport.setVisibility(View.VISIBLE);
                textViewReport.setBackgroundResource(R.drawable.campaign_finish_bg);
                textViewReport.setTextColor(Color.parseColor("#333333"));
                textViewReport.setText(context.getString(R.string.report_finish));
            }
        }
    }

    /**
     * Receives feed clicks. When onFeedFlowItemClick runs, item.realPosition is already set, and
     * type is TYPE_URL_DETAIL or TYPE_URL_GROUP.
     */
    interface StatisticsClickListener {
        void onFeedFlowItemClick(int position, FeedFlowEntity.FeedFlowItem item, int type);

        /**
         * Gets the original FlipText at the clicked index, not the TextAd.Content built for the
         * flip view.
         */
        void onFlipTextAdClick(FeedFlowEntity.FlipText item);
    }

    /**
     * Called when the community row is clicked, right after its event is logged.
     */
    interface CommunityIndexClickListener {
        void communityClick();
    }

}
