/*
 * Provides string helpers that return empty input unchanged, plus composable helpers whose
 * remember or DisposableEffect keys reset their work when the list state or lifecycle changes.
 */
package app.ui.animation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import java.util.Locale

fun String.capitalizeFirst(): String {
    if (this.isEmpty()) return this

    return buildString {
        val first = this@capitalizeFirst[0]
        // Only a lowercase first character is titlecased, and the tail is kept as is, so "hELLO"
        // becomes "HELLO".
        append(if (first.isLowerCase()) first.titlecase(Locale.ROOT) else first.toString())
        append(this@capitalizeFirst.substring(1))
    }
}

/**
 * Unlike capitalizeFirst, this also lowercases the tail, so "hELLO" becomes "Hello".
 */
fun String.normalizeCapitalization(): String {
    if (this.isEmpty()) return this

    return buildString {
        append(this@normalizeCapitalization[0].uppercaseChar()) // capitalize first character
        append(this@normalizeCapitalization.substring(1).lowercase()) // lowercase the rest
    }
}

fun String.withOptionalTilde(needTilde: Boolean): String {
    val prefix = if (needTilde) "~" else ""
    return prefix + this
}

@Composable
fun LazyListState.rememberDerivedFlag(): Boolean {
    // These are written once per state object and never updated, so they hold a fixed baseline.
    val firstVisibleIndex = remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    val firstVisibleOffset = remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }

    // True once the list has left the position it had when first remembered
    return remember(this) {
        // Callers recompose only when the boolean flips, not on every scroll change, and returning
        // to the exact baseline index and offset makes it false again.
        derivedStateOf {
            firstVisibleItemIndex != firstVisibleIndex.intValue || firstVisibleItemScrollOffset != firstVisibleOffset.intValue
        }
    }.value
}

@Composable
fun <LO : LifecycleObserver> LO.observeLifecycle(lifecycle: Lifecycle) {
    // Keyed only on lifecycle, so passing a new lifecycle moves the observer over, but a new
    // observer with the same lifecycle is not registered.
    DisposableEffect(lifecycle) {
        // Add Observer
        lifecycle.addObserver(this@observeLifecycle)

        // Handle Composable disposal by removing observer
        onDispose {
            lifecycle.removeObserver(this@observeLifecycle)
        }
    }
}
