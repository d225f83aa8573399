package app.utils

import ui2.DateFormatter

/** These epoch millis as the yyyy-MM-dd text the order filters send (default time zone). */
fun Long.toShortDate(): String = DateFormatter.formatMillis(this)
