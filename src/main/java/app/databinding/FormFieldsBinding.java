package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.views.AutoFillEditText;

/**
 * Every view field is final and set once. Which view lands in which field depends only on the
 * argument order a subclass passes.
 */
public abstract class FormFieldsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AutoFillEditText input;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final TextView actionText;

    /**
     * For example, CardFormBinding passes slot 12 as container, slot 8 as input and slot 2 as
     * actionText.
     */
    public FormFieldsBinding(Object obj, View view, LinearLayout linearLayout, CheckBox checkBox, AutoFillEditText input, TextView titleText, TextView subtitleText, TextView errorText, TextView helperText, TextView actionText) {
        super(0, view, obj);
        this.container = linearLayout;
        this.checkBox = checkBox;
        this.input = input;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.actionText = actionText;
    }
}
