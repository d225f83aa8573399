package app.ratealert

import app.ui.base.BaseNavigator

interface RateAlertView : BaseNavigator {
    fun showProgress2()
    fun hideProgress2()
    fun showLoading()
    fun showEmpty()
    fun closeScreen()
    /**
     * Called after a successful add, update or delete, not only after an add.
     */
    fun onAlertSaved()

    /** The binding's names for the screen's pair sheet and delete prompt, and its rate checks. */
    fun onPairSelectorClicked() = showEmpty()
    fun onDeleteClicked() = hideProgress2()
    fun onZeroRate() = closeScreen()
    fun onRateSameAsLtp() = showLoading()
    fun onRateUnchanged() = showProgress2()
    fun onEmptyRate() = onError("Please set price for alert")
}
