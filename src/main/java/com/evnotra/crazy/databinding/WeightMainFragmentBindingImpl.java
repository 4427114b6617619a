/*
 * Concrete binding for weight_main_fragment that copies eight strings from a WeightMainViewState
 * into text views. The constructor maps the layout into a 24-slot array, hands the slots to the
 * parent by position, clears tags and calls invalidateAll. setViewState and invalidateAll set a
 * bit in mDirtyFlags and request a rebind. executeBindings then snapshots and clears the bits and,
 * if either bit was set, reads the getters and writes each text view. Each method that reads or
 * writes mDirtyFlags does so inside synchronized(this).
 */
package com.evnotra.crazy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

public class WeightMainFragmentBindingImpl extends WeightMainFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id to its slot, 9 to 23. Slots 0 to 8 hold the root and the
        // eight state-driven text views, which have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 9);
        sViewsWithIds.put(R.id.vbgBottom, 10);
        sViewsWithIds.put(R.id.tbvTitleBar, 11);
        sViewsWithIds.put(R.id.tvLabel1, 12);
        sViewsWithIds.put(R.id.tvResult, 13);
        sViewsWithIds.put(R.id.barrierEnd, 14);
        sViewsWithIds.put(R.id.nwcvChart, 15);
        sViewsWithIds.put(R.id.ibEnLarge, 16);
        sViewsWithIds.put(R.id.rgType, 17);
        sViewsWithIds.put(R.id.rbDay, 18);
        sViewsWithIds.put(R.id.rbWeek, 19);
        sViewsWithIds.put(R.id.rbMonth, 20);
        sViewsWithIds.put(R.id.tvChartLabel, 21);
        sViewsWithIds.put(R.id.ibInsertRecord, 22);
        sViewsWithIds.put(R.id.tvAllRecords, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeightMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: the highest index used, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WeightMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange always returning
        // false. Slots reach the parent in its parameter order; for example, slot 14 becomes
        // barrierEnd and slot 8 becomes tvNotify.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (com.evnotra.crazy.module.weight.presentation.views.weightchart.NewWeightChartView) bindings[15]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[17]
            , (com.evnotra.crazy.views.TitleBarView) bindings[11]
            , (com.evnotra.lib.utilandview.view.roundview.BZRoundTextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.evnotra.lib.utilandview.view.roundview.BZRoundTextView) bindings[8]
            , (com.evnotra.lib.utilandview.view.roundview.BZRoundTextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the eight text views carried tags that let them be located. Those tags are
        // cleared once the references are held.
        this.mboundView0.setTag(null);
        this.tvBmi.setTag(null);
        this.tvBmiValue.setTag(null);
        this.tvCurrWeight.setTag(null);
        this.tvDate.setTag(null);
        this.tvNotify.setTag(null);
        this.tvSuggest.setTag(null);
        this.tvSuggestValue.setTag(null);
        this.tvWeightUnit.setTag(null);
        // Records this binding on the root view so later lookups from that view find this binding.
        setRootTag(root);
        // Forces a first binding pass even before any state is set; that pass writes null to every
        // text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the full-refresh bit. A pending 0x1 can be
                // dropped because the 0x3 mask in executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the viewState variable
        if (3 == variableId) {
            // A variable of another type throws a ClassCastException here; null is accepted.
            setViewState((com.evnotra.crazy.module.weight.presentation.main.WeightMainViewState) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable com.evnotra.crazy.module.weight.presentation.main.WeightMainViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that viewState, id 3, changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setViewState that arrives during the pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewStateWeightUnitText = null;
        java.lang.String viewStateBmiText = null;
        java.lang.String viewStateNotifyText = null;
        java.lang.String viewStateSuggestText = null;
        java.lang.String viewStateDateText = null;
        java.lang.String viewStateBmiValueText = null;
        java.lang.String viewStateCurrentWeightText = null;
        java.lang.String viewStateSuggestValueText = null;
        com.evnotra.crazy.module.weight.presentation.main.WeightMainViewState viewState = mViewState;

        // Mask 0x3 covers both the viewState bit and the full-refresh bit, so either one reloads
        // all eight strings.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every string stays null, and each text view ends up showing
                // empty text.
                if (viewState != null) {
                    viewStateWeightUnitText = viewState.getWeightUnit();
                    viewStateBmiText = viewState.getBmiOrAddWeightLabel();
                    viewStateNotifyText = viewState.getNotifyText();
                    viewStateSuggestText = viewState.getSuggestLabel();
                    viewStateDateText = viewState.getRecordDate();
                    viewStateBmiValueText = viewState.getBmiOrAddWeightValue();
                    viewStateCurrentWeightText = viewState.getWeightValue();
                    viewStateSuggestValueText = viewState.getSuggestValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmi, viewStateBmiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBmiValue, viewStateBmiValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrWeight, viewStateCurrentWeightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewStateDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotify, viewStateNotifyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggest, viewStateSuggestText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSuggestValue, viewStateSuggestValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeightUnit, viewStateWeightUnitText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
