package app.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi


/**
 * Abstract base that combines MainCoroutineDispatcher and Delay for handler-backed dispatchers.
 */
@OptIn(InternalCoroutinesApi::class)
public abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay
