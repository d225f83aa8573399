/*
 * Yields a view and then, if it is a ViewGroup, all of its descendants in depth-first pre-order.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

internal suspend fun SequenceScope<View>.allViews(view: View) {
  yield(view)
  if (view is ViewGroup) {
    yieldAll(sequence<View> { viewGroupDescendants(view) })
  }
}
