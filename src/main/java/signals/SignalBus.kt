package signals

/** Delivers [Signal]s to listeners. */
class SignalBus {
    fun interface Listener {
        fun onSignal(signal: Signal)
    }
}
