/*
 * Binds the a_lesson_reading layout to typed fields for back, next, previous and share controls, a
 * pager container, a progress bar, two RelativeLayouts and a title. The layout is not given a root
 * of its own. inflate adds its views straight into a container supplied by the caller and then
 * binds that container, so getRoot returns the caller's parent. bind can also be called on any
 * view that already holds these nine children.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ALessonReadingBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the layout's views were added to, not a
   * view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout llPager;

  @NonNull
  public final ProgressBar pbReadbook;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private ALessonReadingBinding(@NonNull View rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnNext, @NonNull Button btnPrev, @NonNull ImageView btnShare,
      @NonNull LinearLayout llPager, @NonNull ProgressBar pbReadbook, @NonNull RelativeLayout rlMenu,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.btnShare = btnShare;
    this.llPager = llPager;
    this.pbReadbook = pbReadbook;
    this.rlMenu = rlMenu;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, with no attach flag: the layout's views are always added to parent.
   */
  @NonNull
  public static ALessonReadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so the argument is checked here and the
    // exception names it before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is dropped
    // because binding starts from parent.
    inflater.inflate(R.layout.a_lesson_reading, parent);
    return bind(parent);
  }

  @NonNull
  public static ALessonReadingBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order and each sets id first, so a break leaves id on the first absent
    // view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ll_pager;
      LinearLayout llPager = ViewBindings.findChildViewById(rootView, id);
      if (llPager == null) {
        break missingId;
      }

      id = R.id.pb_readbook;
      ProgressBar pbReadbook = ViewBindings.findChildViewById(rootView, id);
      if (pbReadbook == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is made, so any View holding all nine children can serve as the root.
      return new ALessonReadingBinding(rootView, btnBack, btnNext, btnPrev, btnShare, llPager,
          pbReadbook, rlMenu, rlTitle, tvTitle);
    }
    // Reached only through a break; the resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
