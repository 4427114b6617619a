package com.evnotra.crazy.ui.ovulation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.OvulationItem;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoadUtil;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import app.util.BitmapUtil;

import com.evnotra.crazy.utils.BitmapTarget;

import transition.ImageTransition;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class OvulationPincipalAdapter extends SimpleRecyclerviewAdapter<OvulationItem> {

    public boolean rounded = false;//是否圆角
    public boolean syncLoad;//SyncLoad 是否同步加载图片

    public OvulationPincipalAdapter(Context context, @Nullable List<OvulationItem> objects, boolean syncLoad) {
        super(context, objects);
        this.syncLoad = syncLoad;
    }

    public static boolean isRounded(OvulationPincipalAdapter adapter) {
        return adapter.rounded;
    }

    public static void openResultEditor(OvulationItem item, View v) {
        // Casts the view's context to Activity, so the click only works when the list is hosted
        // directly in an Activity.
        OvulationResultActivity.startEdit((Activity) v.getContext(), item.getOvulation(), 1235, 0);
        AnalyticsEvents.logShizhiIndex("编辑试纸");
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.ovulation_layout_period_content;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindItem(@NonNull CustomViewHolder holder, int position) {
        OvulationItem item = getItem(position);
        // Empty day, month, count and time fields are shown as blank text; the day also decides
        // whether the divider line is visible.
        holder.getView(R.id.v_line).setVisibility(TextUtils.isEmpty(item.getDay()) ? View.GONE : View.VISIBLE);
        holder.getTextView(R.id.tv_day).setText(TextUtils.isEmpty(item.getDay()) ? "" : item.getDay());
        holder.getTextView(R.id.tv_month).setText(TextUtils.isEmpty(item.getMonth()) ? "" : item.getMonth());
        holder.getTextView(R.id.tv_nums).setText(TextUtils.isEmpty(item.getNums()) ? "" : item.getNums());
        holder.getTextView(R.id.tv_time).setText(TextUtils.isEmpty(item.getTime()) ? "" : item.getTime());
        // The sex icon shows only when the divider line is visible, that is when the item has a
        // day, and the item's sex flag is set.
        holder.getView(R.id.iv_sex).setVisibility(holder.getView(R.id.v_line).getVisibility() == View.VISIBLE && item.isSex() ? View.VISIBLE : View.GONE);

        TextView tvRemark = holder.getTextView(R.id.tvRemark);
        if (!TextUtils.isEmpty(item.getOvulation().getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(item.getOvulation().getRemark());
        } else {
            tvRemark.setVisibility(View.GONE);

        }

        int lhValue = item.getOvulation().getLHValue();//试纸LH值
        holder.getTextView(R.id.tv_lh_data).setText(String.valueOf(lhValue));
        ImageView ivLh = holder.getImageView(R.id.iv_lh);
        TextView tvTestPaper = holder.getTextView(R.id.ov_vb_layout_text);
        //当无LH显示图片为白板强度的
        if (lhValue == 0) {
            ivLh.setImageResource(R.drawable.common_photo_baiban);
        } else if (lhValue < 40) {
            ivLh.setImageResource(R.drawable.common_photo_ruoyang);
        } else if (lhValue < 55) {
            ivLh.setImageResource(R.drawable.common_photo_yang);
        } else {
            ivLh.setImageResource(R.drawable.common_photo_qiangyang);
        }

        tvTestPaper.setVisibility(View.VISIBLE);
//      强阳
        if (item.getStatus() == 0) {
            ivLh.setImageResource(R.drawable.common_photo_zuiqiang);
            tvTestPaper.setText("试纸呈现强阳，建议每4小时测一次，当天安排同房，怀孕率较高");
            //阳性
        } else if (item.getStatus() == 1) {
            tvTestPaper.setText("试纸呈现阳性，建议每天持续监测");
            //转弱
        } else if (item.getStatus() == 2) {
            ivLh.setImageResource(R.drawable.common_photo_zhuanruo);
            tvTestPaper.setText("试纸呈现强阳转弱，预测已排卵，建议4小时内安排同房，怀孕率较高");
        } else {
            tvTestPaper.setVisibility(View.GONE);
        }


        ivLh.setOnClickListener(v -> openResultEditor(item, v));
        loadOvulationImage(holder.getImageView(R.id.iv_ov_img), item);
    }

    /**
     * The image field wins over the location field; when both are empty the default photo is set
     * and no load starts. The syncLoad flag chosen at construction picks the blocking or the
     * callback loader.
     */
    public final void loadOvulationImage(@NonNull ImageView ivImg, @NonNull OvulationItem item) {
        String url;
        if (!TextUtils.isEmpty((item.getOvulation().getImage()))) {
            url = item.getOvulation().getImage();
        } else if (!TextUtils.isEmpty(item.getOvulation().getLocation())) {
            url = item.getOvulation().getLocation();
        } else {
            url = "";
        }
        if (!TextUtils.isEmpty(url)) {
            if (syncLoad) {
                loadImageSync(ivImg, url);
            } else {
                loadImageAsync(ivImg, url);
            }
        } else {
            ivImg.setImageResource(R.drawable.ov_default_photo);
        }
    }

    /**
     * Blocks the calling thread until the bitmap is ready, so it must only be called off the main
     * thread; on interruption or a failed load the default photo is shown.
     */
    @SuppressLint("WrongThread")
    @WorkerThread
    public final void loadImageSync(@NonNull ImageView ivImg, @NonNull String url) {
        try {
            Bitmap bitmap = (Bitmap) ImageLoader.with(ivImg.getContext()).asBitmap()
                    .load(url).submit().get();
            ivImg.setImageBitmap(rounded ? BitmapUtil.toRounded(bitmap) : bitmap);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            ivImg.setImageResource(R.drawable.ov_default_photo);
        }
    }

    /**
     * The rounded flag is read when the bitmap arrives, not when the load starts, so a setRounded
     * call in between affects the result. Nothing is set on failure, so the view keeps its
     * previous image.
     */
    public final void loadImageAsync(@NonNull ImageView ivImg, @NonNull String url) {
        ImageLoadUtil.getInstance().load(ivImg.getContext(), url, new BitmapTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, ImageTransition<? super Bitmap> transition) {
                ivImg.setImageBitmap(OvulationPincipalAdapter.isRounded(OvulationPincipalAdapter.this) ? BitmapUtil.toRounded(resource) : resource);
            }
        });
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }


}
