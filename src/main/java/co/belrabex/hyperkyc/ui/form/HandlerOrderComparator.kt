package co.belrabex.hyperkyc.ui.form

/**
 * Sorts component views by where their id appears in the reload list; ids not found get -1 and
 * come first.
 */
class HandlerOrderComparator<T>(private val reloadCompIds: Collection<*>): Comparator<FormFragment.CompView> {

    override fun compare(o: FormFragment.CompView, o1: FormFragment.CompView) = compareValues(reloadCompIds.indexOf(o.component.id), reloadCompIds.indexOf(o1.component.id))

}
