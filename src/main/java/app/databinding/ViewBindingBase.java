/*
 * Minimal abstract binding with no fields that passes 0 to the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public ViewBindingBase(final View view, final Object o) {
        super(0, view, o);
    }
}
