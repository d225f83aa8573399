/*
 * Turns a database query's value listener into values sent on a producer scope, so each data
 * change or cancellation arrives as a ValueEventResult. Invoke it inside the producer. It suspends
 * until the channel closes, then removes the listener it added.
 */
package ralrevik.application.ui.main.ui.instant

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

class ValueEventContinuation internal constructor(
  private val reference: Query,
) {
  suspend operator fun invoke(scope: ProducerScope<ValueEventResult>) {
    val listener = ResultForwardingListener(scope)
    reference.addValueEventListener(listener)
    // Keeps the flow open until the collector cancels, then detaches the listener.
    scope.awaitClose { reference.removeEventListener(listener) }
  }

  private class ResultForwardingListener(
    private val scope: ProducerScope<ValueEventResult>,
  ) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
      // trySendBlocking blocks the listener's calling thread while the channel is full, instead of
      // dropping the update.
      scope.trySendBlocking(ValueEventResult.Changed(snapshot))
    }

    override fun onCancelled(error: DatabaseError) {
      scope.trySendBlocking(ValueEventResult.Cancelled(error))
    }
  }
}
