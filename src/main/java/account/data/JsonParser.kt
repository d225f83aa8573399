package account.data

import com.google.gson.Gson

/** Reads stored JSON text into an object of the given class with a plain Gson. */
object JsonParser {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = Gson().fromJson(json, type)
}
