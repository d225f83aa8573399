/*
 * Declares a setter for an AuthEvent listener and an asynchronous token fetch that returns a Task.
 */
package app.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
    void setAuthEventListener(@NonNull event.AuthEvent authEvent);

    @NonNull
    Task<token.TokenResult> fetchToken(boolean forceRefresh);
}
