/*
 * Stand-in for HeartLayout (tyrantgit.widget), the layout that floats heart animations in a live
 * room. The app only places it in a layout and calls none of its members, so it is a plain
 * RelativeLayout here.
 */
package tyrantgit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeartLayout extends RelativeLayout {
    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
