/*
 * Abstract binding base with no view fields that hands the root view and component to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public BaseLayoutBinding(Object obj, View view) {
        super(0, view, obj);
    }
}
