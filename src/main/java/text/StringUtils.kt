package text

object StringUtils {
    /** Set once the earning popup has been shown in this process. */
    @JvmField
    var popupShown = false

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
