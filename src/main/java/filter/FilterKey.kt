/*
 * Identifies a filter by id, displayed title and selection type.
 */
package filter

interface FilterKey {
    val uniqueId: String
    val title: String
    val filterType: FilterType
}
