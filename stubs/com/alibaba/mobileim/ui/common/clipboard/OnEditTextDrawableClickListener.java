// Stand-in for the OpenIM SDK's OnEditTextDrawableClickListener: a tap on the edit text's right
// drawable.
package com.alibaba.mobileim.ui.common.clipboard;

public interface OnEditTextDrawableClickListener {
    void onClick();
}
