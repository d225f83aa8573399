/*
 * Reads the receive-address GUID once from the secondary database, starting at construction. When
 * it differs from the stored GUID, it deletes the stored BitcoinReceive contacts from the Room
 * database and saves the new GUID. It then reports success; a cancelled read logs a warning and
 * reports an error.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;

import app.auth2.FirebaseStore;

import app.receive.ResultCallback;

import app.prefs.PreferenceStore;

import logging.Logger2;

import ralrevik.application.Ralrevik;
import ralrevik.application.data.local.database.RoomDataBaseHelper;
import ralrevik.application.data.local.database.model.ContactData;

public final class ReceiveAddressListener implements ValueEventListener {
    public final ReceiveAddressCallback callback;

    public interface ReceiveAddressCallback {
        void onSuccess();

        void onError();
    }

    /**
     * The ResultCallback is stored in a ReceiveAddressCallback field, so it receives onSuccess and
     * onError.
     */
    public ReceiveAddressListener(ResultCallback resultCallback) {

        this.callback = resultCallback;

        String path = "settings/receiveAddressGUID";
        FirebaseStore.getInstance().getSecondaryDatabase()
                .child(path)
                .addListenerForSingleValueEvent(this);
    }

    @Override
    final public void onDataChange(@NonNull DataSnapshot snapshot) {
        String aQuery;
        if (snapshot.exists() && snapshot.getValue() != null) {
            aQuery = String.valueOf(snapshot.getValue());

            // On the first run the default "" differs from any non-empty GUID, so the contacts are
            // deleted once and the GUID is saved. Later runs with the same GUID skip the deletion.
            if (!aQuery.equals(PreferenceStore.getStringWithDefault("receiveAddressGUID", ""))) {
                RoomDataBaseHelper.Companion.getInstance(Ralrevik.getInstance()).getDao()
                        .deleteContact(ContactData.ContactType.BitcoinReceive.getValue());
                // The new GUID is stored only after the delete call has returned.
                PreferenceStore.putString("receiveAddressGUID", aQuery);
            }
            // If the node is missing, neither onSuccess nor onError is called.
            callback.onSuccess();
        }
    }

    @Override
    final public void onCancelled(@NonNull DatabaseError error) {
        Logger2.logWarning(
                "ReceiveingAddressListen", "onCancelled", error.getMessage());
        callback.onError();
    }
}
