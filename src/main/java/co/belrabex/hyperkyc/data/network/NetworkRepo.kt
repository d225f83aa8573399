package co.belrabex.hyperkyc.data.network

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import sm.I_2

object NetworkRepo {

    suspend fun fetchTextConfig(
        textConfigJson: String?,
        source: String,
        languageCode: String,
        appId: String,
        cacheDir: File
    ): Map<String, Map<String, Any>> = withContext(Dispatchers.IO) {
        // Any failure, including a failed call or a null body, is logged here and then rethrown by
        // getOrThrow, so callers still get the exception.
        runCatching {
            logWithTag(
                HyperLogger.Level.DEBUG, Log.DEBUG,
                "fetchTextConfig() called with: languageCode = $languageCode, source = $source, cacheDir = $cacheDir, textConfigJson = $textConfigJson"
            )

            val textConfigTypeToken: Type = object : TypeToken<Map<String, Map<String, Any>>>() {}.type
            val textConfig = textConfigJson?.let {
                Gson().fromJson(
                    textConfigJson,
                    textConfigTypeToken::class.java
                )
            }

            // Debug builds with a supplied config skip the network entirely; release builds always
            // fetch, even when a config is passed in.
            val body: String = if (isDebug() && textConfigJson != null) {
                // debug builds use the supplied config after a short delay
                delay(2000)
                textConfigJson
            } else {
                // For example, source "default" and languageCode "en" give
                // "default_en_text_config.json".
                val fileName = "${source}_${languageCode}_text_config.json"
                // Sources starting with "default" read the shared folder; all others read the
                // folder for this appId.
                val url = if (source.startsWith("default")) {
                    "https://config-host.example/audit-portal/prod/workflow-builder/text_ui_configs/default/$fileName"
                } else {
                    "https://config-host.example/audit-portal/prod/workflow-builder/text_ui_configs/appIds/${appId}/$fileName"
                }
                val call = apiGet(url, cacheDir = cacheDir)
                // Throws when the call failed, so the catch above logs and rethrows.
                val json = call.getOrNull()!!.use {
                    (it as I_2).h?.i()
                }
                json!!
            }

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
        // Because this function is inline, the first stack frame belongs to the calling class, not
        // to this helper.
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
        HyperLogger.getInstance().log(level, "${tagName()} - ${message ?: "null "} ")
        if (!isRelease()) {
            // If the reflection fails, packageName is empty and nothing goes to logcat.
            val packageName = runCatching {
                (Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
                    .invoke(null) as Application).packageName
            }.getOrDefault("")
            if (isDebug() && packageName.contains("co.belrabex")) {
                Log.println(priority, tagName(), "${message ?: "null "} ")
            }
        }
    }
}
