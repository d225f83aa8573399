/*
 * Exposes an SdkPushRepository only through PushRepository. Each of the four methods returns the
 * wrapped result unchanged, and exceptions pass through too.
 */
package push.token

/**
 * Forwards every call to the local repository.
 */
class DelegatingPushRepository(localRepository: SdkPushRepository) : PushRepository {
    private val repository: PushRepository = localRepository

    override fun enablePush(): Boolean {
        return repository.enablePush()
    }

    override fun getToken() = repository.getToken()

    override fun getRegistrationState() = repository.getRegistrationState()

    override fun storeToken(token: String) = repository.storeToken(token)
}
