package app.persistent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** R8's name for the runtime's composableLambda as post-compiler callers call it (`jalterel/buysell/TradeToolbar`). */
object b_2 {
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = ComposeHelpers.composableLambda(composer, key, block)
}
