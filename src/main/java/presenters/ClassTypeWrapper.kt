package presenters

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.remote.apimanager.ApiResponse
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.ui.user.account.BraveRewardsActivity
import ralrevik.application.utils.Utils
import app.prefs.PreferenceStore
import text.StringUtils

/** Access-token observer of the rewards page: a fresh token is stored and the page loads with it. */
class ClassTypeWrapper(val activity: BraveRewardsActivity) : DisposableSingleObserver<Any>() {
    override fun onSuccess(result: Any) {
        val response = result as ApiResponse
        if (!activity.isFinishing) activity.hideProgress()
        if (response.returncode == ApiResultCode.Success.value) {
            val accessToken: String? = response.AccessToken
            if (!StringUtils.isEmpty(accessToken)) {
                PreferenceStore.putString("accessToken", accessToken)
                Utils.updateAccessTokenExpiry()
                activity.loadBraveRewards(accessToken!!)
            }
        } else {
            Utils.showErrorSnackbar(activity, response.err)
        }
    }

    override fun onError(e: Throwable) {
        activity.hideProgress()
        if (!activity.isFinishing) Utils.showErrorSnackbar(activity, e.message ?: e.toString())
    }
}
