/*
 * Binds the a_good_comment layout to a button, a ViewPager and a CirclePageIndicator from a
 * separate library package, all under a LinearLayout root. inflate creates the tree and calls
 * bind. bind looks up the three children in order and either builds the holder or throws, naming
 * the first missing id. Callers link the pager and the indicator themselves; nothing here connects
 * the two.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;

public final class AGoodCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoComment;

  @NonNull
  public final CirclePageIndicator cpiVp;

  @NonNull
  public final ViewPager vpComment;

  private AGoodCommentBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoComment,
      @NonNull CirclePageIndicator cpiVp, @NonNull ViewPager vpComment) {
    this.rootView = rootView;
    this.btnGoComment = btnGoComment;
    this.cpiVp = cpiVp;
    this.vpComment = vpComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AGoodCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AGoodCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; the explicit addView
    // attaches it, so a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.a_good_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AGoodCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups that fail break to the single throw below, while success returns inside the block.
    missingId: {
      id = R.id.btn_go_comment;
      Button btnGoComment = ViewBindings.findChildViewById(rootView, id);
      if (btnGoComment == null) {
        break missingId;
      }

      id = R.id.cpi_vp;
      // A view under cpi_vp that is not a CirclePageIndicator fails the inferred cast with a
      // ClassCastException rather than returning null.
      CirclePageIndicator cpiVp = ViewBindings.findChildViewById(rootView, id);
      if (cpiVp == null) {
        break missingId;
      }

      id = R.id.vp_comment;
      ViewPager vpComment = ViewBindings.findChildViewById(rootView, id);
      if (vpComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new AGoodCommentBinding((LinearLayout) rootView, btnGoComment, cpiVp, vpComment);
    }
    // Example: if cpi_vp and vp_comment are both missing, the lookups stop at cpi_vp, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
