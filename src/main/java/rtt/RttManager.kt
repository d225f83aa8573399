/*
 * Loads the handler by reflection when the object is first accessed.
 */
package rtt

import logging.Logger

object RttManager {
    private const val HANDLER_CLASS_NAME = "com.moengage.rtt.internal.RttHandleImpl"

    var handler: RttHandler? = null

    init {
        // load class
        try {
            // Any failure, such as a missing class or wrong type, leaves handler null.
            handler = Class.forName(HANDLER_CLASS_NAME).newInstance() as RttHandler
        } catch (throwable: Throwable) {
            Logger.print(3, RttNotFoundMessage.instance)
        }
    }
}
