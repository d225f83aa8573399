/*
 * Sets the toolbar title of the add/edit alert screen from the observed coin's full name, choosing
 * the edit or add wording.
 */
package app.ratealert

import androidx.lifecycle.Observer
import ralrevik.application.R
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.ratealert.AddEditCoinRateAlertActivity

class RateAlertCoinObserver(val isNewAlert: Boolean?, val mActivity: AddEditCoinRateAlertActivity) :
    Observer<Coin> {
    override fun onChanged(t: Coin) {
        val coin: Coin = t
        // Only an explicit false picks the edit title; both true and null pick the add title.
        if (isNewAlert == false) {
            mActivity.binding2?.toolbarInclude?.titleText?.text = mActivity.getString(
                R.string.str_edit_s_rate_alert,
                coin.fullName
            )
        } else {
            mActivity.binding2?.toolbarInclude?.titleText?.text = mActivity.getString(
                R.string.str_add_s_rate_alert,
                coin.fullName
            )
        }
    }
}
