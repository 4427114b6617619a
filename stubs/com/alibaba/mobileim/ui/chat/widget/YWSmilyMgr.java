// Stand-in for the OpenIM SDK's YWSmilyMgr: tells the app when the default smileys are ready; this
// stand-in has no smiley pack to load, so they are ready at once.
package com.alibaba.mobileim.ui.chat.widget;

public class YWSmilyMgr {
    public interface SmilyInitNotify {
        void onDefaultSmilyInitOk();
    }

    public static void setSmilyInitNotify(SmilyInitNotify notify) {
        if (notify != null) {
            notify.onDefaultSmilyInitOk();
        }
    }
}
