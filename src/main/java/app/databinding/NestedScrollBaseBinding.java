/*
 * Abstract binding base whose single view is a NestedScrollView, stored as scrollView;
 * ScrollTextBinding passes its root slot for it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollBaseBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView scrollView;

    public NestedScrollBaseBinding(Object _bindingComponent, View _root, NestedScrollView scrollView) {
        super(0, _root, _bindingComponent);
        this.scrollView = scrollView;
    }
}
