/*
 * Binds the a_daily_push layout to nine typed children under a LinearLayout root. inflate creates
 * the view tree and passes it to bind. bind resolves each child by id in a fixed order and builds
 * the holder only when all of them exist; otherwise it throws, naming the first missing id. The
 * private constructor stores the references in final fields, so the binding reflects the tree it
 * was given.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ADailyPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ListView lvPregnantPepriod;

  @NonNull
  public final ListView lvPreparePregnant;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  /**
   * Holds the RadioGroup, while rbLeft and rbRight are bound as separate fields; bind does not
   * check that the two buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgPregnancy;

  /**
   * Typed as a LinearLayout here, so the rl_title id must resolve to a LinearLayout in this
   * layout, even where another layout gives the same id a different class.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Declared as a plain View, so a widget of any class with the rl_title_view id is accepted.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvTitle;

  private ADailyPushBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ListView lvPregnantPepriod, @NonNull ListView lvPreparePregnant,
      @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight, @NonNull RadioGroup rgPregnancy,
      @NonNull LinearLayout rlTitle, @NonNull View rlTitleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvPregnantPepriod = lvPregnantPepriod;
    this.lvPreparePregnant = lvPreparePregnant;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rgPregnancy = rgPregnancy;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ADailyPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ADailyPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens in the addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.a_daily_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADailyPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the shared throw after this block; a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lv_pregnant_pepriod;
      ListView lvPregnantPepriod = ViewBindings.findChildViewById(rootView, id);
      if (lvPregnantPepriod == null) {
        break missingId;
      }

      id = R.id.lv_prepare_pregnant;
      ListView lvPreparePregnant = ViewBindings.findChildViewById(rootView, id);
      if (lvPreparePregnant == null) {
        break missingId;
      }

      id = R.id.rb_left;
      // The generic lookup takes its type from the assignment, so a view with this id that is not
      // a RadioButton fails with a ClassCastException rather than returning null.
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rg_pregnancy;
      RadioGroup rgPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (rgPregnancy == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ADailyPushBinding((LinearLayout) rootView, btnBack, lvPregnantPepriod,
          lvPreparePregnant, rbLeft, rbRight, rgPregnancy, rlTitle, rlTitleView, tvTitle);
    }
    // Example: if rbRight and tvTitle are both absent, the lookups stop at rbRight, so id still
    // holds R.id.rb_right and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
