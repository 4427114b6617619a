/*
 * A feed list cell that shows one large advertisement image taken from a FeedFlowEntity1.Content
 * item. setData stores the item and its list position and sizes the image to the item's aspect
 * ratio. It also makes a tap anywhere on the cell open the item's link in a web view and record
 * two analytics events. The delete icon opens a bottom sheet with a single option; choosing it
 * passes the stored position and ad id to the listener given through setOnItemClicked. setData
 * must run before the delete icon is tapped, because that callback reads mData.ad_id.
 */
package com.evnotra.crazy.views.listcells;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnotra.bury.BuryUtils;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.FeedFlowEntity1;
import com.evnotra.crazy.ui.dialog.BottomHidePostDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Describe:信息流大图广告
 */

public class BigAdveriseView extends RelativeLayout {

  @BindView(R.id.iv_big_advertise)
  ImageView ivBigAdvertise;

  private Context mContext;
  /**
   * Receives the hide request from the bottom sheet; while it is null, choosing the option does
   * nothing.
   */
  private NormalItemView.OnItemClicked onItemClicked;
  private FeedFlowEntity1.Content mData;
  private int currentPosition;

  public BigAdveriseView(Context context) {
    super(context);
    init(context);
  }

  public BigAdveriseView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BigAdveriseView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Every constructor ends here. Binding must follow inflation so that ButterKnife can find
   * iv_big_advertise and iv_ad_delete inside this view. The cell then asks for full width and
   * content height.
   */
  private void init(Context context) {
    mContext = context;
    inflate(context, R.layout.view_big_advertise, this);
    ButterKnife.bind(this);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void setData(FeedFlowEntity1.Content mData, int currentPosition) {
    this.mData = mData;
    this.currentPosition = currentPosition;
    setImageViewHeight(ivBigAdvertise, mData);

    // The listener is replaced on each setData, so a recycled cell opens the link of the item it
    // was last given; the lambda captures the parameter, not the field.
    setOnClickListener(v -> {
      CommonActivity.launchWebView(mContext, mData.link);
      AnalyticsEvents.onEvent("首页信息流", "信息流配置内容", "大图广告");
      BuryUtils.onEvent(CrazyApplication.getInstance(), "信息流");
    });
  }

  private void setImageViewHeight(ImageView iv, FeedFlowEntity1.Content data) {
    // When the item has no image URL, the image is hidden and no resizing or loading happens.
    iv.setVisibility(TextUtils.isEmpty(data.image_url) ? GONE : VISIBLE);
    if (TextUtils.isEmpty(data.image_url)) return;
    // Posting defers the resize until after layout, so getWidth returns the laid-out width instead
    // of 0.
    iv.post(() -> {
      // A zero width or height skips the resize, which avoids dividing by zero and keeps the
      // height the layout already gives.
      if (data.width == 0 || data.height == 0) return;
      ViewGroup.LayoutParams lp = iv.getLayoutParams();
      // Height scales with the shown width: a 750x300 image at 1080 px wide gives 300 * 1080 / 750
      // = 432 px; integer division drops any fraction.
      lp.height = data.height * iv.getWidth() / data.width;
      iv.setLayoutParams(lp);
    });
    // Loading starts right away and does not wait for the posted resize.
    ImageLoader.getInstance().displayImage(mContext, data.image_url, iv, 10, false);
  }

  @OnClick(R.id.iv_ad_delete)
  void onHiddenAdClick() {
    ArrayList<String> strings = new ArrayList<>();
    strings.add("屏蔽该主题");
    BottomHidePostDialogFragment bottomHidePostDialogFragment = BottomHidePostDialogFragment.newInstance(strings, position -> {
      // Index 0 is the only entry in the list built above.
      if (position == 0) {
        if (onItemClicked != null) {
          onItemClicked.onHiddenPostClick(currentPosition, mData.ad_id, 1);
        }
      }
    });
    // The cast requires the view's context to be a FragmentActivity; any other context throws
    // ClassCastException here.
    DialogUtils.showDialog((FragmentActivity) mContext, bottomHidePostDialogFragment,
        BottomHidePostDialogFragment.class.getSimpleName());
  }

  public void setOnItemClicked(NormalItemView.OnItemClicked onItemClicked) {
    this.onItemClicked = onItemClicked;
  }
}
