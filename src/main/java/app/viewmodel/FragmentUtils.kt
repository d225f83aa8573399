/*
 * Collects small helpers: getting the view model factory of a fragment's host activity, joining
 * strings, remembering a coroutine scope canceller in a Composer, and throwing. The file-level
 * suppression lets Kotlin accept references to Compose members it would otherwise report as
 * invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import kotlinx.coroutines.CoroutineScope

/**
 * Uses the activity's factory, not the fragment's; requireActivity throws IllegalStateException
 * when the fragment has no activity.
 */
fun requireDefaultViewModelFactory(
    fragment: Fragment,
    functionName: String
): ViewModelProvider.Factory {
    return fragment
        .requireActivity()
        .defaultViewModelProviderFactory
}

fun buildCacheKey(
    capacity: Int,
    owner: String,
    separator: String,
    target: String
): String {
    // Capacity only presizes the builder, and the parts always come in the order owner, separator,
    // target; for example "a", ":", "b" gives "a:b".
    return buildString(capacity) {
        append(owner)
        append(separator)
        append(target)
    }
}

fun concatStrings(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): String {

    return first + second + third + fourth + fifth
}

fun withSuffix(
    builder: StringBuilder,
    text: String,
    suffix: Char
): String {
    // Appends to the caller's builder, so that builder is changed and keeps its earlier contents.
    builder.append(text)
    builder.append(suffix)

    return builder.toString()
}

/**
 * Wraps this scope in a canceller, stores it as the Composer's current remembered value and
 * returns that same object.
 */
internal fun CoroutineScope.attachNew(scope: Composer): CompositionScopedCoroutineScopeCanceller {

    val viewModel = CompositionScopedCoroutineScopeCanceller(this)


    scope.updateRememberedValue(viewModel)


    return viewModel
}

// Always throws a NullPointerException.
fun throwNull(
    i: Int,
    j: Int,
    cls: Class<*>
): Nothing {
    throw null!!
}
