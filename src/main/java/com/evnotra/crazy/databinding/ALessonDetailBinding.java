/*
 * Binds the a_lesson_detail layout, whose root is a LinearLayout, to typed fields for back, read
 * and share buttons, a book image, a catalog container, a title bar with its view, and five
 * TextViews. The inflate overloads build the tree and hand its root to bind. bind finds twelve
 * children by id in field order and throws on the first missing one. llMain is not looked up: it
 * is the root itself. Callers use the fields, and getRoot returns that same root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ALessonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView ivBookImg;

  @NonNull
  public final LinearLayout llCatalogContainer;

  /**
   * Refers to the same object as the private root view, not to a child found by id, so getRoot()
   * and llMain are interchangeable.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Declared as plain View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvBookCapNum;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvTitle;

  private ALessonDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnRead, @NonNull ImageButton btnShare, @NonNull ImageView ivBookImg,
      @NonNull LinearLayout llCatalogContainer, @NonNull LinearLayout llMain,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull TextView tvBookCapNum,
      @NonNull TextView tvBookIntro, @NonNull TextView tvBookTitle, @NonNull TextView tvLastRead,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRead = btnRead;
    this.btnShare = btnShare;
    this.ivBookImg = ivBookImg;
    this.llCatalogContainer = llCatalogContainer;
    this.llMain = llMain;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvBookCapNum = tvBookCapNum;
    this.tvBookIntro = tvBookIntro;
    this.tvBookTitle = tvBookTitle;
    this.tvLastRead = tvLastRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the caller must add the returned root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ALessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; the parent only supplies layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.a_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALessonDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each step stores its id before the lookup, so on a break the id of the first missing view,
    // in field order, is left for the exception message.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_book_img;
      ImageView ivBookImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookImg == null) {
        break missingId;
      }

      id = R.id.ll_catalog_container;
      LinearLayout llCatalogContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCatalogContainer == null) {
        break missingId;
      }

      // The root doubles as llMain, so this step needs no lookup and cannot break out; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_book_cap_num;
      TextView tvBookCapNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCapNum == null) {
        break missingId;
      }

      id = R.id.tv_book_intro;
      TextView tvBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tv_book_title;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llMain and the cast rootView are the same object, passed twice so the root field and the
      // public field both hold it.
      return new ALessonDetailBinding((LinearLayout) rootView, btnBack, btnRead, btnShare,
          ivBookImg, llCatalogContainer, llMain, rlTitle, rlTitleView, tvBookCapNum, tvBookIntro,
          tvBookTitle, tvLastRead, tvTitle);
    }
    // Reached only when a lookup returned null; the exception carries the full resource name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
