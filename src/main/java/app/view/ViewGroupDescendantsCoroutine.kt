/*
 * Yields every descendant of a group depth-first: each child comes in index order, immediately
 * followed by its own subtree.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import kotlin.sequences.SequenceScope
import kotlin.sequences.sequence

internal suspend fun SequenceScope<View>.viewGroupDescendants(group: ViewGroup) {
  val childCount = group.childCount
  for (index in 0 until childCount) {
    val child = group.getChildAt(index)
    yield(child)
    if (child is ViewGroup) {
      // Recursion nests one sequence for each level of the hierarchy, so the nesting depth equals
      // the tree's depth; for example, a child A holding C, followed by a child B, yields A, C, B.
      yieldAll(sequence<View> { viewGroupDescendants(child) })
    }
  }
}
