/*
 * Holds each filter's current selection, looked up by its key.
 */
package filter

import java.util.HashMap

class FilterStateMap {
    val states = HashMap<FilterKey, FilterSelection<*>>()
}
