package app.firebase

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.GetTokenResult
import app.profile.ProfileFragment
import ralrevik.application.data.managers.TwitterSignIn
import ralrevik.application.data.remote.apimanager.OtpType
import ralrevik.application.ui.user.verifymobile.PhoneVerificationCallbacks

/**
 * Receives the signed-in Firebase user's ID token; [kind] selects the caller: 2 and 3 are the
 * profile screen's Twitter and Google sign-ins, 4 the phone verification sign-in.
 */
class SuccessListener(private val target: Any, private val kind: Int) : OnSuccessListener<GetTokenResult> {

    override fun onSuccess(result: GetTokenResult) {
        when (kind) {
            2, 3 -> {
                // The Google session is confirmed; the profile's email is taken from the device's Google account.
                val helper = target as TwitterSignIn
                (helper.listener as ProfileFragment).pickAccountEmail()
            }
            else -> {
                // The token goes with the number to the OTP screen; the OTP request then runs as a Firebase one.
                val callbacks = target as PhoneVerificationCallbacks
                callbacks.activity.firebaseToken = result.token ?: ""
                callbacks.activity.requestOtp(OtpType.FireBaseOTP.value, false)
            }
        }
    }
}
