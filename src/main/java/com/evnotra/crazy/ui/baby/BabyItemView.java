/*
 * Renders one baby's growth card, showing for a chosen day index the date, period, description and
 * gender-specific height and weight ranges, with buttons to step backward and forward through the
 * days. The caller first supplies the per-day info and height/weight lists, then calls setBaby,
 * which turns the birthday into a day count and draws through applyData. Every path that changes
 * the day (setBaby and the two step clicks) goes through applyData, which clamps the index before
 * reading the lists. Saving re-renders the same day into a separate off-screen layout and writes
 * it to the photo album as a bitmap on an IO thread.
 */
package com.evnotra.crazy.ui.baby;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.utils.AnalyticsEvents;
import util.DateUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;
import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BabyItemView extends FrameLayout {

    @BindView(R.id.iv_baby_avatar)
    CircleImageView ivBabyAvatar;
    @BindView(R.id.tv_baby_name)
    TextView tvBabyName;
    @BindView(R.id.tv_baby_date)
    TextView tvBabyDate;
    @BindView(R.id.tv_baby_period)
    TextView tvBabyPeriod;
    @BindView(R.id.tv_baby_height)
    TextView tvBabyHeight;
    @BindView(R.id.tv_baby_weight)
    TextView tvBabyWeight;
    @BindView(R.id.tv_baby_description)
    TextView tvBabyDescription;
    @BindView(R.id.tv_pre_day)
    TextView tvPreDay;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;

    /**
     * Current day index into both data lists; applyData keeps it between FIRST_DAY and LAST_DAY.
     */
    private Baby mBaby;
    private List<BabyInfo> mBabyInfos = new ArrayList<>();
    private List<BabyHeightWeight> mBabyHeightWeights = new ArrayList<>();
    private int mDay;
    /**
     * Static, so one value is shared by every instance and the most recent setBabyInfos call sets
     * it for all of them; it stays 0 until that first call.
     */
    private static int LAST_DAY;
    private static final int FIRST_DAY = 0;

    public BabyItemView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public BabyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BabyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BabyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        mDay = FIRST_DAY;
        inflate(context, R.layout.item_baby_growth_pager, this);
        ButterKnife.bind(this);
    }

    /**
     * Must be called before setBaby, because applyData clamps the day against LAST_DAY, which this
     * sets to the last valid index (10 entries give 9, an empty list gives -1).
     */
    public void setBabyInfos(@NonNull List<BabyInfo> babyInfos) {
        mBabyInfos = babyInfos;
        LAST_DAY = babyInfos.size() - 1;
    }

    /**
     * The list is indexed with the same day as the info list, so it needs at least as many
     * entries.
     */
    public void setBabyHeightWeights(@NonNull List<BabyHeightWeight> heightWeights) {
        mBabyHeightWeights = heightWeights;
    }

    public void setBaby(@NonNull Baby baby) {
        mBaby = baby;
        // The birthday is stored in seconds and multiplied by 1000 to get milliseconds; the
        // resulting age in days becomes the starting index, which applyData then clamps.
        mDay = (int) DateUtils.daysAgo(baby.getBirthday() * 1000L);

        setBabyNameAndAvatar();
        applyData();

    }

    private void setBabyNameAndAvatar() {
        String avatarPath = mBaby.getAvatar();
        if (!avatarPath.startsWith("http")) {
            avatarPath = "file://" + avatarPath;
        }
        ImageLoader.getInstance()
                .loadImagePlaceholder(getContext(), avatarPath, ivBabyAvatar,
                        R.drawable.head_default_woman);

        tvBabyName.setText(mBaby.getName());
    }

    /**
     * Clamps the day, fills the text views from the entry at that index, and hides whichever step
     * button would leave the range.
     */
    private void applyData() {
        // Upper bound first, then lower: with LAST_DAY 9, a day of 15 becomes 9 and -2 becomes 0;
        // with an empty list LAST_DAY is -1, so the min gives -1 and the max lifts it back to 0.
        mDay = Math.min(mDay, LAST_DAY);
        mDay = Math.max(mDay, FIRST_DAY);
        if (mBabyInfos != null && mBabyInfos.size() > 0) {
            BabyInfo babyInfo = mBabyInfos.get(mDay);

            int year = babyInfo.getYear();
            // A year of zero means the date is shown as month and day only.
            if (year == 0) {
                tvBabyDate.setText(babyInfo.getMonth() + "" + babyInfo.getDay() + "");
            } else {
                tvBabyDate
                        .setText(year + "" + babyInfo.getMonth() + "" + babyInfo.getDay() + "");
            }
            tvBabyPeriod.setText(babyInfo.getPeriod());
            tvBabyDescription.setText(babyInfo.getDescription());
        }

        if (mBabyHeightWeights != null && mBabyHeightWeights.size() > 0) {
            // The day is bounded only by the info list's size, so a shorter height/weight list
            // would make this lookup go out of range.
            BabyHeightWeight heightWeight = mBabyHeightWeights.get(mDay);
            // Gender 0 picks the boy ranges and 1 the girl ranges; any other value leaves the
            // height and weight text as it was.
            switch (mBaby.getGender()) {
                case 0:
                    tvBabyHeight.setText(
                            heightWeight.getBoy_min_height() + "~" + heightWeight.getBoy_max_height());
                    tvBabyWeight.setText(
                            heightWeight.getBoy_min_weight() + "~" + heightWeight.getBoy_max_weight());
                    break;
                case 1:
                    tvBabyHeight.setText(
                            heightWeight.getGirl_min_height() + "~" + heightWeight.getGirl_max_height());
                    tvBabyWeight.setText(
                            heightWeight.getGirl_min_weight() + "~" + heightWeight.getGirl_max_weight());
                    break;
                default:
                    break;
            }
        }

        // At day 0 only the next button shows, and at LAST_DAY only the previous one; a one-entry
        // list hides both.
        tvPreDay.setVisibility(mDay == FIRST_DAY ? GONE : VISIBLE);
        tvNextDay.setVisibility(mDay == LAST_DAY ? GONE : VISIBLE);
    }

    @OnClick(R.id.rl_baby_top)
    protected void onRlBabyTopClicked() {
        AnalyticsEvents.reportEvent("", "", "");
        // The cast requires the view to be inflated with an Activity context; the 1 is the request
        // code passed to the info screen.
        BabyInfoActivity.launchForResult((Activity) getContext(), 1, mBaby);
    }

    @OnClick(R.id.tv_pre_day)
    protected void onTvPreDayClicked() {
        // Decrementing without a bound check is fine because applyData clamps it right after.
        mDay--;
        applyData();
    }

    @OnClick(R.id.tv_next_day)
    protected void onTvNextDayClicked() {
        mDay++;
        applyData();
    }

    @OnClick(R.id.tv_baby_save_to_photo)
    protected void onTvBabySaveToPhotoClicked() {
        AnalyticsEvents.reportEvent("", "", "");
        // Passes the avatar drawable already shown on screen, so the export needs no second image
        // load.
        saveToPhoto(initExportView(mDay,ivBabyAvatar.getDrawable()));
    }

    /**
     * Inflates a separate layout with no parent and fills it the same way as applyData, but from
     * the given day without clamping; callers pass mDay, which applyData has already clamped.
     */
    private View initExportView(final int day, @Nullable Drawable avatarDrawable) {
        View screenShotView = LayoutInflater.from(getContext())
                .inflate(R.layout.screen_shot_baby_growth_item, null);

        BabyInfo babyInfo = mBabyInfos.get(day);
        BabyHeightWeight heightWeight = mBabyHeightWeights.get(day);

        ImageView ivBabyAvatar = (ImageView) screenShotView.findViewById(R.id.iv_baby_avatar);
        TextView tvName = (TextView) screenShotView.findViewById(R.id.tv_baby_name);
        TextView tvDate = (TextView) screenShotView.findViewById(R.id.tv_baby_date);
        TextView tvPeriod = (TextView) screenShotView.findViewById(R.id.tv_baby_period);
        TextView tvHeight = (TextView) screenShotView.findViewById(R.id.tv_baby_height);
        TextView tvWeight = (TextView) screenShotView.findViewById(R.id.tv_baby_weight);
        TextView tvDescription = (TextView) screenShotView.findViewById(R.id.tv_baby_description);

        tvName.setText(mBaby.getName());

        int year = babyInfo.getYear();
        if (year == 0) {
            tvDate.setText(babyInfo.getMonth() + "" + babyInfo.getDay() + "");
        } else {
            tvDate.setText(year + "" + babyInfo.getMonth() + "" + babyInfo.getDay() + "");
        }
        tvPeriod.setText(babyInfo.getPeriod());

        switch (mBaby.getGender()) {
            case 0:
                tvHeight.setText(
                        heightWeight.getBoy_min_height() + "~" + heightWeight.getBoy_max_height());
                tvWeight.setText(
                        heightWeight.getBoy_min_weight() + "~" + heightWeight.getBoy_max_weight());
                break;
            case 1:
                tvHeight.setText(
                        heightWeight.getGirl_min_height() + "~" + heightWeight.getGirl_max_height());
                tvWeight.setText(
                        heightWeight.getGirl_min_weight() + "~" + heightWeight.getGirl_max_weight());
                break;
            default:
                break;
        }
        tvDescription.setText(babyInfo.getDescription());
        ivBabyAvatar.setImageDrawable(avatarDrawable);

        return screenShotView;
    }


    private void saveToPhoto(@NonNull final View screenShotView) {
        // The rendering and file writing run inside fromAction on the IO scheduler, so the UI
        // thread is not blocked.
        Completable.fromAction(() -> {
            ToastUtils.showShort("正在保存到相册……");
            setExportBitmap(screenShotView);
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    private void setExportBitmap(@NonNull View screenShotView) {
        View ll_content = screenShotView.findViewById(R.id.ll_content);
        // The view was never attached, so it has to be measured and laid out by hand: the width is
        // fixed to the screen width and the height is left unspecified so the content decides it.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(),
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        ll_content.measure(widthSpec, heightSpec);
        // Layout gives the view its real width and height; without it, getWidth and getHeight
        // would return 0 and the bitmap could not be created.
        ll_content.layout(0, 0,
                ll_content.getMeasuredWidth(),
                ll_content.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(ll_content.getWidth(),
                ll_content.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        ll_content.draw(canvas);
        if (bmp == null) {
            ToastUtils.showShort("bitmap is null");
            return;
        }
        String url = saveImgToAlbum(bmp);

        // An empty or null path from the save call is treated as a failure.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("导出失败!请确保程序有足够权限!");
        } else {
            ToastUtils.showShort("已成功导出到相册!");
        }
    }

    private String saveImgToAlbum(@Nullable Bitmap bmp) {
        String url = ImagePicUtils.saveBitmapToPictures(getContext(), bmp, getImgName());
        // The bitmap is recycled once it has been written, to free its pixel memory right away
        // instead of waiting for garbage collection.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        return url;
    }

    private String getImgName() {
        // Seconds since the epoch, so two saves within the same second produce the same file name.
        long timeMillis = System.currentTimeMillis() / 1000;
        return "Crazy-BabyInfo" + timeMillis + ".png";
    }
}
