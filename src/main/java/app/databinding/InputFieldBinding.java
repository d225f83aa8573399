/*
 * Declares the abstract data-binding base for a screen with an editable text field, its
 * FrameLayout, five AppCompatTextViews and an included toolbar binding. It also holds two mutable
 * variables: a RateAlertView handler and a RateAlertViewModel. Subclasses supply the views through
 * the constructor and must implement setInputHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ratealert.RateAlertView;
import app.ratealert.RateAlertViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final AppCompatTextView errorText;

    @NonNull
    public final FrameLayout inputLayout;

    @NonNull
    public final AppCompatTextView suffixText;

    @NonNull
    public final ToolbarBaseBinding toolbarInclude;

    public RateAlertView handler;
    public RateAlertViewModel viewModel;

    public InputFieldBinding(Object obj, View view, @NonNull ToolbarBaseBinding toolbarBaseBinding, AppCompatEditText inputField,
                          FrameLayout inputLayout, @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView hintText,
                             @NonNull AppCompatTextView counterText, @NonNull AppCompatTextView errorText, @NonNull
    AppCompatTextView suffixText)
    {
        // The constructor only stores references in the order given. Several parameters share the
        // AppCompatTextView type, so a swapped pair at the call site would still compile and bind
        // the wrong views.
        super(7, view, obj);
        this.toolbarInclude = toolbarBaseBinding;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.labelText = labelText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.errorText = errorText;
        this.suffixText = suffixText;
    }

    public abstract void setInputHandler(RateAlertView rateAlertView);
}
