/*
 * Abstract binding base for a form layout that keeps eight views as final fields: a LinearLayout
 * container, a CheckBox, an AutoFillEditText input and five TextViews. Subclasses such as
 * CardFormBinding resolve these views from their slot arrays and pass them in. This class only
 * stores them and adds no behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.AutoFillEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout registerView;

    @NonNull
    public final CheckBox termsCheckBox;

    @NonNull
    public final AutoFillEditText phoneInput;

    @NonNull
    public final TextView countryNameView;

    @NonNull
    public final TextView termsText;

    @NonNull
    public final TextView countryCodeView;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final TextView verifyButton;

    /**
     * For example, CardFormBinding passes slot 12 as registerView, slot 8 as phoneInput and slot 2 as
     * verifyButton.
     */
    public FormFieldsBinding(Object obj, View view, LinearLayout registerView, CheckBox termsCheckBox, AutoFillEditText phoneInput, TextView countryNameView, TextView termsText, TextView countryCodeView, TextView hintView, TextView verifyButton) {
        // Stores each argument as given, with no null check, so the subclass must pass views of
        // the right slots.
        super(0, view, obj);
        this.registerView = registerView;
        this.termsCheckBox = termsCheckBox;
        this.phoneInput = phoneInput;
        this.countryNameView = countryNameView;
        this.termsText = termsText;
        this.countryCodeView = countryCodeView;
        this.hintView = hintView;
        this.verifyButton = verifyButton;
    }
}
