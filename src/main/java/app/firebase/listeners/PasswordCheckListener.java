package app.firebase.listeners;

import X8.o_2;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.auth2.AnalyticsHolder;

import app.presenter.PasswordScreenBinding;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.user.password.PasswordActivity;

/**
 * After password entry, either sends the user to KYC or continues login.
 */
public final class PasswordCheckListener implements o_2 {

    public PasswordCallback callback;
    public String path = "";

    public interface PasswordCallback {
    }

    @Override
    public final void b(@NonNull X8.c_2 dataSnap) {

        if (dataSnap.b() && dataSnap.d() != null) {
            // The value must be a Boolean, or the cast fails.
            Boolean result = (Boolean) dataSnap.d();
            PasswordScreenBinding contract = (PasswordScreenBinding) callback;
            Ralrevik.getInstance().appComponent.refresh();
            boolean booleanValue = result;
            PasswordActivity activity = contract.activity;
            // Goes to KYC only when the flag is true and the country is not KYC-exempt. The flag
            // is written back as false, so a later check continues login.
            if (booleanValue && !CountryManager.getInstance().getConfigHolder().isKycExempted()) {
                PasswordCheckListener listener = contract.listener;
                AnalyticsHolder.getInstance().getDatabaseRef().i(listener.path).k(Boolean.FALSE);
                activity.hideProgress();
                Intent intent = new Intent(activity, KycMainActivity.class);
                intent.putExtra("status", KycHelper.getKycInfo().getVerificationStatus());
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.continueLogin();
            }
        } else {
            // A missing value and a database error both just continue login.
            PasswordScreenBinding contract = (PasswordScreenBinding) callback;
            contract.activity.continueLogin();
        }
    }

    @Override
    public final void a(@NonNull X8.d_2 databaseError) {
        PasswordScreenBinding contract = (PasswordScreenBinding) callback;
        contract.activity.continueLogin();
    }
}
