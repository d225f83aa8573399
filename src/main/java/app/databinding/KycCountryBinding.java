package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of kyc_country: the citizenship and residency pickers and the continue button. */
public final class KycCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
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

    public KycCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView continueButton,
            @NonNull TextView citizenshipText, @NonNull TextView residencyText,
            @NonNull TextView citizenshipIcon, @NonNull TextView residencyIcon) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.citizenshipText = citizenshipText;
        this.residencyText = residencyText;
        this.citizenshipIcon = citizenshipIcon;
        this.residencyIcon = residencyIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
