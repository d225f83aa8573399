/*
 * Wraps an optional callback as a zero-argument function. Kinds 0 to 10 assert the callback is
 * non-null, so invoking them without one throws; negative kinds also tolerate null.
 */
package trade.ui

import app.selection.quantityTypeItems

// Kinds 11 and above tolerate a missing callback.
class ClickAction(
  @JvmField val kind: Int,
  @JvmField val callback: (() -> Unit)?,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> callback!!()
      1 -> callback!!()
      2 -> callback!!()
      3 -> callback!!()
      4 -> callback!!()
      5 -> callback!!()
      6 -> callback!!()
      7 -> callback!!()
      8 -> { quantityTypeItems; callback!!() }
      9 -> callback!!()
      10 -> callback!!()
      11 -> callback?.invoke()
      else -> callback?.invoke()
    }
  }
}
