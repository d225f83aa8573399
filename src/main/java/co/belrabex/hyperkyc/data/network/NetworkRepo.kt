/*
 * Fetches workflow and text UI configurations as JSON and parses them with Gson into a
 * WorkflowConfig or a nested map. The JSON comes either from a caller-supplied string in debug
 * builds or over HTTP through apiGet with a cache directory. Both fetch methods run on the IO
 * dispatcher inside runCatching, so a failure is logged and then rethrown to the caller. Each log
 * line goes to the shared logger, and also to logcat when the build is not a release, isDebug
 * holds and the host app's package name contains the SDK's own prefix.
 */
package co.belrabex.hyperkyc.data.network

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.WorkflowConfig
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperkyc.utils.extensions.toMD5Hash
import co.belrabex.hyperlogger.HyperLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Response

object NetworkRepo {

    /**
     * Returns the parsed workflow config with its hash set. Outside debug builds the JSON is
     * downloaded from a path keyed by appId and workflowId, and a null id appears in that path as
     * the text null.
     */
    suspend fun fetchWorkflowConfig(
        workflowConfigJson: String?,
        workflowId: String?,
        appId: String?,
        cacheDir: File?,
    ): WorkflowConfig = withContext(Dispatchers.IO) {
        kotlin.runCatching {
            val callMessage = "fetchWorkflowConfig() called with: appId = $appId, workflowId = $workflowId," +
                    " cacheDir = $cacheDir," +
                    " workflowConfigJson = $workflowConfigJson"

            // Log tag: calling class name without anonymous class suffixes, at most 23 chars before API 26
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this.javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            // Older Android releases reject log tags over 23 characters, so on those a
            // 30-character name keeps only its first 23 characters, while API 26 and later keep
            // the full name.
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "$tag - $callMessage ")

            if (!isRelease()) {
                // Reads the host app's package name through the hidden AppGlobals API by
                // reflection. Any failure yields an empty string, which fails the prefix check
                // below and skips logcat.
                val packageName = kotlin.runCatching {
                    (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                        .invoke(null) as Application).packageName
                }.getOrDefault("")
                // Logcat output only for the SDK's own debug builds
                if (isDebug() && packageName.contains("co.belrabex")) {
                    // Same tag derivation as above, repeated for the logcat line.
                    var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                        ?: this.javaClass.canonicalName ?: "N/A"
                    val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                    if (debugMatcher.find()) {
                        debugTag = debugMatcher.replaceAll("")
                    }
                    if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                        debugTag = debugTag.substring(0, 23)
                    }
                    Log.println(Log.DEBUG, debugTag, "$callMessage ")
                }
            }

            if (workflowConfigJson != null) {
                val c = Gson().fromJson(workflowConfigJson, WorkflowConfig::class.java)
            }

            // A supplied JSON is used only in debug builds, after a 2000 ms delay. Other builds
            // download the config even when a JSON string is passed.
            val config = if (isDebug() && workflowConfigJson != null) {
                delay(2000)
                workflowConfigJson
            } else {
                val host = "https://workflow-config.example/audit-portal/prod/workflow-builder/workflows/appIds/$appId/$workflowId.json"
                // The apiGet result is unwrapped with !!, so a failed call or a missing body
                // throws NullPointerException. runCatching catches it, and it is logged and
                // rethrown. use closes the response.
                apiGet(URL(host).toString(), cacheDir = cacheDir).getOrNull()!!.use {
                    it.body?.string()
                }!!
            }

