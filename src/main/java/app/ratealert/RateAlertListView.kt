/*
 * Navigator callbacks for the alert list screen: show an empty state, or open one alert's details.
 */
package app.ratealert

import app.ui.base.BaseNavigator
import ralrevik.application.data.remote.apimanager.responses.AlertData

interface RateAlertListView : BaseNavigator {
    fun showEmptyState()
    fun showAlertDetails(alertData: AlertData)
}
