/*
 * Sets and clears the fields of SisterAdapter.UnRecommendViewHolder for ButterKnife. The
 * constructor looks up each id in the row view and casts it to the field's type; unbind sets the
 * fields back to null. Unbind may run only once, and a second call throws IllegalStateException.
 * Each description string names the field, for the error raised when a required id is missing or
 * has the wrong type.
 */
package com.evnotra.crazy.ui.communitys.sister;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class SisterAdapter$UnRecommendViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The bound target. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SisterAdapter.UnRecommendViewHolder holder;
  
  @UiThread
  public SisterAdapter$UnRecommendViewHolder_ViewBinding(SisterAdapter.UnRecommendViewHolder target, View view)
  {
    holder = target;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, so
    // the layout must contain all ten ids.
    target.ivBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivBlack = Utils.findRequiredViewAsType(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTags = Utils.findRequiredViewAsType(view, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llPersonal = Utils.findRequiredViewAsType(view, R.id.ll_personal, "field 'llPersonal'", LinearLayout.class);
    target.rlPost = Utils.findRequiredViewAsType(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    SisterAdapter.UnRecommendViewHolder target = holder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the object already counts as unbound while they are being
    // reset.
    holder = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivPic = null;
    target.ivBlack = null;
    target.tvName = null;
    target.tvTags = null;
    target.tvFollow = null;
    target.llPersonal = null;
    target.rlPost = null;
  }
}
