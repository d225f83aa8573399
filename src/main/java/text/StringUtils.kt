package text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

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
    fun withColor(value: java.math.BigDecimal?, color: Int): CharSequence = withColor(value?.toPlainString(), color)

    @JvmStatic
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?) = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?) = text.isNullOrBlank()

    /** Appends value and suffix to builder and returns the whole text. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Any?, suffix: String?) = builder.append(value).append(suffix).toString()

    /** Java callers written against a companion object reach the same object. */
    @JvmField
    val Companion = this

    @JvmStatic
    fun colorize(value: Any?, color: Int): CharSequence =
        withColor(if (value is java.math.BigDecimal) value.toPlainString() else value?.toString(), color)

    /** Hides a value behind stars, in the given text size (px) and color resource. */
    @JvmStatic
    fun maskValue(context: Context?, view: TextView, textSize: Float, colorRes: Int) {
        view.text = "*****"
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        context?.let { view.setTextColor(ContextCompat.getColor(it, colorRes)) }
    }

    @JvmStatic fun applyHiddenStyle(context: Context?, view: TextView, textSize: Float, colorRes: Int) =
        maskValue(context, view, textSize, colorRes)
    @JvmStatic fun applyHiddenValueStyle(context: Context?, view: TextView, textSize: Float, colorRes: Int) =
        maskValue(context, view, textSize, colorRes)

    @JvmStatic
    @Throws(IOException::class)
    fun copyFile(source: File, destination: File): Boolean {
        source.copyTo(destination, overwrite = true)
        return destination.exists()
    }

    /** A buffered stream over the file at path, for upload; null when it cannot be opened. */
    @JvmStatic
    fun createPart(context: Context?, path: String?, contentType: String?): BufferedInputStream? {
        if (path == null) return null
        return try {
            BufferedInputStream(FileInputStream(File(path)))
        } catch (e: IOException) {
            null
        }
    }

    @JvmStatic
    fun getInputStream(context: Context?, path: String?, contentType: String?) = createPart(context, path, contentType)
}
