/*
 * Abstract binding base that keeps the included toolbar binding handed in by a subclass and passes
 * the root view and component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding3 extends ViewDataBinding {
    
    @NonNull
    public final ToolbarBaseBinding toolbar;
    
    public ToolbarBaseBinding3(final Object o, final View view, final ToolbarBaseBinding toolbar) {
        super(1, view, o);
        this.toolbar = toolbar;
    }
    
}
