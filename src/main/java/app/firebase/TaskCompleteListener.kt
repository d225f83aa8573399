/*
 * Handles completion of a Firebase task by casting the untyped target according to kind and
 * continuing one of several flows: a plain callback, a token fetch for TwitterSignIn, copying
 * remote config values into PreferenceStore, a sign-up flag lookup for PasswordActivity, or a
 * token fetch after phone verification. The two token branches pass the fetched token to
 * SuccessListener with kinds 3 and 4. A target of the wrong type for its kind only fails, with a
 * ClassCastException, when the task completes.
 */
package app.firebase

import text.StringUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import ralrevik.application.data.managers.TwitterSignIn
import ralrevik.application.data.remote.apimanager.OtpType
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.user.password.PasswordActivity
import ralrevik.application.ui.user.verifymobile.PhoneVerificationCallbacks
import ralrevik.application.utils.Utils
import app.firebase.listeners.PasswordCheckListener
import app.prefs.PreferenceStore
import app.profile.ProfileFragment
import app.presenter.PasswordScreenBinding
import app.auth2.FirebaseStore
import logging.Logger2

// kind selects which caller's completion handling runs for the given target.
class TaskCompleteListener<T>(
    private val target: Any,
    private val kind: Int
) : OnCompleteListener<T> {

    /**
     * Called after both success and failure, so each branch except kind 0 checks task.isSuccessful
     * itself.
     */
    override fun onComplete(task: Task<T>) {

        when (kind) {
            // Unchecked cast: the target must be a no-argument function, and it runs whatever the
            // task outcome.
            0 -> (target as () -> Unit).invoke()
            1 -> {
                val p = target as TwitterSignIn
                if (task.isSuccessful) {
                    // currentUser!! throws if no user is signed in, and getIdToken(false) returns
                    // the cached token unless it has expired.
                    p.firebaseAuth.currentUser!!.getIdToken(false).addOnSuccessListener(
                        SuccessListener(
                            p,
                            3
                        )
                    )
                } else {
                    Error(task.exception!!.message)
                    // The listener must be a ProfileFragment, because its activity hosts the
                    // snackbar.
                    Utils.showErrorSnackbar((p.listener as ProfileFragment).activity, "Google sign in failed")
                }
            }

            2 -> {
                val activity = target as MainActivity
                // Nothing is written on failure, so the values stored earlier stay in place.
                if (task.isSuccessful) {
                    // firebase values are available
                    if (!StringUtils.isEmpty(activity.mFirebaseRemoteConfig.getString(activity.appIdConfigKey))) {
                        // Each key is written only when its remote string is non-empty, so an
                        // empty remote AppId keeps the AppId saved earlier.
                        PreferenceStore.putString("AppId", activity.mFirebaseRemoteConfig.getString(activity.appIdConfigKey))
                    }
                    if (!StringUtils.isEmpty(activity.mFirebaseRemoteConfig.getString(activity.appKeyConfigKey))) {
                        PreferenceStore.putString("AppKey", activity.mFirebaseRemoteConfig.getString(activity.appKeyConfigKey))
                    }
                    if (!StringUtils.isEmpty(activity.mFirebaseRemoteConfig.getString(activity.databaseUrlConfigKey))) {
                        PreferenceStore.putString("DatabaseURL", activity.mFirebaseRemoteConfig.getString(activity.databaseUrlConfigKey))
                    }
                    if (!StringUtils.isEmpty(activity.mFirebaseRemoteConfig.getString(activity.projectIdConfigKey))) {
                        PreferenceStore.putString("ProjectID", activity.mFirebaseRemoteConfig.getString(activity.projectIdConfigKey))
                    }
                    if (!StringUtils.isEmpty(activity.mFirebaseRemoteConfig.getString(activity.streamChannelConfigKey))) {
                        // The key is checked as a string but stored as its boolean reading.
                        PreferenceStore.putBoolean(
                            "stream_channel",
                            activity.mFirebaseRemoteConfig.getBoolean(activity.streamChannelConfigKey)
                        )
                    }
                }
            }

            // Kind 3 needs a PasswordActivity target, which is notified directly if the sign-in
            // task fails.
            3 -> {
                val p = target as PasswordActivity
                if (task.isSuccessful) {
                    val listener = PasswordCheckListener()
                    // The listener and its callback refer to each other, and the link must be set
                    // before the listener is registered below.
                    listener.callback = PasswordScreenBinding(p, listener)
                    FirebaseStore.getInstance()
                    val uid = FirebaseAuth.getInstance().uid
                    // the sign-up flag is only looked up for the number saved on this device
                    listener.path = try {
                        // Every '+' is removed before the comparison, so a saved "+15551234567"
                        // becomes "15551234567" and must equal the uid exactly.
                        if (PreferenceStore.getStringWithDefault(
                                "prefUserE164Number",
                                "-1"
                            )?.replace(Regex("\\+"), "") == uid
                        ) {
                            "Users/$uid/user_settings/IsSignUP"
                        } else
                            "-1"
                    } catch (e : Exception) {
                        // Any exception while reading or comparing is logged and handled like a
                        // mismatch.
                        Logger2.logException(e, "c", "getUserIntegrationFromFirebase")
                        "-1"
                    }
                    // "-1" marks that no lookup is made; otherwise the flag is read once and not
                    // watched for later changes.
                    if (listener.path != "-1") {
                        FirebaseStore.primaryDatabase.child(listener.path).addListenerForSingleValueEvent(listener)
                    }
                } else {
                    p.onSignInFailed()
                }
            }

            else -> {
                val a = target as PhoneVerificationCallbacks
                // This branch handles every kind other than 0 to 3, and task.result is cast to
                // AuthResult, so it needs a Task<AuthResult>.
                if (task.isSuccessful) {
                    (task.result as AuthResult).user!!.getIdToken(false).addOnSuccessListener(
                        SuccessListener(
                            a,
                            4
                        )
                    )
                } else {
                    // On failure the progress indicator is cleared and an OTP of the DefaultOTP
                    // type is requested again.
                    a.activity.hideProgress()
                    a.activity.requestOtp(OtpType.DefaultOTP.value, false)
                }
            }
        }
    }
}
