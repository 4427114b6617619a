/*
 * Binds service entries to list rows, each showing an image, name, district, at most one tag and
 * up to MAX_FEATURES feature labels; a tap opens the entry's link through CommonActivity. Feature
 * labels are inflated afresh on every bind into the row's feature container, which is cleared
 * first, so a recycled row never carries labels from an earlier item.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.CuvetteServiceBean;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CountryServiceAdapter extends SimpleRecyclerviewAdapter<CuvetteServiceBean.ServiceListBean> {

  /**
   * Cap on feature labels per row: an entry with five features shows only its first three.
   */
  public static final int MAX_FEATURES = 3;


  public CountryServiceAdapter(Context context) {
    super(context, new ArrayList<CuvetteServiceBean.ServiceListBean>());
  }

  @Override
  public int getItemResource(int viewType) {
    return R.layout.l_test_tube_hospital_item;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
    CuvetteServiceBean.ServiceListBean serviceListBean = getItem(position);

    Glide.with(context).load(serviceListBean.getService_img()).into((ImageView) holder.getView(R.id.iv_img));

    ((TextView) holder.getView(R.id.tv_title)).setText(serviceListBean.getService_name());

    ((TextView) holder.getView(R.id.tv_address_follow)).setText(serviceListBean.getDistrict());

    // Only the first tag is shown. An empty tag list or an empty first tag hides the tag view.
    String tag = serviceListBean.optTags().isEmpty() ? "" : serviceListBean.optTags().get(0);
    holder.getView(R.id.tv_tag).setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
    ((TextView) holder.getView(R.id.tv_tag)).setText(tag);

    addFeatureViews((LinearLayout) holder.getView(R.id.ll_feature), serviceListBean.optFeature());

    holder.itemView.setOnClickListener(v -> openServiceLink(serviceListBean, v));
  }

  public final void addFeatureViews(@NonNull LinearLayout llFeature, @NonNull List<CuvetteServiceBean.ServiceListBean.FeatureBean> feature) {
    // Rows are recycled, so without this clear the previous item's labels would stay and the new
    // ones would stack after them.
    llFeature.removeAllViews();
    int count = Math.min(feature.size(), MAX_FEATURES);
    for (int i = 0; i < count; i++) {
      CuvetteServiceBean.ServiceListBean.FeatureBean featureBean = feature.get(i);
      TextView rootView = (TextView) LayoutInflater.from(context).inflate(R.layout.l_hospital_feature, llFeature, false);
      rootView.setText(featureBean.getName());
      String rgbColorCode = featureBean.getRgb_color_code();
      if (!TextUtils.isEmpty(rgbColorCode)) {
        // A non-empty colour code tints the label's background, and an empty one leaves the
        // layout's default. Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        ViewCompat.setBackgroundTintList(rootView, ColorStateList.valueOf(Color.parseColor(rgbColorCode)));
      }
      llFeature.addView(rootView);
    }
  }

  public static void openServiceLink(CuvetteServiceBean.ServiceListBean serviceListBean, View v) {
    CommonActivity.openUrl(v.getContext(), serviceListBean.getLink());
  }
}
