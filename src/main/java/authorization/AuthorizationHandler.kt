package authorization

import android.content.Context
import handler.Handler
import sdk.SdkInstance
import util.ValueHolder

/**
 * Holds and resets the authorization state of an SDK instance.
 */
internal class AuthorizationHandler(context: Context, val sdkInstance: SdkInstance) :
    Handler {

    /**
     * Prefix for this handler's log lines and for the message classes built around it.
     */
    val authTag = "Core_AuthorizationHandler"

    private val retryCountMap: ValueHolder<Int> = ValueHolder(0)

    private val isInitialised: ValueHolder<Boolean> = ValueHolder(false)

    private val isAuthInProgress: ValueHolder<Boolean> = ValueHolder(false)

    /**
     * A callback method executed when the application moves to the background.
     * This method resets the state of authorization flags to default values.
     *
     * @param context Application context.
     */
    override fun onAppBackground2(context: Context) {
        // A failure here is logged at level 1 instead of being thrown.
        try {
            // Returns all three flags to their start values: not in progress, not initialised,
            // zero retries.
            isAuthInProgress.set(false)
            isInitialised.set(false)
            retryCountMap.set(0)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "$authTag onAppBackground() : " }
        }
    }
}
