package app.ui.util

import androidx.compose.ui.Modifier

/** This modifier with block applied when condition holds; otherwise this modifier unchanged. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) block() else this
