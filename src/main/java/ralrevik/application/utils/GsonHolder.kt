package ralrevik.application.utils

import com.google.gson.Gson
import ralrevik.application.data.remote.apimanager.responses.Response

/**
 * One shared Gson instance, which is thread-safe to reuse.
 */
object GsonHolder {
    val gson: Gson = Gson()

    /** A load error's message read as a JSON [Response]; plain text or null gives an empty one. */
    fun responseOf(message: String?): Response =
        runCatching { gson.fromJson(message, Response::class.java) }.getOrNull() ?: Response()
}
