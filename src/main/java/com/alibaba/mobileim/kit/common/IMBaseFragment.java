/*
 * Base Fragment for the IM screens. It resolves the UserContext from the fragment arguments or
 * from the host Activity's Intent, looks up the matching YWIMKit, and forwards every lifecycle
 * step to a static set of FragmentLifeCycleCallback objects that all instances share. The callback
 * set is static and only grows, so a callback registered once sees every later fragment of every
 * subclass, and it also receives the remaining events of fragments that already exist. Subclasses
 * supply onShow and onBackPressed and use the protected helpers for extras, keyboard hiding, back
 * buttons and display metrics. These helpers read from getActivity(), so they need the fragment to
 * be attached.
 */
package com.alibaba.mobileim.kit.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.Advice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.pointcuts.widget.CustomCommonWidgetAdvice;
import com.alibaba.mobileim.utility.FragmentLifeCycleCallback;
import com.alibaba.mobileim.utility.LeakCanaryHandler;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.wxlib.exception.WXRuntimeException;

import java.util.HashSet;
import java.util.Set;

/**
 * fragment基类
 *
 */
public abstract class IMBaseFragment extends Fragment {
    protected String mPageName;
    /**
     * Set in onCreate, replaced from the arguments in onCreateView, and resolved again on every
     * getUserContext call, so it holds whatever the last of those steps found.
     */
    protected UserContext mUserContext;
    private FragmentActivity mContext;
    protected CustomCommonWidgetAdvice mCommonWidgetAdvice;
    protected YWIMKit mIMKit;

    private static final String TAG = "IMBaseFragment";
    /**
     * Shared by all instances and filled once by getDisplayMetrics from whichever Activity asks
     * first. Later display changes are not picked up.
     */
    private static DisplayMetrics sDm;

    private static FragmentLifeCycleCallback fragmentLifeCycleCallback;

    /**
     * Null until the first registerFragmentLifeCycleCallback call, which is why every lifecycle
     * hook checks it before iterating. Because it is a HashSet, registering the same callback
     * twice keeps one entry, so that callback is notified once per event.
     */
    private static Set<FragmentLifeCycleCallback> fragmentLifeCycleCallbackSet;

    /**
     * Stores the name in mPageName and does nothing else.
     */
    protected void createPage(String pageName) {
        mPageName = pageName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments take precedence. The Activity Intent extra under the same "user_context"
        // key is read only when the arguments are missing or lack that key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserContext = (UserContext) bundle.getSerializable("user_context");
        }
        if (mUserContext == null) {
            mUserContext = (UserContext) getActivity().getIntent().getSerializableExtra("user_context");

        }

