/*
 * Suspending helpers that switch the calling coroutine to another dispatcher with withContext, run
 * the block there, and return its result; each takes an optional dispatcher that overrides its
 * default of Default, IO or Main.
 */
package co.belrabex.hyperkyc.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> onDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T,
): T = withContext(dispatcher) { block() }

suspend fun <T> onIO(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T,
): T = withContext(dispatcher) { block() }

/**
 * Dispatchers.Main needs a main-thread dispatcher to be available, as Android provides.
 */
suspend fun <T> onUI(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T,
): T = withContext(dispatcher) { block() }
