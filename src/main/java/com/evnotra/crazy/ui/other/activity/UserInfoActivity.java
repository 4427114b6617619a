/*
 * Shows a community user's profile page: a zoomable header with avatar, counts and medals, a paged
 * list of that user's posts, and a bottom bar whose buttons depend on whether the page is the
 * viewer's own. onCreate reads the uid extra, builds the list headers and footer in initUI, and
 * requests the first post page. onResume then fetches the profile, and fillInUserInfoData spreads
 * it over the header, the medal row and the bottom buttons. Posts are paged by loadPost through
 * the shared pageIndex, hasLoadAll and isLoadingInProcesses fields, and a new page is requested
 * when the list scrolls to its end. Follow, blacklist, share and scene-card actions call the
 * server and then either update their own views or reload the profile.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.Card;
import com.evnotra.crazy.entity.MyPost;
import com.evnotra.crazy.entity.OtherUserInfo;
import com.evnotra.crazy.entity.PostEntity;
import com.evnotra.crazy.entity.UserLoginInfo;
import com.evnotra.crazy.entity.YanJiuShengEntity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.communitys.FollowListActivity;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.ui.dialog.CardFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonSheetDialogFragment;
import com.evnotra.crazy.ui.im.ConversationActivity;
import com.evnotra.crazy.ui.main.MyQrCodeCardActivity;
import com.evnotra.crazy.ui.other.adapter.UserInfoAdapter;
import com.evnotra.crazy.utils.ActivityHelper;
import com.evnotra.crazy.utils.ShareCrazy;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.PullZooInListView;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.JsonElement;
import com.mob.moblink.ActionListener;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.dialog.UserInfoDialogFragment;
import com.evnotra.crazy.ui.dialog.BBSActionDialogFactory;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.BlacklistHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import app.util.BitmapUtil;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util.ViewUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 个人空间
 */

public class UserInfoActivity extends BaseFragmentActivity implements SceneRestorable {

    /**
     * Holds the post rows. loadPost appends each page, clears the rows on a refresh response, and
     * adds a single empty placeholder post when the user has no posts at all.
     */
    private UserInfoAdapter mAdapter;
    /**
     * Loading footer with a spinning image under the post list. loadPost removes it once a page
     * comes back empty.
     */
    private View footView;
    private ImageView ivHead;
    /**
     * Footer spinner. Its tag holds the rotate Animation created by startFootAnimation, so the
     * scroll listener can restart the same animation.
     */
    private ImageView ivXiaobo;
    private PullZooInListView mainListView;

    private TextView tvBottomLeft;
    private TextView tvBottomRight;
    private TextView tvBottomMiddle;
    /**
     * Next page to request, counted from 1. A refresh resets it to 1, and each successful response
     * with non-null data advances it by one.
     */
    private int pageIndex = 1;
    /**
     * Uid whose space is shown. 0 means none, and loadUserInfo, loadPost and the follow handlers
     * then return without doing anything. The scene card's right button replaces it.
     */
    private long mUid = 0;

    private DefineProgressDialog userInfoDialog;
    private RelativeLayout rlTitle;
    private ImageButton ibBack;
    private ImageButton ibShare;
    private TextView tvTitle; // 标题栏标题
    private View vBottomLine;
    /**
     * Sent as the "limit" parameter of every post page request.
     */
    private static final int DEFAULT_PAGESIZE = 10;
    /**
     * The two SORTBY values are sent as the "sortby" parameter. onSortOptionSelected switches
     * between them, and the list starts sorted by date.
     */
    private static final int SORTBY_DATE = 2;
    private static final int SORTBY_VIEWS = 4;
    private int sortby = SORTBY_DATE;
    private ImageView ivHeadBg;
    private TextView tvUsername;
    private TextView tvLevel;
    private TextView tvStatus;
    private TextView tvLocation;
    private TextView tvFollowNum;
    private TextView tvFansNum;
    private TextView tvPraiseNum;
    private ImageView ivPhotoFrame;
    private FlowLayout flMedalView;
    private TextView tvGly;
    /**
     * Last profile received from the server. It stays null until the first load succeeds, and most
     * click handlers return early while it is null.
     */
    private OtherUserInfo mOtherUserInfo = null;
    /**
     * Cached after the first admin long press fetches it, so later long presses show the dialog
     * without another request.
     */
    private UserLoginInfo mUserLoginInfo = null;
    /**
     * Filled by the MobLink result and appended to the shared link as the mobid query parameter.
     */
    private String mobID;
    /**
     * Set when a page comes back empty. It stops further paging until a refresh clears it.
     */
    public boolean hasLoadAll = false;
    /**
     * onScroll fires many times while the list rests at its end. This flag lets needSkipThisCall
     * drop those calls while a page request is still pending.
     */
    private boolean isLoadingInProcesses = false;
    private TextView tvIntro;
    /**
     * Inflated from its ViewStub the first time setNoNetWorkViewVisibility runs, and reused after
     * that.
     */
    private View layoutNoNetWork;

