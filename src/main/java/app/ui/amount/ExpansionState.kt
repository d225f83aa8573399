/*
 * Lists the three expansion states that pick the arrow and the label colour in a status row.
 */
package app.ui.amount

enum class ExpansionState {
	Expanded,
	Collapsed,
	Neutral
}
