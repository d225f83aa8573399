// Plain stand-in for Realm Kotlin's internal dispatcher holder (not served here); only what the merged dispatcher cases call.
package io.realm.kotlin.internal.util

import kotlinx.coroutines.CoroutineDispatcher

class DispatcherHolder(val dispatcher: CoroutineDispatcher)
