/*
 * Marks the view model connected for any socket status except DISCONNECTED.
 */
package app.main

import app.alrilia.ConnectionState

class SocketStatusCollector(private val viewModel: ComposeHelperViewModel)  {

    fun onStatus(status: ConnectionState) {
        viewModel.connected = (status != ConnectionState.DISCONNECTED)
    }
}
