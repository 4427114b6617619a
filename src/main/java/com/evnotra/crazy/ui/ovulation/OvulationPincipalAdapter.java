/*
 * Shows a list of ovulation test-paper entries in two row kinds, period headers and single
 * readings. getView chooses the header or reading layout, reuses the recycled row's
 * CustomViewHolder, and passes the row to onBindHeader or onBindItem; reading rows then get the
 * inverse colour filter when isFanSe is set. onBindItem picks a strength image from the LH value,
 * lets the status override it, fills the advice text and loads the paper photo. The photo loads
 * either by blocking, or through a Glide CustomTarget kept in the image view's tag so a recycled
 * row drops stale results.
 */
package com.evnotra.crazy.ui.ovulation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import app.util.BitmapUtil;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class OvulationPincipalAdapter extends BaseAdapter {

    public boolean rounded = false;//是否圆角
    /**
     * When true, loadOvulationImage blocks in loadImageSync; otherwise it goes through
     * loadImageAsync.
     */
    public boolean syncLoad;//SyncLoad 是否同步加载图片

    /** The list is shown as given (not copied): the activity edits it and calls notifyDataSetInvalidated. */
    public OvulationPincipalAdapter(Context context, @Nullable List<OvulationItem> objects, Handler handler) {
        this.context = context;
        this.items = objects;
        this.handler = handler;
    }

    /**
     * Used by the async target so the rounded flag is read when the bitmap arrives, not when the
     * request starts.
     */
    public static boolean isRounded(OvulationPincipalAdapter adapter) {
        return adapter.rounded;
    }

    /**
     * The view's context must be an Activity or the cast throws; the editor opens for this item's
     * reading with request code 1235.
     */
    public static void openResultEditor(OvulationItem item, View v) {
        OvulationResultActivity.startEdit((Activity) v.getContext(), item.getOvulation(), 1235, 0);
        AnalyticsEvents.logShizhiIndex("编辑试纸");
    }

    /**
     * Same layout at every position; getView calls this only for non-header rows.
     */
    public int getLayoutResId(int position) {
        return R.layout.ovulation_layout_period_content;
    }

    @SuppressLint("SetTextI18n")
    public void onBindItem(@NonNull CustomViewHolder holder, int position) {
        OvulationItem item = getItem(position);
        // A row with no day text hides the divider, and that visibility is read again below so
        // iv_sex shows only when a day is present and isSex is true.
        holder.getView(R.id.v_line).setVisibility(TextUtils.isEmpty(item.getDay()) ? View.GONE : View.VISIBLE);
        holder.getTextView(R.id.tv_day).setText(TextUtils.isEmpty(item.getDay()) ? "" : item.getDay());
        holder.getTextView(R.id.tv_month).setText(TextUtils.isEmpty(item.getMonth()) ? "" : item.getMonth());
        holder.getTextView(R.id.tv_nums).setText(TextUtils.isEmpty(item.getNums()) ? "" : item.getNums());
        holder.getTextView(R.id.tv_time).setText(TextUtils.isEmpty(item.getTime()) ? "" : item.getTime());
        holder.getView(R.id.iv_sex).setVisibility(holder.getView(R.id.v_line).getVisibility() == View.VISIBLE && item.isSex() ? View.VISIBLE : View.GONE);

        TextView tvRemark = holder.getTextView(R.id.tvRemark);
        if (!TextUtils.isEmpty(item.getOvulation().getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(item.getOvulation().getRemark());
        } else {
            tvRemark.setVisibility(View.GONE);

        }

        // Thresholds: 0 gives common_photo_baiban, any other value below 40 gives
        // common_photo_ruoyang, 40 to 54 common_photo_yang, 55 and up common_photo_qiangyang; e.g.
        // 47 gives common_photo_yang.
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

        // Reset to visible on every bind because a recycled row may have been hidden by the last
        // branch below.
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


        // Set on every bind so a recycled row opens the current item, not the one it showed
        // before.
        ivLh.setOnClickListener(v -> openResultEditor(item, v));
        loadOvulationImage(holder.getImageView(R.id.iv_ov_img), item);
    }

    /**
     * The image field is preferred over location; when both are empty the default photo is shown.
     */
    public final void loadOvulationImage(@NonNull ImageView ivImg, @NonNull OvulationItem item) {
        String url;
        // Clearing the tag first makes a pending target from this row's previous item fail its
        // identity check, even when the new item loads synchronously or has no photo.
        ivImg.setTag(null);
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

    @SuppressLint("WrongThread")
    @WorkerThread
    public final void loadImageSync(@NonNull ImageView ivImg, @NonNull String url) {
        // Blocks on submit().get() until the bitmap is decoded; an interrupt or failed load is
        // logged and the default photo is shown.
        try {
            Bitmap bitmap = ImageLoader.with(ivImg.getContext()).asBitmap()
                    .load(url).submit().get();
            ivImg.setImageBitmap(rounded ? BitmapUtil.toRounded(bitmap) : bitmap);
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            ivImg.setImageResource(R.drawable.ov_default_photo);
        }
    }

    public final void loadImageAsync(@NonNull ImageView ivImg, @NonNull String url) {
        // onLoadCleared does nothing, so the view keeps its last bitmap when the request is
        // cleared.
        CustomTarget<Bitmap> target = new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // Rows are recycled, so a newer bind has replaced or cleared the tag; a late
                // result for an old item is then ignored.
                if (ivImg.getTag() != this) {
                    return;
                }
                ivImg.setImageBitmap(OvulationPincipalAdapter.isRounded(OvulationPincipalAdapter.this) ? BitmapUtil.toRounded(resource) : resource);
            }
        };
        // The tag is set before into() because Glide can deliver a memory-cached bitmap at once,
        // and the check must already pass.
        ivImg.setTag(target);
        ImageLoader.with(ivImg.getContext()).asBitmap().load(url).into(target);
    }

    /**
     * Only later loads use the new value; bitmaps already shown are not reshaped.
     */
    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    private final Context context;
    @Nullable
    private final List<OvulationItem> items;
    /** The activity's handler: a header's "保存到相册" sends it MSG_EXPORT_PHOTO with the period index. */
    private final Handler handler;
    /** Inverse colours for the test-paper photos, so faint lines are easier to see. */
    private boolean isFanSe = false;

    /**
     * Each RGB channel becomes 255 minus itself and alpha is kept; e.g. pixel (200, 180, 30)
     * becomes (55, 75, 225). One shared instance serves every row.
     */
    private static final ColorMatrixColorFilter INVERSE_FILTER = new ColorMatrixColorFilter(new ColorMatrix(new float[]{
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0}));

    public boolean isFanSe() {
        return isFanSe;
    }

    /**
     * Rows change only when getView runs again, as the filter is applied there.
     */
    public void setIsFanSe(boolean isFanSe) {
        this.isFanSe = isFanSe;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public OvulationItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed above.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values from getItemViewType so headers and readings are recycled in
        // separate pools.
        return 2;
    }

    /** 0 for a period header, 1 for a reading. */
    @Override
    public int getItemViewType(int position) {
        return getItem(position).isHeader() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OvulationItem item = getItem(position);
        int layout = item.isHeader() ? R.layout.ovulation_layout_period_header : getLayoutResId(position);
        // Inflating only when convertView is null works because the view types ensure a recycled
        // row has the layout this position needs, so the holder's cached views fit it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            convertView.setTag(new CustomViewHolder(convertView));
        }
        CustomViewHolder holder = (CustomViewHolder) convertView.getTag();
        if (item.isHeader()) {
            onBindHeader(holder, item);
        } else {
            onBindItem(holder, position);
            // Set on every reading bind; null clears the filter left by an earlier bind.
            holder.getImageView(R.id.iv_ov_img).setColorFilter(isFanSe ? INVERSE_FILTER : null);
        }
        return convertView;
    }

    /** A period's date range; with readings, its label asks the activity to export the period to the album. */
    private void onBindHeader(@NonNull CustomViewHolder holder, @NonNull OvulationItem item) {
        holder.getTextView(R.id.tv_period_date).setText(item.getDateDuration());
        TextView tvSave = holder.getTextView(R.id.tv_save_album);
        tvSave.setText(item.getRemeberPicture());
        // A header labelled "无记录" is disabled and loses its listener, so a recycled header never
        // keeps an old click action.
        boolean hasRecords = !"无记录".equals(item.getRemeberPicture());
        tvSave.setEnabled(hasRecords);
        // The period index goes in arg1 and arg2 is 0.
        tvSave.setOnClickListener(hasRecords ? v -> handler.obtainMessage(OvulationMainActivity.MSG_EXPORT_PHOTO,
                item.getPeriodIndex(), 0).sendToTarget() : null);
    }

    /** Caches the child views of one row by id. */
    public static class CustomViewHolder {
        private final View itemView;
        /**
         * Each id is looked up with findViewById at most once per row while it resolves to a view,
         * then served from this cache on later binds.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public CustomViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The cast is unchecked, so asking for the wrong view type fails with ClassCastException
         * where the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (V) v;
        }

        public TextView getTextView(int id) {
            return getView(id);
        }

        public ImageView getImageView(int id) {
            return getView(id);
        }
    }
}
