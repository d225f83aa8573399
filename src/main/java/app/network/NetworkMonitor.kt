/*
 * Source of online state as a Flow; true means connected.
 */
package app.network

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    fun observeOnline(): Flow<Boolean>
}
