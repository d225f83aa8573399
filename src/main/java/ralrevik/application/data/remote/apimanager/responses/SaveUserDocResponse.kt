/*
 * Carries a nullable point total whose initial value is zero.
 */
package ralrevik.application.data.remote.apimanager.responses

class SaveUserDocResponse {
    var totalPoint: Int? = 0
}
