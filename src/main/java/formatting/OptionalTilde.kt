package formatting

import app.ui.animation.withOptionalTilde

/** [value] with a leading "~" when it is approximate (the call form BuySellSummarySheetKt imports). */
fun withOptionalTilde(value: String, isApproximate: Boolean): String = value.withOptionalTilde(isApproximate)
