/*
 * Restarts the view model's socket connection.
 */
package future.listing.flow

import com.ralrevik.feature.future.listing.FPairVM
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Waits one second between disconnect and connect, and resubscribes only when userSocketEnabled is
 * true.
 */
private suspend fun reconnectSocket(vm: FPairVM) { vm.socket.disconnect(); delay(1.seconds); vm.socket.connect(); if (vm.userSocketEnabled) { vm.resubscribeLastEvents() } }
