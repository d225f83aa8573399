/*
 * A RuntimeException base whose message constructor may send the message as an error report once
 * the SDK is initialized; toString gives only the message.
 */
package app.tasks3

import app.dispatch3.ScrollChangeHandler
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import java.util.Random

open class ReportableException : RuntimeException {

    constructor() : super()

    /**
     * Returns the bare message, or an empty string when it is null, without the class name that
     * Throwable.toString would add.
     */
    override fun toString(): String =
        if (message == null) "" else message!!

    constructor(message: String?) : super(message) {
        val random = Random()
        if (message != null) {
            // Only about half of the messages are sent as error reports
            if (FacebookSdk.isInitialized() && random.nextInt(100) > 50) {
                FeatureManager.checkFeature(
                    FeatureManager.Feature.ErrorReport, ScrollChangeHandler(
                        message,
                        13
                    )
                )
            }
        }
    }

    constructor(message: String?,cause: Exception?) : super(message,cause)
    constructor(cause: Throwable?) : super(cause)
    companion object {
        const val serialVersionUID: Long = 1L
        const val DEFAULT_CODE = 0
    }

}
