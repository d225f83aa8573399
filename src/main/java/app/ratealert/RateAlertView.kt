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
}
