/*
 * Binds the l_good_comment_item layout, whose root is a LinearLayout, to three TextViews. The
 * inflate overloads create the layout, attach it to parent only when asked, and pass it to bind.
 * bind finds tv_commont, tv_market and tv_user in that order. A missing id ends the search at once
 * and is reported by resource name in a NullPointerException, so a returned binding always holds
 * all three views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LGoodCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name kept as the layout's id tv_commont, so it must match that id exactly.
   */
  @NonNull
  public final TextView tvCommont;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvUser;

  private LGoodCommentItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCommont,
      @NonNull TextView tvMarket, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.tvCommont = tvCommont;
    this.tvMarket = tvMarket;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LGoodCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LGoodCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used for layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.l_good_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LGoodCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id under search. If tv_commont exists but tv_market does not, the break leaves
    // id equal to R.id.tv_market, and tv_user is never searched.
    missingId: {
      id = R.id.tv_commont;
      TextView tvCommont = ViewBindings.findChildViewById(rootView, id);
      if (tvCommont == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new LGoodCommentItemBinding((LinearLayout) rootView, tvCommont, tvMarket, tvUser);
    }
    // Reached only by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
