/*
 * UI helpers: shortening a BigDecimal's text to twelve digits, showing an ErrorSnackbar on a live
 * Activity's content view, and painting a TextView's text with a two-colour linear gradient.
 */
package ralrevik.application.utils

import android.app.Activity
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import app.logging.logException
import app.text.StringChecks
import app.ui.ErrorSnackbar
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun formatBigDecimal(bigDecimal: BigDecimal): String {
    val originalString = bigDecimal.toPlainString()
    // Counts every character except the decimal point.
    val digitCount = originalString.replace(".", "").length

    return if (digitCount > 12) {
        // Calculate how many digits to remove to make it 12 digits
        val scale = bigDecimal.scale()
        val digitsToRemove = digitCount - 12
        val newScale = scale - digitsToRemove

        // Only fractional digits are dropped. With scale 0, or when more digits must go than the
        // fraction holds, the full text is returned with no ellipsis. For example, 123456.7890123
        // has 13 digits and scale 7, so newScale is 6 and the result is "123456.789012...".
        if (scale > 0 && newScale >= 0) {
            // Round down to the new scale
            val roundedValue = bigDecimal.setScale(newScale, RoundingMode.FLOOR)
            roundedValue.toPlainString() + "..."
        } else {
            bigDecimal.toPlainString()
        }
    } else {
        bigDecimal.toPlainString()
    }
}

fun showSnackbar(
    context: Context?,
    message: String,
    colorName: String?,
    errorLevel: ErrorSnackbar.ErrorLevel
) {
    // Nothing is shown for an empty message or for a context that is not a live Activity. Any
    // exception raised while building or showing the snackbar is logged, not thrown.
    if (!StringChecks.isEmpty(message)) {
        try {
            if (context is Activity && !context.isFinishing && !context.isDestroyed) {

                // The Activity's content frame serves as the snackbar's anchor view.
                val rootView: View? =
                    context.window.decorView.findViewById(android.R.id.content)

                rootView?.let {
                    ErrorSnackbar.SnackbarMaker.make(
                        it,
                        message,
                        colorName,
                        errorLevel
                    ).show()
                }
            }
        } catch (e: Exception) {
            e.logException("UtilsKt", "showNewSnackbarWithActionClick")
        }
    }
}

fun TextView.setGradientTextColor(
    lifecycleScope: LifecycleCoroutineScope,
    startColor: Int,
    endColor: Int
) {
    // Runs in the lifecycle scope. It measures the text when the coroutine starts, then after 100
    // ms sets a CLAMP shader from (0,0) to (text width, textSize). The setTextColor call
    // afterwards makes the view redraw.
    lifecycleScope.launch {
        // Measure the width of the text
        val textWidth = paint.measureText(text.toString())

        // Introduce a slight delay
        delay(100)

        // Apply the gradient effect to the TextView
        paint.shader = LinearGradient(
            0f, 0f, textWidth, textSize, // Use the measured width here
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )

        // Update the TextView after applying the gradient
        setTextColor(startColor)
    }
}
