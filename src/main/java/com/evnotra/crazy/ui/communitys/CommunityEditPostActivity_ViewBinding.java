/*
 * Binds a post-editing activity's layout by storing twelve views found by id in the activity's
 * fields. These include scroll areas, title and content inputs, an image selector and several
 * container layouts. No listeners are set, so unbind only nulls these fields.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;
import com.evnotra.crazy.views.InputMethodImageView;

import butterknife.internal.Utils;

public class CommunityEditPostActivity_ViewBinding implements Unbinder {
  public CommunityEditPostActivity target;

  /**
   * Every id must exist in source with a compatible class; otherwise IllegalStateException is
   * thrown naming the field from the description string.
   */
  @UiThread
  public CommunityEditPostActivity_ViewBinding(CommunityEditPostActivity target, View source) {
    this.target = target;

    target.slEditDoubleDeck = Utils.findRequiredViewAsType(source, R.id.sl_edit_double_deck, "field 'slEditDoubleDeck'", ScrollView.class);
    // etPostDoubleDeckTitle is cast only to TextView, so the view at that id may be an EditText or
    // a plain TextView.
    target.etPostDoubleDeckTitle = Utils.findRequiredViewAsType(source, R.id.et_post_double_deck_title, "field 'etPostDoubleDeckTitle'", TextView.class);
    target.etPostDoubleDeckContent = Utils.findRequiredViewAsType(source, R.id.et_post_double_deck_content, "field 'etPostDoubleDeckContent'", EditText.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
    target.etPostTitle = Utils.findRequiredViewAsType(source, R.id.et_post_title, "field 'etPostTitle'", EditText.class);
    target.etPostContent = Utils.findRequiredViewAsType(source, R.id.et_post_content, "field 'etPostContent'", EditText.class);
    target.slEditContentTitle = Utils.findRequiredViewAsType(source, R.id.sl_edit_content_title, "field 'slEditContentTitle'", LinearLayout.class);
    target.imageSelectView = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imageSelectView'", SupportNineImageSelectView.class);
    // Field names and ids differ here: mLlTop comes from rl_title, mLlBar from
    // sendpost_pickColor_main, mRlMiddle from rl_sex_and_age and mInputIV from transparet. Layout
    // edits must keep these ids.
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mLlTop'", LinearLayout.class);
    target.mLlBar = Utils.findRequiredViewAsType(source, R.id.sendpost_pickColor_main, "field 'mLlBar'", LinearLayout.class);
    target.mRlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_sex_and_age, "field 'mRlMiddle'", RelativeLayout.class);
    target.mInputIV = Utils.findRequiredViewAsType(source, R.id.transparet, "field 'mInputIV'", InputMethodImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityEditPostActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slEditDoubleDeck = null;
    target.etPostDoubleDeckTitle = null;
    target.etPostDoubleDeckContent = null;
    target.slContent = null;
    target.etPostTitle = null;
    target.etPostContent = null;
    target.slEditContentTitle = null;
    target.imageSelectView = null;
    target.mLlTop = null;
    target.mLlBar = null;
    target.mRlMiddle = null;
    target.mInputIV = null;
  }
}
