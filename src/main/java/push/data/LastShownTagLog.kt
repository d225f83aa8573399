/*
 * Builds a log line joining the repository's TAG and the tag. A null tag is rendered as "null" by
 * concatenation.
 */
package push.data

import kotlin.jvm.internal.Lambda

class LastShownTagLog(
    val repository: PushBaseRepository,
    val tag: String?
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return repository.TAG + " getLastShownNotificationTag() : Notification Tag: " + tag
    }
}
