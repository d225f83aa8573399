package app.main

/** An activity that tells its registered fragments about back presses before handling them itself. */
interface BackListenerHost {
    fun addBackClickListener(onBackClickListener: CoinsLoadedHandler)
    fun removeBackClickListener(onBackClickListener: CoinsLoadedHandler)
}

/** A fragment that may consume a back press: true when it handled it. */
interface CoinsLoadedHandler {
    fun handleBackPress(): Boolean
}
