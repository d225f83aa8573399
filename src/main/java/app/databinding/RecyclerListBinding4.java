package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding whose only exposed view is one RecyclerView, assigned once in the constructor.
 */
public abstract class RecyclerListBinding4 extends ViewDataBinding {

    /**
     * Constructor.
     *
     * @param bindingComponent binding component.
     * @param rootView         root view.
     * @param recyclerView     recycler view.
     */
    public RecyclerListBinding4(Object bindingComponent, View rootView, RecyclerView recyclerView) {
        super(0, rootView, bindingComponent);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;
}
