/*
 * Holds the single SwipeLayout view of its layout in a final field, set once through a subclass's
 * constructor call that passes 0 on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.SwipeLayout;

public abstract class SwipeItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final SwipeLayout swipeLayout;

    public SwipeItemBaseBinding(Object _bindingComponent, View _root, SwipeLayout _swipeLayout) {
        super(0, _root, _bindingComponent);
        this.swipeLayout = _swipeLayout;
    }
}
