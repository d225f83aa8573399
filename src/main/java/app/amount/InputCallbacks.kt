package app.amount

/** Text callbacks; kind 0 clears on blank input and otherwise accepts only decimals with up to two places. */
class InputCallbacks(private val kind: Int, private val callback: (String) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Non-blank input that fails the decimal check makes no callback at all, so the caller
            // never sees it.
            0 -> { val s = (p1 as String); if (s.isBlank()) callback("") else if (ui2.StringUtils.isValidDecimal(2, s)) callback(s) }
            1 -> callback((p1 as String))
            else -> callback((p1 as String))
        }
    }
}
