package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing between the items of a {@link RecyclerView}.
 */

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public int mode;

    /**
     * Horizontal list: every item has spacing of X on its left, top and bottom,
     * the last item also on its right.
     */
    public static final int MODE_UNIFORM = 0;

    /**
     * Items are stacked vertically, with spacing of X above every item and below the last one.
     */
    public static final int MODE_STACKED = 1;

    /**
     * Items are arranged in a grid, with spacing of X left of and above every item,
     * right of the last column and below the last row.
     */
    public static final int MODE_GRID = 2;

    /**
     * Uses grid for a GridLayoutManager, else uniform or stacked by the scroll direction.
     */
    public static final int MODE_AUTOMATIC = -1;

    public
    SpacingItemDecoration(int spacing, int mode) {
        this.spacing = spacing;
        this.mode = mode;
    }

    @Override public
    void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Can be NO_POSITION (-1) while an item is being removed.
        int position = parent.getChildViewHolder(view).getAdapterPosition();
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        // Resolved on the first call and stored in mode, so a later layout manager change goes
        // unnoticed. A null layout manager throws here.
        if (mode == MODE_AUTOMATIC) {
            if (layoutManager instanceof GridLayoutManager) {
                mode = MODE_GRID;
            } else {
                //expect LinearLayoutManager
                mode = (layoutManager.canScrollHorizontally()) ? MODE_UNIFORM : MODE_STACKED;
            }
        }
        switch (mode) {
            case MODE_UNIFORM: {
                outRect.left = spacing;
                outRect.right = (position == itemCount - 1) ? spacing : 0;
                outRect.top = spacing;
                outRect.bottom = spacing;
                break;
            }
            case MODE_STACKED: {
                outRect.top = spacing;
                outRect.bottom = (position == itemCount - 1) ? spacing : 0;
                break;
            }
            case MODE_GRID: {
                // With MODE_GRID set explicitly and no GridLayoutManager, the offsets are left as
                // passed in.
                if (layoutManager instanceof GridLayoutManager) {
                    int columns = ((GridLayoutManager) layoutManager).getSpanCount();
                    // Ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
                    int rowCount = (itemCount + columns - 1) / columns;

                    outRect.left = spacing;
                    // The column is position % columns, so with 3 columns positions 2, 5 and 8 get
                    // right spacing. Span sizes are not consulted; each item counts as one cell.
                    outRect.right = (position % columns == columns - 1) ? spacing : 0;

                    outRect.top = spacing;
                    // The row is position / columns: position 6 of 7 items in 3 columns is row 2,
                    // the last, so it gets bottom spacing.
                    outRect.bottom = (position / columns == rowCount - 1) ? spacing : 0;
                }
                break;
            }
        }
    }
}
