/*
 * A single function object that does one of two unrelated jobs, chosen by which constructor built
 * it. Both constructors store their arguments in the same four untyped fields, and invoke casts
 * them back according to mode, so what a field holds depends on the mode set with it.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListScope
import picker.util.Month as CalendarDate
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmAnyListOperator
import io.realm.kotlin.types.RealmAny

// Mode 0 fills the year list of the picker; mode 1 forwards an element to the Realm list operator.
class CalendarListBuilder : (Any?) -> Any? {

    /**
     * Set only by the constructors, to 0 for the year list and 1 for the Realm call; invoke's else
     * branch takes every value other than 0.
     */
    val mode: Int

    val items: Any?
    val selectedValue: Int
    val extra: Any?
    val callback: Any?

    constructor(yearRange: List<Int>, selectedIndex: Int, onYearSelect: (Int) -> Unit, monthRange: List<CalendarDate>) {
        mode = 0
        this.items = yearRange
        this.selectedValue = selectedIndex
        this.callback = onYearSelect
        this.extra = monthRange
    }

    constructor(operator: RealmAnyListOperator, index: Int, updatePolicy: UpdatePolicy, cache: Map<*, *>) {
        mode = 1
        this.items = operator
        this.selectedValue = index
        this.extra = updatePolicy
        this.callback = cache
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: Any?): Any? = when(mode) {
        0 -> {
            // These casts rely on the mode-0 constructor having stored exactly these types in
            // these fields.
            val yearRange = items as List<Int>
            val onYearSelect = callback as (Int) -> Unit
            val monthRange = extra as List<*>
            // One item is added per year; key is null, so items are identified by position, and
            // contentType yields null for each index.
            val contentType = YearIndexLookup(yearRange)
            val content = MonthItemContent(
                items = yearRange,
                selectedItem = selectedValue,
                onSelect = onYearSelect,
                secondaryItems = monthRange
            )
            (scope as LazyListScope).items(
                count = yearRange.size,
                key = null,
                contentType = contentType,
                itemContent = { index -> content(this, index) }
            )
        }
        else -> RealmAnyListOperator.b(
            items as RealmAnyListOperator,
            selectedValue,
            extra as UpdatePolicy,
            callback as Map<Any?, Any?>,
            scope as RealmAny?
        )
    }
}
