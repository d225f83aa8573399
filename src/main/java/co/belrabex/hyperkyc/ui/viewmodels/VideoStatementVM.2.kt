package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log

import co.belrabex.hyperkyc.core.eval
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger

/**
 * Builds a per-statement log in finalLogMap["statements"], one map per statement index. Each entry
 * holds the statement text, the speech-to-text output, the match result and the end time.
 */
class VideoStatementVM {

    /**
     * Position in the "statements" list that addValueInLogMap writes to by default. It only ever
     * increases.
     */
    private var currentStatementIndex = 0

    private var finalLogMap: MutableMap<String, Any> = mutableMapOf()

    companion object

    //speechToText
    private fun addSpeechToTextMatchDataToLog(responseMap : Map<String, Any>, index : Int, text : String) : Boolean{
        val message = "addSpeechToTextMatchDataToLog() called with: responseMap = $responseMap, index = $index, text = $text"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        // Whatever ANON_CLASS_PATTERN matches is removed, so the tag keeps only the plain class
        // name.
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        // Before API 26, Logcat rejects tags longer than 23 characters, so the tag is cut to that
        // length.
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            // The application is fetched by reflection. Any failure yields an empty name, which
            // fails the prefix check below and suppresses the Logcat echo.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            // The message reaches Logcat only when the build is both non-release and debug.
            // HyperLogger receives it in every build.
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // A missing "matchResult", a non-map value, or a non-Boolean "match" all count as no
        // match.
        val matchResults = ((responseMap["matchResult"] as? Map<*, *>)?.get("match") as? Boolean) ?: false
        val statementTextToTextMatching =  mutableMapOf<String, Any?>()
        // The result is stored as "yes"/"no", the same strings asBoolean accepts, rather than as a
        // Boolean.
        statementTextToTextMatching["results"] = mutableMapOf("match" to matchResults.asString())
        statementTextToTextMatching["apiResponse"] = responseMap

        // All three entries go into the same per-statement map at this index, and repeated keys
        // overwrite earlier values.
        addValueInLogMap(index, "statementText", text)
        // If "sttOutput" is absent, toString() on null logs the literal text "null".
        addValueInLogMap(index, "speechToText", responseMap["sttOutput"].toString())
        addValueInLogMap(index, "speechToTextMatching", statementTextToTextMatching)

        return matchResults

    }


    //log map
    private fun addValueInLogMap(index : Int = currentStatementIndex, key : String, value : Any){
        val message = "addValueInLogMap() called with: index = $index, key = $key, value = $value"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // "statements" must already hold an ArrayList before any call. If the key is missing or
        // holds another type, this cast throws instead of creating the list.
        val items = finalLogMap["statements"] as ArrayList<MutableMap<String, Any>>
        // At most one entry is appended, so index may be no greater than the current size. With
        // size 2, index 2 adds a third map and writes into it, while index 3 throws
        // IndexOutOfBoundsException.
        if(items.size < index + 1){
            items.add(mutableMapOf())
        }
        items[index][key] = value
    }

    private fun String?.asBoolean(default: Boolean): Boolean {
        val message = "asBoolean() called with: default = $default"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this?.javaClass?.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this?.javaClass?.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        // Only the exact lowercase strings match. "Yes" or "YES" fall through to expression
        // evaluation.
        return when {
            this == "yes" -> true
            this == "no" -> false
            // Null, empty, and whitespace-only values all fall back to the caller's default.
            isNullOrBlank() -> default
            // anything else is treated as a rule expression over the variables
            else -> injectFromVariables(true).eval()
        }
    }

    private fun Boolean.asString(): String {
        val message = "asString() called"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        return if (this) "yes" else "no"
    }

    private fun endStatement(){
        val message = "endStatement() called"
        // Debug log, echoed to Logcat only in debug builds of co.belrabex apps
        var tag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
            ?: this.javaClass.canonicalName ?: "N/A"
        val tagMatcher = ANON_CLASS_PATTERN.matcher(tag)
        if (tagMatcher.find()) {
            tag = tagMatcher.replaceAll("")
        }
        if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
            tag = tag.substring(0, 23)
        }
        HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $message ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.startsWith("co.belrabex")) {
                var logcatTag = Throwable().stackTrace.getOrNull(1)?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val logcatTagMatcher = ANON_CLASS_PATTERN.matcher(logcatTag)
                if (logcatTagMatcher.find()) {
                    logcatTag = logcatTagMatcher.replaceAll("")
                }
                if (logcatTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    logcatTag = logcatTag.substring(0, 23)
                }
                Log.println(Log.DEBUG, logcatTag, "$message ")
            }
        }

        if(!checkIsEndOfStatements()){
            // The default index is read here, before the increment below, so the timestamp goes to
            // the statement that is ending. Once the statements are exhausted it is skipped, but
            // the index still advances.
            addValueInLogMap(key = "endTimestamp", value = formatSecondsToHHMMSS())
        }
        currentStatementIndex++
    }

}
