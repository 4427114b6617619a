/*
 * Sets and clears the fields of SisterAdapter.ViewHolder for ButterKnife. The constructor finds
 * each id in the followed-post row and casts it to the field's type; unbind sets the fields back
 * to null. Unbind may run only once, and a second call throws IllegalStateException. Each
 * description string names the field, for the error raised when a required id is missing or has
 * the wrong type.
 */
package com.evnotra.crazy.ui.communitys.sister;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.lib.utilandview.view.RatioImageView;

public class SisterAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The bound target. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SisterAdapter.ViewHolder holder;
  
  @UiThread
  public SisterAdapter$ViewHolder_ViewBinding(SisterAdapter.ViewHolder target, View view)
  {
    holder = target;
    target.ivAuthorAvatar = Utils.findRequiredViewAsType(view, R.id.author_avatar, "field 'ivAuthorAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPostTitle = Utils.findRequiredViewAsType(view, R.id.post_title, "field 'tvPostTitle'", TextView.class);
    // The view must be a RatioImageView, and the holder's applyImageSize then sets its width and
    // height.
    target.rivPic = Utils.findRequiredViewAsType(view, R.id.riv_pic, "field 'rivPic'", RatioImageView.class);
    target.tvPostSubTitle = Utils.findRequiredViewAsType(view, R.id.post_sub_title, "field 'tvPostSubTitle'", TextView.class);
    target.tvViewCount = Utils.findRequiredViewAsType(view, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
    // Looked up without a type cast because the field is a plain View.
    target.vDiver = Utils.findRequiredView(view, R.id.v_diver, "field 'vDiver'");
    target.rlBottomInfo = Utils.findRequiredViewAsType(view, R.id.rl_bottom_info, "field 'rlBottomInfo'", RelativeLayout.class);
    target.flTags = Utils.findRequiredViewAsType(view, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    SisterAdapter.ViewHolder target = holder;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the object already counts as unbound while they are being
    // reset.
    holder = null;
    target.ivAuthorAvatar = null;
    target.tvUserName = null;
    target.tvPostTitle = null;
    target.rivPic = null;
    target.tvPostSubTitle = null;
    target.tvViewCount = null;
    target.vDiver = null;
    target.rlBottomInfo = null;
    target.flTags = null;
  }
}
