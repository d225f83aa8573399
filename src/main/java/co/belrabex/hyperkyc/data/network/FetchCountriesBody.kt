/*
 * Loads the KYC country list, either from a JSON string supplied in debug builds or from a remote
 * JSON file fetched through apiGet with a cache directory, and parses it into KycCountry objects
 * sorted by name. Progress and errors go through logWithTag, which always writes to HyperLogger
 * and may also write to logcat. Failures are logged at error level and then rethrown.
 */
package co.belrabex.hyperkyc.data.network

import android.app.Application
import android.os.Build
import android.util.Log
import co.belrabex.hyperkyc.data.models.KycCountry
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONArray

internal suspend fun CoroutineScope.fetchCountriesBody(
    countriesJson: String?,
    cacheDir: File,
): List<KycCountry>? {
    return runCatching {
        logWithTag(
            HyperLogger.Level.DEBUG,
            Log.DEBUG,
            "fetchCountries() called with cacheDir = $cacheDir, countriesJson = $countriesJson",
            null,
            true,
        )
        // In debug builds a non-null countriesJson wins after a two-second delay; otherwise the
        // remote file is fetched, with a debug-suffixed name in debug builds.
        val strCountriesJson = if (isDebug() && countriesJson != null) {
            /* Use the provided countries JSON in debug mode */
            delay(2000)
            countriesJson
        } else {
            /* Fetch countries from the remote config */
            val url =
                "https://s3-ap-south-1.amazonaws.com/hv-central-config/gsdk-country-doc-list/countries${if (isDebug()) "_debug" else ""}.json"
            // A failed request or a missing body makes !! throw, which is logged below and
            // rethrown by getOrThrow.
            apiGet(url, cacheDir = cacheDir).getOrNull()!!.use { response ->
                response.body?.string()
            }!!
        }
        //Parsing countriesJson to Gson
        val jsonArray = JSONArray(strCountriesJson)
        // Parsing through JSONArray first makes a non-array payload throw before Gson runs; an
        // empty array gives an empty list.
        val kycCountries =
            Gson().fromJson(jsonArray.toString(), Array<KycCountry>::class.java)?.let { countries ->
                countries.toMutableList().sortedBy { it.name }
            }
        kycCountries
    }.onFailure { th ->
        logWithTag(HyperLogger.Level.ERROR, Log.ERROR, "fetchCountries() failed", th, false)
    }.getOrThrow()
}

// Logs to HyperLogger and, in debug builds of BelraBex packages, to logcat
private inline fun Any?.logWithTag(
    level: HyperLogger.Level,
    priority: Int,
    message: String,
    throwable: Throwable?,
    skipLogcatInRelease: Boolean,
) {
    // The throwable's message goes on its own line, or is empty when absent.
    val throwableText = throwable?.localizedMessage?.let { "\n$it" } ?: ""
    HyperLogger.getInstance().log(level, "${logTag()} - $message $throwableText")
    // HyperLogger has already received the message, so this return only skips logcat.
    if (skipLogcatInRelease && isRelease()) return
    // If the reflective lookup fails, the package name is "", which fails the prefix check, so
    // nothing reaches logcat.
    val packageName = runCatching {
        val application = Class.forName("android.app.AppGlobals")
            .getMethod("getInitialApplication")
            .invoke(null) as Application
        application.packageName
    }.getOrDefault("")
    if (isDebug() && packageName.startsWith("co.belrabex")) {
        Log.println(priority, logTag(), "$message $throwableText")
    }
}

// Tag from the calling class name, without anonymous class suffixes, limited to 23 chars before API 26
private inline fun Any?.logTag(): String {
    // Because this function is inline, the Throwable is created in the caller, so frame 0 names
    // the caller's class.
    var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
        ?: this?.javaClass?.canonicalName
        ?: "N/A"
    val matcher = ANON_CLASS_PATTERN.matcher(tag)
    if (matcher.find()) {
        tag = matcher.replaceAll("")
    }
    // On API 25, a 30-character tag keeps only its first 23 characters.
    return if (tag.length > 23 && Build.VERSION.SDK_INT < 26) tag.substring(0, 23) else tag
}
