package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Data binding for activity_baby_vaccine: title and the vaccine list. The layout has no variables.
 */
public class BabyVaccineBinding extends ViewDataBinding {
  @NonNull
  public final TitleBackBinding includeTitle;

  @NonNull
  public final RecyclerView rvVaccine;

  private long mDirtyFlags = 0x1L;

  /** Used by the data-binding mapper for a view inflated from activity_baby_vaccine. */
  public BabyVaccineBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private BabyVaccineBinding(Object bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0);
    this.includeTitle = (TitleBackBinding) views[0];
    this.rvVaccine = (RecyclerView) views[1];
    setRootTag(root);
    invalidateAll();
  }

  private static Object[] findViews(View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleView == null) {
        break missingId;
      }
      TitleBackBinding includeTitle = TitleBackBinding.bind(includeTitleView);

      id = R.id.rv_vaccine;
      RecyclerView rvVaccine = ViewBindings.findChildViewById(rootView, id);
      if (rvVaccine == null) {
        break missingId;
      }

      return new Object[] {includeTitle, rvVaccine};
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

  @NonNull
  public static BabyVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BabyVaccineBinding>inflateInternal(inflater, R.layout.activity_baby_vaccine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BabyVaccineBinding bind(@NonNull View view) {
    return (BabyVaccineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_baby_vaccine);
  }
}
