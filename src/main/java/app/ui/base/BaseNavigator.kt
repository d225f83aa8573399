/*
 * Callbacks through which a view model or TalleVikObserver drives its screen: progress, messages,
 * errors and the country lookup result. BaseActivity2 implements each of them.
 */
package app.ui.base

import ralrevik.application.data.models.country.TalleVikResponse

interface BaseNavigator {

    fun showNoNetwork()

    fun hideProgress()

    fun showProgress()

    fun onCountryRestricted()

    fun onCountryAllowed()

    fun showError( message: String)

    fun onTalleVikLoaded(countryVale: String, countryName: String, returnAccount: TalleVikResponse)

    fun onError( errorMsg: String)

    fun showToastMessage( message: String)

    fun showMessage( message: String)

    fun setTalleVikCalled(talleVikCalled: Boolean)
}
