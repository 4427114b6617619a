/*
 * Fills the user-info dialog's text views from a UserLoginInfo. The constructor gathers the
 * layout's views into a sixteen-slot array with mapBindings, passes them to the parent in field
 * order, and marks everything dirty so the first pass writes the views. setUser stores the user,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the bits under
 * a lock on this object and, if 0x1 or 0x2 is set, copies six user fields into six TextViews.
 */
package com.evnotra.crazy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnotra.crazy.R;

public class LUserInfoDialogBindingImpl extends LUserInfoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 15 are filled by looking up these ids; the root in slot 0 and the bound text
        // views in slots 1 to 6 are not listed, and their tags are cleared in the constructor once
        // mapped.
        sViewsWithIds.put(R.id.tv_user_info_title, 7);
        sViewsWithIds.put(R.id.tv_username_title, 8);
        sViewsWithIds.put(R.id.tv_uid_title, 9);
        sViewsWithIds.put(R.id.tv_register_title, 10);
        sViewsWithIds.put(R.id.tv_last_title, 11);
        sViewsWithIds.put(R.id.tv_regip_title, 12);
        sViewsWithIds.put(R.id.tv_lastip_title, 13);
        sViewsWithIds.put(R.id.tv_left, 14);
        sViewsWithIds.put(R.id.tv_right, 15);
    }

    public LUserInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LUserInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields are registered here; each cast picks a slot of the sixteen, so for
        // example tvLast comes from slot 4 and its title label from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // After the tags are cleared, setRootTag records this binding on the root, and
        // invalidateAll sets the dirty bits so the first executeBindings writes all six fields
        // even before setUser is called.
        this.llTop.setTag(null);
        this.tvLast.setTag(null);
        this.tvLastip.setTag(null);
        this.tvRegip.setTag(null);
        this.tvRegister.setTag(null);
        this.tvUid.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which changes nothing because
                // executeBindings treats both bits the same.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one routed to setUser and the same id setUser reports through
        // notifyPropertyChanged; any other id returns false so the caller knows nothing was set.
        if (2 == variableId) {
            setUser((com.evnotra.crazy.entity.UserLoginInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.evnotra.crazy.entity.UserLoginInfo User) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also sees the new user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 2 are told first, then a rebind is scheduled that will run
        // executeBindings.
        notifyPropertyChanged(2);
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
            // Taking and clearing the bits in one locked step means a setUser arriving during this
            // pass sets the bit again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userLastvisit = null;
        java.lang.String userLastip = null;
        java.lang.String userRegip = null;
        java.lang.String userRegdate = null;
        java.lang.String stringValueOfUserUid = null;
        int userUid = 0;
        com.evnotra.crazy.entity.UserLoginInfo user = mUser;
        java.lang.String userUsername = null;

        // 0x3 covers both the user bit and the invalidateAll bit; after construction the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the strings stay null and uid stays 0, so the uid view shows
                // "0" while the others are given null text.
                if (user != null) {
                    // read user.username
                    userUsername = user.username;
                    // read user.regip
                    userRegip = user.regip;
                    // read user.lastvisit
                    userLastvisit = user.lastvisit;
                    // read user.regdate
                    userRegdate = user.regdate;
                    // read user.lastip
                    userLastip = user.lastip;
                    // read user.uid
                    userUid = user.uid;
                }


                // read String.valueOf(user.uid)
                stringValueOfUserUid = java.lang.String.valueOf(userUid);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only these six views are written; the title labels, tvLeft and tvRight keep whatever
            // the layout gave them.
            TextViewBindingAdapter.setText(this.tvLast, userLastvisit);
            TextViewBindingAdapter.setText(this.tvLastip, userLastip);
            TextViewBindingAdapter.setText(this.tvRegip, userRegip);
            TextViewBindingAdapter.setText(this.tvRegister, userRegdate);
            TextViewBindingAdapter.setText(this.tvUid, stringValueOfUserUid);
            TextViewBindingAdapter.setText(this.tvUsername, userUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
