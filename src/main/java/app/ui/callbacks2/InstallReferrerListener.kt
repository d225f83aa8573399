package app.ui.callbacks2

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import logging.Logger
import ralrevik.application.ui.activity.SplashActivity

/** Reads the install referrer once the client connects and stores any referral code it holds. */
class InstallReferrerListener(private val activity: SplashActivity) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return
        try {
            SplashActivity.handleReferralUri(activity, activity.referrerClient.installReferrer.installReferrer)
        } catch (e: Exception) {
            Logger.logException(e, activity.TAG, "onInstallReferrerSetupFinished")
        }
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
