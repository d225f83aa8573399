// Stand-in for the MoEngage core SDK's event properties (not served): attributes by name.
package model

class ParsedAttributes {
    val attributes = LinkedHashMap<String, Any?>()
    val dates = LinkedHashMap<String, Any?>()
    var isValid = true

    fun addAttribute(value: Any?, name: String): ParsedAttributes {
        if (name.isNotBlank()) attributes[name] = value
        return this
    }
}
