package text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object StringUtils {
    /** Set once the earning popup has been shown in this process. */
    @JvmField
    var popupShown = false

    /** Set once the user has tapped through the earnings dialog. */
    @JvmField
    var earningsDialogClicked = false

    /** The text with the whole of it drawn in color. */
    @JvmStatic
    fun withColor(text: CharSequence?, color: Int): CharSequence =
        SpannableString(text ?: "").apply { setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?) = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?) = text.isNullOrBlank()

    /** Appends value and suffix to builder and returns the whole text. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, suffix: String?) = builder.append(value).append(suffix).toString()
}
