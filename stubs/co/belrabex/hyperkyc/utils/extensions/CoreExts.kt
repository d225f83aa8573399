// Stand-in for the HyperKyc SDK's core extensions (SDK core not served).
package co.belrabex.hyperkyc.utils.extensions

import android.content.ContentResolver
import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.regex.Pattern

/** Matches the `$1$2` suffix of anonymous class names, stripped from log tags. */
val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\$\\d+)+$")

/** This is a release build, as app.ui.actions.DebugFlags says. */
fun isDebug(): Boolean = false

fun isRelease(): Boolean = !isDebug()

fun String.toMD5Hash(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }

/** Reads the value at a dotted path ("details.statements") of this JSON text; null when absent. */
fun String.extractJsonValue(path: String): String? {
    var node: Any? = JSONObject(this)
    for (key in path.split('.')) node = (node as? JSONObject)?.opt(key) ?: return null
    return node?.toString()
}

fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { key ->
    when (val value = opt(key)) {
        is JSONObject -> value.toMap()
        is JSONArray -> (0 until value.length()).map { value.opt(it) }
        JSONObject.NULL -> null
        else -> value
    }
}

fun Uri.copyFileTo(contentResolver: ContentResolver, file: File) {
    contentResolver.openInputStream(this)?.use { input -> file.outputStream().use { input.copyTo(it) } }
}
