package formatting

/** [value] with a leading "~" when it is approximate. */
fun withOptionalTilde(value: String, isApproximate: Boolean): String = (if (isApproximate) "~" else "") + value
