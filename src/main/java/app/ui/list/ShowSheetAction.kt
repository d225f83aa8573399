/*
 * Function object that calls showSheet on its filterState when invoked, usable as a () -> Unit
 * click handler.
 */
package app.ui.list

class ShowSheetAction(val filterState:FilterState):()->Unit{
    override fun invoke() {
        filterState.showSheet()
    }
}
