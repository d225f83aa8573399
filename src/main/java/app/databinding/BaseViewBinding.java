/*
 * Abstract binding base that holds no views of its own; a subclass passes only the root view and
 * the binding object.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(Object obj, View view) {
        super(0, view, obj);
    }
}
