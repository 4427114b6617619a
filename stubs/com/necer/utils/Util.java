/* Stand-in for NCalendar's utility class (com.necer.utils.Util): dp2px(context, dp) converts dp to pixels. */
package com.necer.utils;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
