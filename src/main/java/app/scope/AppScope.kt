package app.scope

import kotlinx.coroutines.CoroutineScope

/** The application-wide scope handed to long-lived components at start-up. */
typealias AppScope = CoroutineScope
