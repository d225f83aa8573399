/*
 * Abstract base that exposes a list layout's nested ToolbarBaseBinding and its RecyclerView as
 * public final fields. The constructor passes 1 to super and copies both arguments unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    @NonNull
    public final ToolbarBaseBinding headerView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding3(final Object obj, final View root, final ToolbarBaseBinding headerView, final RecyclerView recyclerView) {
        super(1, root, obj);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }
}
