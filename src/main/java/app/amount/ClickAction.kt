/*
 * Wraps an optional callback as a zero-argument function that forwards each invoke to it, with
 * kind deciding whether a null callback is skipped or rejected.
 */
package app.amount

// Kinds 7, 11 and above tolerate a missing callback
class ClickAction(private val kind: Int, private val callback: (() -> Unit)?) : () -> Unit {
  override fun invoke() {
    when (kind) {
      // Kinds using !! throw NullPointerException when callback is null.
      0 -> this.callback!!()
      1 -> this.callback!!()
      2 -> this.callback!!()
      3 -> this.callback!!()
      4 -> this.callback!!()
      5 -> this.callback!!()
      6 -> this.callback!!()
      7 -> this.callback?.invoke()
      8 -> this.callback!!()
      9 -> this.callback!!()
      10 -> this.callback!!()
      11 -> this.callback?.invoke()
      else -> this.callback?.invoke()
    }
  }
}
