package ralrevik.application.ui.main.ui.instant

import com.google.firebase.database.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The query's value events while the flow is collected: each snapshot as ValueEventResult.Changed,
 * a cancellation as ValueEventResult.Cancelled (ValueEventContinuation adds and removes the listener).
 */
fun Query.valueEventFlowChanged(): Flow<ValueEventResult> =
    callbackFlow { ValueEventContinuation(this@valueEventFlowChanged)(this) }
