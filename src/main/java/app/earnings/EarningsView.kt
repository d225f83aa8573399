/*
 * Callbacks through which an earnings request reports its loaded list or a failure.
 */
package app.earnings

import app.ui.base.BaseView
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings

interface EarningsView : BaseView {

    fun onEarningsLoaded(earningsList: List<ReturnEarnings>)

    fun onError()
}
