/*
 * Holds one NetworkMonitor and exposes it through a read-only property.
 */
package app.common.micro

import app.network.NetworkMonitor

internal class NetworkMonitorHolder(val networkMonitor: NetworkMonitor)
