/*
 * A navigator contract for the statement screen; the response callbacks in this package reach the
 * UI through showStatementTypes, onStatementRequested and showRequestLimitReached.
 */
package app.valteria

import app.ui.base.BaseNavigator
import ralrevik.application.data.models.GetStatementTypesItem

interface ValteRiaView : BaseNavigator {
    fun showNoStatementTypes()
    fun showStatementTypes(datalist: List<GetStatementTypesItem>)
    fun onStatementRequested()
    fun showRequestLimitReached(mesg: String)
    fun showLoading()
    fun hideLoading()
}
