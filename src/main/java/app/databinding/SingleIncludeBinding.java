/*
 * Holds only an included toolbar binding, set once; it passes 1 to the ViewDataBinding
 * constructor, as HeaderBinding2 does.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleIncludeBinding extends ViewDataBinding {
        @NonNull
    public final ToolbarBaseBinding include;
    
    public SingleIncludeBinding(final Object o, final View view, final ToolbarBaseBinding include) {
        super(1, view, o);
        this.include = include;
    }

}
