/*
 * Pager adapter that shows one page per BabyInfo entry for a single baby. Each position is paired
 * with the BabyHeightWeight at the same index, and boy or girl ranges are chosen by the baby's
 * gender. Prev/next buttons report the neighbouring position through OnChangePageClickLisener, and
 * tapping the header opens BabyInfoActivity. The save button draws an off-screen copy of the page,
 * built by initExportView when the page is instantiated, into a bitmap on the RxJava io scheduler.
 * It then writes that bitmap to the album through ImagePicUtils and reports the outcome with
 * toasts.
 */
package com.evnotra.crazy.ui.baby.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.BabyHeightWeight;
import com.evnotra.crazy.db.BabyInfo;
import com.evnotra.crazy.ui.baby.view.BabyInfoActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ToastUtils;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class BabyGrowthItemPageAdapter extends PagerAdapter implements View.OnClickListener {

    private static final int FIRST_DAY = 0;
    /**
     * Static, so it holds the last index from whichever instance was most recently built with a
     * non-empty info list. It hides the next button on that index.
     */
    private static int LAST_DAY;
    private LayoutInflater mInflater;

    /**
     * The caller's lists are copied into lists this adapter owns, so later changes to the caller's
     * lists don't change the page count.
     */
    private List<BabyInfo> mBabyInfos = new ArrayList<>();
    private List<BabyHeightWeight> mBabyHeightWeights = new ArrayList<>();

    private Context mContext;
    private Baby mBaby;
    private OnChangePageClickLisener mListener;

    BabyGrowthItemPageAdapter(Context context, Baby baby, List<BabyInfo> babyInfos, List<BabyHeightWeight> babyHeightWeights) {
        mBaby = baby;
        // A null or empty list leaves the owned list empty, which makes getCount 0 and leaves
        // LAST_DAY as it was.
        if (babyInfos != null && babyInfos.size() > 0) {
            mBabyInfos.clear();
            mBabyInfos.addAll(babyInfos);
            LAST_DAY = mBabyInfos.size() - 1;
        }
        if (babyHeightWeights != null && babyHeightWeights.size() > 0) {
            mBabyHeightWeights.clear();
            mBabyHeightWeights.addAll(babyHeightWeights);
        }
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mBabyInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the inflated view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mInflater.inflate(R.layout.item_baby_growth_pager, container, false);

        // The height/weight list is read at the same position as the info list, so it needs at
        // least as many entries.
        if (mBabyInfos != null && mBabyInfos.size() > 0 && mBabyHeightWeights != null && mBabyHeightWeights.size() > 0) {
            BabyInfo babyInfo = mBabyInfos.get(position);
            BabyHeightWeight babyHeightWeight = mBabyHeightWeights.get(position);

            ImageView iv_baby_avatar = (ImageView) view.findViewById(R.id.iv_baby_avatar);
            TextView tv_baby_name = (TextView) view.findViewById(R.id.tv_baby_name);
            TextView tv_baby_date = (TextView) view.findViewById(R.id.tv_baby_date);
            TextView tv_baby_period = (TextView) view.findViewById(R.id.tv_baby_period);
            TextView tv_baby_height = (TextView) view.findViewById(R.id.tv_baby_height);
            TextView tv_baby_weight = (TextView) view.findViewById(R.id.tv_baby_weight);
            TextView tv_baby_description = (TextView) view.findViewById(R.id.tv_baby_description);
            TextView tv_pre_day = (TextView) view.findViewById(R.id.tv_pre_day);
            TextView tv_next_day = (TextView) view.findViewById(R.id.tv_next_day);
            TextView tv_baby_save_to_photo = (TextView) view.findViewById(R.id.tv_baby_save_to_photo);
            RelativeLayout rl_baby_top = (RelativeLayout) view.findViewById(R.id.rl_baby_top);

            String url = mBaby.getAvatar();
            ImageLoader.getInstance().display(mContext, url.startsWith("http") ? url : "file://" + url, iv_baby_avatar, R.drawable.head_default_woman);
            tv_baby_name.setText(mBaby.getName());
            final int year = babyInfo.getYear();
            // Year 0 leaves out the year part. For example, year 1, month 2, day 3 gives "1岁 2个月
            // 3天 · ".
            if (year == 0) {
                tv_baby_date.setText(babyInfo.getMonth() + "个月 " + babyInfo.getDay() + "天 · ");
            } else {
                tv_baby_date.setText(year + "岁 " + babyInfo.getMonth() + "个月 " + babyInfo.getDay() + "天 · ");
            }
            tv_baby_period.setText(babyInfo.getPeriod());
            // Gender 0 shows boy ranges and 1 shows girl ranges. Any other value leaves both
            // fields as the layout inflated them.
            switch (mBaby.getGender()) {
                case 0:
                    tv_baby_height.setText(babyHeightWeight.getBoy_min_height() + "~" + babyHeightWeight.getBoy_max_height());
                    tv_baby_weight.setText(babyHeightWeight.getBoy_min_weight() + "~" + babyHeightWeight.getBoy_max_weight());
                    break;
                case 1:
                    tv_baby_height.setText(babyHeightWeight.getGirl_min_height() + "~" + babyHeightWeight.getGirl_max_height());
                    tv_baby_weight.setText(babyHeightWeight.getGirl_min_weight() + "~" + babyHeightWeight.getGirl_max_weight());
                    break;
            }
            tv_baby_description.setText(babyInfo.getDescription());
            tv_pre_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        // The previous button is hidden on page 0, so a tap from the UI never
                        // sends -1.
                        mListener.onChangePage(position - 1);
                    }
                }
            });
            tv_next_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onChangePage(position + 1);
                }
            });
            // The previous button is hidden on index 0 and the next button on LAST_DAY, so taps
            // stay inside the pages.
            tv_pre_day.setVisibility(position == FIRST_DAY ? View.GONE : View.VISIBLE);
            tv_next_day.setVisibility(position == LAST_DAY ? View.GONE : View.VISIBLE);
            rl_baby_top.setOnClickListener(this);
            // The page is added to the container here, because the pager expects instantiateItem
            // to attach the view it returns.
            container.addView(view);

            // The export copy is built for every instantiated page and captured by the save click.
            final View exportView = initExportView(position);
            tv_baby_save_to_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsEvents.onEvent("产后恢复","宝宝信息页","保存到本地");
                    saveToPhoto(exportView);
                }
            });
        }
        return view;
    }

    /**
     * Inflated with no parent, so the view is never attached and must be measured and laid out by
     * hand before drawing. It mirrors the page but drops the spaces in the date text and loads the
     * avatar with no placeholder.
     */
    private View initExportView(final int position) {
        View view = mInflater.inflate(R.layout.screen_shot_baby_growth_item, null);
        BabyInfo babyInfo = mBabyInfos.get(position);
        BabyHeightWeight babyHeightWeight = mBabyHeightWeights.get(position);

        ImageView iv_baby_avatar = (ImageView) view.findViewById(R.id.iv_baby_avatar);
        TextView tv_baby_name = (TextView) view.findViewById(R.id.tv_baby_name);
        TextView tv_baby_date = (TextView) view.findViewById(R.id.tv_baby_date);
        TextView tv_baby_period = (TextView) view.findViewById(R.id.tv_baby_period);
        TextView tv_baby_height = (TextView) view.findViewById(R.id.tv_baby_height);
        TextView tv_baby_weight = (TextView) view.findViewById(R.id.tv_baby_weight);
        TextView tv_baby_description = (TextView) view.findViewById(R.id.tv_baby_description);

        tv_baby_name.setText(mBaby.getName());
        final int year = babyInfo.getYear();
        if (year == 0) {
            tv_baby_date.setText(babyInfo.getMonth() + "个月" + babyInfo.getDay() + "天 · ");
        } else {
            tv_baby_date.setText(year + "岁" + babyInfo.getMonth() + "个月" + babyInfo.getDay() + "天 · ");
        }
        tv_baby_period.setText(babyInfo.getPeriod());
        switch (mBaby.getGender()) {
            case 0:
                tv_baby_height.setText(babyHeightWeight.getBoy_min_height() + "~" + babyHeightWeight.getBoy_max_height());
                tv_baby_weight.setText(babyHeightWeight.getBoy_min_weight() + "~" + babyHeightWeight.getBoy_max_weight());
                break;
            case 1:
                tv_baby_height.setText(babyHeightWeight.getGirl_min_height() + "~" + babyHeightWeight.getGirl_max_height());
                tv_baby_weight.setText(babyHeightWeight.getGirl_min_weight() + "~" + babyHeightWeight.getGirl_max_weight());
                break;
        }
        tv_baby_description.setText(babyInfo.getDescription());

        String url = mBaby.getAvatar();
        ImageLoader.getInstance().displayImage(mContext, url.startsWith("http") ? url : "file://" + url, iv_baby_avatar);

        return view;
    }

    /**
     * The action runs on the io scheduler. Anything thrown by setExportBitmap reaches the error
     * consumer, which shows the failure toast. The success callback is empty because
     * setExportBitmap reports its own outcome.
     */
    private void saveToPhoto(final View view) {
        Completable
                .fromAction(new Action() {
                    @Override
                    public void run() throws Exception {
                        ToastUtils.postShowShort("正在保存到相册……");
                        setExportBitmap(view);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs on the io thread, so the toast is posted to the main thread.
                        ToastUtils.postShowShort("导出失败!请确保程序有足够权限!");
                    }
                });
    }

    /**
     * The bitmap is recycled once it is written, so the caller must not use it after this returns.
     * An empty result from ImagePicUtils means the save failed.
     */
    private String saveImgToAlbum(Bitmap bitmap) {
        String result = ImagePicUtils.saveBitmapToPictures(mContext, bitmap, getImgName());

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    private String getImgName() {
        // The timestamp is in whole seconds, so saves in the same second get the same file name.
        return "Crazy-BabyInfo" + System.currentTimeMillis() / 1000 + ".png";
    }

    private void setExportBitmap(final View view) {
        Bitmap bitmap;
        View v = view.findViewById(R.id.ll_content);
        // ll_content is measured at exactly the screen width with unlimited height, then laid out
        // at that size. The detached view would otherwise have zero size, and createBitmap rejects
        // zero dimensions.
        v.measure(
                View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // RGB_565 has no alpha channel, so any transparent areas come out opaque in the saved
        // image.
        bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        if (bitmap == null) {
            ToastUtils.postShowShort("bitmap is null");
            return;
        }

        // The empty or non-empty path returned by saveImgToAlbum decides which of the two toasts
        // is posted.
        String result = saveImgToAlbum(bitmap);
        if (TextUtils.isEmpty(result)) {
            ToastUtils.postShowShort("导出失败!请确保程序有足够权限!");
        } else {
            ToastUtils.postShowShort("已成功导出到相册!");
        }
    }

    @Override
    public void onClick(View view) {
        // Only clicks from rl_baby_top are handled; they open the edit page.
        switch (view.getId()) {
            case R.id.rl_baby_top:
                toBabyInfoPage();
                break;
        }
    }

    private void toBabyInfoPage() {
        AnalyticsEvents.onEvent("产后恢复","宝宝信息页","编辑");
        HashMap<String, Object> params = new HashMap<>();
        params.put("babyInfo", mBaby);
        // Uses request code 1. mContext is cast to Activity, so this adapter must be built with an
        // Activity context.
        BabyInfoActivity.launchForResult((Activity) mContext, 1, params);
    }

    /**
     * Read when a button is tapped, so the listener may be set after pages are instantiated.
     */
    void setOnChangePageClickLisener(OnChangePageClickLisener listener) {
        mListener = listener;
    }

    interface OnChangePageClickLisener {
        void onChangePage(int position);
    }
}
