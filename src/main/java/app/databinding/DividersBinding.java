/*
 * Base binding that stores the top and bottom divider views handed to its constructor, with no
 * state or logic of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividersBinding extends ViewDataBinding {
    @NonNull
    public final View divBottom;
    @NonNull
    public final View divTop;
    public DividersBinding(Object bindingComponent, View root, View divBottom, View divTop) {
        super(0, root, bindingComponent);
        this.divBottom = divBottom;
        this.divTop = divTop;
    }

}
