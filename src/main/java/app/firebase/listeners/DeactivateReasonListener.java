/*
 * Keeps a live subscription on the deactivate-account reasons node in the secondary database. On
 * every change it rebuilds the list of reasons from the node's children and passes it to the
 * callback. If reading the children fails, the callback still receives an empty list.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.auth2.FirebaseStore;

import logging.Logger2;

import ralrevik.application.data.models.firebase.textmessage.DeactivateReason;

public final class DeactivateReasonListener implements ValueEventListener {

    public interface ReasonsCallback {
        void onReasonsLoaded(ArrayList<DeactivateReason> reasons);
    }

    /**
     * Replaced by a new list on every data change, so a list handed out earlier does not receive
     * later updates.
     */
    public ArrayList<DeactivateReason> reasons;
    public final ReasonsCallback callback;
    public DeactivateReasonListener self;

    public DeactivateReasonListener(ReasonsCallback reasonsCallback) {
        this.callback = reasonsCallback;
        // addValueEventListener delivers the current data first and then every later change, for
        // as long as the listener stays registered.
        FirebaseStore.getInstance().getSecondaryDatabase()
                .child("textMessages/deactivateAccountReasons")
                .addValueEventListener(this);
        self = this;
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {

    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        try {
            // parseReasons catches its own exceptions, so this outer catch only sees one thrown by
            // the callback inside parseReasons's catch block.
            parseReasons(dataSnapshot);
        } catch (Exception e) {
            Logger2.logError(
                    e, "b", "onDataChange");
        }
    }

    public final void parseReasons(DataSnapshot dataSnap) {
        ReasonsCallback reasonsCallback = callback;
        try {
            reasons = new ArrayList<>();
            // A missing or null node leaves the list empty, and that empty list is still
            // delivered.
            if (dataSnap != null && dataSnap.exists() && dataSnap.getValue() != null) {
                for (DataSnapshot child : dataSnap.getChildren()) {
                    DeactivateReason deactivateReason = child.getValue(DeactivateReason.class);
                    reasons.add(deactivateReason);
                }
            }
            reasonsCallback.onReasonsLoaded(reasons);
        } catch (Exception e) {
            Logger2
                    .logError(e, "b", "setZingTreeDataSnapShot");
            // After a failure partway through, the partly filled list is dropped and an empty one
            // is sent. If the first callback call was the one that threw, the callback runs a
            // second time.
            reasons = new ArrayList<DeactivateReason>();
            reasonsCallback.onReasonsLoaded(reasons);
        }
    }
}
