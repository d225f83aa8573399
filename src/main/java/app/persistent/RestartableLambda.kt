@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.persistent

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda held in a singleton (the compiler's ComposableSingletons form): the block runs
 * as the Compose runtime's restartable lambda with the given key; tracked says whether it records
 * its reads for recomposition.
 */
class RestartableLambda(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
