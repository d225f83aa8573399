/*
 * Handles one read of the KYC-verified node. If the node has a value, it records locally that the
 * node is synced. If the node is empty, it writes the current UTC timestamp there, unless the
 * local flag already says the node is synced.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;

import app.auth2.FirebaseStore;

import app.prefs.PreferenceStore;

import geometry.AppUtils;

import ralrevik.application.Ralrevik;

public final class KycSyncListener implements ValueEventListener {

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnap) {

        if (dataSnap.exists() && dataSnap.getValue() != null) {
            PreferenceStore.putBoolean("isKycVerifiedSyncedWithFirebase", true);
            // appflyerKycOneTimeEvent is set only while the app component's flag is enabled, and
            // only once; after that this check skips it.
            if (Ralrevik.getInstance().appComponent.isFlagEnabled() && !PreferenceStore.getBoolean("appflyerKycOneTimeEvent")) {
                PreferenceStore.putBoolean("appflyerKycOneTimeEvent", true);
            }
        } else {
            // The write path is computed from the signed-in user rather than taken from the
            // snapshot that was read.
            String kycVerifiedPath = FirebaseStore.getInstance().getKycVerifiedPath(
                    FirebaseAuth.getInstance().getUid());
            if ((!TextUtils.isEmpty(kycVerifiedPath)
                    && !kycVerifiedPath.equals("-1"))) {
                // If the local flag is already true while the remote node is empty, nothing is
                // written, and the remote node stays empty.
                if (!PreferenceStore.getBoolean("isKycVerifiedSyncedWithFirebase")) {
                    FirebaseStore.getPrimaryDatabase()
                            .child(kycVerifiedPath)
                            .setValue(AppUtils.Companion.currentUtcTimestamp());
                }
            }
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
