/*
 * Exposes OkHttp Headers through Ktor's StringValues interface, with case-insensitive names.
 */
package http.content

import io.ktor.util.StringValues
import okhttp3.Headers

internal class DelegatingStringValues(private val delegate: Headers) : StringValues {
    override val caseInsensitiveName: Boolean
        get() = true

    /**
     * A name with no values yields null rather than an empty list.
     */
    override fun getAll(name: String): List<String>? = delegate.values(name).ifEmpty { null }
    override fun names(): Set<String> = delegate.names()
    override fun entries(): Set<Map.Entry<String, List<String>>> = delegate.toMultimap().entries
    override fun isEmpty(): Boolean = delegate.size == 0
}
