/* Stand-in for NCalendar's size utility (com.necer.utils, kept under the short name the callers use): a(context, dp) converts dp to pixels. */
package com.necer.utils;

import android.content.Context;

public final class e {
    private e() {
    }

    public static float a(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
