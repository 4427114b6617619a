package canvas;

import android.graphics.Rect;
import android.view.View;

/** The area a chips layout draws in: its borders, a child view's rect and whether a rect lies inside it. */
public interface LayoutCanvas {

    Rect getViewRect(View view);

    boolean isInside(Rect rect);

    int getTopBorder();

    int getBottomBorder();

    int getLeftBorder();

    int getRightBorder();
}
