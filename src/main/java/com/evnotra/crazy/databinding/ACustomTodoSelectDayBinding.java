/*
 * Binds the a_custom_todo_select_day layout, whose root is a RelativeLayout, to seven typed child
 * views. inflate creates the tree and passes it to bind. bind checks the children in a fixed order
 * and stops at the first one it cannot find. On success the private constructor stores every
 * reference in a final field. getRoot returns the root for use as the screen's content view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ACustomTodoSelectDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnTitleRight;

  @NonNull
  public final ListView mListView;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * Declared as a plain View, so any widget class with the rl_title_view id is accepted here.
   */
  @NonNull
  public final View rlTitleView;

  /**
   * Stored as a LinearLayout, and bind looks it up with that type, so the rlTopBar id must belong
   * to a LinearLayout in this layout.
   */
  @NonNull
  public final LinearLayout rlTopBar;

  @NonNull
  public final TextView tvTitle;

  private ACustomTodoSelectDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnTitleRight, @NonNull ListView mListView,
      @NonNull RelativeLayout rlTitleReal, @NonNull View rlTitleView,
      @NonNull LinearLayout rlTopBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.mListView = mListView;
    this.rlTitleReal = rlTitleReal;
    this.rlTitleView = rlTitleView;
    this.rlTopBar = rlTopBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ACustomTodoSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ACustomTodoSelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets the parent shape the root's layout
    // params. The explicit addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a_custom_todo_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ACustomTodoSelectDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Failed lookups break out of this block to a single throw, while the success path returns
    // from inside, so the throw is reached only for a missing view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      TextView btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.mListView;
      ListView mListView = ViewBindings.findChildViewById(rootView, id);
      if (mListView == null) {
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

      id = R.id.rlTopBar;
      LinearLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ACustomTodoSelectDayBinding((RelativeLayout) rootView, btnBack, btnTitleRight,
          mListView, rlTitleReal, rlTitleView, rlTopBar, tvTitle);
    }
    // Example: if mListView and tvTitle are both absent, the lookups stop at mListView, so the
    // exception names R.id.mListView, the first gap in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
