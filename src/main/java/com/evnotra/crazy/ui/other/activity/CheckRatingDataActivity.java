/*
 * Shows the user's contact details and their app ratings grouped by app version. onCreate looks up
 * the views in initUI first, then starts two independent requests whose callbacks write into those
 * views. The user-info request stores its answer in userInfo and fills the contact fields in
 * onComplete. The rating request caches the entity in SPUtil, then adds a header and one row per
 * rating to mRootLayout for each version. The title button opens FillWinGiftDataActivity for
 * editing the contact data.
 */
package com.evnotra.crazy.ui.other.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ContactInformation;
import com.evnotra.crazy.entity.RatingInfo;
import com.evnotra.crazy.entity.RatingInfoEntity;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;

import app.util.ViewUtils;

import java.util.ArrayList;

public class CheckRatingDataActivity extends BaseFragmentActivity {
    public LinearLayout mRootLayout;
    public BBSUserInfo userInfo;
    public TextView usernameView;
    public TextView phoneView;
    public TextView zipcodeView;
    public TextView addressView;

    /**
     * A context that is not an Activity has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
     * added for it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CheckRatingDataActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_check_ratingdata);
        // Must run before both loads, because their callbacks write into the views that initUI
        // looks up.
        initUI();
        loadUserInfo();
        loadRatingData();
    }

    private void loadUserInfo() {
        TServerImpl.getBbsUserInfo(this)

                .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onNext(@NonNull BBSUserInfo bbsUserInfo) {
                        // Stored before super.onNext, so the field is already set when onComplete
                        // binds it.
                        userInfo = bbsUserInfo;
                        super.onNext(bbsUserInfo);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (errorCode == -9998) {//此错误时改用缓存的用户信息
                            // The cached value may be null; bindUserInfo checks for that and then
                            // leaves the fields unchanged.
                            userInfo = SPUtil.getInstance().getBBSUserInfo();
                        } else {
                            super.onError(errorCode, message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Binding happens here rather than in onNext, so it runs when the stream
                        // completes, with whatever userInfo holds.
                        bindUserInfo();
                    }
                });
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("好评赢好礼");
        // Registers this activity as the click listener, which is how onClick receives taps on the
        // title button; background resource 0 removes the button's background.
        Button button = (Button) ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        button.setText("编辑资料");
        button.setBackgroundResource(0);
        button.setVisibility(View.VISIBLE);
        mRootLayout = (LinearLayout) findViewById(R.id.ll_root);
        usernameView = (TextView) findViewById(R.id.txtv_rating_username);
        phoneView = (TextView) findViewById(R.id.txtv_rating_phone);
        zipcodeView = (TextView) findViewById(R.id.txtv_rating_zipcode);
        addressView = (TextView) findViewById(R.id.txtv_rating_address);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_right) {
            FillWinGiftDataActivity.launch(v.getContext());
        }
    }

    @SuppressLint("SetTextI18n")
    public final void bindUserInfo() {
        // Nothing is shown when there is no user info or no contact. The address joins province,
        // city and street with no separator.
        BBSUserInfo userInfo = this.userInfo;
        if (userInfo != null && userInfo.getContact() != null) {
            ContactInformation info = this.userInfo.getContact();
            usernameView.setText(info.getRealName());
            phoneView.setText(info.getMobile());
            zipcodeView.setText(info.getZip());
            addressView.setText(info.getProvince() + info.getCity() + info.getAddress());
        }
    }

    public final void loadRatingData() {
        TServerImpl.getRatingInfo(this)
                .compose(new LoadingTransformer<>(this, null))
                .subscribe(new DialogErrorObserver<RatingInfoEntity>() {
                    @Override
                    public void onNext(@NonNull RatingInfoEntity entity) {
                        // The whole entity is cached before grouping, even when it has no ratings.
                        SPUtil.getInstance().saveRatingInfo(entity);
                        if (Tools.isNotEmpty(entity.getEvaluate())) {
                            SimpleArrayMap<String, VersionRatings> versionInfoSimpleArrayMap = new SimpleArrayMap<>();
                            ArrayList<VersionRatings> versionOrder = new ArrayList<>();
                            // Groups ratings by app_versions in first-seen order: for versions A,
                            // B, A, C the order list holds A with two ratings, then B, then C, and
                            // the loop below adds C, B, A. Ratings with an empty version are
                            // dropped.
                            for (RatingInfo ratingInfo : entity.getEvaluate()) {
                                String appVersion = ratingInfo.app_versions;
                                if (!TextUtils.isEmpty(appVersion)) {
                                    // The map finds a version's existing group; only the first
                                    // rating of a version creates a group and appends it to the
                                    // order list.
                                    VersionRatings versionRatings = versionInfoSimpleArrayMap.get(appVersion);
                                    if (versionRatings == null) {
                                        versionRatings = new VersionRatings(appVersion);
                                        versionInfoSimpleArrayMap.put(appVersion, versionRatings);
                                        versionOrder.add(versionRatings);
                                    }
                                    versionRatings.ratings.add(ratingInfo);
                                }
                            }
                            // SimpleArrayMap keeps its keys sorted by hash, so groups are shown
                            // from a separate list, the version the server sent last first.
                            for (int i = versionOrder.size() - 1; i >= 0; i--) {
                                addRatingGroup(mRootLayout, versionOrder.get(i));
                            }
                        }
                        // Called only after every group has been added to the layout.
                        super.onNext(entity);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    public final void addRatingGroup(LinearLayout root, VersionRatings ratings) {
        View ratingVersionView = getLayoutInflater().inflate(R.layout.item_ratingdetail_version, root, false);
        TextView versionTextView = (TextView) ratingVersionView.findViewById(R.id.txtv_version);
        versionTextView.setText(ratings.version.trim());
        root.addView(ratingVersionView);
        for (int i = 0; i < ratings.ratings.size(); i++) {
            RatingInfo info = ratings.ratings.get(i);
            new StringBuilder().append("info:").append(info.toString());

            View ratingInfoView = getLayoutInflater().inflate(R.layout.item_ratingdetail_info, root, false);
            TextView descriptionTextView = (TextView) ratingInfoView.findViewById(R.id.txtv_ratingdetail_store_user);
            // i + 1 is added as a number before the strings are joined, so the first row reads "1.
            // " followed by the store, "——" and the username.
            descriptionTextView.setText(i + 1 + ". " + info.store + "——" + info.username);
            TextView dataTextView = (TextView) ratingInfoView.findViewById(R.id.txtv_ratingdetail_date);
            dataTextView.setText(info.date);
            root.addView(ratingInfoView);
        }
    }

    /**
     * One version's label and its ratings, in the order the server listed them.
     */
    public static class VersionRatings {
        public String version;
        public ArrayList<RatingInfo> ratings;

        public VersionRatings(String version) {
            this.version = version;
            ratings = new ArrayList<>();
        }
    }
}