    /**
     * Opens a user's space for the given uid. The NEW_TASK flag is added only when the context is
     * not an Activity, because Android needs it to start an activity from such a context.
     */
    public static void launch(Context context, long uid) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("uid", uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        userInfoDialog = DialogUtils.createProgressDialog(this, null);
        rlTitle = (RelativeLayout) ViewUtils.findView(this, R.id.rl_title);
        // Raises the title bar above the list, so the header can scroll underneath it while the
        // title fades in.
        rlTitle.bringToFront();

        ibBack = ViewUtils.findViewOnClick(this, R.id.ib_back, this);
        ibShare = ViewUtils.findViewOnClick(this, R.id.ib_share, this);
        tvTitle = ViewUtils.findView(this, R.id.tv_title);
        vBottomLine = ViewUtils.findView(this, R.id.v_bottom_line);

        tvBottomLeft = ViewUtils.findView(this, R.id.tv_bottom_1);
        tvBottomRight = ViewUtils.findViewOnClick(this, R.id.tv_bottom_r, this);
        tvBottomMiddle = ViewUtils.findViewOnClick(this, R.id.tv_bottom_m, this);

        mainListView = ViewUtils.findView(this, R.id.pzil_user_info);
        View userInfoHead = getUserInfoHeaderView();
        // The headers are added in this order: profile header, medal row, then the post-list head
        // with the sort toggle. The scroll listener relies on the profile header being the first
        // child while the list is at the top.
        mainListView.addHeaderView(userInfoHead);
        mainListView.setImageBig(ivHeadBg, DensityUtil.dip2px(178));

        View medalHeaderView = getMedalHeaderView();
        mainListView.addHeaderView(medalHeaderView);

        View postListHead = LayoutInflater.from(this).inflate(R.layout.user_info_post_list_head, mainListView, false);
        // Tapping the order label opens the sort sheet. The label view itself is passed along so
        // its text can be changed once a new order is chosen.
        ViewUtils.findViewOnClick(postListHead, R.id.tv_order, v -> onSortClick(v));
        mainListView.addHeaderView(postListHead);

        footView = getFooterView();
        // The footer goes in before setAdapter. The adapter takes only the post rows, and the
        // headers and footer wrap around them.
        mainListView.addFooterView(footView);
        mAdapter = new UserInfoAdapter(UserInfoActivity.this);
        mainListView.setAdapter(mAdapter);
        // The title starts opaque white. The first onScroll callback then sets its alpha from the
        // header position.
        rlTitle.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));

        mainListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True whenever the last item is visible, so this branch runs on every scroll
                // callback at the end of the list. needSkipThisCall inside loadPost drops the
                // repeated calls.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    // 执行分页查询
                    ivXiaobo.clearAnimation();
                    // Restarts the footer spinner with the animation stored in its tag. The tag is
                    // null until the posted startFootAnimation has run, and then nothing is
                    // started here.
                    Animation animation = (Animation) ivXiaobo.getTag();
                    if (animation != null) {
                        ivXiaobo.startAnimation(animation);
                    }
                    loadPost(false);
                }
                // 标题背景透明度变化比列
                float alpha = 1;
                // Alpha is the fraction of the profile header scrolled above the top. For example,
                // a 600px header with its top at -150 gives 150 / 600 = 0.25, and at rest (top 0)
                // it gives 0, which is a transparent title. Once the header is no longer the first
                // child, alpha stays 1.
                if (view.getChildAt(0) == userInfoHead && userInfoHead.getHeight() > 0) {
                    alpha = -userInfoHead.getTop() / (userInfoHead.getHeight() * 1.0f);
                }
                setTitleLayout(alpha);
            }
        });
    }

    @NonNull
    private View getMedalHeaderView() {
        View medalView = View.inflate(this, R.layout.userinfo_social, null);
        // Taps anywhere on the medal row, not only on the link added in setMedal, open the how-to
        // page.
        medalView.setOnClickListener(v -> onHowToGetMedalClick(v));
        flMedalView = ViewUtils.findView(medalView, R.id.fl_medal_view);
        return medalView;
    }

    private void onHowToGetMedalClick(View v) {
        AnalyticsEvents.reportEvent("社区V4", "个人页", "如何获得勋章");
        // Opens the fixed post id as a post detail page.
        CommonActivity.launchPostDetail(getContext(), 38523554);
    }

    @NonNull
    private View getFooterView() {
        View footView = View.inflate(this, R.layout.ovulation_pulldown_footer, null);
        ivXiaobo = ViewUtils.findView(footView, R.id.iv_xiaobo);
        ivXiaobo.setImageResource(R.drawable.common_img_borefreshloading);
        // The animation is started through post, so it runs after the footer has been attached,
        // and the scroll listener can find it in the tag.
        ivXiaobo.post(() -> startFootAnimation());
        TextView pulldown_footer_text = ViewUtils.findView(footView, R.id.pulldown_footer_text);
        pulldown_footer_text.setText("正在刷新数据中...");
        return footView;
    }

    // 开始下拉分页的话动画
    private void startFootAnimation() {
        Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.progress_rotate);
        ivXiaobo.setTag(a);
        ivXiaobo.startAnimation(a);
    }

    @NonNull
    private View getUserInfoHeaderView() {
        View userInfoHead = View.inflate(this, R.layout.userinfo_head, null);
        ivHeadBg = ViewUtils.findView(userInfoHead, R.id.iv_head_bg);
        tvIntro = ViewUtils.findView(userInfoHead, R.id.tv_intro);
        ivHead = ViewUtils.findViewOnClick(userInfoHead, R.id.ivHead, this);
        ivPhotoFrame = ViewUtils.findView(userInfoHead, R.id.ivPhotoFrame);
        tvLevel = ViewUtils.findView(userInfoHead, R.id.tv_level);
        tvUsername = ViewUtils.findView(userInfoHead, R.id.tv_username);
        tvStatus = ViewUtils.findView(userInfoHead, R.id.tv_status);
        tvLocation = ViewUtils.findView(userInfoHead, R.id.tv_location);
        tvFollowNum = ViewUtils.findViewOnClick(userInfoHead, R.id.tv_follow_num, this);
        tvFansNum = ViewUtils.findViewOnClick(userInfoHead, R.id.tv_fans_num, this);
        tvPraiseNum = ViewUtils.findView(userInfoHead, R.id.tv_praise_num);
        tvGly = ViewUtils.findView(userInfoHead, R.id.tv_gly);
        // The long press is set up only if the viewer is an admin when the header is built. A
        // later change to admin status needs the header to be rebuilt.
        if (spfUtil.isAdmin()) {
            ivHead.setOnLongClickListener(v -> {
                if (mUserLoginInfo == null) {
                    // The first long press fetches the login info and shows it from onNext. Later
                    // presses reuse the cached value.
                    loadUserLoginInfo();
                } else {
                    showUserLoginInfoDialog();
                }
                return true;
            });
        }
        return userInfoHead;
    }

    private void loadUserLoginInfo() {
        // The request takes mUid as a string at the moment of the call.
        TServerImpl.getUserLoginInfo(this, String.valueOf(mUid))
                .subscribe(new ErrorHandlerObserver<UserLoginInfo>() {
                    @Override
                    public void onNext(@NonNull UserLoginInfo userLoginInfo) {
                        mUserLoginInfo = userLoginInfo;
                        showUserLoginInfoDialog();
                        super.onNext(userLoginInfo);
                    }
                });
    }

    /**
     * 显示用户登录信息
     */
    private void showUserLoginInfoDialog() {
        // Needs a loaded profile with a non-zero uid. If the login info arrives before the
        // profile, nothing is shown, but the info stays cached, so the next long press shows it.
        if (mOtherUserInfo == null || mOtherUserInfo.uid == 0) {
            return;
        }
        if (null != mUserLoginInfo) {
            UserInfoDialogFragment.showUserInfoDialog(this, mUserLoginInfo.uid, mUserLoginInfo);
        }
    }

    /**
     * isresh is passed as the third argument of LoadingTransformer. onResume passes false; the
     * reloads after follow actions, no-network retry and card switch pass true.
     */
    private void loadUserInfo(boolean isresh) {
        if (mUid == 0) {
            return;
        }
        // The no-network layout is shown, but the request is still sent. A successful response
        // hides the layout again in fillInUserInfoData.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            setNoNetWorkViewVisibility(true);
        }
        TServerImpl.getOtherUserInfo(this, String.valueOf(mUid))
                .compose(new LoadingTransformer<>(this, null, isresh))
                .subscribe(new DialogErrorObserver<OtherUserInfo>() {
                    @Override
                    public void onNext(@NonNull OtherUserInfo other) {
                        fillInUserInfoData(other);
                        super.onNext(other);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void fillInUserInfoData(OtherUserInfo other) {
        // A null profile returns early, so all header views keep their previous content.
        if (other == null) {
            return;
        }
        // When the response carries a column URL, this page is replaced by a web view of that URL
        // and closes, and no profile fields are filled.
        if (!TextUtils.isEmpty(other.institution_column_url)) {
            CommonActivity.launchWebView(this, other.institution_column_url);
            finish();
            return;
        }
        setNoNetWorkViewVisibility(false);
        mOtherUserInfo = other;
        setHeadBg(mOtherUserInfo);
        setHeadImg();
        YanJiuShengEntity yanjiusheng = mOtherUserInfo.yanjiusheng;
        // The signature shows only when yanjiusheng, its user and a non-empty signature are all
        // present. Otherwise the intro line is hidden.
        if (yanjiusheng != null && yanjiusheng.user != null && !TextUtils.isEmpty(yanjiusheng.user.signature)) {
            tvIntro.setVisibility(View.VISIBLE);
            tvIntro.setText(mOtherUserInfo.yanjiusheng.user.signature);
        } else {
            tvIntro.setVisibility(View.GONE);
        }
        if (mOtherUserInfo.yanjiusheng != null && mOtherUserInfo.yanjiusheng.user != null && !TextUtils.isEmpty(mOtherUserInfo.yanjiusheng.user.bg_image)) {
            // A custom background image replaces the admin or general drawable that setHeadBg set
            // just before. Without one, that drawable stays.
            ImageLoader.withView(ivHeadBg).load(mOtherUserInfo.yanjiusheng.user.bg_image).into(ivHeadBg);
        }
        tvUsername.setText(mOtherUserInfo.username);
        tvGly.setVisibility(mOtherUserInfo.isAdmin() ? View.VISIBLE : View.GONE); // 管理员标识
        tvTitle.setText(mOtherUserInfo.username);
        tvLevel.setText(mOtherUserInfo.grade);
        // When infomation is null, the status and location views keep their previous text and
        // visibility.
        if (mOtherUserInfo.infomation != null) {
            if (TextUtils.isEmpty(mOtherUserInfo.infomation.field)) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setText(mOtherUserInfo.infomation.field);
                tvStatus.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(mOtherUserInfo.infomation.province) || !TextUtils.isEmpty(mOtherUserInfo.infomation.city)) {
                // Shown when either part is non-empty, and the two parts are joined by a single
                // space.
                tvLocation.setText(mOtherUserInfo.infomation.province + " " + mOtherUserInfo.infomation.city);
                tvLocation.setVisibility(View.VISIBLE);
            } else {
                tvLocation.setVisibility(View.GONE);
            }
        }
        if (isMySpace()) {
            // On one's own space, the locally stored field text replaces the server's status text.
            // Visibility is left as set above.
            tvStatus.setText(SPUtil.getFieldText());
        }

        // Each count is drawn as a label followed by the number, in two colours, through
        // StringUtils.twoColorText.
        tvFollowNum.setText(StringUtils.twoColorText(Color.parseColor("#333333"), "关注  ", Color.parseColor("#FF668A"), String.valueOf(mOtherUserInfo.follow_count)));
        tvFansNum.setText(StringUtils.twoColorText(Color.parseColor("#333333"), "粉丝  ", Color.parseColor("#FF668A"), String.valueOf(mOtherUserInfo.fans_count)));
        tvPraiseNum.setText(StringUtils.twoColorText(Color.parseColor("#333333"), "获赞  ", Color.parseColor("#666666"), String.valueOf(mOtherUserInfo.praise_count)));
        setMedal(mOtherUserInfo.medal);
        setBottomAction(mOtherUserInfo);
        showGuide(mOtherUserInfo);
    }

    private void setMedal(List<OtherUserInfo.Title> medals) {
        // Clearing the row first keeps medals from piling up. The profile is reloaded on every
        // resume and after follow changes, and each reload calls setMedal again.
        flMedalView.removeAllViews();
        int margin = DensityUtil.dip2px(4);
        for (int i = 0; i < medals.size(); i++) {
            OtherUserInfo.Title info = medals.get(i);
            View view = getMedalView(info);
            // A freshly created medal view normally has no layout params, so the WRAP_CONTENT
            // branch below supplies them. The cast applies only when params were already set.
            FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) view.getLayoutParams();
            if (view.getLayoutParams() == null) {
                layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.setMargins(margin, margin, margin, margin);
            layoutParams.setGravity(Gravity.CENTER_VERTICAL);
            flMedalView.addView(view, layoutParams);
        }
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        layoutParams.setGravity(Gravity.CENTER_VERTICAL);
        // The "how to get" link is always appended as the last item, even when the medal list is
        // empty.
        flMedalView.addView(getHowToGetMedal(), layoutParams);
    }

    private View getHowToGetMedal() {
        TextView textView = new TextView(this);
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
        textView.setText("如何获得？");
        textView.setTextColor(Color.parseColor("#FF668A"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return textView;
    }

    private View getMedalView(OtherUserInfo.Title info) {
        // A medal with an empty bgcolor is drawn as an image loaded from info.image. Any other
        // medal becomes a rounded text badge in that colour.
        if (TextUtils.isEmpty(info.bgcolor)) {
            return getImageMedalView(info);
        }
        return getTitleView(info.name, info.bgcolor);
    }

    private View getImageMedalView(OtherUserInfo.Title info) {
        ImageView imageView = new ImageView(this);
        ImageLoader.getInstance().loadBitmap(this, info.image, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                int imgHeight = DensityUtil.dip2px(20);
                // Scales the width so the image keeps its aspect ratio at a 20dp height. For
                // example, a 120x40 bitmap with 20dp = 60px gives 120 * 60 / 40 = 180px wide.
                int imgWidth = resource.getWidth() * imgHeight / resource.getHeight();
                // After setMedal has added the view, it already has FlowLayout params, so the else
                // branch resizes those in place. The first branch covers a bitmap that arrives
                // before the view is added.
                if (imageView.getLayoutParams() == null) {
                    FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(imgWidth, imgHeight);
                    int margin = DensityUtil.dip2px(10);
                    layoutParams.setMargins(0, margin, margin, 0);
                    layoutParams.setGravity(Gravity.CENTER_VERTICAL);
                    imageView.setLayoutParams(layoutParams);
                } else {
                    FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = imgWidth;
                    layoutParams.height = imgHeight;
                }
                imageView.setImageBitmap(resource);
            }
        });
        return imageView;
    }

    private TextView getTitleView(String text, String bgcolor) {
        TextView textView = new TextView(this);
        textView.setSingleLine();
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(DensityUtil.dip2px(5), 0, DensityUtil.dip2px(5), 0);
        if (TextUtils.isEmpty(bgcolor)) {
            bgcolor = "#F16F05";
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // server value is passed to it unchecked whenever it is non-empty.
        PaintDrawable paintDrawable = new PaintDrawable(Color.parseColor(bgcolor));
        paintDrawable.setCornerRadius(DensityUtil.dip2px(8));
        textView.setBackgroundDrawable(paintDrawable);
        return textView;
    }

    private void setHeadBg(OtherUserInfo mOtherUserInfo) {
        // A null profile counts as non-admin and gets the general background.
        boolean isAdmin = mOtherUserInfo != null && mOtherUserInfo.isAdmin();
        ivHeadBg.setImageResource(isAdmin ? R.drawable.psn_bg_behihead_admin : R.drawable.psn_bg_behihead_gnrl);
    }

    /**
     * 设置头像
     */
    private void setHeadImg() {
        if (mOtherUserInfo != null) {
            // Loads the avatar into the head view and the optional photo frame into the overlay on
            // top of it.
            ImageLoader.getInstance().displayAvatar(UserInfoActivity.this, mOtherUserInfo.bavatar, ivHead);
            ImageLoader.withActivity(this)
                    .load(mOtherUserInfo.photo_frame)
                    .into(ivPhotoFrame);
        }
    }

    /**
     * 设置底部按钮的显示状态
     *
     * @param mOtherUserInfo 用户信息
     */
    private void setBottomAction(OtherUserInfo mOtherUserInfo) {
        if (mOtherUserInfo == null) {
            return;
        }
        // Own space is detected by comparing mUid with the stored login uid.
        boolean isMySpace = mUid == spfUtil.getUid();
        if (isMySpace) {
            tvBottomRight.setVisibility(View.GONE);
            tvBottomMiddle.setVisibility(View.GONE);
            // On one's own space, the right and middle buttons are hidden. The left button becomes
            // a centred "edit profile" button with no icon.
            tvBottomLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvBottomLeft.setGravity(Gravity.CENTER);
            tvBottomLeft.setText("编辑个人资料");
            tvBottomLeft.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.bottom_big_btn_pink_txt, getTheme()));
            View.OnClickListener onClickListener = v -> {
                AnalyticsEvents.reportEvent("社区V4", "个人页", "编辑资料");
                MyDataActivity.launch(v.getContext(), false);
            };
            tvBottomLeft.setOnClickListener(onClickListener);
        } else {
            // On someone else's space, the left button reflects the follow relation and the middle
            // button the blacklist state.
            setBottomBtnFollow(mOtherUserInfo);  // 关注按钮
            setBottomBtnBlacklist(mOtherUserInfo);  // 拉黑按钮
        }
    }

    /**
     * 设置 拉黑/解除拉黑 按钮
     *
     * @param mOtherUserInfo 用户信息
     */
    private void setBottomBtnBlacklist(OtherUserInfo mOtherUserInfo) {
        // Only the icon and text change here. The click is handled in onClick under tv_bottom_m,
        // which reads isBlack again at tap time.
        if (mOtherUserInfo.isBlack()) {
            tvBottomMiddle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_cancel_blacklist, 0, 0, 0);
            tvBottomMiddle.setText("解除拉黑");
        } else {
            tvBottomMiddle.setText("拉黑此人");
            tvBottomMiddle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_blacklist, 0, 0, 0);
        }
    }

    /**
     * 设置《关注》按钮
     *
     * @param mOtherUserInfo 用户信息
     */
    private void setBottomBtnFollow(OtherUserInfo mOtherUserInfo) {
        boolean isAdmin = mOtherUserInfo.isAdmin();
        BBSUserInfo userInfo = SPUtil.getInstance().getBBSUserInfo();
        boolean ismyAdmin = userInfo != null && userInfo.isAdmin();
        // The right (message) button is visible only when the shown user or the viewer is an
        // admin.
        tvBottomRight.setVisibility(isAdmin || ismyAdmin ? View.VISIBLE : View.GONE);

        View.OnClickListener onClickListener = null;
        // relation values 0–3 each set the left button's icon, text, colour and handler. Any other
        // value leaves the old text and icon and clears the click listener, because
        // onClickListener stays null.
        switch (mOtherUserInfo.relation) {
            case 0: // 关注
                tvBottomLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_follow, 0, 0, 0);
                tvBottomLeft.setText("关注");
                tvBottomLeft.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.bottom_big_btn_pink_txt, getTheme()));
                onClickListener = this::onFollowClick;
                break;
            case 1: // 关注我
                tvBottomLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_follow_me, 0, 0, 0);
                tvBottomLeft.setText(Html.fromHtml(getString(R.string.relation_follow_me)));
                tvBottomLeft.setTextColor(ResourcesCompat.getColor(getResources(), R.color.bscan_FF6186, getTheme()));
                onClickListener = this::onFollowMeClick;
                break;
            case 2: // 已关注
                tvBottomLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_follow_other, 0, 0, 0);
                tvBottomLeft.setText("已关注");
                tvBottomLeft.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.bottom_big_btn_gray_txt, getTheme()));
                onClickListener = this::onFollowedClick;
                break;
            case 3:  // 互相关注
                tvBottomLeft.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_follow_each_other, 0, 0, 0);
                tvBottomLeft.setText("互相关注");
                tvBottomLeft.setTextColor(ResourcesCompat.getColorStateList(getResources(), R.color.bottom_big_btn_gray_txt, getTheme()));
                onClickListener = this::onMutualFollowClick;
                break;
        }
        // Rebinding the listener on every profile load keeps the click action matched to the
        // relation shown.
        tvBottomLeft.setOnClickListener(onClickListener);
    }

    /**
     * 处理 关注 按钮点击事件
     *
     * @param view 按钮
     */
    private void onFollowClick(View view) {
        // checkAndShowBindDialog returning true ends the tap. addFollow runs the same check again
        // before sending the request.
        if (mUid == 0 || PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        addFollow();
    }

    /**
     * 处理 关注我 按钮点击事件
     *
     * @param view 按钮
     */
    private void onFollowMeClick(View view) {
        if (mUid == 0 || PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        addFollow();
    }

    /**
     * 处理 已关注 按钮点击事件
     *
     * @param view 按钮
     */
    private void onFollowedClick(View view) {
        if (mUid == 0) {
            return;
        }
        // Both "already following" states go through the same confirmation dialog before
        // cancelFollow can run.
        showCancelConfirmDialog();
    }

    /**
     * 处理 互相关注 按钮点击事件
     *
     * @param view 按钮
     */
    private void onMutualFollowClick(View view) {
        if (mUid == 0) {
            return;
        }
        showCancelConfirmDialog();
    }

    /**
     * 取消关注
     */
    private void showCancelConfirmDialog() {
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("取消关注");
        dialog.setMessage("是否取消关注!");
        // The dialog calls back with itself and a boolean from its buttons.
        // onCancelFollowConfirmed decides from that boolean whether to cancel.
        dialog.setOnButtonClickListener((dialog1, confirm) -> onCancelFollowConfirmed(dialog1, confirm));
        dialog.show(getSupportFragmentManager(), "confirmDialog");
    }

    private void onCancelFollowConfirmed(CommonDialogFragment dialog1, boolean confirm) {
        if (!confirm) {
            cancelFollow();
        }
    }

    private void showGuide(OtherUserInfo other) {
        // The guide shows only once, and only on other users' spaces. The flag is cleared before
        // inflating because a ViewStub can be inflated just once, and later profile loads must
        // skip it.
        if (spfUtil.isShowUserInfoGuide() && other != null && other.uid != spfUtil.getUid()) {
            spfUtil.setShowUserInfoGuide(false);
            ((ViewStub) findViewById(R.id.vs_guide)).inflate().setOnClickListener(v -> v.setVisibility(View.GONE));
        }
    }

    /**
     * 加关注
     */
    private void addFollow() {
        if (PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
            return;
        }
        AnalyticsEvents.reportEvent("社区V4", "个人页", "关注");
        TServerImpl.postFollowUser(UserInfoActivity.this, String.valueOf(mUid))
                .compose(new LoadingTransformer<>(this, "正在添加关注... ..."))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement other) {
                        // On success, the profile is reloaded instead of being patched locally.
                        // This refreshes the relation, the fan count and the bottom buttons
                        // together.
                        loadUserInfo(true);
                        ToastUtils.showShort("关注成功");
                        super.onNext(other);
                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow() {
        AnalyticsEvents.reportEvent("社区V4", "个人页", "取消关注");
        TServerImpl.deleteFollow(UserInfoActivity.this, String.valueOf(mUid))
                .compose(new LoadingTransformer<>(this, "正在取消关注... ..."))
                .subscribe(new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement other) {
                        // Same pattern as addFollow: the reloaded profile brings back the new
                        // relation, and setBottomBtnFollow rebinds the left button.
                        loadUserInfo(true);
                        ToastUtils.showShort("取消关注成功");
                        super.onNext(other);
                    }
                });
    }

    private void loadPost(final boolean isRefresh) {
        // The paging state is reset before the skip check, so a refresh works even after the last
        // page was reached. It is still dropped while another page request is pending.
        if (isRefresh) {
            hasLoadAll = false;
            pageIndex = 1;
        }

        if (needSkipThisCall()) {
            return;
        }
        // This flag blocks any further page request until the current one returns. It is cleared
        // when the response or an error arrives.
        isLoadingInProcesses = true;
        // All values are sent as strings. For example, page 3 with limit 10 asks for the third
        // block of ten posts in the current sort order.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("uid", mUid + "");
        params.put("limit", DEFAULT_PAGESIZE + "");
        params.put("page", pageIndex + "");
        params.put("sortby", sortby + "");
        TServerImpl.getPostEntity(UserInfoActivity.this, params).subscribe(new DialogErrorObserver<PostEntity>() {
            @Override
            public void onNext(@NonNull PostEntity entity) {
                List<MyPost> posts = entity.getData();
                // Null data leaves pageIndex and hasLoadAll unchanged, but the loading flag below
                // is still cleared, so the next scroll tries the same page again.
                if (posts != null) {
                    if (isRefresh) {
                        // On a refresh, old rows are cleared only when the response arrives, so
                        // they stay visible while the request is in flight.
                        mAdapter.removeAll();
                    }
                    pageIndex++;
                    // Only an empty page marks the end. A short page, such as 4 posts when the
                    // limit is 10, still leads to one more request, which then comes back empty.
                    if (posts.size() == 0) {
                        hasLoadAll = true;
                    }
                    // The placeholder is added only when there are no rows at all. A refresh that
                    // returns nothing therefore shows the placeholder, while an empty later page
                    // adds nothing.
                    if (posts.isEmpty() && mAdapter.getCount() == 0) {
                        mAdapter.add(MyPost.emptyPost());
                    } else {
                        mAdapter.addAll(posts);
                    }
                    if (hasLoadAll) {
                        mainListView.removeFooterView(footView);
                    }
                    // Rebinds the bottom buttons. This does nothing while the profile has not
                    // loaded yet.
                    setBottomAction(mOtherUserInfo);
                }
                isLoadingInProcesses = false;
                super.onNext(entity);
            }

            @Override
            public void onError(@NonNull Throwable e1) {
                // Clearing the flag after an error lets the next scroll at the end retry the same
                // pageIndex.
                super.onError(e1);
                isLoadingInProcesses = false;
            }
        });
    }

    /**
     * Returns true to drop the request when there is no uid, when the end was reached, or when a
     * page request is already pending, checked in that order.
     */
    private boolean needSkipThisCall() {
        if (mUid == 0) {
            DebugLog.logDebugWithTag("test", "uid is zero skip this request");
            return true;
        }
        if (hasLoadAll) {
            DebugLog.logDebugWithTag("test", "has loaded all data skip this request");
            return true;
        }
        if (isLoadingInProcesses) {
            DebugLog.logDebugWithTag("test", "LoadingInProcesses skip this request");
            return true;
        }
        return false;
    }

    /**
     * 判断是否是自己的个人空间页面
     */
    private boolean isMySpace() {
        return SPUtil.getInstance().getUid() == mUid;
    }

    @Override
    public void onClick(View v) {
        // Views registered with findViewOnClick in initUI and getUserInfoHeaderView are dispatched
        // here by view id.
        int i = v.getId();
        if (i == R.id.ib_back) {
            finish();
        } else if (i == R.id.ib_share) {
            getMobIdToShare();
        } else if (i == R.id.ivHead) {
            clickAvatar();
        } else if (i == R.id.tv_follow_num) {// 关注列表
            AnalyticsEvents.reportEvent("社区V4", "个人页", "关注列表");
            if (mOtherUserInfo == null) {
                return;
            }
            // The boolean chooses the list: true opens the follow list, false the fans list.
            FollowListActivity.launch(this, mOtherUserInfo.uid, true);
        } else if (i == R.id.tv_fans_num) {// 粉丝列表
            AnalyticsEvents.reportEvent("社区V4", "个人页", "粉丝列表");
            if (mOtherUserInfo == null) {
                return;
            }
            FollowListActivity.launch(this, mOtherUserInfo.uid, false);
        } else if (i == R.id.tv_bottom_r) {// 私信
            AnalyticsEvents.reportEvent("社区V4", "个人页", "私信");
            isNeedRedirectChatActivity();
        } else if (i == R.id.tv_bottom_m) {// 拉黑
            if (mOtherUserInfo == null) {
                return;
            }
            // After the server confirms, is_block and the middle button are updated directly
            // instead of reloading the whole profile.
            if (!mOtherUserInfo.isBlack()) {// 加入黑名单
                BlacklistHelper.addToBlacklist(this, mOtherUserInfo.username, mOtherUserInfo.uid, new DialogErrorObserver<JsonElement>() {
                    @Override
                    public void onNext(@NonNull JsonElement element) {
                        super.onNext(element);
                        mOtherUserInfo.is_block = 1;
                        tvBottomMiddle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_cancel_blacklist, 0, 0, 0);
                        tvBottomMiddle.setText("解除拉黑");
                    }
                });
            } else {
                // Unblocking goes through HttpApi with a loading dialog. Its success handler shows
                // a toast, resets the button and sets is_block back to 0.
                HttpApi.cancelBlacklistUser2(this, mOtherUserInfo.uid)
                        .compose(new LoadingTransformer<>(this, ""))
                        .subscribe(new DialogErrorObserver<JsonElement>() {
                            @Override
                            public void onNext(@NonNull JsonElement element) {
                                super.onNext(element);
                                ToastUtils.showShort("已解除拉黑");
                                tvBottomMiddle.setText("拉黑此人");
                                mOtherUserInfo.is_block = 0;
                                tvBottomMiddle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.psn_icon_blacklist, 0, 0, 0);
                            }
                        });
            }
        }
    }

    private void isNeedRedirectChatActivity() {
        if (mOtherUserInfo == null) {
            return;
        }
        // Chat opens only when isCrazyUser returns true for the shown user. Otherwise only a toast
        // is shown.
        if (mOtherUserInfo.isCrazyUser()) {
            getConvUserId();
        } else {
            showToast("对方暂未开通私信服务!");
        }
    }

    private void getConvUserId() {
        ConversationActivity.launch(this, mOtherUserInfo.uid);
    }

    private void clickAvatar() {
        AnalyticsEvents.reportEvent("社区V4", "个人页", "查看头像大图");
        if (mOtherUserInfo == null) {
            return;
        }
        // Opens the image browser on a one-item list holding the avatar URL, starting at index 0.
        BBSImageBrowerActivity.start(this, 0, Collections.singletonList(mOtherUserInfo.bavatar), 0, null);
    }

    private void getMobIdToShare() {
        if (mOtherUserInfo == null) {
            return;
        }
        // These profile fields become the parameters of the MobLink scene, together with the
        // personalCenter path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("praise_count", mOtherUserInfo.praise_count);
        params.put("fans_count", mOtherUserInfo.fans_count);
        params.put("username", mOtherUserInfo.username);
        params.put("is_admin", mOtherUserInfo.is_admin);
        params.put("bavatar", mOtherUserInfo.bavatar);
        params.put("uid", mOtherUserInfo.uid);

        HashMap<String, Object> map = new HashMap<>();
        map.put("path", "personalCenter");
        map.put("source", "");
        map.put("params", params);
        // Both the result and the error path open the share dialog. After an error, or a null id,
        // mobID keeps its previous value.
        MobLink.getMobID(Scene.fromMap(map), new ActionListener<String>() {

            @Override
            public void onResult(String mobID) {
                if (mobID != null) {
                    UserInfoActivity.this.mobID = mobID;
                }
                showShareDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                showShareDialog();
            }
        });
    }

    private void showShareDialog() {
        if (isMySpace()) {
            // Own space gets a dialog with QR card and hidden-posts entries. Other spaces get the
            // share dialog with a QR option.
            BBSActionDialogFactory.createShareQrOnlyDialog(getSupportFragmentManager(), (fragment, view, item) -> onMySpaceShareItemSelected(fragment, view, item));
        } else {
            BBSActionDialogFactory.createShareWithQrDialog(getSupportFragmentManager(), true, (fragment, view, item) -> onOtherSpaceShareItemSelected(fragment, view, item));
        }
    }

    private void onMySpaceShareItemSelected(DialogFragment f, View v, BBSBottomActionDialogFragment.ActionItem item) {
        f.dismiss();
        String umValue = "";
        String plaFId = "";
        // Dispatches on the item's displayed text. Only the platform items set plaFId and go on to
        // share. The QR card and hidden-posts items act directly, and nothing more happens after
        // the switch.
        switch (item.txt) {
            case "QQ空间":
                plaFId = QZone.NAME;
                umValue = "分享到QQ空间";
                break;
            case "微信好友":
                plaFId = Wechat.NAME;
                umValue = "分享到微信好友";
                break;
            case "隐藏主题":
                HidePostListActivity.launch(this);
                break;
            case "朋友圈":
                plaFId = WechatMoments.NAME;
                umValue = "分享到朋友圈";
                break;
            case "新浪微博":
                plaFId = SinaWeibo.NAME;
                umValue = "分享到新浪微博";
                break;

            case "二维码名片":
                if (SPUtil.getInstance().getUid() == mUid) {
                    AnalyticsEvents.reportEvent("扫码", "名片", "我的空间入口");
                } else {
                    AnalyticsEvents.reportEvent("扫码", "名片", "别人的空间");
                }

                MyQrCodeCardActivity.start(this, (int) mUid);
                break;
            case "QQ好友":
                plaFId = QQ.NAME;
                umValue = "分享到QQ好友";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(plaFId)) {
            DebugLog.logDebugWithTag("test6", "umValue: " + umValue);
            AnalyticsEvents.reportEvent("社区V4", "个人页", umValue);
            share(plaFId);
        }
    }

    /**
     * Same mapping as onMySpaceShareItemSelected, without the hidden-posts entry and without the
     * QR scan analytics event.
     */
    private void onOtherSpaceShareItemSelected(DialogFragment f, View v, BBSBottomActionDialogFragment.ActionItem item) {
        f.dismiss();
        String umValue = "";
        String plaFId = "";
        switch (item.txt) {
            case "QQ空间":
                plaFId = QZone.NAME;
                umValue = "分享到QQ空间";
                break;
            case "微信好友":
                plaFId = Wechat.NAME;
                umValue = "分享到微信好友";
                break;
            case "朋友圈":
                plaFId = WechatMoments.NAME;
                umValue = "分享到朋友圈";
                break;
            case "新浪微博":
                plaFId = SinaWeibo.NAME;
                umValue = "分享到新浪微博";
                break;
            case "二维码名片":
                MyQrCodeCardActivity.start(this, (int) mUid);
                break;
            case "QQ好友":
                plaFId = QQ.NAME;
                umValue = "分享到QQ好友";
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(plaFId)) {
            DebugLog.logDebugWithTag("test6", "umValue: " + umValue);
            AnalyticsEvents.reportEvent("社区V4", "个人页", umValue);
            share(plaFId);
        }
    }

    @SuppressLint("DefaultLocale")
    private void share(String pla) {
        // Runs on a new thread because loadBitmapAndShare blocks on the avatar download through
        // Glide's submit().get(), which must not run on the main thread.
        new Thread(() -> loadBitmapAndShare(pla)).start();
    }

    /**
     * When the avatar URL is empty or loading the avatar throws, the launcher icon is shared
     * instead.
     */
    private void loadBitmapAndShare(String pla) {
        Bitmap avatar;
        try {
            if (!TextUtils.isEmpty(mOtherUserInfo.bavatar)) {
                // Downloads the avatar as a bitmap, skipping the memory cache, and blocks until it
                // arrives or fails.
                avatar = ImageLoader.withActivity(this).asBitmap().load(mOtherUserInfo.bavatar).skipMemoryCache(true).submit().get();
                saveAndShare(pla, avatar);
            } else {
                saveAndShare(pla, BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
            }
        } catch (Exception e) {
            e.printStackTrace();
            avatar = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
            saveAndShare(pla, avatar);
        }
    }

    @SuppressLint("DefaultLocale")
    private void saveAndShare(String pla, Bitmap avatar) {
        // Every share writes to the same file in the cache directory, overwriting the previous
        // image before handing its path to the share helper.
        File file = new File(getCacheDir(), "shareHeadImg.png");
        BitmapUtil.saveToFile(avatar, file);
        // The link is USER_SPACE_URL followed by the uid and a mobid query parameter. The
        // description fills the fan and praise counts into its two %d slots.
        ShareCrazy.shareToPlatformWithPaths(getContext(), pla, "【推荐】来自疯狂造人的" + mOtherUserInfo.username,
                ApiUrls.USER_SPACE_URL + mOtherUserInfo.uid + "?mobid=" + mobID, "", String.format("来自疯狂造人 | 拥有%d个粉丝，获得%d个认同", mOtherUserInfo.fans_count, mOtherUserInfo.praise_count),
                file.getAbsolutePath());
    }

    private void onSortClick(View v) {
        TextView tvOrder = (TextView) v;
        showSortDialog(tvOrder);
    }

    private void showSortDialog(TextView tvOrder) {
        CommonSheetDialogFragment fragment = new CommonSheetDialogFragment();
        // Index 0 means sort by views and index 1 sort by date, matching the switch in
        // onSortOptionSelected.
        fragment.setOptionList(new String[]{"按浏览量", "按时间"});
        fragment.setOnSheetItemClickListener(option -> onSortOptionSelected(tvOrder, option));
        Tools.showDialogFragment(this, fragment, "sortByDialog");
    }

    private void onSortOptionSelected(TextView tvSort, int option) {
        int sortBy = 0;
        String name = "";
        String umValue = "";
        switch (option) {
            case 0:
                sortBy = SORTBY_VIEWS;
                name = "浏览量";
                umValue = "主题排序-按浏览量";
                break;
            case 1:
                sortBy = SORTBY_DATE;
                name = "时间";
                umValue = "主题排序-按发表时间";
                break;
            default:
                sortBy = sortby;
                break;
        }
        // Posts reload only when the order actually changes. The analytics event is still reported
        // on every selection, with an empty value for an unknown option.
        if (sortBy != sortby) {
            sortby = sortBy;
            tvSort.setText(name);
            loadPost(true);
        }
        AnalyticsEvents.reportEvent("社区V4", "个人页", umValue);
    }

    private void setTitleLayout(float scale) {
        // Returns early when the alpha is unchanged, because onScroll calls this on every scroll
        // callback, even when the header has not moved.
        if (Tools.isEqual(tvTitle.getAlpha(), scale)) {
            return;
        }

        tvTitle.setAlpha(scale);
        vBottomLine.setAlpha(scale);
        // The background alpha is 255 times scale. For example, scale 0.4 gives (int) 102.
        rlTitle.setBackgroundColor(Color.argb((int) (255 * scale), 255, 255, 255));
        // Cross-fades the buttons. Below half, the *_blackbg backgrounds fade from 1 to 0; from
        // half up, the normal backgrounds fade in. For example, scale 0.25 gives alpha 0.5 on the
        // blackbg set, and 0.75 gives alpha 0.5 on the normal set.
        if (scale < 0.5) {
            ibBack.setBackgroundResource(R.drawable.common_btn_back_blackbg);
            ibBack.setAlpha(1 - scale * 2);
            ibShare.setBackgroundResource(R.drawable.common_btn_more_blackbg);
            ibShare.setAlpha(1 - scale * 2);
        } else {
            ibBack.setBackgroundResource(R.drawable.btn_back_selector);
            ibBack.setAlpha((scale - 0.5f) * 2);
            ibShare.setBackgroundResource(R.drawable.common_btn_more);
            ibShare.setAlpha((scale - 0.5f) * 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_userinfo);
        // A missing extra gives 0, and loadPost and loadUserInfo then skip their requests.
        mUid = getIntent().getLongExtra("uid", 0);
        initUI();
        // Only posts load here. The profile loads in onResume, which follows onCreate and runs
        // again every time the page comes back.
        loadPost(true);
    }

    @Override
    public void onDestroy() {
        DialogUtils.dismissProgressDialog(userInfoDialog);
        // Starts WelcomeActivity when ActivityHelper has no record of an activity named
        // MainActivity, before this page is destroyed.
        if (!ActivityHelper.getInstance().hasActivityExists("MainActivity")) {
            startActivity(new Intent(this, WelcomeActivity.class));
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume shows changes made on pages opened from here, such as profile
        // edits or follow lists, when the user comes back.
        loadUserInfo(false);
    }

    private void setNoNetWorkViewVisibility(boolean visLayout) {
        // The stub is inflated only once. Its retry handler is attached at that point.
        if (layoutNoNetWork == null) {
            layoutNoNetWork = ((ViewStub) ViewUtils.findView(this, R.id.vs_no_network)).inflate();
            layoutNoNetWork.setOnClickListener(this::onNoNetworkRetryClick);
        }
        layoutNoNetWork.setVisibility(visLayout ? View.VISIBLE : View.GONE);
    }

    private void onNoNetworkRetryClick(View v) {
        loadUserInfo(true);
        // The retry reloads the profile and requests the next page without resetting pageIndex. If
        // the first page failed, it is asked for again.
        loadPost(false);
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // Goes through runOnUiThread because showCardFragment creates and shows a dialog fragment.
        runOnUiThread(() -> showCardFragment(scene));
    }

    // 通过场景还原进入时显示名片
    private void showCardFragment(Scene scene) {
        CardFragment cardFragment = new CardFragment();
        Card card = new Card();
        // The card is built from the restored scene's parameters. Its uid decides which space the
        // right button switches to.
        card.init(scene.params);
        cardFragment.setCard(card);
        cardFragment.setOnclickListener(new CardFragment.OnClickListener() {

            @Override
            public void onLeftClick() {
                // Declining the card closes this page.
                finish();
            }

            @Override
            public void onRightClick() {
                AnalyticsEvents.reportEvent("社区V4", "个人页", "把她推荐给朋友-前往个人页");
                // Accepting the card switches this screen to the carded user. User info and posts
                // are reloaded for that user.
                mUid = card.getUid();
                loadUserInfo(true);
                loadPost(true);
            }
        });
        Tools.showDialogFragment(this, cardFragment, CardFragment.class.getName());
    }

    /**
     * Same as launch, for callers that use this name.
     */
    public static void lanuch(Context context, long uid) {
        launch(context, uid);
    }

    /**
     * Same as launch, for callers that use start.
     */
    public static void start(Context context, long uid) {
        launch(context, uid);
    }
}
