/*
 * Push-enable, token and registration-state operations that both repositories implement.
 */
package push.token

import model.AccountViewModel

interface PushRepository {
    fun enablePush(): Boolean
    fun getToken(): String
    fun getRegistrationState(): AccountViewModel
    fun storeToken(token: String)
}
