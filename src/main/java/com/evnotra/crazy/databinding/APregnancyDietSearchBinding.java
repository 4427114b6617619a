/*
 * Inflates or wraps the a_pregnancy_diet_search layout and keeps typed references to fifteen of
 * its views: buttons, a search field, a grid view, two list views and several layouts. Both
 * inflate overloads end in bind. bind resolves the ids one by one, from btn_back to
 * tv_clear_history, and constructs the holder only after all fifteen are found. The first absent
 * id stops binding with a NullPointerException naming it, so later ids are never checked. getRoot
 * returns the same LinearLayout that bind was given.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class APregnancyDietSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final GridView gvPopularSearch;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llPopularSearch;

  @NonNull
  public final LinearLayout llPreSearch;

  @NonNull
  public final LinearLayout llStoreTitleSearch;

  @NonNull
  public final ListView lvDiet;

  @NonNull
  public final ListView lvHistory;

  /**
   * If the view under rl_title is not a LinearLayout, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * Typed as plain View, so any kind of view under rl_title_view is accepted.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvClearHistory;

  /**
   * Arguments follow the lookup order in bind. Neighbours share types (two ImageButtons, two
   * ListViews, several LinearLayouts), so a swapped pair still compiles and silently binds the
   * wrong views.
   */
  private APregnancyDietSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnDelete, @NonNull Button btnTitleRight, @NonNull EditText etSearch,
      @NonNull GridView gvPopularSearch, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llPopularSearch, @NonNull LinearLayout llPreSearch,
      @NonNull LinearLayout llStoreTitleSearch, @NonNull ListView lvDiet,
      @NonNull ListView lvHistory, @NonNull LinearLayout rlTitle,
      @NonNull RelativeLayout rlTitleReal, @NonNull View rlTitleView,
      @NonNull TextView tvClearHistory) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnTitleRight = btnTitleRight;
    this.etSearch = etSearch;
    this.gvPopularSearch = gvPopularSearch;
    this.llHistory = llHistory;
    this.llPopularSearch = llPopularSearch;
    this.llPreSearch = llPreSearch;
    this.llStoreTitleSearch = llStoreTitleSearch;
    this.lvDiet = lvDiet;
    this.lvHistory = lvHistory;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.rlTitleView = rlTitleView;
    this.tvClearHistory = tvClearHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static APregnancyDietSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APregnancyDietSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, so the parent only supplies layout parameters;
    // with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.a_pregnancy_diet_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APregnancyDietSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its search, so a break leaves it on the failed view. If et_search
    // is missing, btn_back, btn_delete and btn_title_right have been found, id equals
    // R.id.et_search, and the message names et_search.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gv_popular_search;
      GridView gvPopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (gvPopularSearch == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_popular_search;
      LinearLayout llPopularSearch = ViewBindings.findChildViewById(rootView, id);
      if (llPopularSearch == null) {
        break missingId;
      }

      id = R.id.ll_pre_search;
      LinearLayout llPreSearch = ViewBindings.findChildViewById(rootView, id);
      if (llPreSearch == null) {
        break missingId;
      }

      id = R.id.ll_store_title_search;
      LinearLayout llStoreTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llStoreTitleSearch == null) {
        break missingId;
      }

      id = R.id.lv_diet;
      ListView lvDiet = ViewBindings.findChildViewById(rootView, id);
      if (lvDiet == null) {
        break missingId;
      }

      // Same type as lvDiet; only the distinct ids keep the two lists apart.
      id = R.id.lv_history;
      ListView lvHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root throws ClassCastException
      // even after all fifteen lookups succeed.
      return new APregnancyDietSearchBinding((LinearLayout) rootView, btnBack, btnDelete, btnTitleRight, etSearch, gvPopularSearch, llHistory, llPopularSearch, llPreSearch, llStoreTitleSearch, lvDiet, lvHistory, rlTitle, rlTitleReal, rlTitleView, tvClearHistory);
    }
    // Reached only through a break; the resource name replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
