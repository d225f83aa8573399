/*
 * A click handler for one statement-type row that toggles it in and out of the activity's shared
 * selectedStatementTypes collection. Each click flips the row container's selected state and the
 * checkbox, and adds or removes the type at the given position. It tints the icon dark_purple or
 * shimmer_color to match. Finally it sets hasSelectedTypes to whether the collection is non-empty.
 */
package app.valteria

import android.content.res.ColorStateList
import android.view.View
import androidx.core.widget.ImageViewCompat
import app.R
import app.databinding.ItemCheckableBaseBinding2
import ralrevik.application.data.models.GetStatementTypesItem
import ralrevik.application.ui.tradestatement.ValteRiaActivity

class StatementTypeClickListener(
    private val itemBinding: ItemCheckableBaseBinding2,
    private val activity: ValteRiaActivity,
    private val statementTypes: List<GetStatementTypesItem>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The container and checkbox are flipped independently, so they stay in step only if they
        // start in the same state.
        itemBinding.container.isSelected = !itemBinding.container.isSelected
        itemBinding.checkBox.isChecked = !itemBinding.checkBox.isChecked
        if (itemBinding.container.isSelected) {
            // Adding asserts that statementType is non-null, while the removal below accepts a
            // null type.
            activity.selectedStatementTypes.add(statementTypes[position].statementType!!)
            ImageViewCompat.setImageTintList(
                itemBinding.icon, ColorStateList.valueOf(
                    activity.resources
                        .getColor(R.color.dark_purple)
                )
            )
        } else {
            activity.selectedStatementTypes.remove(statementTypes[position].statementType)
            ImageViewCompat.setImageTintList(
                itemBinding.icon, ColorStateList.valueOf(
                    activity.resources
                        .getColor(R.color.shimmer_color)
                )
            )
        }
        // hasSelectedTypes is recomputed from the collection after every click rather than
        // toggled, so it reflects all rows, not just this one.
        if (activity.selectedStatementTypes.isEmpty()) {
            activity.viewModel5?.hasSelectedTypes?.set(false)
        } else {
            activity.viewModel5?.hasSelectedTypes?.set(true)
        }
    }
}
