package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Data binding for activity_baby_growth (the baby growth screen): title, list of babies and the four entry texts. The layout has no variables.
 */
public class BabyGrowthBinding extends ViewDataBinding {
  @NonNull
  public final TitleBackBinding includeTitle;

  @NonNull
  public final RecyclerView rvBaby;

  @NonNull
  public final TextView tvAddBaby;

  @NonNull
  public final TextView tvAskDoc;

  @NonNull
  public final TextView tvBabyPhoto;

  @NonNull
  public final TextView tvBabyVaccine;

  private long mDirtyFlags = 0x1L;

  /** Used by the data-binding mapper for a view inflated from activity_baby_growth. */
  public BabyGrowthBinding(@Nullable Object bindingComponent, @NonNull View root) {
    this(bindingComponent, root, findViews(root));
  }

  private BabyGrowthBinding(Object bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, 0);
    this.includeTitle = (TitleBackBinding) views[0];
    this.rvBaby = (RecyclerView) views[1];
    this.tvAddBaby = (TextView) views[2];
    this.tvAskDoc = (TextView) views[3];
    this.tvBabyPhoto = (TextView) views[4];
    this.tvBabyVaccine = (TextView) views[5];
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

      id = R.id.rv_baby;
      RecyclerView rvBaby = ViewBindings.findChildViewById(rootView, id);
      if (rvBaby == null) {
        break missingId;
      }

      id = R.id.tv_add_baby;
      TextView tvAddBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBaby == null) {
        break missingId;
      }

      id = R.id.tv_ask_doc;
      TextView tvAskDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvAskDoc == null) {
        break missingId;
      }

      id = R.id.tv_baby_photo;
      TextView tvBabyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyPhoto == null) {
        break missingId;
      }

      id = R.id.tv_baby_vaccine;
      TextView tvBabyVaccine = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyVaccine == null) {
        break missingId;
      }

      return new Object[] {includeTitle, rvBaby, tvAddBaby, tvAskDoc, tvBabyPhoto, tvBabyVaccine};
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
  public static BabyGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BabyGrowthBinding>inflateInternal(inflater, R.layout.activity_baby_growth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BabyGrowthBinding bind(@NonNull View view) {
    return (BabyGrowthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_baby_growth);
  }
}
