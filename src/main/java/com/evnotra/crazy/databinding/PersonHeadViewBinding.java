/*
 * Binds the person head layout, which is inflated straight into a caller-supplied parent instead
 * of producing its own root, so that parent becomes the binding root. bind looks up twenty-two
 * child views below the root, from ad displayers and menu views to text entries and plain
 * background views. It throws naming the first one that is absent. The resulting object holds only
 * references set once in the constructor, and callers reach the views through its public final
 * fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.main.PersonInfoView;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.PersonMenuView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class PersonHeadViewBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, so getRoot returns a view
   * that may hold other children besides this layout's.
   */
  @NonNull
  private final View rootView;

  /**
   * Two AutoScrollADDisplayer children with separate ids. Both are required, so a layout lacking
   * either one fails binding.
   */
  @NonNull
  public final AutoScrollADDisplayer adMyDisplayer;

  @NonNull
  public final AutoScrollADDisplayer adMyDisplayerVistor;

  /**
   * A ConstraintLayout Barrier is still a View with an id, so it is resolved and required like the
   * visible children.
   */
  @NonNull
  public final Barrier brAdEntranceTop;

  @NonNull
  public final ConstraintLayout glLogin;

  @NonNull
  public final ConstraintLayout glVistor;

  @NonNull
  public final LinearLayout llDatas;

  @NonNull
  public final LinearLayout llVipEntrance;

  @NonNull
  public final LinearLayout llVipMsg;

  /**
   * Five PersonMenuView children, each with its own id. Their order here matches the order in
   * which bind checks them.
   */
  @NonNull
  public final PersonMenuView mPmvBrowseRecord;

  @NonNull
  public final PersonMenuView mPmvCollect;

  @NonNull
  public final PersonMenuView mPmvDraft;

  @NonNull
  public final PersonMenuView mPmvPost;

  @NonNull
  public final PersonMenuView mPmvReply;

  /**
   * pifView is a PersonInfoView held only by reference; its own children are not bound here.
   */
  @NonNull
  public final PersonInfoView pifView;

  @NonNull
  public final LinearLayout ptlView;

  @NonNull
  public final TextSwitcher tsNotices;

  @NonNull
  public final TextView tvEntrance1;

  @NonNull
  public final TextView tvEntrance2;

  @NonNull
  public final TextView tvEntrance3;

  /**
   * tvLogin has the custom BZRoundTextView type. The layout must declare that type or a subclass
   * under this id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BZRoundTextView tvLogin;

  @NonNull
  public final View vBg;

  /**
   * vBgBotom is bound from an id of the same spelling, while vBg comes from the underscored id
   * v_bg.
   */
  @NonNull
  public final View vBgBotom;

  private PersonHeadViewBinding(@NonNull View rootView,
      @NonNull AutoScrollADDisplayer adMyDisplayer,
      @NonNull AutoScrollADDisplayer adMyDisplayerVistor, @NonNull Barrier brAdEntranceTop,
      @NonNull ConstraintLayout glLogin, @NonNull ConstraintLayout glVistor,
      @NonNull LinearLayout llDatas, @NonNull LinearLayout llVipEntrance,
      @NonNull LinearLayout llVipMsg, @NonNull PersonMenuView mPmvBrowseRecord,
      @NonNull PersonMenuView mPmvCollect, @NonNull PersonMenuView mPmvDraft,
      @NonNull PersonMenuView mPmvPost, @NonNull PersonMenuView mPmvReply,
      @NonNull PersonInfoView pifView, @NonNull LinearLayout ptlView,
      @NonNull TextSwitcher tsNotices, @NonNull TextView tvEntrance1,
      @NonNull TextView tvEntrance2, @NonNull TextView tvEntrance3,
      @NonNull BZRoundTextView tvLogin, @NonNull View vBg, @NonNull View vBgBotom) {
    this.rootView = rootView;
    this.adMyDisplayer = adMyDisplayer;
    this.adMyDisplayerVistor = adMyDisplayerVistor;
    this.brAdEntranceTop = brAdEntranceTop;
    this.glLogin = glLogin;
    this.glVistor = glVistor;
    this.llDatas = llDatas;
    this.llVipEntrance = llVipEntrance;
    this.llVipMsg = llVipMsg;
    this.mPmvBrowseRecord = mPmvBrowseRecord;
    this.mPmvCollect = mPmvCollect;
    this.mPmvDraft = mPmvDraft;
    this.mPmvPost = mPmvPost;
    this.mPmvReply = mPmvReply;
    this.pifView = pifView;
    this.ptlView = ptlView;
    this.tsNotices = tsNotices;
    this.tvEntrance1 = tvEntrance1;
    this.tvEntrance2 = tvEntrance2;
    this.tvEntrance3 = tvEntrance3;
    this.tvLogin = tvLogin;
    this.vBg = vBg;
    this.vBgBotom = vBgBotom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check backs up the annotation, because the views are inflated into parent and
    // parent is then what bind resolves against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the new views become its children. No
    // overload works without a parent.
    inflater.inflate(R.layout.person_head_view, parent);
    // bind searches below parent, so a view already under parent with a matching id could satisfy
    // a lookup.
    return bind(parent);
  }

  @NonNull
  public static PersonHeadViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.adMyDisplayer;
      // Lookups run in constructor-argument order. Once one fails the later ones are skipped, so
      // only the first absent id is reported even when several are missing.
      AutoScrollADDisplayer adMyDisplayer = ViewBindings.findChildViewById(rootView, id);
      if (adMyDisplayer == null) {
        break missingId;
      }

      id = R.id.adMyDisplayerVistor;
      AutoScrollADDisplayer adMyDisplayerVistor = ViewBindings.findChildViewById(rootView, id);
      if (adMyDisplayerVistor == null) {
        break missingId;
      }

      id = R.id.brAdEntranceTop;
      Barrier brAdEntranceTop = ViewBindings.findChildViewById(rootView, id);
      if (brAdEntranceTop == null) {
        break missingId;
      }

      id = R.id.glLogin;
      ConstraintLayout glLogin = ViewBindings.findChildViewById(rootView, id);
      if (glLogin == null) {
        break missingId;
      }

      id = R.id.glVistor;
      ConstraintLayout glVistor = ViewBindings.findChildViewById(rootView, id);
      if (glVistor == null) {
        break missingId;
      }

      id = R.id.llDatas;
      LinearLayout llDatas = ViewBindings.findChildViewById(rootView, id);
      if (llDatas == null) {
        break missingId;
      }

      id = R.id.llVipEntrance;
      LinearLayout llVipEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llVipEntrance == null) {
        break missingId;
      }

      id = R.id.llVipMsg;
      LinearLayout llVipMsg = ViewBindings.findChildViewById(rootView, id);
      if (llVipMsg == null) {
        break missingId;
      }

      id = R.id.mPmvBrowseRecord;
      PersonMenuView mPmvBrowseRecord = ViewBindings.findChildViewById(rootView, id);
      if (mPmvBrowseRecord == null) {
        break missingId;
      }

      id = R.id.mPmvCollect;
      PersonMenuView mPmvCollect = ViewBindings.findChildViewById(rootView, id);
      if (mPmvCollect == null) {
        break missingId;
      }

      id = R.id.mPmvDraft;
      PersonMenuView mPmvDraft = ViewBindings.findChildViewById(rootView, id);
      if (mPmvDraft == null) {
        break missingId;
      }

      id = R.id.mPmvPost;
      PersonMenuView mPmvPost = ViewBindings.findChildViewById(rootView, id);
      if (mPmvPost == null) {
        break missingId;
      }

      id = R.id.mPmvReply;
      PersonMenuView mPmvReply = ViewBindings.findChildViewById(rootView, id);
      if (mPmvReply == null) {
        break missingId;
      }

      id = R.id.pifView;
      PersonInfoView pifView = ViewBindings.findChildViewById(rootView, id);
      if (pifView == null) {
        break missingId;
      }

      id = R.id.ptlView;
      LinearLayout ptlView = ViewBindings.findChildViewById(rootView, id);
      if (ptlView == null) {
        break missingId;
      }

      id = R.id.tsNotices;
      TextSwitcher tsNotices = ViewBindings.findChildViewById(rootView, id);
      if (tsNotices == null) {
        break missingId;
      }

      id = R.id.tvEntrance1;
      TextView tvEntrance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance1 == null) {
        break missingId;
      }

      id = R.id.tvEntrance2;
      TextView tvEntrance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance2 == null) {
        break missingId;
      }

      id = R.id.tvEntrance3;
      TextView tvEntrance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance3 == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BZRoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The id name v_bg differs from the field vBg, so renaming the id in the layout means
      // changing this reference too.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vBgBotom;
      View vBgBotom = ViewBindings.findChildViewById(rootView, id);
      if (vBgBotom == null) {
        break missingId;
      }

      // Only reached with all 22 lookups non-null, so every public field of the result is non-null
      // as annotated.
      return new PersonHeadViewBinding(rootView, adMyDisplayer, adMyDisplayerVistor,
          brAdEntranceTop, glLogin, glVistor, llDatas, llVipEntrance, llVipMsg, mPmvBrowseRecord,
          mPmvCollect, mPmvDraft, mPmvPost, mPmvReply, pifView, ptlView, tsNotices, tvEntrance1,
          tvEntrance2, tvEntrance3, tvLogin, vBg, vBgBotom);
    }
    // Example: if only tsNotices is absent, the fifteen earlier lookups succeed and id is
    // R.id.tsNotices at the break. The message then ends in id/tsNotices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
