/*
 * Single-method callback that receives a RecyclerView recycler and state.
 */
package app.layout;

import androidx.recyclerview.widget.RecyclerView;

public interface LayoutListener {
    void onLayoutCompleted(RecyclerView.Recycler recycler, RecyclerView.State state);
}
