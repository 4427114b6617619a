/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks for runtime permissions and
 * reports the answers as an Observable. Permissions already granted are answered at once; the
 * others are asked for through a headless fragment.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentManager mFragmentManager;
    private final Context mContext;

    public RxPermissions(FragmentActivity activity) {
        mFragmentManager = activity.getSupportFragmentManager();
        mContext = activity;
    }

    public RxPermissions(Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
        mContext = fragment.requireContext();
    }

    /** One Permission per name, in the order asked. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> ask(permissions));
    }

    /** A single true when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList()
                .map(list -> {
                    for (Permission p : list) if (!p.granted) return false;
                    return true;
                })
                .toObservable();
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) mFragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            mFragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    private Observable<Permission> ask(String[] permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(permission, true, false)));
            } else {
                if (fragment == null) fragment = fragment();
                answers.add(fragment.subjectFor(permission));
                toAsk.add(permission);
            }
        }
        if (fragment != null) fragment.request(toAsk.toArray(new String[0]));
        return Observable.concat(answers);
    }

    /** One Permission for all the names: granted when each is, rationale when any asks for it. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return requestEach(permissions).toList()
                .map(list -> {
                    StringBuilder names = new StringBuilder();
                    boolean granted = true;
                    boolean rationale = false;
                    for (Permission p : list) {
                        if (names.length() > 0) names.append(", ");
                        names.append(p.name);
                        granted &= p.granted;
                        rationale |= p.shouldShowRequestPermissionRationale;
                    }
                    return new Permission(names.toString(), granted, rationale);
                })
                .toObservable();
    }
}
