/*
 * Draws the given drawable as a horizontal line under each attached RecyclerView child except the
 * last one. Each line runs from a density-scaled start margin to the parent's right padding edge.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ralrevik.application.R;

/**
 * Draws divider between all but the last item of a {@link RecyclerView}.
 */

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public final Context context;

    public
    DividerItemDecoration(Context context, Drawable divider) {
        this.divider = divider;
        this.context = context;
    }

    @Override public
    void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        canvas.save();
        float dimension = context.getResources().getDimension(R.dimen.list_item_margin_start);
        // The resolved dimension is multiplied again by densityDpi/160. For example, at 480 dpi a
        // value of 16.0 gives a left edge of 48.
        int left = (int) (context.getResources().getDisplayMetrics().densityDpi / 160f * dimension);
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // The loop stops at childCount-2, so the last attached child gets no divider, and with
        // zero or one child nothing is drawn.
        for (int i = 0; i <= childCount - 2; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int bottom = child.getBottom() + layoutParams.bottomMargin;
            // The divider starts at the child's bottom plus its bottom margin and is as tall as
            // the drawable's intrinsic height.
            final int top = bottom;
            final int bottom1 = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom1);
            divider.draw(canvas);
        }
    }
}
