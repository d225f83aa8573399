/*
 * Binding base with one toolbar text view and a public mViewModel field; each subclass must
 * implement setViewModel for the OptionPickerSheet model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import kyc.ui.OptionPickerSheet;

public abstract class ToolbarContentBinding5 extends ViewDataBinding {

    public OptionPickerSheet mViewModel;
    @NonNull
    public final AppCompatTextView toolbar;

    public ToolbarContentBinding5(Object _bindingComponent, View _root,
        AppCompatTextView toolbar) {
        // The 0 tells the base binding that no fields are observed.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(OptionPickerSheet viewModel);
}
