package app.firebase.listeners;

import X8.o_2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

import k9.m_2;

import app.auth2.FirebaseStore;

import logging.Logger2;

import ralrevik.application.data.models.firebase.textmessage.DeactivateReason;

/**
 * Loads the deactivate-account reasons from the secondary database and hands the list to
 * ReasonsCallback.
 */
public final class DeactivateReasonListener implements o_2 {

    public interface ReasonsCallback {
        void onReasonsLoaded(ArrayList<DeactivateReason> reasons);
    }

    public ArrayList<DeactivateReason> reasons;
    public final ReasonsCallback callback;
    public DeactivateReasonListener self;

    public DeactivateReasonListener(ReasonsCallback reasonsCallback) {
        this.callback = reasonsCallback;
        FirebaseStore.getInstance().getSecondaryDatabase()
                .i("textMessages/deactivateAccountReasons")
                .c(this);
        self = this;
    }

    @Override
    public final void a(@NonNull X8.d_2 databaseError) {

    }

    @Override
    public final void b(@NonNull X8.c_2 dataSnapshot) {
        // Catches anything thrown from parseReasons' own catch block, such as a failure inside the
        // callback.
        try {
            parseReasons(dataSnapshot);
        } catch (Exception e) {
            Logger2.logError(
                    e, "b", "onDataChange");
        }
    }

    public final void parseReasons(X8.c_2 dataSnap) {
        ReasonsCallback reasonsCallback = callback;
        try {
            // Each call builds a fresh list, so earlier results are replaced, not appended to.
            reasons = new ArrayList<>();
            // Missing or null data gives an empty list, which is still delivered to the callback.
            if (dataSnap != null && dataSnap.b() && dataSnap.d() != null) {
                X8.b_2 children = dataSnap.c();
                Iterator iterator = children.a;
                while (iterator.hasNext()) {
                    m_2 entry = (m_2) iterator.next();
                    children.b.b.i(entry.a.a);
                    DeactivateReason deactivateReason = (DeactivateReason) g9.a_2.b(DeactivateReason.class,
                            k9.i_2.b(entry.b).a.getValue());
                    reasons.add(deactivateReason);
                }
            }
            reasonsCallback.onReasonsLoaded(reasons);
        } catch (Exception e) {
            // After any parse failure the callback still fires, with an empty list rather than a
            // partial one.
            Logger2
                    .logError(e, "b", "setZingTreeDataSnapShot");
            reasons = new ArrayList<DeactivateReason>();
            reasonsCallback.onReasonsLoaded(reasons);
        }
    }
}
