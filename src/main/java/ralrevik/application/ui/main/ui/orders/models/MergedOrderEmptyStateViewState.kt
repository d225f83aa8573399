/*
 * Describes what the orders empty state shows: an optional drawable, heading, subheading and two
 * button labels, plus visibility and filter-applied flags, all nullable with defaults and
 * parcelled by Parcelize.
 */
package ralrevik.application.ui.main.ui.orders.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MergedOrderEmptyStateViewState(
    @DrawableRes
    val alertImage : Int? = null,
    val heading : String? = null,
    val subHeading : String?=null,
    val btnPrimaryText: String? = null,
    val btnSecondaryText: String? = null,
    val visibility: Boolean? = true,
    val isFilterApply: Boolean? = false
): Parcelable
