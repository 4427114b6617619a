/*
 * Implements the layout callback with an empty body, so every call is ignored.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;

public class NoOpLayoutListener implements LayoutListener {

    @Override
    public void onLayoutCompleted(RecyclerView.Recycler recycler, RecyclerView.State state) {

    }
}
