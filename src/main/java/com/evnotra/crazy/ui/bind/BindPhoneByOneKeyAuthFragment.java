package com.evnotra.crazy.ui.bind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evnotra.crazy.databinding.BindPhoneByOnekeyauthFragmentBinding;
import com.evnotra.crazy.ui.base.BaseDialogFragment;
import com.evnotra.crazy.ui.other.fragment.BindPhoneFragment;
import com.evnotra.crazy.utils.SPUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.InitResult;

/**
 * Binds a phone number to the account. One-tap binding needs the carrier's auth gateway (the
 * one-tap sign-in SDK); when its environment check says it can't run, which is always so with the
 * SDK's stand-in, the fragment hands over to the code binding dialog (BindPhoneFragment) with the
 * same callbacks and closes.
 */
public class BindPhoneByOneKeyAuthFragment extends BaseDialogFragment {

    /** Told the uid and access token once a third-party account has been bound to a phone. */
    public interface OnThirdPartyBindListener {
        void onBindSuccess(int uid, String accessToken);
    }

    private boolean isBind;
    @Nullable
    private BindPhoneCallback bindCallback;
    @Nullable
    private String platform;
    @Nullable
    private String platformToken;
    @Nullable
    private String platformId;
    @Nullable
    private OnThirdPartyBindListener thirdPartyListener;

    public static void show(FragmentManager manager, @Nullable BindPhoneCallback callback) {
        showDialog(manager, false, callback);
    }

    public static void launch(FragmentManager manager, @Nullable BindPhoneCallback callback) {
        showDialog(manager, false, callback);
    }

    /** isBind true binds with a password, as BindPhoneFragment's mode 1. */
    public static void showDialog(FragmentManager manager, boolean isBind, @Nullable BindPhoneCallback callback) {
        BindPhoneByOneKeyAuthFragment fragment = new BindPhoneByOneKeyAuthFragment();
        fragment.isBind = isBind;
        fragment.bindCallback = callback;
        fragment.show(manager, "BindPhoneByOneKeyAuthFragment");
    }

    /**
     * The unbind listener belongs to the one-tap screen's unbind choice; the code binding dialog
     * that stands in for it offers none, so it is not called there.
     */
    public static void show(FragmentManager manager, boolean isBind, @Nullable OnUnbindListener listener) {
        BindPhoneByOneKeyAuthFragment fragment = new BindPhoneByOneKeyAuthFragment();
        fragment.isBind = isBind;
        fragment.show(manager, "BindPhoneByOneKeyAuthFragment");
    }

    /** Binds a phone for a third-party login that no account has yet. */
    public static void showWithCallback(FragmentManager manager, String platform, String platformToken,
                                        String platformId, @Nullable OnThirdPartyBindListener listener) {
        BindPhoneByOneKeyAuthFragment fragment = new BindPhoneByOneKeyAuthFragment();
        fragment.platform = platform;
        fragment.platformToken = platformToken;
        fragment.platformId = platformId;
        fragment.thirdPartyListener = listener;
        fragment.show(manager, "BindPhoneByOneKeyAuthFragment");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return BindPhoneByOnekeyauthFragmentBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InitResult env = PhoneNumberAuthHelper.getInstance(requireContext().getApplicationContext(), null).checkAuthEnvEnable();
        if (env == null || !env.isCan4GAuth()) {
            bindByCode();
        }
    }

    /** Opens the code binding dialog with this fragment's callbacks, then closes this one. */
    private void bindByCode() {
        FragmentManager manager = getParentFragmentManager();
        if (platform != null) {
            OnThirdPartyBindListener listener = thirdPartyListener;
            // The third-party account is bound to the signed-in account, whose uid is handed on.
            BindPhoneFragment.showThirdPartyBindDialog(manager, platformId, platformToken, platform,
                    (mobile, token) -> {
                        if (listener != null) {
                            listener.onBindSuccess(SPUtil.getInstance().getUid(), token);
                        }
                    });
        } else {
            BindPhoneCallback callback = bindCallback;
            BindPhoneFragment.showBindPhoneDialog(manager, isBind, (mobile, token) -> {
                if (callback != null) {
                    callback.onBindSuccess();
                }
            });
        }
        dismissAllowingStateLoss();
    }
}
