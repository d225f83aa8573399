package co.belrabex.hyperkyc.ui.form

import android.net.Uri

/**
 * Predicate reporting whether a list of URIs is empty.
 */
internal object EmptyUriListCheck: (List<Uri>) -> Boolean {

    override fun invoke(it: List<Uri>) = it.isEmpty()

}
