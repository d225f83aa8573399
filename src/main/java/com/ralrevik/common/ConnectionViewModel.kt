/*
 * Watches the online status from NetworkMonitor off the main thread and republishes each change:
 * the subclass hook fires first, then the StateFlow updates after a short pause. Nothing is
 * observed until initConnectionListener is called.
 */
package com.ralrevik.common

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.network.NetworkMonitor

@Keep
abstract class ConnectionViewModel(

  private val networkMonitor: NetworkMonitor) : ViewModel() {

  /**
   * Starts true, so readers see online before the first status arrives.
   */
  private val _isOnline = MutableStateFlow(true)

  fun initConnectionListener() {
      networkMonitor
          .observeOnline()
          .flowOn(Dispatchers.IO)
          .onEach {
              Logger.log("Network Status", "Status : $it")
          }
          .distinctUntilChanged()
          .onEach {
              // The subclass hears of the change 500 ms before collectors of isOnline do.
              onConnectivityChange(it)
              delay(500L)
              _isOnline.emit(it)
              Logger.log("Network Status $it")
          }
          .catch {
              // On failure, fall back to reporting the connection as online
              onConnectivityChange(true)
              // After an error the flow ends, so the status stays true with no further updates.
              _isOnline.emit(true)
              Logger.log("Network Status Error : ${it.message}")
          }
          .launchIn(viewModelScope)
  }
  fun isOnline() : StateFlow<Boolean> = _isOnline

  abstract fun onConnectivityChange(isOnline: Boolean)

}
