/*
 * Runs the page where a user earns a gift by leaving a review. onCreate wires the views and then
 * starts three separate requests: the evaluate timestamp, the rating info and the user info. The
 * rating and user callbacks each store a flag in spfUtil, one for a submitted rating and one for
 * complete contact data. Each then checks the other flag to decide whether btnFillUserData opens
 * the contact form or the submitted-data view, and onResume applies the same rule again. The
 * evaluate timestamp controls a badge on the right title button, and tapping that button clears
 * it.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ContactInformation;
import com.evnotra.crazy.entity.RatingInfoEntity;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;
import com.readystatesoftware.viewbadger.BadgeView;

import app.util.ViewUtils;

public class RatingWinGiftActivity extends BaseFragmentActivity {
    /**
     * Passed to FillWinGiftDataActivity and matched again in onActivityResult, so both places must
     * use the same value.
     */
    public static final int REQUEST_CODE_FILL = 2;
    public Button btnRightTitle;
    /**
     * Server timestamp set by loadLastTime. It stays 0 until that response arrives, and
     * onRightTitleClick only stores it when it is positive.
     */
    public long lastTime = 0L;
    /**
     * Stays null unless loadLastTime found a newer timestamp, so every use checks for null first.
     */
    public BadgeView badge;
    public Button btnFillUserData;
    public BBSUserInfo userInfo;

    /**
     * Gift image height as a fraction of screen width. For example, a 1080 px wide screen gives
     * (int)(1080 × 0.70266…) = 758 px.
     */
    public static final double GIFT_IMAGE_RATIO = 0.7026666666666667;

    /**
     * Used as a method reference for the click listener that showViewInfoButton installs.
     */
    public static void openCheckRatingData(View view) {
        CheckRatingDataActivity.start(view.getContext());
    }

    /**
     * 开启页面
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RatingWinGiftActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK because
        // there is no calling task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rating_win_gift);
        // Must run before the loads, because their callbacks use btnFillUserData, and initBadge
        // anchors to btnRightTitle.
        initUI();

        // The three requests run independently, so their callbacks can arrive in any order. For
        // this reason both the rating and the user callbacks check the other's flag.
        loadLastTime();
        loadRatingInfo();
        loadUserInfo();
    }

    private void loadUserInfo() {
        TServerImpl.getBbsUserInfo(this)
            .compose(new LoadingTransformer<>(this, null))
            .subscribe(new DialogErrorObserver<BBSUserInfo>() {

                @Override
                public void onComplete() {
                    // Runs after onNext has stored userInfo, so updateContactStatus sees the fresh
                    // server value.
                    updateContactStatus();
                }

                @Override
                public void onError(int code, String errStr) {
                    // 网络不可用时使用本地缓存的用户信息
                    if (code == -9998) {
                        RatingWinGiftActivity.this.userInfo = SPUtil.getInstance().getBbsUserInfo();
                    } else {
                        super.onError(code, errStr);
                    }
                }

                @Override
                public void onNext(@NonNull BBSUserInfo userInfo) {
                    // Stored before calling super so that onComplete can read it.
                    RatingWinGiftActivity.this.userInfo = userInfo;
                    super.onNext(userInfo);
                }
            });
    }

    private void loadRatingInfo() {
        TServerImpl.getRatingInfo(this)
            .compose(new LoadingTransformer<>(this, null))
            .subscribe(new DialogErrorObserver<RatingInfoEntity>() {

                @Override
                public void onNext(@NonNull RatingInfoEntity ratingInfoEntity) {
                    // The rating info is cached whether or not a rating was submitted.
                    SPUtil.getInstance().saveRatingInfo(ratingInfoEntity);

                    // 如果之前提交过评测, 则显示查看评测数据
                    if (Tools.isNotEmpty(ratingInfoEntity.getEvaluate())) {
                        // A non-empty evaluate value counts as a submitted rating. If it is empty,
                        // the button keeps its layout state and gets no listener from this
                        // callback.
                        spfUtil.setHasSubmitRatingData();
                        if (spfUtil.hasSubmittedUserData()) {
                            showViewInfoButton();
                        } else {
                            showFillDataButton();
                        }
                    }
                    super.onNext(ratingInfoEntity);
                }
            });
    }

    private void updateContactStatus() {
        // If userInfo is null (the request failed and nothing was cached) or has no contact, the
        // stored flag is left unchanged.
        if (userInfo != null && userInfo.getContact() != null) {
            if (isContactComplete(userInfo.getContact())) {
                spfUtil.setHasSubmitUserData(true);

                // 如果之前提交过评测, 则显示查看评测数据
                if (spfUtil.hasSubmittedRatingData()) {
                    // The view button appears only when a rating was also submitted. Otherwise
                    // loadRatingInfo decides, depending on which callback arrives last.
                    showViewInfoButton();
                }
            } else {
                spfUtil.setHasSubmitUserData(false);
            }
        }
    }

    /**
     * All six fields must be non-empty, and TextUtils.isEmpty treats both null and "" as empty. A
     * contact with every field but the zip filled in is therefore incomplete.
     */
    public final boolean isContactComplete(ContactInformation contact) {
        return contact != null
            && !TextUtils.isEmpty(contact.getRealName())
            && !TextUtils.isEmpty(contact.getMobile())
            && !TextUtils.isEmpty(contact.getZip())
            && !TextUtils.isEmpty(contact.getProvince())
            && !TextUtils.isEmpty(contact.getCity())
            && !TextUtils.isEmpty(contact.getAddress());
    }

    public final void initRightTitleButton() {
        // The button sits inside the rating_title bar, so the lookup goes through that view.
        btnRightTitle = (Button) findViewById(R.id.rating_title).findViewById(R.id.btn_title_right);
        btnRightTitle.setVisibility(View.VISIBLE);
        btnRightTitle.setText("中奖名单");
        Tools.setCompactLayoutParams(btnRightTitle);
        btnRightTitle.setOnClickListener(this::onRightTitleClick);
    }

    public final void initGiftImage() {
        ImageView btnGift = (ImageView) findViewById(R.id.imgv_gift);
        int height = (int) (DensityUtil.getScreenWidth() * GIFT_IMAGE_RATIO);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        btnGift.setLayoutParams(params);
    }

    public final void initBadge() {
        // The badge is anchored to btnRightTitle, so it relies on initRightTitleButton having
        // already run in initUI.
        badge = new BadgeView(getContext(), btnRightTitle);
        badge.setBackgroundResource(R.drawable.new_msg_point);
        badge.setScaleX(0.8f);
        badge.setScaleY(0.7f);
        // Dip offsets are converted to pixels so the dot sits up and to the right of the button
        // corner on any screen density.
        badge.setTranslationX(DensityUtil.dip2px(7.0f));
        badge.setTranslationY(DensityUtil.dip2px(-9.0f));
        badge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        badge.show();
    }

    @Override
    public void initUI() {
        initGiftImage();
        setTopBarTitle("好评赢好礼");
        setTopBar();
        initRightTitleButton();

        // 填写测评资料
        ViewUtils.findViewOnClick(this, R.id.btn_fill_ratingdata, this);
        //立即评测按钮
        ViewUtils.findViewOnClick(this, R.id.btn_rating, this);

        // No listener is set here. One is attached only by showViewInfoButton or
        // showFillDataButton.
        btnFillUserData = (Button) findViewById(R.id.btn_fill_userData);
    }

    @Override
    public void onResume() {
        // Restores the view button when returning from the fill or rating pages, which may have
        // set both flags.
        if (spfUtil.hasSubmittedRatingData() && spfUtil.hasSubmittedUserData()) {
            showViewInfoButton();
        }

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_rating) {
            GoodCommentActivity.launch(v.getContext());
        } else if (id == R.id.btn_fill_ratingdata) {
            // With contact data already submitted, the contact form is skipped. Otherwise the form
            // comes first, and onActivityResult moves on to FillRatingActivity.
            if (spfUtil.hasSubmittedUserData()) {
                startActivity(new Intent(RatingWinGiftActivity.this, FillRatingActivity.class));
            } else {
                FillWinGiftDataActivity.launchForResult(this, REQUEST_CODE_FILL);
            }
        }
    }

    public final void showViewInfoButton() {
        if (btnFillUserData != null) {
            btnFillUserData.setEnabled(true);
            btnFillUserData.setText("查看已提交信息");
            // This replaces any earlier listener, including the one set by showFillDataButton.
            btnFillUserData.setOnClickListener(RatingWinGiftActivity::openCheckRatingData);
        }
    }

    public final void showFillDataButton() {
        if (btnFillUserData != null) {
            btnFillUserData.setEnabled(true);
            btnFillUserData.setOnClickListener(this::openFillData);
        }
    }

    /**
     * 用户未提交收件信息，点击按钮跳转到填写信息页面
     */
    public final void openFillData(View view) {
        FillWinGiftDataActivity.launchForResult(this, REQUEST_CODE_FILL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the page as it is.
        if (requestCode == REQUEST_CODE_FILL && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, FillRatingActivity.class));
        }
    }

    public final void onRightTitleClick(View view) {
        // Opens the list page, hides the badge and stores lastTime. A later load with the same
        // timestamp then finds it is not newer and shows no badge.
        CommonActivity.openUrl(getContext(), ApiUrls.EVALUATE_URL);

        if (badge != null && badge.isShown()) {
            badge.hide();
        }

        if (lastTime > 0) {
            spfUtil.setEvaluateUpdateTime(lastTime);
        }
    }

    public final void loadLastTime() {
        // There is no loading transformer here, so this request runs without the loading indicator
        // the other two use.
        TServerImpl.getEvaluatePoint(this).subscribe(new ErrorHandlerObserver<JsonElement>() {
            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                // Expects a JSON object with a numeric last_time. For example, if the stored value
                // is 100 and the server returns 150, the badge is shown. After a tap stores 150, a
                // later response of 150 shows none.
                lastTime = jsonElement.getAsJsonObject().get("last_time").getAsLong();
                if (lastTime > spfUtil.getEvaluateUpdateTime()) {
                    initBadge();
                }

                super.onNext(jsonElement);
            }
        });
    }
}
