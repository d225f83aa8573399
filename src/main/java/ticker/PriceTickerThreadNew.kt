package ticker

import android.os.HandlerThread

/** The app-wide price ticker thread; the application starts it once (UiActionTask action 0). */
class PriceTickerThreadNew private constructor() {

    private var thread: HandlerThread? = null

    @Synchronized
    fun startExecution() {
        if (thread?.isAlive == true) return
        thread = HandlerThread("PriceTickerThread").apply { start() }
    }

    companion object {
        val instance: PriceTickerThreadNew by lazy { PriceTickerThreadNew() }
    }
}
