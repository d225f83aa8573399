/*
 * Holds a header view and a RecyclerView for bindings of a list layout, both set once by the
 * constructor. It passes 0 where the bases with an included toolbar pass 1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding
{
        @NonNull
    public final View header;
        @NonNull
    public final RecyclerView recyclerView;
    
    public RecyclerBinding(final Object o, final View view, final View header, final RecyclerView recyclerView) {
        super(0, view, o);
        this.header = header;
        this.recyclerView = recyclerView;
    }
}
