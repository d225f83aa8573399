/*
 * Builds the semantics for a modal sheet's content as a function value.
 */
package app.ui.modal

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ModalSheetContentLambda(val owner: ModalSheetOwner, val isExpanded : Boolean): (SemanticsPropertyReceiver) -> Unit {


    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // This property is set only while the sheet is not expanded.
        if (isExpanded.not()) {
            semantics[c1.v_2.j] = Unit
        }

        with(semantics){
            // The action is always attached, with a null label and a DismissSheetAction built from
            // owner.
            semantics[c1.k_2.f] = AccessibilityAction(null, DismissSheetAction(owner))
        }

    }
}
