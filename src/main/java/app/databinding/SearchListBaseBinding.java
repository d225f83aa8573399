/*
 * Abstract binding for a search screen: a search EditText, a clear-search image and a
 * RecyclerView. The subclass constructor supplies all three rather than having them looked up by
 * id.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchText;
    @NonNull
    public final AppCompatImageView clearSearch;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters are stored by position: first the text field, then the clear image, then the
     * list.
     */
    public SearchListBaseBinding(Object obj, View view, EditText editText, AppCompatImageView appCompatImageView, RecyclerView recyclerView2) {
        super(0, view, obj);
        this.searchText = editText;
        this.clearSearch = appCompatImageView;
        this.recyclerView = recyclerView2;
    }
}
