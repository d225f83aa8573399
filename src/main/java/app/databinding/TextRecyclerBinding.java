/*
 * Declares a title, a subtitle, a RecyclerView and an empty-state text view, plus a public
 * searchText field and an abstract setSearchText for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextView emptyView;

    /**
     * Public and never assigned by this class, so it stays null until a subclass or caller sets
     * it.
     */
    public String searchText;

    public TextRecyclerBinding(Object bindingComponent, View root, TextView titleView, TextView subtitleView, RecyclerView recyclerView, TextView emptyView) {
        super(0, root, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setSearchText(String value);
}
