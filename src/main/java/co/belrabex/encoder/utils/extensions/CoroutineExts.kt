/*
 * Wraps withContext in three suspend helpers that run a block on the Default, IO or Main
 * dispatcher, suspending the caller until the block returns its result.
 */
package co.belrabex.encoder.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
suspend fun <T> onDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T
): T = withContext(dispatcher, block)

@Suppress("unused")
suspend fun <T> onIO(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): T = withContext(dispatcher, block)

/**
 * Dispatchers.Main fails at runtime unless a main dispatcher, such as Android's, is available.
 */
@Suppress("unused")
suspend fun <T> onUI(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T
): T = withContext(dispatcher, block)
