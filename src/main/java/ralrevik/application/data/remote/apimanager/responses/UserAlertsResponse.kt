/*
 * Carries a nullable list of alert entries, which stays null until assigned.
 */
package ralrevik.application.data.remote.apimanager.responses

class UserAlertsResponse {
    var alertList: List<AlertData>? = null
}
