// Stand-in for the Alibaba account (MemberSDK) SDK's CallbackContext: the stand-in starts no SDK
// activity, so no activity result is ever its own and onActivityResult ignores them.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
