package app.setup

/**
 * Search of a currency list: keeps the currencies containing the query, ignoring case. The kind
 * names the list it serves; every kind filters the same way.
 */
class CurrencySearchFilter(val kind: Int) : (List<String>, String) -> List<String> {
    override fun invoke(list: List<String>, query: String): List<String> =
        list.filter { it.contains(query, ignoreCase = true) }
}
