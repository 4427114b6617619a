/*
 * Shows a feed advertisement as one large rounded picture with a delete button. bind stores the
 * item and position, loads the picture and makes the whole view open the item's link, with an
 * analytics report for some source types. After layout, the picture height is reset to match the
 * item's aspect ratio. The delete button opens a bottom list dialog whose single option reports
 * the stored position and ad id to the PostItemCallback.
 */
package com.evnotra.crazy.views.listcells;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.databinding.ViewBigAdvertiseBinding;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.ui.dialog.BottomListDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 广告
 */
public class BigAdvertiseView extends RelativeLayout {

    public Context context;
    public ViewBigAdvertiseBinding binding;
    public FeedFlowEntity1.Content content;
    public int position;
    public PostItemCallback listener;

    public BigAdvertiseView(Context context) {
        super(context);
        initView(context);
    }

    public BigAdvertiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigAdvertiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        binding = ViewBigAdvertiseBinding.inflate(LayoutInflater.from(context),this,true);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);

        binding.ivAdDelete.setOnClickListener( v -> onDeleteClick(v));
    }

    public final void onDeleteClick(View v) {
        showDeleteDialog();
    }

    /**
     * Calls blockThread only when a callback is set and the chosen option matches; the dialog
     * closes in every case. Needs bind to have set content first.
     */
    public final void onDialogItemSelected(DialogFragment dialog, View firstVisible, String currItem) {
        if (listener != null && "屏蔽该主题".equals(currItem)) {
            listener.blockThread(position, content.ad_id, 1);
        }
        dialog.dismiss();
    }

    public final void onItemClick(FeedFlowEntity1.Content finalItem, int sourceType, View view) {
        CommonActivity.openUrl(context,finalItem.link);
        // sourceType 17 and 34 each report their own event; any other value opens the link with no
        // report.
        if (17 == sourceType) {
            AnalyticsEvents.reportEvent("首页信息流","信息流配置内容","大图广告");
        } else if (34 == sourceType) {
            AnalyticsEvents.reportEvent("quanzi_v8.1.0","quanzi_shouye","信息流点击");
        }
    }

    public final void resizeImage(FeedFlowEntity1.Content item, ImageView imageView) {
        // A zero width or height would divide by zero below, so the view keeps its current layout
        // and no second load happens.
        if (item.width ==0 || item.height ==0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Scales the measured width with integer math: a width of 1080 and a 750 by 300 item give
        // 1080*300/750 = 432.
        int height = imageView.getWidth() * item.height / item.width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        requestLayout();
        ImageLoader.getInstance().loadRounded(context, item.image_url, imageView, 10, false);
    }

    public void showDeleteDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add("屏蔽该主题");
        // Casts the context to FragmentActivity, so the view must be created with one.
        BottomListDialogFragment.showBottomListDialog(((FragmentActivity) context).getSupportFragmentManager(), null, list, 0, this::onDialogItemSelected);
    }

    public void bind(FeedFlowEntity1.Content content, int position, int sourceType) {
        this.content = content;
        this.position = position;
        loadBigImage(binding.ivBigAdvertise, content);
        this.setOnClickListener(v -> onItemClick(content, sourceType, v));
    }

    public final void loadBigImage(ImageView ivBigAdvertise, FeedFlowEntity1.Content item) {

        // Visibility is reset on each bind, so an item without a URL hides a view that was shown
        // for an earlier one.
        ivBigAdvertise.setVisibility(TextUtils.isEmpty(item.image_url) ? GONE : VISIBLE);
        if (TextUtils.isEmpty(item.image_url)) {
            return;
        }

        // Posted so that it runs after layout, when getWidth returns the real width; before the
        // first layout, getWidth returns 0.
        ivBigAdvertise.post(() -> resizeImage(item, ivBigAdvertise));

        ImageLoader.getInstance().loadRounded(context, item.image_url, ivBigAdvertise,10, false);

    }

    public void setOnItemClicked(PostItemCallback listener) {
        this.listener = listener;
    }
}
