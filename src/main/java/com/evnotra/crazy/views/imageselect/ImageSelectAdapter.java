/*
 * Shows a horizontal strip of picked images, capped at maxCount, with an add tile at the end while
 * there is room. Tapping the add tile opens a PhotoPickerHelper limited to the free slots. Its
 * callback, onImagesPicked, appends images up to the cap and then passes the picked list to
 * onSelectedListener. While uploading is true, add, preview and delete only show a toast, and
 * every image row shows its progress wheel. The constructor casts the context to
 * BaseFragmentActivity to build the picker, so uploader is set before setMaxCount can be called.
 */
package com.evnotra.crazy.views.imageselect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.GlideImageEngine;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.view.TProgressWheel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends SimpleRecyclerviewAdapter<LocalMedia> {

    public String label = "";
    public int maxCount = 5;
    public boolean uploading = false;
    public PhotoPickerHelper uploader;
    public PhotoPickerHelper.OnMediaSelectedListener onSelectedListener;
    public OnImageRemovedListener onImageRemovedListener;

    @SuppressLint("CheckResult")
    @Override
    public void onBindHolder(CustomViewHolder holder, int position) {
        ImageView iv = holder.getView(R.id.iv);
        ImageView iv_delete = holder.getView(R.id.iv_delete);
        TProgressWheel pw = holder.getView(R.id.pw);

        // The add tile is the extra last row, which exists only below the cap. With maxCount 5 and
        // three images there are 4 rows, and position 3 is the add tile.
        if (position == getItemCount() - 1 && data.size() < maxCount) {
            iv_delete.setVisibility(View.GONE);
            pw.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.currency_say_uploadpictures);
            iv.setOnClickListener(this::onAddClicked);
        } else {
            pw.setVisibility(uploading ? View.VISIBLE : View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            String url = data.get(position).getPath();
            ImageLoader.getInstance().loadImagePlaceholder(context, url, iv, R.drawable.integral_img_commodity_default);

            iv.setOnClickListener(v -> onPreviewClicked(position, v));
            iv_delete.setOnClickListener(v -> onDeleteClicked(position, v));
        }
    }

    @Override
    public int getItemCount() {
        // There is one extra row for the add tile until the cap is reached: 3 of 5 gives 4 rows,
        // while 5 of 5 gives 5 rows and no tile.
        return data.size() < maxCount ? data.size() + 1 : maxCount;
    }

    private void onAddClicked(View v) {
        if (uploading) {
            ToastUtils.postShowShort("图片上传中...");
        } else {
            // Limits the picker to the free slots; for example, maxCount 5 with 2 images held
            // allows 3.
            uploader.setMaxSelectNum2(maxCount - data.size());
            uploader.requestGalleryPermission(null);
        }
    }

    public final void onImagesPicked(List<LocalMedia> list) {
        int alreadyPicked = data.size();
        int number = list.size();
        // The toast only warns. The loop below still adds items until the cap, so 4 held plus 3
        // picked adds just 1.
        if ((alreadyPicked + number) > maxCount) {
            ToastUtils.postShowShort(String.format("最多只能选择%d张图片", maxCount));
        }
        for (int i = 0; i < number && (data.size() < maxCount); i++) {
            LocalMedia media = list.get(i);
            add(media);
        }

        if (onSelectedListener != null) {
            onSelectedListener.onSelected(list);
        }
    }

    public final void onPreviewClicked(int position, View v) {
        if (uploading) {
            ToastUtils.postShowShort("图片上传中...");
        } else {
            // Casts the context to Activity and previews the whole data list, starting at the
            // tapped position.
            PictureSelector.create((Activity) context)
                    .openPreview()
                    .setImageEngine(GlideImageEngine.getInstance())
                    .startActivityPreview(position, false, data);
        }
    }

    public final void onDeleteClicked(int position, View v) {
        if (uploading) {
            ToastUtils.postShowShort("图片上传中...");
        } else {
            LocalMedia media = getItem(position);
            // The listener gets the item while it is still in the list.
            if (onImageRemovedListener != null) {
                onImageRemovedListener.onImageRemoved(media);
            }
            remove(position);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // Resets the picker to the full count; onAddClicked narrows it to the free slots before
        // each open.
        uploader.setMaxSelectNum2(maxCount);
    }

    public void setOnImageRemovedListener(OnImageRemovedListener onImageRemovedListener) {
        this.onImageRemovedListener = onImageRemovedListener;
    }

    public void setOnSelectedListener(PhotoPickerHelper.OnMediaSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public final void setUploading(boolean uploading) {
        this.uploading = uploading;
        // Rebinds every row so that the progress wheels match the new state.
        notifyDataSetChanged();
    }

    public interface OnImageRemovedListener {
        void onImageRemoved(LocalMedia media);
    }

    @Override
    public int getItemResource(int viewType) {
        return R.layout.adapter_image_select;
    }

    public ImageSelectAdapter(Context context, List<LocalMedia> list) {
        super(context, list);
        initUploader(((BaseFragmentActivity) context));
    }

    public String getLabel() {
        return label;
    }

    /**
     * The getter returns this same list, so changes made through it show up here; isAllUploaded
     * compares its size with the image count.
     */
    @NonNull
    public final ArrayList<UploadFile> uploadedFiles = new ArrayList<>();

    @NonNull
    public ArrayList<UploadFile> getUploadedFiles() {
        return uploadedFiles;
    }

    public boolean isAllUploaded() {
        // True when the counts match, including when both are empty.
        return getUploadedFiles().size() == data.size();
    }

    @SuppressLint("DefaultLocale")
    public final void initUploader(BaseFragmentActivity activity) {
        // Registers onImagesPicked as the picker callback, so picked images reach this adapter.
        uploader = PhotoPickerHelper
                .create(activity)
                .setSelectCallback(this::onImagesPicked);
    }

    public boolean isEmpty() {
        return data.size() == 0;
    }

    public boolean isUploading() {
        return this.uploading;
    }
}
