/*
 * Formats a number of seconds as an HH:mm:ss string, logging each call first. The call always goes
 * to HyperLogger at debug level, tagged with the caller's class name taken from the stack trace.
 * It also goes to logcat when isRelease() is false, isDebug() is true and the app's package name
 * contains co.belrabex.
 */
package co.belrabex.hyperkyc.utils.extensions

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperlogger.HyperLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Long.convertSecondsToHhMmSs(): String {
  val level = HyperLogger.Level.DEBUG
  val logger = HyperLogger.getInstance()
  // Tag is the calling class's simple name, cut to 23 chars on API levels below 26
  var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
    ?: this::class.java.canonicalName ?: "N/A"
  // Removes every match of ANON_CLASS_PATTERN from the tag.
  val matcher = ANON_CLASS_PATTERN.matcher(tag)
  if (matcher.find()) {
    tag = matcher.replaceAll("")
  }
  if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
    tag = tag.substring(0, 23)
  }
  logger.log(level, "$tag - convertSecondsToHhMmSs() called ")
  if (!isRelease()) {
    val packageName = runCatching {
      (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
        .invoke(null) as Application).packageName
    }.getOrDefault("")
    if (isDebug() && packageName.contains("co.belrabex")) {
      var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
        ?: this::class.java.canonicalName ?: "N/A"
      val logcatMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
      if (logcatMatcher.find()) {
        logcatTag = logcatMatcher.replaceAll("")
      }
      if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
        logcatTag = logcatTag.substring(0, 23)
      }
      Log.println(Log.DEBUG, logcatTag, "convertSecondsToHhMmSs() called ")
    }
  }

  // Seconds become epoch milliseconds, so 3661 gives 01:01:01.
  val date = Date(this.times(1000))
  val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
  // Formatting in UTC adds no zone offset. The hour wraps after a day, so 90000 gives 01:00:00.
  sdf.timeZone = TimeZone.getTimeZone("UTC")
  return sdf.format(date)
}
