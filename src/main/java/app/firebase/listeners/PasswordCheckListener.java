/*
 * Handles one boolean read made after the password step. When the value is true and the country is
 * not KYC-exempt, it resets the node to false and opens KycMainActivity with the stored
 * verification status. It then finishes the password screen. In every other case, including
 * missing data or a cancelled read, it sends the activity to the main screen.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.auth2.FirebaseStore;

import app.presenter.PasswordScreenBinding;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.managers.CountryManager;
import ralrevik.application.data.managers.KycHelper;
import ralrevik.application.ui.compose.KycMainActivity;
import ralrevik.application.ui.user.password.PasswordActivity;

public final class PasswordCheckListener implements ValueEventListener {

    /**
     * At runtime this must be a PasswordScreenBinding, since all three branches cast it to that
     * type.
     */
    public PasswordCallback callback;
    public String path = "";

    public interface PasswordCallback {
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnap) {

        if (dataSnap.exists() && dataSnap.getValue() != null) {
            // A value that is not a Boolean makes this cast throw.
            Boolean result = (Boolean) dataSnap.getValue();
            PasswordScreenBinding contract = (PasswordScreenBinding) callback;
            // refresh runs before either branch is chosen.
            Ralrevik.getInstance().appComponent.refresh();
            boolean booleanValue = result;
            PasswordActivity activity = contract.activity;
            if (booleanValue && !CountryManager.getInstance().getConfigHolder().isKycExempted()) {
                PasswordCheckListener listener = contract.contract;
                // The path comes from the listener held by the binding, so its path must already
                // be set. Writing false here means the next read goes to the main screen instead.
                FirebaseStore.getPrimaryDatabase().child(listener.path).setValue(Boolean.FALSE);
                activity.hideProgress();
                Intent intent = new Intent(activity, KycMainActivity.class);
                intent.putExtra("status", KycHelper.loadKycStatus().getVerificationStatus());
                activity.startActivity(intent);
                // The password screen is finished after the KYC screen is started, so going back
                // does not return to it.
                activity.finish();
            } else {
                activity.goToMain();
            }
        } else {
            PasswordScreenBinding contract = (PasswordScreenBinding) callback;
            contract.activity.goToMain();
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        PasswordScreenBinding contract = (PasswordScreenBinding) callback;
        contract.activity.goToMain();
    }
}
