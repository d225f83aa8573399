/*
 * Gets the view model store of a fragment's host activity and joins strings into one result.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

fun requireViewModelStore(
    fragment: Fragment,
    displayName: String
): ViewModelStore {
    return fragment
        .requireActivity()
        .viewModelStore

}

fun concatWithInt(
    prefix: String,
    value: Int,
    suffix: String
): String {

    // The Int is written in decimal; for example "a", 5, "b" gives "a5b".
    return prefix + value + suffix
}

fun concatWithBuilder(
    prefix: String,
    sb: StringBuilder?
): String {

    // A null builder is appended as the text "null", so "x" with null gives "xnull".
    return prefix + sb
}

// Always throws a NullPointerException.
fun throwNull(
    value: Any?,
    i: Int,
    j: Int,
    k: Int
): Nothing {
    throw null!!
}
