/*
 * Abstract binding for a search screen: a text input, a clear button, a results list and an
 * included empty-result layout held as a nested DetailBaseBinding. The constructor stores them as
 * public final fields in the order received.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchContentBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final DetailBaseBinding noSearchLayout;
    @NonNull
    public final RecyclerView resultsList;

    public SearchContentBinding(Object dataBindingComponent, View root,
                                EditText searchInput, AppCompatImageView clearButton,
                                DetailBaseBinding noSearchLayout, RecyclerView resultsList) {
        super(1, root, dataBindingComponent);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.noSearchLayout = noSearchLayout;
        this.resultsList = resultsList;
    }
}
