/*
 * Holds typed references to the views of a post-editing layout under a RelativeLayout root. These
 * are three EditText fields, a TextView, the image picker, several LinearLayout, RelativeLayout
 * and ScrollView containers, an InputMethodImageView, and the title bar wrapped in its own
 * TitleBackBinding. inflate builds the layout and hands it to bind. bind looks up all thirteen
 * children in a fixed order and either returns a fully populated binding or throws for the first
 * absent one. Fields are final and set only through the private constructor, so a binding never
 * holds a partial set of views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;
import com.evnotra.crazy.views.InputMethodImageView;

public final class CommunityEditpostLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPostContent;

  @NonNull
  public final EditText etPostDoubleDeckContent;

  /**
   * Declared as a TextView, unlike the EditText fields around it, so only TextView methods are
   * available through this reference.
   */
  @NonNull
  public final TextView etPostDoubleDeckTitle;

  @NonNull
  public final EditText etPostTitle;

  @NonNull
  public final SupportNineImageSelectView imgSelect;

  @NonNull
  public final LinearLayout llMiddle;

  /**
   * A nested binding rather than a plain View, so the title bar's children are reached through
   * this object.
   */
  @NonNull
  public final TitleBackBinding llTitleBar;

  @NonNull
  public final RelativeLayout rlSexAndAge;

  @NonNull
  public final LinearLayout sendpostPickColorMain;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final LinearLayout slEditContentTitle;

  @NonNull
  public final ScrollView slEditDoubleDeck;

  @NonNull
  public final InputMethodImageView transparet;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private CommunityEditpostLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPostContent, @NonNull EditText etPostDoubleDeckContent,
      @NonNull TextView etPostDoubleDeckTitle, @NonNull EditText etPostTitle,
      @NonNull SupportNineImageSelectView imgSelect, @NonNull LinearLayout llMiddle,
      @NonNull TitleBackBinding llTitleBar, @NonNull RelativeLayout rlSexAndAge,
      @NonNull LinearLayout sendpostPickColorMain, @NonNull ScrollView slContent,
      @NonNull LinearLayout slEditContentTitle, @NonNull ScrollView slEditDoubleDeck,
      @NonNull InputMethodImageView transparet) {
    this.rootView = rootView;
    this.etPostContent = etPostContent;
    this.etPostDoubleDeckContent = etPostDoubleDeckContent;
    this.etPostDoubleDeckTitle = etPostDoubleDeckTitle;
    this.etPostTitle = etPostTitle;
    this.imgSelect = imgSelect;
    this.llMiddle = llMiddle;
    this.llTitleBar = llTitleBar;
    this.rlSexAndAge = rlSexAndAge;
    this.sendpostPickColorMain = sendpostPickColorMain;
    this.slContent = slContent;
    this.slEditContentTitle = slEditContentTitle;
    this.slEditDoubleDeck = slEditDoubleDeck;
    this.transparet = transparet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityEditpostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityEditpostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from the parent while
    // attachToRoot stays false. Attaching happens through addView instead, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.community_editpost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityEditpostLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step records the id before looking it up, and a null result breaks out of this block
    // with id still naming that view. Lookups run in the order shown, so if both img_select and
    // ll_middle are absent, only img_select is reported.
    missingId: {
      id = R.id.et_post_content;
      EditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.et_post_double_deck_content;
      EditText etPostDoubleDeckContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostDoubleDeckContent == null) {
        break missingId;
      }

      id = R.id.et_post_double_deck_title;
      TextView etPostDoubleDeckTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostDoubleDeckTitle == null) {
        break missingId;
      }

      id = R.id.et_post_title;
      EditText etPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (etPostTitle == null) {
        break missingId;
      }

      id = R.id.img_select;
      SupportNineImageSelectView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.llTitleBar;
      // Fetched as a plain View and then wrapped by TitleBackBinding.bind. That call runs before
      // the remaining lookups, so anything it throws surfaces ahead of the later missing-view
      // checks.
      View llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }
      TitleBackBinding binding_llTitleBar = TitleBackBinding.bind(llTitleBar);

      id = R.id.rl_sex_and_age;
      RelativeLayout rlSexAndAge = ViewBindings.findChildViewById(rootView, id);
      if (rlSexAndAge == null) {
        break missingId;
      }

      id = R.id.sendpost_pickColor_main;
      LinearLayout sendpostPickColorMain = ViewBindings.findChildViewById(rootView, id);
      if (sendpostPickColorMain == null) {
        break missingId;
      }

      id = R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.sl_edit_content_title;
      LinearLayout slEditContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (slEditContentTitle == null) {
        break missingId;
      }

      id = R.id.sl_edit_double_deck;
      ScrollView slEditDoubleDeck = ViewBindings.findChildViewById(rootView, id);
      if (slEditDoubleDeck == null) {
        break missingId;
      }

      id = R.id.transparet;
      InputMethodImageView transparet = ViewBindings.findChildViewById(rootView, id);
      if (transparet == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a RelativeLayout, otherwise it throws ClassCastException.
      return new CommunityEditpostLayoutBinding((RelativeLayout) rootView, etPostContent,
          etPostDoubleDeckContent, etPostDoubleDeckTitle, etPostTitle, imgSelect, llMiddle,
          binding_llTitleBar, rlSexAndAge, sendpostPickColorMain, slContent, slEditContentTitle,
          slEditDoubleDeck, transparet);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // transparet gives the message Missing required view with ID: package:id/transparet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
