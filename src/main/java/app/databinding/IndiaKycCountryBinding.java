package app.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of india_kyc_country: kyc_country plus the terms text and check box. */
public final class IndiaKycCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final TextView citizenshipText;
    @NonNull
    public final TextView residencyText;
    @NonNull
    public final TextView citizenshipIcon;
    @NonNull
    public final TextView residencyIcon;
    @NonNull
    public final CheckBox termsCheckBox;

    public IndiaKycCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView termsText,
            @NonNull TextView continueButton, @NonNull TextView citizenshipText,
            @NonNull TextView residencyText, @NonNull TextView citizenshipIcon,
            @NonNull TextView residencyIcon, @NonNull CheckBox termsCheckBox) {
        this.rootView = rootView;
        this.termsText = termsText;
        this.continueButton = continueButton;
        this.citizenshipText = citizenshipText;
        this.residencyText = residencyText;
        this.citizenshipIcon = citizenshipIcon;
        this.residencyIcon = residencyIcon;
        this.termsCheckBox = termsCheckBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
