/*
 * Abstract binding base that keeps one ConstraintLayout container handed in by a subclass and
 * passes the root view and binding component up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    
    @NonNull
    public final ConstraintLayout container;
    
    public LayoutBaseBinding(final Object o, final View view, final ConstraintLayout container) {
        super(0, view, o);
        this.container = container;
    }
    
}
