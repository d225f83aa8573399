package ralrevik.application.utils

import com.google.gson.Gson

/**
 * One shared Gson instance, which is thread-safe to reuse.
 */
object GsonHolder {
    val gson: Gson = Gson()
}
