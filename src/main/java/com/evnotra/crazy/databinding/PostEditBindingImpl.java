package com.evnotra.crazy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.views.SupportNineImageSelectView;

import com.evnotra.crazy.R;

/**
 * Data binding for activity_ask_info: finds the views of PostEditBinding; the layout has no variables to apply.
 */
public class PostEditBindingImpl extends PostEditBinding {

  private long mDirtyFlags = 0x1L;

  public PostEditBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private PostEditBindingImpl(Object bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0
        , (EditText) views[0]
        , (SupportNineImageSelectView) views[1]
        , (RelativeLayout) views[2]
        , (RelativeLayout) views[3]
        , (TextView) views[4]
        , (TitleBackBinding) views[5]);
    setRootTag(root);
    invalidateAll();
  }

  private static Object[] findViews(View rootView) {
    int id;
    missingId: {
      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.image_select;
      SupportNineImageSelectView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.sex_age_layout;
      RelativeLayout sexAgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexAgeLayout == null) {
        break missingId;
      }

      id = R.id.sex_age_text;
      TextView sexAgeText = ViewBindings.findChildViewById(rootView, id);
      if (sexAgeText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBackBinding titleBar = TitleBackBinding.bind(titleBarView);

      return new Object[] {contentEdit, imageSelect, rootLayout, sexAgeLayout, sexAgeText, titleBar};
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /** The layout declares no variables, so no id is accepted. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /** No observable fields are bound, so no change concerns this binding. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** With no variables there is no expression to apply: a pass only clears the pending state. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
