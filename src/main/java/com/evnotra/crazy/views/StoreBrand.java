/*
 * An image-and-label view inflated from l_store_brand and filled through setText and setImg.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ImageLoader;

public class StoreBrand extends RelativeLayout {

    private ImageView ivImg;
    private TextView tvText;
    private Context context;

    public StoreBrand(Context context) {
        super(context);
        init(context);
        this.context = context;
    }

    private void init(Context context) {
        // In the layout editor nothing is inflated, so ivImg and tvText stay null there.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.l_store_brand, this);
        ivImg = findViewById(R.id.iv_img);
        tvText = findViewById(R.id.tv_text);
    }

    public void setText(String text) {
        // Empty or null text is ignored, keeping the previous label.
        if (!TextUtils.isEmpty(text)) {
            tvText.setText(text);
        }
    }

    public void setImg(String url) {
        // Empty or null URLs are skipped, so the previous image stays. Otherwise ImageLoader2
        // loads the image into ivImg.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().loadImage(getContext(), url, ivImg);
        }
    }
}
