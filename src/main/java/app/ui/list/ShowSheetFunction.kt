/*
 * Function object that calls showSheet on filterState when invoked; AnimatedSheetButton uses it as
 * its button's click handler.
 */
package app.ui.list

class ShowSheetFunction(val filterState:FilterState):()->Unit{
    override fun invoke() {
        filterState.showSheet()
    }
}
