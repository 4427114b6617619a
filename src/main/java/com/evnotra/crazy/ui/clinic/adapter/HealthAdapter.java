/*
 * Binds health entries to rows showing a picture, name and description, and opens an entry's link
 * through CommonActivity on tap. The first row's left margin is widened to 16dp. Every other row
 * gets the margin the layout had when first bound, captured once from the first view bound.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.Clinic;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class HealthAdapter extends SimpleRecyclerviewAdapter<Clinic.Health.HealthList> {

  /**
   * Left margin read from the first view bound; it stays null until then.
   */
  private Integer defaultLeftMargin;

  public HealthAdapter(Context context, List<Clinic.Health.HealthList> data) {
    super(context, data);
  }

  @Override
  public int getItemResource(int viewType) {
    return R.layout.adapter_health;
  }

  @Override
  public void onBindHolder(@NonNull CustomViewHolder holder, final int position) {
    ImageView imageView = (ImageView) holder.getView(R.id.iv);
    TextView titleTv = (TextView) holder.getView(R.id.tv_title);
    TextView desTv = (TextView) holder.getView(R.id.tv_des);

    String picPath = this.data.get(position).getPic();
    ImageLoader.getInstance().display(context, picPath, imageView);
    titleTv.setText(this.data.get(position).getName());
    desTv.setText(this.data.get(position).getDesc());

    // 第1个左边缘留出16dp空余
    LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
    // The cast requires the container's layout params to be RecyclerView.LayoutParams, otherwise a
    // ClassCastException is thrown, so the container must be the item's root view.
    ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) ll.getLayoutParams();
    // Other positions get the layout's default left margin back, so a recycled first-row view
    // does not keep 16dp at later positions.
    if (defaultLeftMargin == null) {
      defaultLeftMargin = lp.leftMargin;
    }
    if (position == 0) {
      lp.leftMargin = DensityUtil.dip2px(16);
    } else {
      lp.leftMargin = defaultLeftMargin;
    }
    ll.setLayoutParams(lp);

    // The position captured at bind time is what openHealthLink uses to read the entry's link from
    // data.
    holder.getView(R.id.ll).setOnClickListener(v -> openHealthLink(position, v));
  }

  public final void openHealthLink(int position, View v) {
    CommonActivity.openUrl(context, this.data.get(position).getLink());
  }
}
