/*
 * Binds one list row's eight TextViews to the getters of a HcgTrendListAdapter.HcgTrendItem, using
 * a two-bit dirty mask to decide when the texts must be rewritten. setData, or setVariable with id
 * 1, stores the item and sets bit 0x1; invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings later takes and clears the mask under the lock, reads each getter once and
 * writes all eight texts together. The mask is shared between the setters and the rebind pass, so
 * it is only touched inside synchronized blocks.
 */
package com.evnotra.crazy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;

public class HcgTrendListItemBindingImpl extends HcgTrendListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that carry no binding expression, each mapped to its slot in the bindings
     * array: vDivider1 to slot 9 and ivArrow to slot 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vDivider1, 9);
        sViewsWithIds.put(R.id.ivArrow, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HcgTrendListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HcgTrendListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvE2.setTag(null);
        this.tvE2Unit.setTag(null);
        this.tvHcg.setTag(null);
        this.tvHcgUnit.setTag(null);
        this.tvP.setTag(null);
        this.tvPUnit.setTag(null);
        this.tvWeekDay.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so every text is written even if setData is never called; in
        // that case all eight are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1 == variableId) {
            setData((com.evnotra.crazy.ui.hcgtrend.HcgTrendListAdapter.HcgTrendItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evnotra.crazy.ui.hcgtrend.HcgTrendListAdapter.HcgTrendItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setData arriving during the pass
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHcg = null;
        java.lang.String dataE2Unit = null;
        java.lang.String dataDate = null;
        java.lang.String dataE2 = null;
        java.lang.String dataWeekDay = null;
        java.lang.String dataPUnit = null;
        com.evnotra.crazy.ui.hcgtrend.HcgTrendListAdapter.HcgTrendItem data = mData;
        java.lang.String dataP = null;
        java.lang.String dataHcgUnit = null;

        // Both bits count: after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2 is non-zero,
        // so the getters run; with null data every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.getHcg()
                    dataHcg = data.getHcg();
                    // read data.getE2Unit()
                    dataE2Unit = data.getE2Unit();
                    // read data.getDate()
                    dataDate = data.getDate();
                    // read data.getE2()
                    dataE2 = data.getE2();
                    // read data.getWeekDay()
                    dataWeekDay = data.getWeekDay();
                    // read data.getPUnit()
                    dataPUnit = data.getPUnit();
                    // read data.getP()
                    dataP = data.getP();
                    // read data.getHcgUnit()
                    dataHcgUnit = data.getHcgUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvE2, dataE2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvE2Unit, dataE2Unit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHcg, dataHcg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHcgUnit, dataHcgUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvP, dataP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPUnit, dataPUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeekDay, dataWeekDay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