            val ret = Gson().fromJson(config, WorkflowConfig::class.java).apply {
                // The hash is computed from the raw config text, so identical JSON text gives the
                // same hash.
                hash = config.toMD5Hash()
            }
            // The parsed config becomes the success value. On failure, control passes through
            // onFailure, and getOrThrow rethrows the original exception.
            return@runCatching ret
        }.onFailure { error ->
            var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                ?: this.javaClass.canonicalName ?: "N/A"
            val matcher = ANON_CLASS_PATTERN.matcher(tag)
            if (matcher.find()) {
                tag = matcher.replaceAll("")
            }
            if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
                tag = tag.substring(0, 23)
            }
            // Prefixes the error message with a newline, or adds nothing when the error has no
            // message.
            val errorDetails = error.localizedMessage?.let { "\n$it" } ?: ""
            HyperLogger.getInstance()
                .log(HyperLogger.Level.ERROR, "$tag - fetchWorkflowConfig() failed $errorDetails")

            val packageName = kotlin.runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                var debugTag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
                    ?: this.javaClass.canonicalName ?: "N/A"
                val debugMatcher = ANON_CLASS_PATTERN.matcher(debugTag)
                if (debugMatcher.find()) {
                    debugTag = debugMatcher.replaceAll("")
                }
                if (debugTag.length > 23 && Build.VERSION.SDK_INT < 26) {
                    debugTag = debugTag.substring(0, 23)
                }
                Log.println(Log.ERROR, debugTag, "fetchWorkflowConfig() failed $errorDetails")
            }
        }.getOrThrow()
    }


    /**
     * Returns the text config as a map of maps. It takes the supplied JSON in debug builds and
     * otherwise downloads a file named from source and languageCode.
     */
    suspend fun fetchTextConfig(
        textConfigJson: String?,
        source: String,
        languageCode: String,
        appId: String,
        cacheDir: File
    ): Map<String, Map<String, Any>> = withContext(Dispatchers.IO) {
        runCatching {
            logWithTag(
                HyperLogger.Level.DEBUG, Log.DEBUG,
                "fetchTextConfig() called with: languageCode = $languageCode, source = $source, cacheDir = $cacheDir, textConfigJson = $textConfigJson"
            )

            // The anonymous TypeToken subclass keeps the nested generic type at runtime, so Gson
            // builds Map<String, Map<String, Any>>. Gson reads JSON numbers under Any as Double.
            val textConfigTypeToken: Type = object : TypeToken<Map<String, Map<String, Any>>>() {}.type
            val textConfig = textConfigJson?.let {
                Gson().fromJson(
                    textConfigJson,
                    textConfigTypeToken::class.java
                )
            }

            val body: String = if (isDebug() && textConfigJson != null) {
                // debug builds use the supplied config after a short delay
                delay(2000)
                textConfigJson
            } else {
                val fileName = "${source}_${languageCode}_text_config.json"
                // For source default_v2 and languageCode en, the file is
                // default_v2_en_text_config.json under the shared default folder. Any source not
                // starting with default is fetched from under the appId folder.
                val url = if (source.startsWith("default")) {
                    "https://config-host.example/audit-portal/prod/workflow-builder/text_ui_configs/default/$fileName"
                } else {
                    "https://config-host.example/audit-portal/prod/workflow-builder/text_ui_configs/appIds/${appId}/$fileName"
                }
                val call = apiGet(url, cacheDir = cacheDir)
                // Same unwrap as in fetchWorkflowConfig: a failed call or a null body throws
                // inside runCatching and reaches the onFailure log.
                val json = call.getOrNull()!!.use {
                    (it as Response).body?.string()
                }
                json!!
            }

            // Logs the whole body before parsing, so a parse failure still leaves the raw text in
            // the log.
            logWithTag(HyperLogger.Level.DEBUG, Log.INFO, "fetchTextConfig() body : $body")
            Gson().fromJson<Map<String, Map<String, Any>>>(body, textConfigTypeToken)
        }.onFailure {
            logWithTag(
                HyperLogger.Level.ERROR, Log.ERROR,
                "fetchTextConfig() failed ${it.localizedMessage?.let { message -> "\n$message" } ?: ""}"
            )
        }.getOrThrow()
    }

    // Tag from the calling class name, without anonymous-class suffixes and at most 23 chars before API 26
    private inline fun Any?.tagName(): String {
        // Because this function is inline, the Throwable is created in the caller's frame, so the
        // first stack frame names the calling class rather than this helper.
        var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
            ?: this?.javaClass?.canonicalName
            ?: "N/A"
        val matcher = ANON_CLASS_PATTERN.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }
        return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
    }

    // Logs to HyperLogger, and to logcat in debug builds of the SDK's own apps
    private inline fun Any?.logWithTag(level: HyperLogger.Level, priority: Int, message: String?) {
        // A null message is written as the text null.
        HyperLogger.getInstance().log(level, "${tagName()} - ${message ?: "null "} ")
        if (!isRelease()) {
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                // The tag is computed again here, reading the stack once more at this call site.
                Log.println(priority, tagName(), "${message ?: "null "} ")
            }
        }
    }
}
