/*
 * Maps a numeric kind to a fixed value and hands that value to a stored callback when invoked, so
 * a click handler can carry one of several navigation or action targets.
 */
package app.history.ui

import app.nav.NavAction
import app.nav.graph.Destination
import app.jalterel.nav.NavDestination
import scanner.ScanResult
import app.support.SupportAction
import profile.security.SecurityAction

/**
 * Implements () -> Unit so an instance fits wherever a plain handler is expected. kind is not
 * checked when the object is built and is read on every invoke.
 */
class ActionCallback(
  val kind: Int,
  val callback: (Any?) -> Unit,
): () -> Unit {
  override fun invoke() {
    // Kinds 0, 1, 15 and 18 pass null. Kinds 4 and 8 both pass Destination.Login, and kinds 16 and
    // 17 both pass NavDestination.ViewDetails.
    when (kind) {
      0 -> {
        callback(null)
      }
      1 -> {
        callback(null)
      }
      2 -> {
        callback(NavAction.Wallet)
      }
      3 -> {
        callback(NavAction.Transaction)
      }
      4 -> {
        callback(Destination.Login)
      }
      5 -> {
        callback(Destination.Lending)
      }
      6 -> {
        callback(Destination.Support)
      }
      7 -> {
        callback(Destination.AboutUs)
      }
      8 -> {
        callback(Destination.Login)
      }
      9 -> {
        callback(Destination.Brave)
      }
      10 -> {
        callback(Destination.RaiseTicket)
      }
      11 -> {
        callback(Destination.KycDetail)
      }
      12 -> {
        val action = SecurityAction.Deactivate
        callback(action)
      }
      13 -> {
        callback(SupportAction.Chat)
      }
      14 -> {
        callback(ScanResult.Cancelled)
      }
      15 -> {
        callback(null)
      }
      16 -> {
        val destination = NavDestination.ViewDetails
        callback(destination)
      }
      17 -> {
        val destination = NavDestination.ViewDetails
        callback(destination)
      }
      18 -> {
        callback(null)
      }
      else -> {
        // Any kind outside 0 to 18, such as -1 or 19, passes false, so the callback receives a
        // Boolean instead of a target.
        callback(false)
      }
    }
  }
}
