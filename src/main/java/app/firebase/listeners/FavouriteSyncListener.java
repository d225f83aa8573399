/*
 * Syncs the user's favourite coins with the primary database. On the first sync, while
 * isFavouriteSynced is unset, it reads the remote list once and adds each child to C40Encoder's
 * favourites. It then sets the flag and calls the callback. After that, each fetchFavourites call
 * writes the local favourites over the remote node instead of reading it.
 */
package app.firebase.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;


import app.auth2.FirebaseStore;

import app.prefs.PreferenceStore;

import app.dispatch3.SwitchDelegate;

import ralrevik.application.data.managers.C40Encoder;

public final class FavouriteSyncListener implements ValueEventListener {

    public FavouriteSyncCallback callback;
    /**
     * Both an empty path and "-1" count as no path, and then nothing is read or written.
     */
    public String path = "";

    public interface FavouriteSyncCallback {
        void onSync();
    }

    public final void fetchFavourites() {
        String favouriteListPath = FirebaseStore.getInstance().getFavouritePath(
                FirebaseAuth.getInstance().getUid()
        );
        this.path = favouriteListPath;
        if (!TextUtils.isEmpty(path)
                && !favouriteListPath.equals("-1")) {
            if (!PreferenceStore.getBoolean("isFavouriteSynced")) {
                // The callback is replaced on this path, so a callback assigned earlier is not the
                // one that onDataChange or onCancelled calls.
                callback = new SwitchDelegate(this, 22);
                this.path = FirebaseStore.getInstance().getFavouritePath(
                        FirebaseAuth.getInstance().getUid());
                if (!this.path.equals("-1")) {
                    FirebaseStore.getPrimaryDatabase()
                            .child(this.path)
                            .addListenerForSingleValueEvent(this);
                }
            } else {
                DatabaseReference ref = FirebaseStore.getPrimaryDatabase().child(this.path);
                // setValue replaces the whole node, so remote entries missing from the local
                // favourites are removed.
                ref.setValue(C40Encoder.getInstance().getFavoriteCoins());
            }
        }
    }

    @Override
    public final void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        // The flag is set before the children are read, so even a missing or empty node counts as
        // synced, and later calls switch to writing.
        PreferenceStore.putBoolean("isFavouriteSynced", true);
        if (dataSnapshot.exists() && dataSnapshot.getValue() != null) {
            for (DataSnapshot child : dataSnapshot.getChildren()) {
                C40Encoder encoder = C40Encoder.getInstance();
                // Each child is read as a String, so the remote list is expected to hold plain
                // string values.
                String str = child.getValue(String.class);
                encoder.addFavoriteCoin(str);
            }
        }
        FavouriteSyncCallback syncCallback = callback;
        if (syncCallback != null) {
            syncCallback.onSync();
        }
    }

    @Override
    public final void onCancelled(@NonNull DatabaseError databaseError) {
        // On cancel the flag stays unset, so the next fetchFavourites tries the read again; the
        // callback still fires.
        FavouriteSyncCallback syncCallback = callback;
        if (syncCallback != null) {
            syncCallback.onSync();
        }
    }
}
