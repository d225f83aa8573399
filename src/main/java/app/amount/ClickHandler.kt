/*
 * Wraps a non-null callback as a zero-argument function; every kind, including values outside 0 to
 * 12, runs the callback once per invoke.
 */
package app.amount

class ClickHandler(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> this.callback()
      1 -> this.callback()
      2 -> this.callback()
      3 -> this.callback()
      4 -> this.callback()
      5 -> this.callback()
      6 -> this.callback()
      7 -> this.callback()
      8 -> this.callback()
      9 -> this.callback()
      10 -> this.callback()
      11 -> this.callback()
      12 -> this.callback()
      else -> this.callback()
    }
  }
}
