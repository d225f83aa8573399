// Plain stand-in for the Twitter Kit's login Callback (not served here); sign-in is not served, so only a failure ever arrives.
package twitter;

import com.google.android.gms.common.api.internal.p0_2;

import errors.SignInException;

public abstract class AuthCallback<T> {
    public abstract void onSuccess(p0_2 result);

    public abstract void onFailure(SignInException exception);
}
