// Stand-in for the Alibaba TAE SDK's CallbackContext: the stand-in starts no SDK activity, so no
// activity result is ever its own and onActivityResult ignores them.
package com.alibaba.sdk.android.callback;

import android.content.Intent;

public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
