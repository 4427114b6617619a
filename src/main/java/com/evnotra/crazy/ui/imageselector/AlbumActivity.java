package com.evnotra.crazy.ui.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnotra.crazy.utils.GlideImageEngine;
import com.evnotra.crazy.utils.ImageSelectHelper1;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * 相册: lets the user pick up to "maxNum" images in PictureSelector's gallery, then returns their
 * file paths as a string list under "extra_data" with RESULT_OK. Leaving the gallery without a
 * pick returns RESULT_CANCELED.
 */
public class AlbumActivity extends AbsActivity {

    public static final String EXTRA_MAX_NUM = "maxNum";
    public static final String EXTRA_DATA = "extra_data";
    /** The limit when the caller gives none, as ImageSelectHelper1's default. */
    public static final int DEFAULT_MAX_NUM = 9;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen already has the gallery above it.
        if (savedInstanceState == null) {
            openGallery(getIntent().getIntExtra(EXTRA_MAX_NUM, DEFAULT_MAX_NUM));
        }
    }

    private void openGallery(int maxNum) {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setImageSpanCount(4)
                .setSelectionMode(maxNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(Math.max(maxNum, 1))
                .isPreviewImage(true)
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        Intent data = new Intent();
                        data.putStringArrayListExtra(EXTRA_DATA, ImageSelectHelper1.getMediaPaths(result));
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                });
    }
}
