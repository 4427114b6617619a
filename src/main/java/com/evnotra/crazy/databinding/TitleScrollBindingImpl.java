package com.evnotra.crazy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.core.main.databinding.ActivityHormoneIndexBinding;

/**
 * Data binding for a_hormone_index, created by the mapper. Its views are those of ActivityHormoneIndexBinding; the layout has no variables.
 */
public class TitleScrollBindingImpl extends ActivityHormoneIndexBinding {

  private long mDirtyFlags = 0x1L;

  public TitleScrollBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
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