        // A fragment cannot run without a UserContext, so creation fails here, before mIMKit or
        // the helpers would need it.
        if (mUserContext == null) {
            throw new RuntimeException("mUserContext is null，需要传UserContext作为参数,具体设置方式请参考demo的FragmentTabs,mTabHost.addTab方法");
        }
        // The kit is looked up by the context's short user id and appkey, which is why this call
        // must follow the null check above.
        mIMKit = YWAPI.getIMKitInstance(mUserContext.getShortUserId(), mUserContext.getAppkey());
        // Callbacks run after super.onCreate and after the UserContext and kit are set, so a
        // callback can read both from the fragment.
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentCreate(this);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike in onCreate, the callbacks here are notified before the UserContext is read
        // again.
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentCreateView(this);
            }
        }
        // The UserContext is resolved again as in onCreate, from the arguments first and then
        // from the Activity Intent, and a missing value throws WXRuntimeException.
        mUserContext = getUserContext();
        if (mUserContext == null) {
            throw new WXRuntimeException("userContext is null");
        }
        // The returned view comes from the base Fragment. A subclass that needs its own layout has
        // to override this method, and calling it keeps the callbacks and the UserContext check.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentViewCreated(this);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentActivityCreated(this);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentStart(this);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentStop(this);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentDetach(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentDestroyView(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentDestroy(this);
            }
        }
        // As the last step, after every callback has seen it, the fragment is handed to
        // LeakCanaryHandler's watch.
        LeakCanaryHandler.getInstance().watch(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentPause(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (fragmentLifeCycleCallbackSet != null) {
            for (FragmentLifeCycleCallback callback : fragmentLifeCycleCallbackSet) {
                callback.onFragmentResume(this);
            }
        }
        // mContext is refreshed from getActivity() on every resume, after the callbacks have run.
        mContext = getActivity();
    }

    protected DisplayMetrics getDisplayMetrics() {
        // The first call measures the default display of the calling Activity and keeps that
        // object. For example, metrics taken in portrait are still returned after the screen
        // rotates.
        if (sDm == null) {
            sDm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(sDm);
        }
        return sDm;
    }

    /**
     * 设置返回实践
     * @param view
     */
    protected void setBackListener(View view){
        // A null view is ignored. Otherwise the view is forced visible, and a click first hides
        // the soft keyboard and then finishes the host Activity.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyBoard();
                    getActivity().finish();
                }
            });
        }

    }

    /**
     * The keyboard is hidden against the focused view's window token. With no focused view nothing
     * is done.
     */
    protected void hideKeyBoard() {
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 设置返回按钮滚动到顶部
     *
     * @param listView
     * @param view
     * @param resId
     */
    protected void setBackToListTop(final AbsListView listView, View view, int resId) {
        // resId is searched only under the given view, not the whole Activity. If it is not found,
        // no listener is set.
        View back = view.findViewById(resId);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                @Override
                public void onClick(View v) {
                    // Scrolling to position 0 happens only when both the list and its adapter
                    // exist at the moment of the click.
                    if (listView != null && listView.getAdapter() != null && listView != null && listView.getAdapter() != null) {
                        listView.setSelection(0);
                    }
                }
            });
        }
    }

    protected boolean isFinished() {
        Activity activity = getActivity();
        View view = getView();

        // True when the fragment is detached, when the Activity is finishing, or when no view
        // exists, that is, before onCreateView or after onDestroyView.
        return activity == null || activity.isFinishing() || view == null;
    }

    public abstract void onShow();

    public abstract boolean onBackPressed();

    public boolean onNewIntent(Intent intent) {
        // By default the Intent is reported as not handled.
        return false;
    }

    /**
     * Pointcut hook left empty, so registering advice on this base class has no effect unless a
     * subclass overrides it.
     */
    public void registerAdvice(Advice advice) {
    }

    /**
     * Static and additive: this class has no way to remove a callback. A callback registered here
     * applies to every IMBaseFragment created afterwards and to the later events of existing ones.
     */
    public static void registerFragmentLifeCycleCallback(FragmentLifeCycleCallback callback) {

        if (fragmentLifeCycleCallbackSet == null) {
            fragmentLifeCycleCallbackSet = new HashSet<>();
        }
        fragmentLifeCycleCallbackSet.add(callback);
    }

    protected String getStringExtra(String key) {
        // The Intent is read first and the arguments second; the arguments are consulted only when
        // the Intent value is null or empty. Example: the Intent holds "" and the arguments hold
        // "abc", so "abc" is returned; if both lack the key, null is returned.
        String value = null;
        if (getActivity().getIntent() != null) {
            value = getActivity().getIntent().getStringExtra(key);
        }
        if (TextUtils.isEmpty(value) && getArguments() != null) {
            value = getArguments().getString(key);
        }
        return value;
    }

    protected byte[] getByteArrayExtra(String key) {
        // Same precedence as getStringExtra, but the fallback is taken only on null, so an empty
        // array from the Intent is returned as it is.
        byte data[] = null;
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            data = getActivity().getIntent().getByteArrayExtra(key);
        }
        if (data == null && getArguments() != null) {
            data = getArguments().getByteArray(key);
        }
        return data;
    }

    protected boolean getBooleanExtra(String key, boolean defValue) {
        // Here the arguments win, and the Intent value (or defValue) becomes the default for the
        // arguments lookup. Example: the Intent holds true and the arguments lack the key, giving
        // true; the arguments hold false, giving false.
        boolean value = false;
        if (getActivity().getIntent() != null) {
            value = getActivity().getIntent().getBooleanExtra(key, defValue);
        }
        if (getArguments() != null) {
            value = getArguments().getBoolean(key, value);
        }
        return value;
    }

    protected int getIntExtra(String key, int defValue) {
        // Same precedence as getBooleanExtra: a value stored under key in the arguments overrides
        // the Intent value, which otherwise passes through.
        int value = -1;
        if (getActivity().getIntent() != null) {
            value = getActivity().getIntent().getIntExtra(key, defValue);
        }
        if (getArguments() != null) {
            value = getArguments().getInt(key, value);
        }
        return value;
    }

    public UserContext getUserContext() {
        // Resolves the context again on every call and overwrites mUserContext. When the fragment
        // is detached and the arguments lack the key, null is returned.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserContext = (UserContext) bundle.getSerializable("user_context");
        }

        if (mUserContext == null && getActivity() != null) {
            mUserContext = (UserContext) getActivity().getIntent().getSerializableExtra("user_context");
        }
        return mUserContext;
    }
}
