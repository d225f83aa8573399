/*
 * Gives every item the same spacing on its left, right and top, with no bottom offset, so the
 * vertical gap between items comes from the next item's top.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
   public final int spacing;

   public UniformSpacingDecoration(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
      rect.left = this.spacing;
      rect.right = this.spacing;
      rect.top = this.spacing;
   }
}
