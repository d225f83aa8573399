package app.handler

import Tl.I0_2
import Tl.V_2

/**
 * Abstract base that combines I0_2 and V_2 for handler-backed dispatchers.
 */
public abstract class HandlerDispatcher : I0_2(), V_2
