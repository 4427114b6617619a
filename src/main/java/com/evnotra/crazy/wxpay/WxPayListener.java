package com.evnotra.crazy.wxpay;

import androidx.annotation.Nullable;

/**
 * Told how a WeChat payment ended: paid, failed (with the reason when there is one), or cancelled by the user.
 */
public interface WxPayListener {

    void onSuccess();

    void onFailure(@Nullable String message);

    void onCancel();
}
