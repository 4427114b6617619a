/*
 * Binds the views of the wish dialog layout, including a text input and a list, to typed fields.
 * The inflate overloads load the layout and pass its root to bind, and bind also accepts a view
 * inflated elsewhere. bind looks up the seven required children in a fixed order and builds the
 * instance only if all are present. Otherwise it throws, naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChildtempleWishDialogBinding implements ViewBinding {
  /**
   * Held for getRoot; bind casts the given root to ConstraintLayout, so any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnWish;

  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final EditText etWish;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes each child view only after a null check.
   */
  private ChildtempleWishDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnWish, @NonNull ConstraintLayout clyContent, @NonNull EditText etWish,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvData, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWish = btnWish;
    this.clyContent = clyContent;
    this.etWish = etWish;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildtempleWishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtempleWishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false to the inflater and calling addView separately means the view is
    // attached at most once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.childtemple_wish_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildtempleWishDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first view not found. Example: if
    // et_wish is missing, the third check breaks with id set to R.id.et_wish, and iv_close and the
    // later views are not searched.
    missingId: {
      id = R.id.btn_wish;
      ImageView btnWish = ViewBindings.findChildViewById(rootView, id);
      if (btnWish == null) {
        break missingId;
      }

      id = R.id.cly_content;
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.et_wish;
      EditText etWish = ViewBindings.findChildViewById(rootView, id);
      if (etWish == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The lookup uses the camel-case id rvData as it stands in the resources, unlike the
      // underscore ids around it.
      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChildtempleWishDialogBinding((ConstraintLayout) rootView, btnWish, clyContent,
          etWish, ivClose, rvData, tvPrice, tvTitle);
    }
    // Reached only by a break; getResourceName resolves the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
