// Stand-in for the OpenIM SDK's OnPasteSmilyListener: does the paste of the edit text's menu
// itself (e.g. to turn smiley codes into images).
package com.alibaba.mobileim.ui.common.clipboard;

import android.widget.EditText;

public interface OnPasteSmilyListener {
    void onPaste(EditText editText);
}
