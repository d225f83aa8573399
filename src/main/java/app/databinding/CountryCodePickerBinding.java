/*
 * Abstract binding for a LinearLayout row with a country code text and a country name text, plus a
 * SelectCountryCodeActivity variable field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ralrevik.application.ui.user.verifymobile.SelectCountryCodeActivity;

public abstract class CountryCodePickerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView countryCodeText;

    @NonNull
    public final TextView countryNameText;

    /**
     * Null until assigned.
     */
    public SelectCountryCodeActivity activity;

    public CountryCodePickerBinding(Object component, View view, LinearLayout container, TextView countryCodeText, TextView countryNameText) {
        super(0, view, component);
        this.container = container;
        this.countryCodeText = countryCodeText;
        this.countryNameText = countryNameText;
    }

    /**
     * Abstract, so each concrete subclass defines how the activity is recorded and applied.
     */
    public abstract void setActivity(SelectCountryCodeActivity selectCountryCodeActivity);

}
