/* Stand-in for EasyPopup (com.zyyoona7.popup): the ready-to-use popup; J0 is the short name one caller uses for create. */
package com.zyyoona7.popup;

import android.content.Context;

public class EasyPopup extends BasePopup<EasyPopup> {
    public EasyPopup(Context context) {
        super(context);
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    public static EasyPopup J0(Context context) {
        return create(context);
    }
}
