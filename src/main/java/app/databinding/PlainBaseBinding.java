/*
 * Abstract binding base holding no views; it only forwards root and binding component to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {

    public PlainBaseBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }
}
