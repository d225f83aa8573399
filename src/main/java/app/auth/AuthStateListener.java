/*
 * Callback interface whose one method receives a non-null FirebaseAuth instance.
 */
package app.auth;

import androidx.annotation.NonNull;

public interface AuthStateListener {
    void onAuthStateChanged(@NonNull com.google.firebase.auth.FirebaseAuth authObserver);
}
