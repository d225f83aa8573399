/*
 * Base binding for a filter layout. It stores a filter icon, a select-all check box, a search
 * input, a list, a container and two included bindings, a header and a no-filter layout, all given
 * to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FilterBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextPairBinding noFilterLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final CheckBox selectAll;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TwoButtonLayoutBinding2 includedHeader;
    public FilterBaseBinding(Object bindingComponent, View root, ImageView filterIcon, CheckBox selectAll, TwoButtonLayoutBinding2 header, TextPairBinding noFilterLayout,  RecyclerView list, EditText searchInput, LinearLayout container) {
        // Passes 1 here, and FilterBinding's o reacts only to local field id 0, the no-filter
        // layout; the header is not observed that way.
        super(1, root, bindingComponent);
        this.filterIcon = filterIcon;
        this.selectAll = selectAll;
        this.includedHeader = header;
        this.noFilterLayout = noFilterLayout;
        this.list = list;
        this.searchInput = searchInput;
        this.container = container;
    }
}
