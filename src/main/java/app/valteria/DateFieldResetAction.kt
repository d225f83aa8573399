/*
 * A no-argument callback that re-enables one of a ValteRiaActivity's two date labels. A kind of 0
 * selects titleLabel and the from date, and any other kind selects actionLabel and the to date.
 * The regular font and shimmer_color are restored only while the matching date string is still
 * empty. A label that already shows a picked date keeps the medium, dark_purple styling that
 * DatePickedAction gave it.
 */
package app.valteria

import androidx.core.content.res.ResourcesCompat
import app.R
import ralrevik.application.ui.tradestatement.ValteRiaActivity

class DateFieldResetAction(private val activity: ValteRiaActivity, private val kind: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Only 0 is matched explicitly, so every other kind value, not just 1, takes the to-date
        // branch.
        when (kind) {
            0 -> {
                if (activity.fromDate.isEmpty()) {
                    val fontSemiBold = ResourcesCompat.getFont(activity, R.font.opensans_regular)
                    activity.binding?.titleLabel?.typeface = fontSemiBold
                    activity.binding?.titleLabel?.setTextColor(
                        activity.resources
                            .getColor(R.color.shimmer_color)
                    )
                    activity.binding?.titleLabel?.setHintTextColor(
                        activity.resources
                            .getColor(R.color.shimmer_color)
                    )
                }
                // The label is re-enabled whether or not a from date was chosen.
                activity.binding?.titleLabel?.isEnabled = true
            }
            else -> {
                if (activity.toDate.isEmpty()) {
                    val fontSemiBold = ResourcesCompat.getFont(activity, R.font.opensans_regular)
                    activity.binding?.actionLabel?.typeface = fontSemiBold
                    activity.binding?.actionLabel?.setTextColor(
                        activity.resources
                            .getColor(R.color.shimmer_color)
                    )
                    activity.binding?.actionLabel?.setHintTextColor(
                        activity.resources
                            .getColor(R.color.shimmer_color)
                    )
                }
                // The to-date label is likewise re-enabled in both cases.
                activity.binding?.actionLabel?.isEnabled = true
            }
        }
    }
}
