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

    /**
     * The binding's names for the screen's pair sheet (showEmpty shows it) and delete prompt
     * (hideProgress2 asks it), and the messages of the rates its checks refuse.
     */
    fun onPairSelectorClicked() = showEmpty()
    fun onDeleteClicked() = hideProgress2()
    fun onZeroRate() = onError("Please set a price above 0 for alert")
    fun onRateSameAsLtp() = onError("Alert price is the same as the current price")
    fun onRateUnchanged() = onError("Alert price is unchanged")
    fun onEmptyRate() = onError("Please set price for alert")
}
