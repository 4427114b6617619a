/* Stand-in for EasyPopup (com.zyyoona7.popup): the ready-to-use popup. */
package com.zyyoona7.popup;

import android.content.Context;

public class EasyPopup extends BasePopup<EasyPopup> {
    public EasyPopup(Context context) {
        super(context);
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }
}
