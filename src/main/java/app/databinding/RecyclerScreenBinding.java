/*
 * Abstract base binding for a screen that combines three nested bindings (topBar, emptyState,
 * footer) with two LinearLayouts and a RecyclerView; it only stores these references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    @NonNull
    public final GridItemBinding topBar;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final HeaderViewBinding emptyState;
    @NonNull
    public final DetailBaseBinding footer;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each argument is stored as given in the field of the same name; the two LinearLayout
     * parameters could be swapped without a compile error.
     */
    public RecyclerScreenBinding(Object bindingComponent, View root, GridItemBinding topBar, LinearLayout contentLayout,
            HeaderViewBinding emptyState, DetailBaseBinding footer, LinearLayout bottomLayout,
            RecyclerView recyclerView) {
        super(2, root, bindingComponent);
        this.topBar = topBar;
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.footer = footer;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
    }
}
