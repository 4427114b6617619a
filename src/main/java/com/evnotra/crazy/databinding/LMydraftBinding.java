/*
 * Binds the l_mydraft layout, rooted in a RelativeLayout, to typed references for its delete
 * button, its content LinearLayout, three text views and two views held only as plain View. Either
 * inflate method ends in bind, which looks up the seven children in field order and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only stores the
 * references, so every instance carries all seven as non-null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LMydraftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * Typed as plain View, so bind accepts any view class under this id and no cast can fail for it.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Also typed as plain View, so only View methods are reachable through it without a cast by the
   * caller.
   */
  @NonNull
  public final View tvBottomLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LMydraftBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDel,
      @NonNull View itemDivider, @NonNull LinearLayout llContent, @NonNull View tvBottomLine,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.itemDivider = itemDivider;
    this.llContent = llContent;
    this.tvBottomLine = tvBottomLine;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LMydraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LMydraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build layout params; attachToParent decides separately whether
    // the root is added, and when it is true parent must be non-null.
    View root = inflater.inflate(R.layout.l_mydraft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LMydraftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so with several ids absent the exception names btnDel's id
      // first, then item_divider's, and so on.
      id = R.id.btnDel;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_line;
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups succeed, so a wrong root
      // type never hides a missing child.
      return new LMydraftBinding((RelativeLayout) rootView, btnDel, itemDivider, llContent,
          tvBottomLine, tvContent, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
