package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

import com.evnotra.crazy.utils.ImageLoader;

public class DietItemAdapter extends SimpleBaseAdapter<DietItem> {

  public DietItemAdapter(Context context) {
    // No item list is passed in, so the adapter starts with no rows.
    super(context, null);
  }

  /**
   * Status 1 puts the allow icon, 2 the forbid icon and 3 the attention icon at the right end of
   * the text. Any other value clears the icon, so a recycled row does not keep the icon from its
   * previous item.
   */
  private void setEatStatus(TextView textView, int status) {
    switch (status) {
      case 1:
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon16_allow2, 0);
        break;
      case 2:
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon16_forbid2, 0);
        break;
      case 3:
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.common_icon16_attention2, 0);
        break;
      default:
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        break;
    }
  }

  @Override
  public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder vh, int position) {
    DietItem item = getItem(position);

    // If the thumb fails to load, the commodity placeholder drawable is shown instead.
    ImageLoader.getInstance().loadImagePlaceholder(context, item.thumb, vh.getAsImageView(R.id.civ_img), R.drawable.integral_img_commodity_default);
    vh.getAsTextView(R.id.tv_title).setText(item.title);
    vh.getAsTextView(R.id.tv_subtitle).setText(item.sub_title);
    // Each of the three status nodes gets its own icon. The node fields map to the views in order:
    // one, two, three.
    setEatStatus(vh.getAsTextView(R.id.node_status_one), item.node_status1);
    setEatStatus(vh.getAsTextView(R.id.node_status_two), item.node_status2);
    setEatStatus(vh.getAsTextView(R.id.node_status_three), item.node_status3);
  }

  @Override
  public int getItemResource(int viewType) {
    return R.layout.item_diet;
  }
}
