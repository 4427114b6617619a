// Stand-in for the OpenIM SDK's OnPasteListener: told when the clipboard's text was pasted into an
// edit text; true when it took the paste over (the pasted text is then removed again).
package com.alibaba.mobileim.ui.common.clipboard;

import android.view.View;

public interface OnPasteListener {
    boolean performPaste(View v);
}
