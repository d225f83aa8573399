/*
 * Base binding holding a nested toolbar binding in a final field, plus a public, non-final
 * ButtonClickListener that this class never sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import listeners.ButtonClickListener;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBaseBinding toolbarBinding;
    public ButtonClickListener viewModel;

    public ViewModelBaseBinding(View view, Object obj, ToolbarBaseBinding toolbarBinding) {
        // Parameter order is view then component, the reverse of the other base bindings here; it
        // passes 1 to ViewDataBinding.
        super(1, view, obj);
        this.toolbarBinding = toolbarBinding;
    }
}
